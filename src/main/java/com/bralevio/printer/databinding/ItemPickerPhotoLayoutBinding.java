/*
 * Maps the item_picker_photo_layout tree, whose root is a FrameLayout, onto typed fields for an
 * icon and two text views. inflate builds the views and passes the root to bind. bind finds
 * item_des, item_icon and item_name in that order and constructs the instance only when all three
 * exist. Code that already holds an inflated view can call bind directly and skip inflation.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

/**
 * 数据绑定封装
 */
public final class ItemPickerPhotoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemDes;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public static ItemPickerPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_* attributes on the root element are dropped, because there is no
    // container to turn them into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickerPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the FrameLayout root and not the parent.
    // The optional addView then performs the attach, and this throws NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_picker_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ItemPickerPhotoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemDes, @NonNull ImageView itemIcon, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemDes = itemDes;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
  }

  @NonNull
  public static ItemPickerPhotoLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.item_des;
      TextView itemDes = ViewBindings.findChildViewById(rootView, id);
      if (itemDes == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted items, this binding casts the root to FrameLayout, so the
      // layout file's top-level element must stay a FrameLayout.
      return new ItemPickerPhotoLayoutBinding((FrameLayout) rootView, itemDes, itemIcon, itemName);
    }
    // id is left at whichever lookup failed; for example, a missing item_icon produces a message
    // ending in id/item_icon, and item_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
