/*
 * Binds base_dialog_permission_tip_item, a LinearLayoutCompat row holding name and description
 * TextViews. inflate creates the row and bind resolves its two children, throwing on the first one
 * that is missing. Each call produces a separate binding over its own view tree, so creating
 * several rows never shares views between them.
 */
package com.dalbelia.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbelia.basemodule.R;

public final class BaseDialogPermissionTipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public static BaseDialogPermissionTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row, which the caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogPermissionTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching afterwards keeps the row root as the view
    // that reaches bind.
    View root = inflater.inflate(R.layout.base_dialog_permission_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  private BaseDialogPermissionTipItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvDes, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  @NonNull
  public static BaseDialogPermissionTipItemBinding bind(@NonNull View rootView) {
    int id;
    // tvDes is checked before tvName, so when both are missing the message names tvDes.
    missingId: {
      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new BaseDialogPermissionTipItemBinding((LinearLayoutCompat) rootView, tvDes, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
