/*
 * Binds the popup_tyck layout: inflate builds its ShapeLinearLayout root, and bind picks out the
 * single ShapeTextView tv_determine, so callers reach both without manual lookups.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class PopupTyckBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView tvDetermine;

  @NonNull
  public static PopupTyckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTyckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. When attachToParent is true the
    // root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.popup_tyck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  private PopupTyckBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView tvDetermine) {
    this.rootView = rootView;
    this.tvDetermine = tvDetermine;
  }

  @NonNull
  public static PopupTyckBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block. A missing tv_determine throws at
    // once with its resource name, and a root that is not a ShapeLinearLayout fails at the cast
    // below.
    int id = R.id.tv_determine;
    ShapeTextView tvDetermine = ViewBindings.findChildViewById(rootView, id);
    if (tvDetermine == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new PopupTyckBinding((ShapeLinearLayout) rootView, tvDetermine);
  }
}
