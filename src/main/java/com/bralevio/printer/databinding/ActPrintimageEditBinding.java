/*
 * Gives typed access to the act_printimage_edit layout: the back and print controls, a row of edit
 * actions (change, crop, rotate, text, imgBtnTZ), the imgPhone image and a PropLayout. The same
 * inflate-then-bind path applies. bind returns only when all nine children exist under the root
 * and otherwise throws with the first missing id.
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
import com.dalbelia.viewedit.widget.PropLayout;

public final class ActPrintimageEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView imgBtnChange;

  @NonNull
  public final TextView imgBtnCrop;

  @NonNull
  public final TextView imgBtnRotete;

  @NonNull
  public final ImageView imgBtnTZ;

  @NonNull
  public final TextView imgBtnText;

  @NonNull
  public final ImageView imgPhone;

  /**
   * PropLayout is a custom view from com.dalbelia.viewedit. The binding only holds it and calls
   * nothing on it.
   */
  @NonNull
  public final PropLayout propLayout;

  @NonNull
  public final TextView tvBtnPrint;

  /**
   * Field types here follow the layout, not the names: imgBtnChange, imgBtnCrop, imgBtnRotete and
   * imgBtnText are TextViews, while imgBtnTZ is an ImageView.
   */
  private ActPrintimageEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView imgBtnChange, @NonNull TextView imgBtnCrop,
      @NonNull TextView imgBtnRotete, @NonNull ImageView imgBtnTZ, @NonNull TextView imgBtnText,
      @NonNull ImageView imgPhone, @NonNull PropLayout propLayout, @NonNull TextView tvBtnPrint) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgBtnChange = imgBtnChange;
    this.imgBtnCrop = imgBtnCrop;
    this.imgBtnRotete = imgBtnRotete;
    this.imgBtnTZ = imgBtnTZ;
    this.imgBtnText = imgBtnText;
    this.imgPhone = imgPhone;
    this.propLayout = propLayout;
    this.tvBtnPrint = tvBtnPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPrintimageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPrintimageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The act_printimage_edit layout must have a LinearLayout root, because bind casts the root to
    // that type.
    View root = inflater.inflate(R.layout.act_printimage_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPrintimageEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order imgBack, imgBtnChange, imgBtnCrop, imgBtnRotete, imgBtnTZ,
    // imgBtnText, imgPhone, propLayout, tvBtnPrint. The first null ends the block with id still
    // set to that view, and later views are never searched.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBtnChange;
      TextView imgBtnChange = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnChange == null) {
        break missingId;
      }

      id = R.id.imgBtnCrop;
      TextView imgBtnCrop = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnCrop == null) {
        break missingId;
      }

      id = R.id.imgBtnRotete;
      TextView imgBtnRotete = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnRotete == null) {
        break missingId;
      }

      id = R.id.imgBtnTZ;
      ImageView imgBtnTZ = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnTZ == null) {
        break missingId;
      }

      id = R.id.imgBtnText;
      TextView imgBtnText = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnText == null) {
        break missingId;
      }

      id = R.id.imgPhone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.propLayout;
      // findChildViewById returns the view typed by the declaration at the call site. If the
      // layout put another view class under propLayout, this line would fail with
      // ClassCastException rather than with the missing-view message.
      PropLayout propLayout = ViewBindings.findChildViewById(rootView, id);
      if (propLayout == null) {
        break missingId;
      }

      id = R.id.tvBtnPrint;
      TextView tvBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnPrint == null) {
        break missingId;
      }

      return new ActPrintimageEditBinding((LinearLayout) rootView, imgBack, imgBtnChange, imgBtnCrop,
          imgBtnRotete, imgBtnTZ, imgBtnText, imgPhone, propLayout, tvBtnPrint);
    }
    // Reached only by a break, so id always holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
