/*
 * Binds the dialog_vip_coupon layout to three child views under a LinearLayoutCompat root. inflate
 * creates the tree, optionally appends it to a parent, and passes the root to bind. bind looks up
 * imgClose, tvCoupon and tvLink by id and builds the binding only when all three are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class DialogVipCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final ShapeTextView tvLink;

  private DialogVipCouponBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView imgClose,
      @NonNull TextView tvCoupon, @NonNull ShapeTextView tvLink) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvCoupon = tvCoupon;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout root's layout_* attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's root, which getRoot later
    // returns.
    View root = inflater.inflate(R.layout.dialog_vip_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id set to the view just searched for. For example, if
    // tvCoupon is absent, tvLink is never checked and the error names tvCoupon.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvLink;
      ShapeTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayoutCompat; another root type throws
      // ClassCastException.
      return new DialogVipCouponBinding((LinearLayoutCompat) rootView, imgClose, tvCoupon, tvLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
