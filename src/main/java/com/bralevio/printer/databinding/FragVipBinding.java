/*
 * Binds the views of the frag_vip layout to typed final fields so callers can reach them without
 * repeated lookups. Callers either inflate the layout through one of the inflate methods, which
 * always end in bind, or pass an already inflated root straight to bind. bind looks up eight child
 * views by ID in a fixed order and builds the binding only when all of them are present; otherwise
 * it throws, naming the first missing ID. The object holds no state beyond these references and
 * the root.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class FragVipBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to LinearLayout, so a root of any other
   * type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVipBg;

  @NonNull
  public final ImageView imgVipGoBuy;

  @NonNull
  public final ImageView imgVipHy;

  @NonNull
  public final ImageView imgVipHyqy;

  @NonNull
  public final ImageView imgVipIcon;

  @NonNull
  public final RecyclerView rvPrivilege;

  @NonNull
  public final TextView tvBtnKefu;

  @NonNull
  public final TextView tvVipTime;

  /**
   * Private so that instances come only from bind, which has already checked every reference for
   * null before calling it.
   */
  private FragVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgVipBg,
      @NonNull ImageView imgVipGoBuy, @NonNull ImageView imgVipHy, @NonNull ImageView imgVipHyqy,
      @NonNull ImageView imgVipIcon, @NonNull RecyclerView rvPrivilege,
      @NonNull TextView tvBtnKefu, @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.imgVipBg = imgVipBg;
    this.imgVipGoBuy = imgVipGoBuy;
    this.imgVipHy = imgVipHy;
    this.imgVipHyqy = imgVipHyqy;
    this.imgVipIcon = imgVipIcon;
    this.rvPrivilege = rvPrivilege;
    this.tvBtnKefu = tvBtnKefu;
    this.tvVipTime = tvVipTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, so here
    // parent only supplies layout parameters. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.frag_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.imgVipBg;
      ImageView imgVipBg = ViewBindings.findChildViewById(rootView, id);
      if (imgVipBg == null) {
        break missingId;
      }

      id = R.id.imgVipGoBuy;
      ImageView imgVipGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (imgVipGoBuy == null) {
        break missingId;
      }

      id = R.id.imgVipHy;
      ImageView imgVipHy = ViewBindings.findChildViewById(rootView, id);
      if (imgVipHy == null) {
        break missingId;
      }

      id = R.id.imgVipHyqy;
      ImageView imgVipHyqy = ViewBindings.findChildViewById(rootView, id);
      if (imgVipHyqy == null) {
        break missingId;
      }

      id = R.id.imgVipIcon;
      ImageView imgVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVipIcon == null) {
        break missingId;
      }

      id = R.id.rvPrivilege;
      RecyclerView rvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivilege == null) {
        break missingId;
      }

      id = R.id.tvBtnKefu;
      TextView tvBtnKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnKefu == null) {
        break missingId;
      }

      id = R.id.tvVipTime;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      return new FragVipBinding((LinearLayout) rootView, imgVipBg, imgVipGoBuy, imgVipHy,
          imgVipHyqy, imgVipIcon, rvPrivilege, tvBtnKefu, tvVipTime);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns that
    // number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
