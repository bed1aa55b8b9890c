/*
 * Connects the dialog_cancel_pay layout to thirteen typed child views under a LinearLayout root.
 * The inflate overloads build the view tree and hand its root to bind. bind then finds each child
 * by id, in field order, and builds the binding through the private constructor. Every public
 * field is final and set once, and bind never returns a binding with a null field. A layout
 * lacking any listed id makes bind throw an exception that names the first missing id, so layout
 * edits that drop or rename one of these ids break every caller at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class DialogCancelPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvBtnPay;

  @NonNull
  public final TextView tvCurrPrice;

  @NonNull
  public final TextView tvFreePrice;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMilliSecond;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvVipInfo;

  @NonNull
  public final TextView tvVipInfoNext;

  /**
   * Arguments arrive in the same order as bind looks them up; the constructor only stores them.
   */
  private DialogCancelPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout llTop, @NonNull TextView tvBtnPay, @NonNull TextView tvCurrPrice,
      @NonNull TextView tvFreePrice, @NonNull TextView tvHour, @NonNull TextView tvMilliSecond,
      @NonNull TextView tvMinute, @NonNull TextView tvNewPrice, @NonNull TextView tvOldPrice,
      @NonNull TextView tvSecond, @NonNull TextView tvVipInfo, @NonNull TextView tvVipInfoNext) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llTop = llTop;
    this.tvBtnPay = tvBtnPay;
    this.tvCurrPrice = tvCurrPrice;
    this.tvFreePrice = tvFreePrice;
    this.tvHour = tvHour;
    this.tvMilliSecond = tvMilliSecond;
    this.tvMinute = tvMinute;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvSecond = tvSecond;
    this.tvVipInfo = tvVipInfo;
    this.tvVipInfoNext = tvVipInfoNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params during inflation, but attachment is a separate
   * addView step. attachToParent true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static DialogCancelPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run imgClose, llTop, tvBtnPay, then the price, time and VIP text views, ending with
    // tvVipInfoNext. The first miss skips all later lookups.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llTop;
      // llTop is a nested LinearLayout found as a child, unlike the root. The assignment's type
      // fixes what findChildViewById returns, so a view of another class under this id fails with
      // a ClassCastException.
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvBtnPay;
      TextView tvBtnPay = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnPay == null) {
        break missingId;
      }

      id = R.id.tvCurrPrice;
      TextView tvCurrPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrPrice == null) {
        break missingId;
      }

      id = R.id.tvFreePrice;
      TextView tvFreePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFreePrice == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMilliSecond;
      TextView tvMilliSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvMilliSecond == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvNewPrice;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvVipInfo;
      TextView tvVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipInfo == null) {
        break missingId;
      }

      id = R.id.tvVipInfoNext;
      TextView tvVipInfoNext = ViewBindings.findChildViewById(rootView, id);
      if (tvVipInfoNext == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout fails with a
      // ClassCastException even after every child was found.
      return new DialogCancelPayBinding((LinearLayout) rootView, imgClose, llTop, tvBtnPay,
          tvCurrPrice, tvFreePrice, tvHour, tvMilliSecond, tvMinute, tvNewPrice, tvOldPrice,
          tvSecond, tvVipInfo, tvVipInfoNext);
    }
    // id holds the id that was being looked up when the block was left. For example, if tvHour and
    // tvSecond are both absent, tvHour is checked first, so it alone is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
