/*
 * Binds the item_right_content layout: a LinearLayout holding an ImageView, a name TextView and a
 * tag ShapeTextView. inflate produces the tree and defers to bind, which looks up iv_fm, tv_name
 * and tvTag in that order and constructs the binding only when all three exist. Each field keeps
 * the exact child found at bind time.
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

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class ItemRightContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvTag;

  @NonNull
  public static ItemRightContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRightContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the explicit addView below is what attaches root
    // when requested, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_right_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemRightContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFm,
      @NonNull TextView tvName, @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.ivFm = ivFm;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemRightContentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the resource name of the first missing view.
    String missingId;
    missingId: {
      ImageView ivFm = ViewBindings.findChildViewById(rootView, R.id.iv_fm);
      if (ivFm == null) {
        missingId = rootView.getResources().getResourceName(R.id.iv_fm);
        break missingId;
      }
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        missingId = rootView.getResources().getResourceName(R.id.tv_name);
        break missingId;
      }
      // findChildViewById is generic, so the ShapeTextView type comes from the assignment target.
      // If a view with this id has another type, a ClassCastException is thrown.
      ShapeTextView tvTag = ViewBindings.findChildViewById(rootView, R.id.tvTag);
      if (tvTag == null) {
        missingId = rootView.getResources().getResourceName(R.id.tvTag);
        break missingId;
      }
      return new ItemRightContentBinding((LinearLayout) rootView, ivFm, tvName, tvTag);
    }
    // missingId holds the full package:id/name form from getResourceName, appended to the fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
