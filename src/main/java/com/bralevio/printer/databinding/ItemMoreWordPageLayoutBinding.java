/*
 * Inflates or wraps the item_more_word_page_layout view tree and exposes its five required child
 * views as typed fields, with a LinearLayout as the root. Both inflate overloads lead into bind.
 * bind looks up every child by ID in a fixed order and calls the private constructor only after
 * all five are found, so any instance holds every view. Callers either inflate a new row or pass
 * an already inflated view to bind, then read the public fields directly.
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

/**
 * 数据绑定封装
 */
public final class ItemMoreWordPageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFileCheck;

  @NonNull
  public final ImageView itemFileCheck;

  @NonNull
  public final ImageView itemFileIcon;

  @NonNull
  public final TextView itemFileName;

  @NonNull
  public final TextView itemFileTime;

  @NonNull
  public static ItemMoreWordPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so layout_*
    // attributes on the XML root are ignored; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreWordPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, so it returns the inflated root and not the
    // parent; bind needs that root. Attaching is left to the explicit addView below, and the
    // parent is passed only so its LayoutParams type is applied.
    View root = inflater.inflate(R.layout.item_more_word_page_layout, parent, false);
    // Passing true together with a null parent throws NullPointerException at addView.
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

  private ItemMoreWordPageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFileCheck, @NonNull ImageView itemFileCheck,
      @NonNull ImageView itemFileIcon, @NonNull TextView itemFileName,
      @NonNull TextView itemFileTime) {
    this.rootView = rootView;
    this.flFileCheck = flFileCheck;
    this.itemFileCheck = itemFileCheck;
    this.itemFileIcon = itemFileIcon;
    this.itemFileName = itemFileName;
    this.itemFileTime = itemFileTime;
  }

  @NonNull
  public static ItemMoreWordPageLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.fl_fileCheck;
      FrameLayout flFileCheck = ViewBindings.findChildViewById(rootView, id);
      if (flFileCheck == null) {
        break missingId;
      }

      id = R.id.item_fileCheck;
      ImageView itemFileCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemFileCheck == null) {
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

      // The cast requires the layout's top-level view to be a LinearLayout; binding a view of any
      // other type throws ClassCastException.
      return new ItemMoreWordPageLayoutBinding((LinearLayout) rootView, flFileCheck, itemFileCheck,
          itemFileIcon, itemFileName, itemFileTime);
    }
    // Reached only after a lookup returned null, so id still holds that lookup's ID. For example,
    // if fl_fileCheck and item_fileCheck are found but item_fileIcon is not, the message names
    // item_fileIcon in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
