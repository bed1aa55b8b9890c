/*
 * Binds base_dialog_external_data_permission, a LinearLayout root with two plain View fields, a
 * close ImageView and two TextViews. Both inflate overloads delegate to bind, which checks the
 * five children in a fixed order and stops at the first one it cannot find. btDismiss and btSubmit
 * are typed only as View, so callers need a cast to use anything more specific. The binding holds
 * final references and adds no behaviour of its own.
 */
package com.dalbelia.basemodule.databinding;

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

import com.dalbelia.basemodule.R;

public final class BaseDialogExternalDataPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btDismiss;

  @NonNull
  public final View btSubmit;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvBtnEnter;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public static BaseDialogExternalDataPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so no layout params are applied and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogExternalDataPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately so that the root
    // itself reaches bind, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.base_dialog_external_data_permission, parent, false);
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

  private BaseDialogExternalDataPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull View btDismiss, @NonNull View btSubmit, @NonNull ImageView imgClose,
      @NonNull TextView tvBtnEnter, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btDismiss = btDismiss;
    this.btSubmit = btSubmit;
    this.imgClose = imgClose;
    this.tvBtnEnter = tvBtnEnter;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static BaseDialogExternalDataPermissionBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported. If both bt_submit and tvMessage are missing,
    // only bt_submit is named, because the block exits at the first null.
    missingId: {
      id = R.id.bt_dismiss;
      View btDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btDismiss == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      View btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvBtnEnter;
      TextView tvBtnEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnEnter == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reaching this line means all five children exist. The root cast still throws
      // ClassCastException if the view is not a LinearLayout.
      return new BaseDialogExternalDataPermissionBinding((LinearLayout) rootView, btDismiss,
          btSubmit, imgClose, tvBtnEnter, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
