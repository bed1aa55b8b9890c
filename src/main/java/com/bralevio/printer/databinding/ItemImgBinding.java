/*
 * Binds item_img, whose root is a RelativeLayout holding imgBtnDel and imgView images. bind
 * resolves imgBtnDel first, then imgView, and returns a binding only when both exist; getRoot
 * returns the same RelativeLayout the constructor received.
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

import com.bralevio.printer.R;

public final class ItemImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBtnDel;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the root manually means the binding's root is always
    // the inflated view, never the parent.
    View root = inflater.inflate(R.layout.item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ItemImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBtnDel,
      @NonNull ImageView imgView) {
    this.rootView = rootView;
    this.imgBtnDel = imgBtnDel;
    this.imgView = imgView;
  }

  @NonNull
  public static ItemImgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.imgBtnDel;
      ImageView imgBtnDel = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnDel == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a view tree with a different root type throws
      // ClassCastException instead of the missing-view error below.
      return new ItemImgBinding((RelativeLayout) rootView, imgBtnDel, imgView);
    }
    // Example: if imgBtnDel resolves and imgView does not, id holds imgView's id and its resource
    // name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
