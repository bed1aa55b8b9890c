/*
 * Binds item_main_type, whose whole layout is a single ShapeTextView, so no child lookup is
 * needed: bind casts the root and uses it both as the root and as the title field.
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

public final class ItemMainTypeBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView title;

  @NonNull
  public static ItemMainTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_type, parent, false);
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

  private ItemMainTypeBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public static ItemMainTypeBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeTextView title = (ShapeTextView) rootView;
    // title and rootView are the same object, so changing title's text or background changes the
    // root view.
    return new ItemMainTypeBinding((ShapeTextView) rootView, title);
  }
}
