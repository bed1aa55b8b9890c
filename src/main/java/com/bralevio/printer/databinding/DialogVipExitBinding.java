/*
 * Gives typed, non-null access to the views of the dialog_vip_exit layout, whose root is a
 * LinearLayoutCompat. Both inflate overloads end in bind. bind looks up each child id in a fixed
 * order and only calls the private constructor once every lookup has succeeded, so a built
 * instance never holds a null view. A missing id stops the lookups and becomes a
 * NullPointerException naming that id. Each call builds a new instance, and no state is shared
 * between instances.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class DialogVipExitBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as LinearLayoutCompat
   * instead of plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ShapeLinearLayout llContent;

  @NonNull
  public final ShapeLinearLayout llCoupon;

  @NonNull
  public final LinearLayoutCompat llCouponTime;

  @NonNull
  public final RecyclerView rvPrivilege;

  @NonNull
  public final ShapeTextView tvBtnOpenVip;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final ShapeTextView tvHour;

  @NonNull
  public final ShapeTextView tvMilliSecond;

  @NonNull
  public final ShapeTextView tvMinute;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ShapeTextView tvSecond;

  @NonNull
  public final TextView tvVipTime;

  private DialogVipExitBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgTop, @NonNull ShapeLinearLayout llContent,
      @NonNull ShapeLinearLayout llCoupon, @NonNull LinearLayoutCompat llCouponTime,
      @NonNull RecyclerView rvPrivilege, @NonNull ShapeTextView tvBtnOpenVip,
      @NonNull TextView tvCoupon, @NonNull ShapeTextView tvHour,
      @NonNull ShapeTextView tvMilliSecond, @NonNull ShapeTextView tvMinute,
      @NonNull TextView tvPrice, @NonNull ShapeTextView tvSecond, @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgTop = imgTop;
    this.llContent = llContent;
    this.llCoupon = llCoupon;
    this.llCouponTime = llCouponTime;
    this.rvPrivilege = rvPrivilege;
    this.tvBtnOpenVip = tvBtnOpenVip;
    this.tvCoupon = tvCoupon;
    this.tvHour = tvHour;
    this.tvMilliSecond = tvMilliSecond;
    this.tvMinute = tvMinute;
    this.tvPrice = tvPrice;
    this.tvSecond = tvSecond;
    this.tvVipTime = tvVipTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipExitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no ViewGroup to build LayoutParams from, so the
    // root's layout_ attributes are not applied; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a given parent is used only to build
    // LayoutParams. Attaching is done by hand below so that bind receives the layout root rather
    // than the parent, which inflate would return when attaching.
    View root = inflater.inflate(R.layout.dialog_vip_exit, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipExitBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the missing view's id. If
    // tvPrice is absent, the eleven earlier lookups succeed, id is R.id.tvPrice, and the message
    // ends with a name such as ...:id/tvPrice.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.llContent;
      ShapeLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llCoupon;
      ShapeLinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.llCouponTime;
      LinearLayoutCompat llCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (llCouponTime == null) {
        break missingId;
      }

      id = R.id.rvPrivilege;
      RecyclerView rvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivilege == null) {
        break missingId;
      }

      id = R.id.tvBtnOpenVip;
      ShapeTextView tvBtnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnOpenVip == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvHour;
      ShapeTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMilliSecond;
      ShapeTextView tvMilliSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvMilliSecond == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      ShapeTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      ShapeTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvVipTime;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast requires rootView to be this
      // layout's LinearLayoutCompat root and throws ClassCastException otherwise, after the
      // children were already found.
      return new DialogVipExitBinding((LinearLayoutCompat) rootView, imgClose, imgTop, llContent,
          llCoupon, llCouponTime, rvPrivilege, tvBtnOpenVip, tvCoupon, tvHour, tvMilliSecond,
          tvMinute, tvPrice, tvSecond, tvVipTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which the exception
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
