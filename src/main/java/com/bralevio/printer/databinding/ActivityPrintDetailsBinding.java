/*
 * Wraps the activity_print_details layout: its LinearLayout root plus five children, among them a
 * Banner and two ShapeTextViews, found once by id and then held in final fields. inflate delegates
 * to bind, and bind throws if any of the five is absent, so a returned holder never has a null
 * field.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;
import com.youth.banner.Banner;

public final class ActivityPrintDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backBt;

  @NonNull
  public final Banner brPrint;

  @NonNull
  public final ShapeTextView btSubmit;

  @NonNull
  public final ShapeTextView tvSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every view has been found.
   */
  private ActivityPrintDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backBt, @NonNull Banner brPrint, @NonNull ShapeTextView btSubmit,
      @NonNull ShapeTextView tvSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.brPrint = brPrint;
    this.btSubmit = btSubmit;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the root rather than the parent. Attaching,
    // when asked for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_print_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run back_bt, br_print, bt_submit, tv_size, tv_title; the first one not found ends the
    // block and leaves its id in id for the message.
    missingId: {
      id = R.id.back_bt;
      RelativeLayout backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.br_print;
      Banner brPrint = ViewBindings.findChildViewById(rootView, id);
      if (brPrint == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      ShapeTextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.tv_size;
      ShapeTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a view whose root is another type fails here
      // with ClassCastException.
      return new ActivityPrintDetailsBinding((LinearLayout) rootView, backBt, brPrint, btSubmit,
          tvSize, tvTitle);
    }
    // Example: with tv_size missing, back_bt through bt_submit succeed, id is R.id.tv_size at the
    // break, and tv_title is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
