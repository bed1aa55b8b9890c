/*
 * Binds the base_nodata layout, whose root is itself the only view exposed. Unlike the other
 * bindings, bind does not search for any child ids. It only checks that the root is non-null and
 * casts it, so the only failures are a null root or a root that is not a LinearLayout.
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

public final class BaseNodataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  private BaseNodataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseNodataBinding bind(@NonNull View rootView) {
    // This explicit check is the only failure path that names anything, because there is no child
    // lookup that could report a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llEmpty is the root itself, so llEmpty and getRoot() always return the same object.
    LinearLayout llEmpty = (LinearLayout) rootView;

    return new BaseNodataBinding((LinearLayout) rootView, llEmpty);
  }
}
