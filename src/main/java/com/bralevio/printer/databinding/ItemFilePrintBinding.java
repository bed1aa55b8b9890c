/*
 * Binds the item_file_print layout: a LinearLayout root holding a close image, a file icon, three
 * text views and an inner LinearLayout. inflate builds the view, and bind resolves the six ids in
 * a fixed order. It returns the binding when all six exist and otherwise throws with the name of
 * the first missing id. All references are final and assigned only in the private constructor.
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

public final class ItemFilePrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final ImageView itemFileIcon;

  @NonNull
  public final TextView itemFileName;

  @NonNull
  public final TextView itemFileTime;

  /**
   * A child of the root found by R.id.llFile, distinct from the root LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final TextView tvFileState;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private ItemFilePrintBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBtnClose,
      @NonNull ImageView itemFileIcon, @NonNull TextView itemFileName,
      @NonNull TextView itemFileTime, @NonNull LinearLayout llFile, @NonNull TextView tvFileState) {
    this.rootView = rootView;
    this.imgBtnClose = imgBtnClose;
    this.itemFileIcon = itemFileIcon;
    this.itemFileName = itemFileName;
    this.itemFileTime = itemFileTime;
    this.llFile = llFile;
    this.tvFileState = tvFileState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilePrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_print, parent, false);
    // Runs after inflation; the inflater call never attaches, so this is the only place the root
    // joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilePrintBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      // imgBtnClose is looked up first, so a layout lacking both it and later views reports
      // R.id.imgBtnClose.
      id = R.id.imgBtnClose;
      ImageView imgBtnClose = ViewBindings.findChildViewById(rootView, R.id.imgBtnClose);
      if (imgBtnClose == null) {
        break missingId;
      }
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
      id = R.id.item_fileTime;
      TextView itemFileTime = ViewBindings.findChildViewById(rootView, R.id.item_fileTime);
      if (itemFileTime == null) {
        break missingId;
      }
      id = R.id.llFile;
      LinearLayout llFile = ViewBindings.findChildViewById(rootView, R.id.llFile);
      if (llFile == null) {
        break missingId;
      }
      id = R.id.tvFileState;
      TextView tvFileState = ViewBindings.findChildViewById(rootView, R.id.tvFileState);
      if (tvFileState == null) {
        break missingId;
      }
      // The root cast and the six child references reach the constructor in field order.
      return new ItemFilePrintBinding((LinearLayout) rootView, imgBtnClose, itemFileIcon,
          itemFileName, itemFileTime, llFile, tvFileState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
