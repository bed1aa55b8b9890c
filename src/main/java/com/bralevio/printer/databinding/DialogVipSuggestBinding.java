/*
 * Gives typed, non-null access to the sixteen views of the dialog_vip_suggest layout, rooted in a
 * LinearLayoutCompat. inflate creates the view tree and always hands its root to bind, which is
 * the only caller of the private constructor. bind resolves every child id before building
 * anything, so callers either get a complete binding or an exception. The order of lookups in bind
 * decides which id is reported when several are missing.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class DialogVipSuggestBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with its concrete LinearLayoutCompat type, so callers
   * can use layout-specific methods without casting.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayoutCompat llCouponTime;

  @NonNull
  public final LinearLayout llMorePrivilege;

  @NonNull
  public final RecyclerView rvPrivilege;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final ShapeTextView tvBtnOpenVip;

  @NonNull
  public final ShapeTextView tvHour;

  @NonNull
  public final ShapeTextView tvLeftTop;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ShapeTextView tvMinute;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ShapeTextView tvSecond;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipBottomMsg;

  @NonNull
  public final TextView tvVipTime;

  /**
   * Arguments arrive already checked by bind, so none of the public final fields can be null once
   * an instance exists.
   */
  private DialogVipSuggestBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgClose, @NonNull LinearLayoutCompat llCouponTime,
      @NonNull LinearLayout llMorePrivilege, @NonNull RecyclerView rvPrivilege,
      @NonNull TextView tvAgreement, @NonNull ShapeTextView tvBtnOpenVip,
      @NonNull ShapeTextView tvHour, @NonNull ShapeTextView tvLeftTop, @NonNull TextView tvMessage,
      @NonNull ShapeTextView tvMinute, @NonNull TextView tvPrice, @NonNull ShapeTextView tvSecond,
      @NonNull TextView tvTitle, @NonNull TextView tvVipBottomMsg, @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.llCouponTime = llCouponTime;
    this.llMorePrivilege = llMorePrivilege;
    this.rvPrivilege = rvPrivilege;
    this.tvAgreement = tvAgreement;
    this.tvBtnOpenVip = tvBtnOpenVip;
    this.tvHour = tvHour;
    this.tvLeftTop = tvLeftTop;
    this.tvMessage = tvMessage;
    this.tvMinute = tvMinute;
    this.tvPrice = tvPrice;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
    this.tvVipBottomMsg = tvVipBottomMsg;
    this.tvVipTime = tvVipTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ width, height and margins are not turned into
    // LayoutParams; pass a parent through the other overload when the root must keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false here because inflate would otherwise return the parent, and bind
    // must see the layout's own root to find its children and to cast it.
    View root = inflater.inflate(R.layout.dialog_vip_suggest, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipSuggestBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run top to bottom and stop at the first miss. If both imgBg and tvTitle are absent,
    // only imgBg is reported, because it is checked first. If only llMorePrivilege is absent,
    // three lookups succeed before the break leaves id set to R.id.llMorePrivilege.
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llCouponTime;
      LinearLayoutCompat llCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (llCouponTime == null) {
        break missingId;
      }

      id = R.id.llMorePrivilege;
      LinearLayout llMorePrivilege = ViewBindings.findChildViewById(rootView, id);
      if (llMorePrivilege == null) {
        break missingId;
      }

      id = R.id.rvPrivilege;
      RecyclerView rvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivilege == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvBtnOpenVip;
      ShapeTextView tvBtnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnOpenVip == null) {
        break missingId;
      }

      id = R.id.tvHour;
      ShapeTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvLeftTop;
      ShapeTextView tvLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTop == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipBottomMsg;
      TextView tvVipBottomMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBottomMsg == null) {
        break missingId;
      }

      id = R.id.tvVipTime;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      // Only reached after all sixteen views were found. The cast fails with ClassCastException if
      // rootView is not a LinearLayoutCompat, for example when a view from another layout is
      // passed to bind.
      return new DialogVipSuggestBinding((LinearLayoutCompat) rootView, imgBg, imgClose,
          llCouponTime, llMorePrivilege, rvPrivilege, tvAgreement, tvBtnOpenVip, tvHour, tvLeftTop,
          tvMessage, tvMinute, tvPrice, tvSecond, tvTitle, tvVipBottomMsg, tvVipTime);
    }
    // Converts the id left by the failed lookup into its resource name, so the message says which
    // layout entry is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
