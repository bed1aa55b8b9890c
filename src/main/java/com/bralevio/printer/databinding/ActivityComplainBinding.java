/*
 * Binds activity_complain to one EditText, three ShapeEditText inputs, a ShapeLinearLayout, two
 * ShapeTextViews, two TextViews and a nested top-title binding. bind checks the ten ids one at a
 * time in a fixed order and breaks out of the labeled block on the first absent view. The shared
 * tail then turns the last id tried into its resource name and throws. Only after all ten resolve
 * does the private constructor run, so every public field is set and non-null.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class ActivityComplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ShapeEditText etModel;

  @NonNull
  public final ShapeEditText etOrderId;

  @NonNull
  public final ShapeEditText etPhone;

  /**
   * Declared as ShapeLinearLayout, so EditText methods are not available on etTell.
   */
  @NonNull
  public final ShapeLinearLayout etTell;

  /**
   * A binding object, not a View; use top.getRoot() to reach the included layout's root view.
   */
  @NonNull
  public final NewTopTitleBinding top;

  @NonNull
  public final ShapeTextView tvDial;

  @NonNull
  public final TextView tvIphoneTxt;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTellTxt;

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException after inflation has already happened.
    View root = inflater.inflate(R.layout.activity_complain, parent, false);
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

  private ActivityComplainBinding(@NonNull LinearLayout rootView, @NonNull EditText etMessage,
      @NonNull ShapeEditText etModel, @NonNull ShapeEditText etOrderId,
      @NonNull ShapeEditText etPhone, @NonNull ShapeLinearLayout etTell,
      @NonNull NewTopTitleBinding top, @NonNull ShapeTextView tvDial,
      @NonNull TextView tvIphoneTxt, @NonNull ShapeTextView tvSubmit,
      @NonNull TextView tvTellTxt) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.etModel = etModel;
    this.etOrderId = etOrderId;
    this.etPhone = etPhone;
    this.etTell = etTell;
    this.top = top;
    this.tvDial = tvDial;
    this.tvIphoneTxt = tvIphoneTxt;
    this.tvSubmit = tvSubmit;
    this.tvTellTxt = tvTellTxt;
  }

  @NonNull
  public static ActivityComplainBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      // Order matters for diagnostics. If etMessage and tv_submit were both missing, the message
      // would name etMessage, because it is checked first and the later checks never run.
      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_model;
      ShapeEditText etModel = ViewBindings.findChildViewById(rootView, id);
      if (etModel == null) {
        break missingId;
      }

      id = R.id.et_orderId;
      ShapeEditText etOrderId = ViewBindings.findChildViewById(rootView, id);
      if (etOrderId == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ShapeEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_tell;
      ShapeLinearLayout etTell = ViewBindings.findChildViewById(rootView, id);
      if (etTell == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Built as soon as top is found, before tv_dial and the later ids are checked. If one of
      // those is missing, this nested binding is discarded along with the exception.
      NewTopTitleBinding binding_top = NewTopTitleBinding.bind(top);

      id = R.id.tv_dial;
      ShapeTextView tvDial = ViewBindings.findChildViewById(rootView, id);
      if (tvDial == null) {
        break missingId;
      }

      id = R.id.tv_iphone_txt;
      TextView tvIphoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvIphoneTxt == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      ShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tell_txt;
      TextView tvTellTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTellTxt == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter list. Several parameters
      // share a type (three ShapeEditText, two ShapeTextView, two TextView), so a swap would
      // compile and silently assign the wrong views.
      return new ActivityComplainBinding((LinearLayout) rootView, etMessage, etModel, etOrderId,
          etPhone, etTell, binding_top, tvDial, tvIphoneTxt, tvSubmit, tvTellTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
