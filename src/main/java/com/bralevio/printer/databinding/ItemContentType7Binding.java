/*
 * Wraps the item_content_type7 layout, whose root is a ShapeConstraintLayout holding a
 * ShapeImageView iv_fm, a TextView tv_name and a ShapeTextView tvTag. The inflate overloads create
 * the view and delegate to bind. bind verifies the three children in order, then builds the
 * instance or throws, naming the first missing id.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class ItemContentType7Binding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeImageView ivFm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvTag;

  /**
   * Private, so the only source of instances is bind, which has already checked every child.
   */
  private ItemContentType7Binding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeImageView ivFm, @NonNull TextView tvName, @NonNull ShapeTextView tvTag) {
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
  public static ItemContentType7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentType7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent still supplies layout params, then added manually
    // when asked. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_content_type7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentType7Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_fm;
      // Here iv_fm is read as a ShapeImageView, so a plain ImageView under this id would fail the
      // assignment with ClassCastException.
      ShapeImageView ivFm = ViewBindings.findChildViewById(rootView, id);
      if (ivFm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This is the last lookup. An error naming tvTag therefore means iv_fm and tv_name were both
      // found.
      id = R.id.tvTag;
      ShapeTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Any root other than a ShapeConstraintLayout throws ClassCastException here.
      return new ItemContentType7Binding((ShapeConstraintLayout) rootView, ivFm, tvName, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
