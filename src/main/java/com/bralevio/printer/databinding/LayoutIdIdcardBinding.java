/*
 * Binds the layout_id_idcard layout, pairing its root LinearLayout with two card images and a
 * separate llIDCard container found by id. inflate creates the view tree and hands it to bind.
 * bind checks each id in turn and builds the instance only when all three are found. Otherwise it
 * throws a NullPointerException naming the missing id.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class LayoutIdIdcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIDCardBackground;

  @NonNull
  public final ImageView imgIDCardFront;

  @NonNull
  public final LinearLayout llIDCard;

  private LayoutIdIdcardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIDCardBackground, @NonNull ImageView imgIDCardFront,
      @NonNull LinearLayout llIDCard) {
    this.rootView = rootView;
    this.imgIDCardBackground = imgIDCardBackground;
    this.imgIDCardFront = imgIDCardFront;
    this.llIDCard = llIDCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIdIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, so the inflater uses parent only for layout params.
    // The addView below then requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_id_idcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdIdcardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgIDCardBackground;
      ImageView imgIDCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgIDCardBackground == null) {
        break missingId;
      }

      id = R.id.imgIDCardFront;
      ImageView imgIDCardFront = ViewBindings.findChildViewById(rootView, id);
      if (imgIDCardFront == null) {
        break missingId;
      }

      // Unlike the root, llIDCard here must be a separate view under rootView. If it is absent,
      // the error names llIDCard.
      id = R.id.llIDCard;
      LinearLayout llIDCard = ViewBindings.findChildViewById(rootView, id);
      if (llIDCard == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new LayoutIdIdcardBinding((LinearLayout) rootView, imgIDCardBackground, imgIDCardFront,
          llIDCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
