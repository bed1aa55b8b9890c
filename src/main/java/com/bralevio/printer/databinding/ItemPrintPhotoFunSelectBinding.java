/*
 * Binds the item_print_photo_fun_select layout, a LinearLayout with an icon, a name label and a
 * message label, to typed fields. inflate creates the views and passes the root to bind. bind
 * finds imgIcon, tvFunMsg and tvFunName in that order, and the private constructor runs only when
 * all three exist. Unlike most items here, these IDs are written in camel case, so lookups must
 * use exactly those names.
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

/**
 * 数据绑定封装
 */
public final class ItemPrintPhotoFunSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvFunMsg;

  @NonNull
  public final TextView tvFunName;

  @NonNull
  public static ItemPrintPhotoFunSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent supplied, any layout_* attributes on the root element are discarded during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintPhotoFunSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_print_photo_fun_select, parent, false);
    // The inflater was told not to attach, so root is the layout's own view. A true flag with a
    // null parent throws NullPointerException here.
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

  private ItemPrintPhotoFunSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIcon, @NonNull TextView tvFunMsg, @NonNull TextView tvFunName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvFunMsg = tvFunMsg;
    this.tvFunName = tvFunName;
  }

  @NonNull
  public static ItemPrintPhotoFunSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvFunMsg;
      TextView tvFunMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFunMsg == null) {
        break missingId;
      }

      id = R.id.tvFunName;
      TextView tvFunName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunName == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's top-level element is of
      // another type.
      return new ItemPrintPhotoFunSelectBinding((LinearLayout) rootView, imgIcon, tvFunMsg,
          tvFunName);
    }
    // Reached only when a lookup returns null. For example, a layout that has imgIcon but lacks
    // tvFunMsg fails here with tvFunMsg in the message, and tvFunName is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
