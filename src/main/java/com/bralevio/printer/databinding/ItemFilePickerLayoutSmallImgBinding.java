/*
 * Binds the item_file_picker_layout_small_img layout: a LinearLayout root with an icon, three text
 * views and a FrameLayout. It uses the same icon, name, size and time ids as the list variant, and
 * those four fields have the same names and types there. rlShowBox is found only in this layout.
 * inflate and bind follow the usual flow: inflate, look up each id in order, then construct or
 * throw.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class ItemFilePickerLayoutSmallImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemFileIcon;

  @NonNull
  public final TextView itemFileName;

  @NonNull
  public final TextView itemFileSize;

  @NonNull
  public final TextView itemFileTime;

  /**
   * A FrameLayout child; unlike the other fields, it has no counterpart in the list layout
   * binding.
   */
  @NonNull
  public final FrameLayout rlShowBox;

  private ItemFilePickerLayoutSmallImgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemFileIcon, @NonNull TextView itemFileName,
      @NonNull TextView itemFileSize, @NonNull TextView itemFileTime,
      @NonNull FrameLayout rlShowBox) {
    this.rootView = rootView;
    this.itemFileIcon = itemFileIcon;
    this.itemFileName = itemFileName;
    this.itemFileSize = itemFileSize;
    this.itemFileTime = itemFileTime;
    this.rlShowBox = rlShowBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilePickerLayoutSmallImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilePickerLayoutSmallImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout parameters
    // suited to parent while still returning the root itself to bind.
    View root = inflater.inflate(R.layout.item_file_picker_layout_small_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilePickerLayoutSmallImgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.item_fileIcon;
      ImageView itemFileIcon = ViewBindings.findChildViewById(rootView, R.id.item_fileIcon);
      if (itemFileIcon == null) {
        break missingId;
      }
      id = R.id.item_fileName;
      TextView itemFileName = ViewBindings.findChildViewById(rootView, R.id.item_fileName);
      if (itemFileName == null) {
        break missingId;
      }
      id = R.id.item_fileSize;
      TextView itemFileSize = ViewBindings.findChildViewById(rootView, R.id.item_fileSize);
      if (itemFileSize == null) {
        break missingId;
      }
      id = R.id.item_fileTime;
      TextView itemFileTime = ViewBindings.findChildViewById(rootView, R.id.item_fileTime);
      if (itemFileTime == null) {
        break missingId;
      }
      // Checked last, so if both a text view and rlShowBox are absent, the error names the text
      // view.
      id = R.id.rlShowBox;
      FrameLayout rlShowBox = ViewBindings.findChildViewById(rootView, R.id.rlShowBox);
      if (rlShowBox == null) {
        break missingId;
      }
      return new ItemFilePickerLayoutSmallImgBinding((LinearLayout) rootView, itemFileIcon,
          itemFileName, itemFileSize, itemFileTime, rlShowBox);
    }
    // getResourceName gives the package-qualified name, so the message identifies the id even
    // though several layouts share it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
