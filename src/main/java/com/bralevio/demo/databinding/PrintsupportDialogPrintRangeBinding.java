/*
 * Wraps the printsupport_dialog_print_range layout: a LinearLayout root with three ShapeEditText
 * fields, three ImageViews and two further text views. Both inflate overloads create the layout
 * and hand its root to bind. bind resolves all eight children by id in a fixed order and passes
 * them to the private constructor. The holder never changes after construction. A single absent
 * view, or a root of another type, stops it from being built.
 */
package com.bralevio.demo.databinding;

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
import com.bralevio.demo.R;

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

  /**
   * The parameter order must match the argument order of the call at the end of bind. Several
   * parameters share a type, so a swap would still compile but would put views in the wrong
   * fields.
   */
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintsupportDialogPrintRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintsupportDialogPrintRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching, if asked for, happens exactly once on the next lines.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.printsupport_dialog_print_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintsupportDialogPrintRangeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one exit. id is updated before each
    // search, so it always names the view being looked for.
    missingId: {
      // Lookups run in the order below, so when several views are absent the exception names the
      // earliest. Example: if both etStylePager and tvBenOk are missing, etStylePager is reported.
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

      // Reached only when all eight lookups succeeded; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new PrintsupportDialogPrintRangeBinding((LinearLayout) rootView, etEndPager,
          etStartPager, etStylePager, imgSelectAll, imgSelectRange, imgSelectStyle, tvBenCancel,
          tvBenOk);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
