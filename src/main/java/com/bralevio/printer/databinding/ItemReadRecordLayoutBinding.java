/*
 * Binds the item_read_record_layout view tree to final fields: an icon ImageView and two TextViews
 * under a LinearLayout root. inflate creates the tree and defers to bind, which looks up the
 * children one by one in a fixed order. The binding is constructed only when all three are
 * present, so every field of a returned instance is non-null.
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

public final class ItemReadRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemFileIcon;

  @NonNull
  public final TextView itemFileName;

  @NonNull
  public final TextView itemFileTime;

  @NonNull
  public static ItemReadRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false even when the caller asked to attach, so that bind
    // always receives the layout root and not parent.
    View root = inflater.inflate(R.layout.item_read_record_layout, parent, false);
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

  private ItemReadRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemFileIcon, @NonNull TextView itemFileName,
      @NonNull TextView itemFileTime) {
    this.rootView = rootView;
    this.itemFileIcon = itemFileIcon;
    this.itemFileName = itemFileName;
    this.itemFileTime = itemFileTime;
  }

  @NonNull
  public static ItemReadRecordLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the resource name of the first missing view.
    String missingId;
    missingId: {
      // Lookups run in the order icon, name, time, and only the first missing view in that order
      // is reported. For example, with both name and time absent, the message names item_fileName.
      ImageView itemFileIcon = ViewBindings.findChildViewById(rootView, R.id.item_fileIcon);
      if (itemFileIcon == null) {
        missingId = rootView.getResources().getResourceName(R.id.item_fileIcon);
        break missingId;
      }
      TextView itemFileName = ViewBindings.findChildViewById(rootView, R.id.item_fileName);
      if (itemFileName == null) {
        missingId = rootView.getResources().getResourceName(R.id.item_fileName);
        break missingId;
      }
      TextView itemFileTime = ViewBindings.findChildViewById(rootView, R.id.item_fileTime);
      if (itemFileTime == null) {
        missingId = rootView.getResources().getResourceName(R.id.item_fileTime);
        break missingId;
      }
      return new ItemReadRecordLayoutBinding((LinearLayout) rootView, itemFileIcon, itemFileName,
          itemFileTime);
    }
    // This line is reachable only through a break, so missingId is always assigned here. The
    // message ends with the full resource name returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
