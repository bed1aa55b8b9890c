/*
 * Binds the layout_id_yyzz layout, which carries one image view, imgID, under a LinearLayout root.
 * bind requires only imgID to be found. The root also fills llIDCard, so getRoot() and llIDCard
 * refer to the same view.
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

public final class LayoutIdYyzzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgID;

  @NonNull
  public final LinearLayout llIDCard;

  private LayoutIdYyzzBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgID,
      @NonNull LinearLayout llIDCard) {
    this.rootView = rootView;
    this.imgID = imgID;
    this.llIDCard = llIDCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIdYyzzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdYyzzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The addView below throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.layout_id_yyzz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdYyzzBinding bind(@NonNull View rootView) {
    // If imgID is missing, id still holds its value, so the exception message ends with the
    // resource name of imgID.
    int id;
    missingId: {
      id = R.id.imgID;
      ImageView imgID = ViewBindings.findChildViewById(rootView, id);
      if (imgID == null) {
        break missingId;
      }

      // No lookup is made here: the root view itself is used as llIDCard.
      LinearLayout llIDCard = (LinearLayout) rootView;

      return new LayoutIdYyzzBinding((LinearLayout) rootView, imgID, llIDCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
