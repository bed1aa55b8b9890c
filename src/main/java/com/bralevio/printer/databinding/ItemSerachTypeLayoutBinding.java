/*
 * Binds the item_serach_type_layout view tree: a LinearLayout root and one TextView child. Only
 * item_typeTxt is searched for by id. llBox is the root view itself, so getRoot and llBox return
 * the same LinearLayout. inflate creates the tree detached, attaches it on request, and then calls
 * bind.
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

public final class ItemSerachTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTypeTxt;

  @NonNull
  public final LinearLayout llBox;

  @NonNull
  public static ItemSerachTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerachTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the value handed to bind is the layout root. When
    // attachToParent is true, root is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.item_serach_type_layout, parent, false);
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

  private ItemSerachTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTypeTxt, @NonNull LinearLayout llBox) {
    this.rootView = rootView;
    this.itemTypeTxt = itemTypeTxt;
    this.llBox = llBox;
  }

  @NonNull
  public static ItemSerachTypeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the resource name of the first missing view.
    String missingId;
    missingId: {
      TextView itemTypeTxt = ViewBindings.findChildViewById(rootView, R.id.item_typeTxt);
      if (itemTypeTxt == null) {
        missingId = rootView.getResources().getResourceName(R.id.item_typeTxt);
        break missingId;
      }
      // No lookup is done for llBox; the root is cast and shared, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout llBox = (LinearLayout) rootView;

      return new ItemSerachTypeLayoutBinding((LinearLayout) rootView, itemTypeTxt, llBox);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
