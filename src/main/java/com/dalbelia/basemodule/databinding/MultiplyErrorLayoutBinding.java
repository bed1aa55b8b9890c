/*
 * Binds multiply_error_layout, a ConstraintLayout holding an error icon, two AppCompatTextViews
 * and a retry ShapeButton. inflate builds the tree and bind resolves the four children in order,
 * throwing on the first one it cannot find. The resulting binding is immutable and exposes each
 * view as a public final field.
 */
package com.dalbelia.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.dalbelia.basemodule.R;

public final class MultiplyErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnRetry;

  @NonNull
  public final AppCompatImageView ivErrorIcon;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvTxt;

  @NonNull
  public static MultiplyErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiplyErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the ConstraintLayout root as the view bound here.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.multiply_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private MultiplyErrorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnRetry, @NonNull AppCompatImageView ivErrorIcon,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvTxt) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivErrorIcon = ivErrorIcon;
    this.tvMsg = tvMsg;
    this.tvTxt = tvTxt;
  }

  @NonNull
  public static MultiplyErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, a missing ivErrorIcon leaves id on that view, and
    // the message then ends with its resource name.
    missingId: {
      id = R.id.btn_retry;
      ShapeButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      AppCompatImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Ids written with underscores, tv_txt and btn_retry, surface as the camel-case fields tvTxt
      // and btnRetry, so a search for them in the layout must use the underscore spelling.
      id = R.id.tv_txt;
      AppCompatTextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MultiplyErrorLayoutBinding((ConstraintLayout) rootView, btnRetry, ivErrorIcon,
          tvMsg, tvTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
