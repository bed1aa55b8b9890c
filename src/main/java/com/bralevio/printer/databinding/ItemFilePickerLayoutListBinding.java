/*
 * Maps the item_file_picker_layout_list layout onto a RelativeLayout root plus an icon and three
 * text views. Callers get an instance from inflate, or from bind on a view that is already
 * inflated. bind checks the four ids in turn and either constructs the binding or throws, naming
 * the missing id. There is no state beyond the final view references.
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

public final class ItemFilePickerLayoutListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemFileIcon;

  @NonNull
  public final TextView itemFileName;

  @NonNull
  public final TextView itemFileSize;

  @NonNull
  public final TextView itemFileTime;

  private ItemFilePickerLayoutListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemFileIcon, @NonNull TextView itemFileName,
      @NonNull TextView itemFileSize, @NonNull TextView itemFileTime) {
    this.rootView = rootView;
    this.itemFileIcon = itemFileIcon;
    this.itemFileName = itemFileName;
    this.itemFileSize = itemFileSize;
    this.itemFileTime = itemFileTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilePickerLayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilePickerLayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_picker_layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilePickerLayoutListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      // The item_file ids are shared with other item layouts in this package. findChildViewById
      // searches only beneath this root, so it picks this item's views and not those of a sibling
      // item.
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
      // Reached only when all four lookups succeed, so every field of the result is non-null.
      return new ItemFilePickerLayoutListBinding((RelativeLayout) rootView, itemFileIcon,
          itemFileName, itemFileSize, itemFileTime);
    }
    // Executed only after a break; id still holds the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
