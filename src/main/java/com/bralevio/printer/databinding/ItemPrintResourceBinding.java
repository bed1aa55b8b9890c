/*
 * Exposes the item_print_resource row, a LinearLayout with a delete button, a type icon and two
 * text views, through typed fields. Both inflate overloads inflate the layout and call bind. bind
 * finds bt_del, iv_type, tv_data and tv_name in order and builds the instance only after all four
 * are found. The child IDs and fields match ItemPrintFileBinding, but the layout is
 * item_print_resource.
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
public final class ItemPrintResourceBinding implements ViewBinding {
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
  public static ItemPrintResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_* attributes on the root are ignored because no LayoutParams can be
    // created for them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the inflater's attach flag false makes it return the row root that bind expects. The
    // later addView throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_print_resource, parent, false);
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

  private ItemPrintResourceBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btDel,
      @NonNull ImageView ivType, @NonNull TextView tvData, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btDel = btDel;
    this.ivType = ivType;
    this.tvData = tvData;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemPrintResourceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.bt_del;
      // findChildViewById is generic, so a view under bt_del that is not a ShapeTextView throws
      // ClassCastException at this assignment.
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

      // The layout's top-level element must be a LinearLayout for this cast to succeed.
      return new ItemPrintResourceBinding((LinearLayout) rootView, btDel, ivType, tvData, tvName);
    }
    // Only a failed lookup leads here. A missing tv_name, for example, yields a message naming
    // tv_name after the other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
