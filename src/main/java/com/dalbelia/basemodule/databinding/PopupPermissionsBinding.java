/*
 * Binds popup_permissions: the explanation text and the confirm and cancel buttons.
 */
package com.dalbelia.basemodule.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbelia.basemodule.R;

/**
 * Holds the root LinearLayout and the three TextViews, found once in bind, so callers reach them
 * without looking them up again.
 */
public final class PopupPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvConfirmBtn;

  @NonNull
  public final TextView tvCancelBtn;

  private PopupPermissionsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvConfirmBtn, @NonNull TextView tvCancelBtn) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvCancelBtn = tvCancelBtn;
  }

  /**
   * Returns the same view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPermissionsBinding bind(@NonNull View rootView) {
    // Each id is searched among the root's descendants. If any of the three is absent, bind throws
    // NullPointerException naming popup_permissions rather than building a binding with null
    // fields.
    TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
    TextView tvConfirmBtn = ViewBindings.findChildViewById(rootView, R.id.tvConfirmBtn);
    TextView tvCancelBtn = ViewBindings.findChildViewById(rootView, R.id.tvCancelBtn);
    if (tvContent == null || tvConfirmBtn == null || tvCancelBtn == null) {
      throw new NullPointerException("Missing required view in popup_permissions");
    }
    // The cast requires the layout's root to be a LinearLayout; any other root type fails here
    // with ClassCastException.
    return new PopupPermissionsBinding((LinearLayout) rootView, tvContent, tvConfirmBtn, tvCancelBtn);
  }
}
