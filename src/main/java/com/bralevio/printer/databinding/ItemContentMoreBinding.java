/*
 * Wraps the item_content_more layout, whose root is a ShapeConstraintLayout holding an ImageView
 * iv_fm, a TextView tv_name and a ShapeTextView tvTag. The inflate overloads create the view and
 * pass it to bind. bind checks each child in turn and either builds the instance or throws with
 * the resource name of the first child it could not find.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class ItemContentMoreBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivFm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvTag;

  /**
   * Private, so each instance comes from bind with all children already verified non-null.
   */
  private ItemContentMoreBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView ivFm,
      @NonNull TextView tvName, @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.ivFm = ivFm;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that parent supplies its layout params, then added by
    // hand when attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_content_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentMoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Checked in the order iv_fm, tv_name, tvTag. For example, a layout lacking iv_fm and tvTag
      // reports iv_fm.
      id = R.id.iv_fm;
      ImageView ivFm = ViewBindings.findChildViewById(rootView, id);
      if (ivFm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      ShapeTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout. Any other type throws ClassCastException rather
      // than the NullPointerException used for missing children.
      return new ItemContentMoreBinding((ShapeConstraintLayout) rootView, ivFm, tvName, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
