/*
 * Wraps the dialog_server_error layout, whose root is a ShapeConstraintLayout, in a binding that
 * exposes its eleven required child views as final fields. Creation always runs inflate, then
 * bind, then the private constructor. The inflate overloads differ only in whether a parent is
 * given and whether the root is added to it. bind checks every id before any object is built, so a
 * partly filled binding cannot exist. No state is shared between instances; each call produces a
 * new set of references to whatever tree it was given.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;
import com.bralevio.printer.R;

public final class DialogServerErrorBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnExit;

  @NonNull
  public final ShapeButton btnRetry;

  @NonNull
  public final ShapeConstraintLayout clPhoneBtn;

  @NonNull
  public final ShapeConstraintLayout clWxBtn;

  @NonNull
  public final AppCompatImageView ivPhoneIcon;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final AppCompatImageView ivWxIcon;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWx;

  private DialogServerErrorBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeButton btnExit, @NonNull ShapeButton btnRetry,
      @NonNull ShapeConstraintLayout clPhoneBtn, @NonNull ShapeConstraintLayout clWxBtn,
      @NonNull AppCompatImageView ivPhoneIcon, @NonNull AppCompatImageView ivTopBg,
      @NonNull AppCompatImageView ivWxIcon, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWx) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnRetry = btnRetry;
    this.clPhoneBtn = clPhoneBtn;
    this.clWxBtn = clWxBtn;
    this.ivPhoneIcon = ivPhoneIcon;
    this.ivTopBg = ivTopBg;
    this.ivWxIcon = ivWxIcon;
    this.tvContent = tvContent;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the layout_* attributes of the layout's root. Those
    // attributes take effect only once the root is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent, so the returned view is always the layout's root and not
    // the parent. That root is what bind and getRoot rely on.
    View root = inflater.inflate(R.layout.dialog_server_error, parent, false);
    // When attachToParent is true, the root is appended after the parent's existing children by
    // addView. This happens only after inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServerErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The eleven ids are checked in a fixed order, from btnExit through tvWx. If, say, both
    // ivTopBg and tvTitle were absent, only ivTopBg would be reported, and tvTitle would surface
    // on the next run. All views are located before the constructor runs.
    missingId: {
      id = R.id.btnExit;
      ShapeButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      ShapeButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.clPhoneBtn;
      ShapeConstraintLayout clPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneBtn == null) {
        break missingId;
      }

      id = R.id.clWxBtn;
      ShapeConstraintLayout clWxBtn = ViewBindings.findChildViewById(rootView, id);
      if (clWxBtn == null) {
        break missingId;
      }

      id = R.id.ivPhoneIcon;
      AppCompatImageView ivPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneIcon == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ivWxIcon;
      AppCompatImageView ivWxIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWxIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWx;
      AppCompatTextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // Casting the whole rootView assumes the inflated root is itself a ShapeConstraintLayout. A
      // different root type throws ClassCastException even when every child lookup succeeded.
      return new DialogServerErrorBinding((ShapeConstraintLayout) rootView, btnExit, btnRetry,
          clPhoneBtn, clWxBtn, ivPhoneIcon, ivTopBg, ivWxIcon, tvContent, tvPhone, tvTitle, tvWx);
    }
    // getResourceName returns the full package:type/entry name for id. That name is appended to
    // the fixed message, so the exception identifies the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
