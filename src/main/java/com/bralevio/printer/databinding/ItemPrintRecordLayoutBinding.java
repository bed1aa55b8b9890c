/*
 * Maps the item_print_record_layout tree, rooted in a RelativeLayout, onto typed fields for a
 * delete icon, a file icon and name and time labels. The inflate overloads produce the tree and
 * pass its root to bind. bind looks up img_del, item_fileIcon, item_fileName and item_fileTime in
 * that order before building the instance, so no field is null. The file icon, name and time IDs
 * are the same ones ItemMoreWordPageLayoutBinding looks up in its own layout.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

/**
 * 数据绑定封装
 */
public final class ItemPrintRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView itemFileIcon;

  @NonNull
  public final TextView itemFileName;

  @NonNull
  public final TextView itemFileTime;

  @NonNull
  public static ItemPrintRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unapplied, because there is no container
    // to generate LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is false, so this returns the RelativeLayout root and not the
    // parent. The separate addView attaches it when requested, and true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_print_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers can use RelativeLayout-specific API
   * on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ItemPrintRecordLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDel,
      @NonNull ImageView itemFileIcon, @NonNull TextView itemFileName,
      @NonNull TextView itemFileTime) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.itemFileIcon = itemFileIcon;
    this.itemFileName = itemFileName;
    this.itemFileTime = itemFileTime;
  }

  @NonNull
  public static ItemPrintRecordLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.item_fileIcon;
      ImageView itemFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemFileIcon == null) {
        break missingId;
      }

      id = R.id.item_fileName;
      TextView itemFileName = ViewBindings.findChildViewById(rootView, id);
      if (itemFileName == null) {
        break missingId;
      }

      id = R.id.item_fileTime;
      TextView itemFileTime = ViewBindings.findChildViewById(rootView, id);
      if (itemFileTime == null) {
        break missingId;
      }

      // This cast ties the binding to a RelativeLayout root; another top-level element type throws
      // ClassCastException.
      return new ItemPrintRecordLayoutBinding((RelativeLayout) rootView, imgDel, itemFileIcon,
          itemFileName, itemFileTime);
    }
    // id stays at the failing lookup. If img_del is present but item_fileIcon is missing, the
    // message names item_fileIcon, and item_fileName and item_fileTime are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
