/*
 * Maps the printsupport_dialog_print_range layout onto typed fields: a LinearLayout root with
 * start, end and style page inputs, three selector images, and cancel and OK buttons. inflate
 * creates the tree and passes the root to bind. bind checks the eight children one by one and
 * builds the binding only when all are found. Callers reach each view through these final fields,
 * which the private constructor sets once.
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

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class PrintsupportDialogPrintRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etEndPager;

  @NonNull
  public final ShapeEditText etStartPager;

  @NonNull
  public final ShapeEditText etStylePager;

  @NonNull
  public final ImageView imgSelectAll;

  @NonNull
  public final ImageView imgSelectRange;

  @NonNull
  public final ImageView imgSelectStyle;

  @NonNull
  public final TextView tvBenCancel;

  @NonNull
  public final ShapeTextView tvBenOk;

  @NonNull
  public static PrintsupportDialogPrintRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintsupportDialogPrintRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns this layout's root instead of parent, so bind
    // receives the view it expects. A parent, if given, still supplies layout params, and it must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.printsupport_dialog_print_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private PrintsupportDialogPrintRangeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etEndPager, @NonNull ShapeEditText etStartPager,
      @NonNull ShapeEditText etStylePager, @NonNull ImageView imgSelectAll,
      @NonNull ImageView imgSelectRange, @NonNull ImageView imgSelectStyle,
      @NonNull TextView tvBenCancel, @NonNull ShapeTextView tvBenOk) {
    this.rootView = rootView;
    this.etEndPager = etEndPager;
    this.etStartPager = etStartPager;
    this.etStylePager = etStylePager;
    this.imgSelectAll = imgSelectAll;
    this.imgSelectRange = imgSelectRange;
    this.imgSelectStyle = imgSelectStyle;
    this.tvBenCancel = tvBenCancel;
    this.tvBenOk = tvBenOk;
  }

  @NonNull
  public static PrintsupportDialogPrintRangeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, searches rootView's descendants through ViewBindings.findChildViewById,
    // and breaks out on null. Only the first absent view is reported: if etStylePager and tvBenOk
    // are both missing, the exception names etStylePager.
    missingId: {
      id = R.id.etEndPager;
      ShapeEditText etEndPager = ViewBindings.findChildViewById(rootView, id);
      if (etEndPager == null) {
        break missingId;
      }

      id = R.id.etStartPager;
      ShapeEditText etStartPager = ViewBindings.findChildViewById(rootView, id);
      if (etStartPager == null) {
        break missingId;
      }

      id = R.id.etStylePager;
      ShapeEditText etStylePager = ViewBindings.findChildViewById(rootView, id);
      if (etStylePager == null) {
        break missingId;
      }

      id = R.id.imgSelectAll;
      ImageView imgSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectAll == null) {
        break missingId;
      }

      id = R.id.imgSelectRange;
      ImageView imgSelectRange = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectRange == null) {
        break missingId;
      }

      id = R.id.imgSelectStyle;
      ImageView imgSelectStyle = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectStyle == null) {
        break missingId;
      }

      id = R.id.tvBenCancel;
      TextView tvBenCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBenCancel == null) {
        break missingId;
      }

      id = R.id.tvBenOk;
      ShapeTextView tvBenOk = ViewBindings.findChildViewById(rootView, id);
      if (tvBenOk == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of a different type fails here with
      // ClassCastException rather than the missing-view exception.
      return new PrintsupportDialogPrintRangeBinding((LinearLayout) rootView, etEndPager,
          etStartPager, etStylePager, imgSelectAll, imgSelectRange, imgSelectStyle, tvBenCancel,
          tvBenOk);
    }
    // This is reached only through a break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
