/*
 * Binds the item_resource_left layout, whose root is itself a ShapeTextView, so no child lookups
 * are needed. Both rootView and tvName end up pointing to the same view object, and setting text
 * through either one changes the same widget.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class ItemResourceLeftBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public static ItemResourceLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resource_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  private ItemResourceLeftBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemResourceLeftBinding bind(@NonNull View rootView) {
    // There are no children to search, so this explicit check and the casts below are the only
    // ways bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName is the root view itself, cast to ShapeTextView; a root of any other type throws
    // ClassCastException here.
    ShapeTextView tvName = (ShapeTextView) rootView;

    return new ItemResourceLeftBinding((ShapeTextView) rootView, tvName);
  }
}
