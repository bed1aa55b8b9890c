/*
 * Binds base_dialog_permission_tip, a RelativeLayout root with one required LinearLayoutCompat
 * child. inflate delegates to bind, which makes a single lookup and fails fast if that child is
 * absent. The child is exposed as a final field that callers can fill with their own views.
 */
package com.dalbelia.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbelia.basemodule.R;

public final class BaseDialogPermissionTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llPermissionTip;

  @NonNull
  public static BaseDialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.base_dialog_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private BaseDialogPermissionTipBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llPermissionTip) {
    this.rootView = rootView;
    this.llPermissionTip = llPermissionTip;
  }

  @NonNull
  public static BaseDialogPermissionTipBinding bind(@NonNull View rootView) {
    // With only one lookup, a plain if replaces the labelled block, and the error message always
    // names llPermissionTip.
    int id = R.id.llPermissionTip;
    LinearLayoutCompat llPermissionTip = ViewBindings.findChildViewById(rootView, id);
    if (llPermissionTip == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // ClassCastException follows if the root is not a RelativeLayout.
    return new BaseDialogPermissionTipBinding((RelativeLayout) rootView, llPermissionTip);
  }
}
