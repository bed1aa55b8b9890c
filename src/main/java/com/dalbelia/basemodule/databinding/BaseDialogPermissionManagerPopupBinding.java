/*
 * Binds base_dialog_permission_manager_popup, a ShapeLinearLayout root holding a content TextView
 * and cancel and confirm ShapeTextView buttons. inflate builds the view tree and hands its root to
 * bind. bind resolves the three children in order and returns a binding, or throws
 * NullPointerException naming the first absent id. The fields are final and set once in the
 * private constructor, so bind is the only way to build an instance.
 */
package com.dalbelia.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalbelia.basemodule.R;

public final class BaseDialogPermissionManagerPopupBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView tvCancelBtn;

  @NonNull
  public final ShapeTextView tvConfirmBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public static BaseDialogPermissionManagerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogPermissionManagerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the root view rather than the
    // parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.base_dialog_permission_manager_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  private BaseDialogPermissionManagerPopupBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView tvCancelBtn, @NonNull ShapeTextView tvConfirmBtn,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvCancelBtn = tvCancelBtn;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvContent = tvContent;
  }

  @NonNull
  public static BaseDialogPermissionManagerPopupBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump to the shared error path while id still identifies
    // that lookup, e.g. tvConfirmBtn when only it is missing.
    missingId: {
      id = R.id.tvCancelBtn;
      ShapeTextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tvConfirmBtn;
      ShapeTextView tvConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout, or this cast throws ClassCastException.
      return new BaseDialogPermissionManagerPopupBinding((ShapeLinearLayout) rootView, tvCancelBtn,
          tvConfirmBtn, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
