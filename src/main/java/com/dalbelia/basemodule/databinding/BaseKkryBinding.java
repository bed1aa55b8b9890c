/*
 * Binds base_kkry, whose root LinearLayout is also exposed as the field llKkry. bind does no child
 * lookup, so it cannot fail for a missing view. It checks only for null and for the root's type.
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

public final class BaseKkryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llKkry;

  @NonNull
  public static BaseKkryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseKkryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.base_kkry, parent, false);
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

  private BaseKkryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llKkry) {
    this.rootView = rootView;
    this.llKkry = llKkry;
  }

  @NonNull
  public static BaseKkryBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null being passed, so this check makes the failure a
    // NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llKkry and rootView are the same object, so both names refer to one view.
    LinearLayout llKkry = (LinearLayout) rootView;

    return new BaseKkryBinding((LinearLayout) rootView, llKkry);
  }
}
