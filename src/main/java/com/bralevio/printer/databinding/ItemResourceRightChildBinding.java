/*
 * Wraps the item_resource_right_child layout, whose LinearLayout root has no views bound by id.
 * The binding therefore only gives typed access to the root through getRoot. bind can fail only on
 * a null root or a root that is not a LinearLayout.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralevio.printer.R;

public final class ItemResourceRightChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static ItemResourceRightChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceRightChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resource_right_child, parent, false);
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

  private ItemResourceRightChildBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemResourceRightChildBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-view path, so this null check is how a null root
    // is reported, under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemResourceRightChildBinding((LinearLayout) rootView);
  }
}
