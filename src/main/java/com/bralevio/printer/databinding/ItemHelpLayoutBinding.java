/*
 * Binds the item_help_layout layout: a LinearLayout root with an icon, a title text view, an inner
 * LinearLayout and a parent reference. bind finds the three children by id and then takes parent
 * directly from the root, so only those three ids can cause the missing-view exception.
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

public final class ItemHelpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout linear1;

  /**
   * Always the same object as the root returned by getRoot; it is set from rootView, not looked
   * up.
   */
  @NonNull
  public final LinearLayout parent;

  private ItemHelpLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView itemTitle, @NonNull LinearLayout linear1, @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.itemTitle = itemTitle;
    this.linear1 = linear1;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, R.id.imgIcon);
      if (imgIcon == null) {
        break missingId;
      }
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, R.id.item_title);
      if (itemTitle == null) {
        break missingId;
      }
      // linear1 is the last lookup; once it is found, nothing after it can break out.
      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, R.id.linear1);
      if (linear1 == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // NullPointerException, because no id is involved.
      LinearLayout parent = (LinearLayout) rootView;
      return new ItemHelpLayoutBinding((LinearLayout) rootView, imgIcon, itemTitle, linear1, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
