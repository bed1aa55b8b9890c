/*
 * Presents the item_print_file row, with a LinearLayout root, as typed references to its delete
 * button, type icon and two text views. The inflate overloads inflate the layout and pass the root
 * to bind. bind resolves bt_del, iv_type, tv_data and tv_name in order and constructs the instance
 * only when all four are present. ItemPrintResourceBinding uses the same child IDs and fields but
 * inflates a different layout.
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

/**
 * 数据绑定封装
 */
public final class ItemPrintFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btDel;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvName;

  @NonNull
  public static ItemPrintFileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_* attributes on the XML root get no LayoutParams, so they take no
    // effect until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment never happens in the inflater, so the call returns the row root. The addView
    // below attaches it when asked, and that call throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_print_file, parent, false);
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

  private ItemPrintFileBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btDel,
      @NonNull ImageView ivType, @NonNull TextView tvData, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btDel = btDel;
    this.ivType = ivType;
    this.tvData = tvData;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemPrintFileBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.bt_del;
      // The element under bt_del must be a ShapeTextView; the generic lookup throws
      // ClassCastException at this assignment for any other view type.
      ShapeTextView btDel = ViewBindings.findChildViewById(rootView, id);
      if (btDel == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top-level element has to stay one.
      return new ItemPrintFileBinding((LinearLayout) rootView, btDel, ivType, tvData, tvName);
    }
    // id holds the first ID whose lookup failed. If only tv_data is missing, the message names
    // tv_data after bt_del and iv_type have been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
