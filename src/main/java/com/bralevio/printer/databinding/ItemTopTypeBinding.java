/*
 * Binds the item_top_type layout to final fields: a LinearLayout with an ImageView and a name
 * TextView. inflate always inflates detached, attaches to parent on request, and passes the root
 * to bind. bind looks up iv_image and then tv_name, and builds the binding only if both are found.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class ItemTopTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public static ItemTopTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_type, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemTopTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemTopTypeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the resource name of the first missing view.
    String missingId;
    missingId: {
      // Order matters only for the error: if both views are missing, the exception names iv_image
      // and tv_name is never searched.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
      if (ivImage == null) {
        missingId = rootView.getResources().getResourceName(R.id.iv_image);
        break missingId;
      }
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        missingId = rootView.getResources().getResourceName(R.id.tv_name);
        break missingId;
      }
      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemTopTypeBinding((LinearLayout) rootView, ivImage, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
