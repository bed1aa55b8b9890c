/*
 * Wraps the popup_positive_reviews layout so callers get typed handles to its ShapeRelativeLayout
 * root and its two text views. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each child by id and fails fast if one is absent, so a finished binding
 * never holds a null view. bind can also be called directly on a root that is already inflated.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class PopupPositiveReviewsBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ShapeTextView tvDetermine;

  @NonNull
  public static PopupPositiveReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPositiveReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, and bind
    // needs that root; parent still supplies layout params. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.popup_positive_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  private PopupPositiveReviewsBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull TextView tvCancel, @NonNull ShapeTextView tvDetermine) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDetermine = tvDetermine;
  }

  @NonNull
  public static PopupPositiveReviewsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so on a break it names the first missing view in the
    // message below.
    missingId: {
      id = R.id.tv_Cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_Determine;
      ShapeTextView tvDetermine = ViewBindings.findChildViewById(rootView, id);
      if (tvDetermine == null) {
        break missingId;
      }

      return new PopupPositiveReviewsBinding((ShapeRelativeLayout) rootView, tvCancel,
          tvDetermine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
