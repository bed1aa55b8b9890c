/*
 * Turns the item_paper_type_layout view tree into an object with typed references to its ll_type
 * container and txt_type label, under a LinearLayout root. The inflate overloads create the views
 * and hand the root to bind, which checks both IDs before building the instance, so neither field
 * is ever null.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

/**
 * 数据绑定封装
 */
public final class ItemPaperTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView txtType;

  @NonNull
  public static ItemPaperTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here instead of in the inflater keeps the returned view as the layout's own root.
    // The parent only supplies LayoutParams, and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_paper_type_layout, parent, false);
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

  private ItemPaperTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llType, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.llType = llType;
    this.txtType = txtType;
  }

  @NonNull
  public static ItemPaperTypeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // ll_type is checked first, so when both children are absent the error names ll_type.
      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; any other root type throws ClassCastException.
      return new ItemPaperTypeLayoutBinding((LinearLayout) rootView, llType, txtType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
