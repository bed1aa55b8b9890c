/*
 * Wraps the item_popup_type layout, a LinearLayout holding a title and a nested RecyclerView, in
 * typed fields. inflate creates the tree and passes its root to bind, which finds rv_type and then
 * tv_title before calling the private constructor. The list view is only located here; its adapter
 * and layout manager are left to the caller.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

/**
 * 数据绑定封装
 */
public final class ItemPopupTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ItemPopupTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so the returned view is this layout's root, which
    // bind requires. Attaching happens through addView, and a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_popup_type, parent, false);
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

  private ItemPopupTypeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvType = rvType;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemPopupTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.rv_type;
      // Because findChildViewById is generic, the RecyclerView type is checked only at this
      // assignment; a different view under rv_type throws ClassCastException.
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A top-level element other than LinearLayout makes this cast throw ClassCastException.
      return new ItemPopupTypeBinding((LinearLayout) rootView, rvType, tvTitle);
    }
    // If rv_type is missing, tv_title is never looked up and the message names rv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
