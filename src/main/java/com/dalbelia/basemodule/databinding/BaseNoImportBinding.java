/*
 * Binds base_no_import, whose root LinearLayout is exposed both through getRoot and as llKkry.
 * bind performs no child lookups. Its only failures are a null view or a root that is not a
 * LinearLayout.
 */
package com.dalbelia.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbelia.basemodule.R;

public final class BaseNoImportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llKkry;

  @NonNull
  public static BaseNoImportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root comes back unattached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseNoImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent together with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.base_no_import, parent, false);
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

  private BaseNoImportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llKkry) {
    this.rootView = rootView;
    this.llKkry = llKkry;
  }

  @NonNull
  public static BaseNoImportBinding bind(@NonNull View rootView) {
    // This explicit check turns a null argument into a NullPointerException with message rootView,
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the only view bound, so llKkry and getRoot return the same instance.
    LinearLayout llKkry = (LinearLayout) rootView;

    return new BaseNoImportBinding((LinearLayout) rootView, llKkry);
  }
}
