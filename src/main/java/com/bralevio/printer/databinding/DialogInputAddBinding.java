/*
 * Connects the dialog_input_add layout to a close ImageView and four ShapeLinearLayout children
 * under a RelativeLayout root. The inflate overloads build the view tree and delegate to bind.
 * bind resolves each child by id in field order and passes them to the private constructor. A
 * binding is returned only when all five views exist. A missing id raises an exception naming the
 * first one not found.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.bralevio.printer.R;

public final class DialogInputAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * llPhone, llQQ, llScan and llWx share the ShapeLinearLayout type, and bind enforces that type
   * for each.
   */
  @NonNull
  public final ShapeLinearLayout llPhone;

  @NonNull
  public final ShapeLinearLayout llQQ;

  @NonNull
  public final ShapeLinearLayout llScan;

  @NonNull
  public final ShapeLinearLayout llWx;

  private DialogInputAddBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull ShapeLinearLayout llPhone, @NonNull ShapeLinearLayout llQQ,
      @NonNull ShapeLinearLayout llScan, @NonNull ShapeLinearLayout llWx) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llPhone = llPhone;
    this.llQQ = llQQ;
    this.llScan = llScan;
    this.llWx = llWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; attaching happens only below, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_input_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so breaking out leaves the missing one in id. Later
    // lookups are skipped after the first miss.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llPhone;
      // The generic lookup is typed by this assignment, so a view of another class under llPhone
      // fails with a ClassCastException instead of returning null.
      ShapeLinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llQQ;
      ShapeLinearLayout llQQ = ViewBindings.findChildViewById(rootView, id);
      if (llQQ == null) {
        break missingId;
      }

      id = R.id.llScan;
      ShapeLinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.llWx;
      ShapeLinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type fails with a ClassCastException
      // here.
      return new DialogInputAddBinding((RelativeLayout) rootView, imgClose, llPhone, llQQ, llScan,
          llWx);
    }
    // For example, if llScan and llWx are both absent, llScan is checked first and is the one
    // named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
