/*
 * Holds typed references into the item_home_bottom layout: the root LinearLayout, the iv_fm image,
 * the tv_name text and the tvTag ShapeTextView. Inflation always goes through bind, which looks up
 * the three children in order and builds the binding only when all are found; otherwise it throws
 * naming the first absent id.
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

public final class ItemHomeBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvTag;

  @NonNull
  public static ItemHomeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater never attaches; the parent, when given, only
    // sets layout params, and attachToParent then adds the root exactly once.
    View root = inflater.inflate(R.layout.item_home_bottom, parent, false);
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

  private ItemHomeBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFm,
      @NonNull TextView tvName, @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.ivFm = ivFm;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemHomeBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here rather than returning a binding.
      return new ItemHomeBottomBinding((LinearLayout) rootView, ivFm, tvName, tvTag);
    }
    // id still holds the value from the check that failed, e.g. tv_name when iv_fm was found but
    // tv_name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
