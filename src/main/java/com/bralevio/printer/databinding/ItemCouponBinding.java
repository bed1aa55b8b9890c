/*
 * Gives typed access to the views of the item_coupon layout: two images, three text views and a
 * parent reference. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds every required child by id and builds the instance only when all of them exist; otherwise
 * it throws, naming the first absent id. Fields are set once in the constructor and never change.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCoupon;

  @NonNull
  public final ImageView imgCouponTag;

  /**
   * Same object as the root view: bind casts rootView to it rather than finding a child.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponTime;

  private ItemCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCoupon,
      @NonNull ImageView imgCouponTag, @NonNull ConstraintLayout parent,
      @NonNull TextView tvCouponMoney, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponTime) {
    this.rootView = rootView;
    this.imgCoupon = imgCoupon;
    this.imgCouponTag = imgCouponTag;
    this.parent = parent;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponName = tvCouponName;
    this.tvCouponTime = tvCouponTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, not the parent; the parent
    // only supplies layout parameters. Attaching is done by addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the absent view. Example:
    // if imgCoupon is found but imgCouponTag is missing, the block exits with id equal to
    // R.id.imgCouponTag, and the later views are never looked up.
    missingId: {
      id = R.id.imgCoupon;
      ImageView imgCoupon = ViewBindings.findChildViewById(rootView, R.id.imgCoupon);
      if (imgCoupon == null) {
        break missingId;
      }
      id = R.id.imgCouponTag;
      ImageView imgCouponTag = ViewBindings.findChildViewById(rootView, R.id.imgCouponTag);
      if (imgCouponTag == null) {
        break missingId;
      }
      // Throws ClassCastException when the root is not a ConstraintLayout, before the remaining
      // lookups run.
      ConstraintLayout parent = (ConstraintLayout) rootView;
      id = R.id.tvCouponMoney;
      TextView tvCouponMoney = ViewBindings.findChildViewById(rootView, R.id.tvCouponMoney);
      if (tvCouponMoney == null) {
        break missingId;
      }
      id = R.id.tvCouponName;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, R.id.tvCouponName);
      if (tvCouponName == null) {
        break missingId;
      }
      id = R.id.tvCouponTime;
      TextView tvCouponTime = ViewBindings.findChildViewById(rootView, R.id.tvCouponTime);
      if (tvCouponTime == null) {
        break missingId;
      }
      return new ItemCouponBinding((ConstraintLayout) rootView, imgCoupon, imgCouponTag, parent,
          tvCouponMoney, tvCouponName, tvCouponTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
