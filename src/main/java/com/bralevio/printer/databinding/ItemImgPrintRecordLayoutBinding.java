/*
 * Binds item_img_print_record_layout, a RelativeLayout root with an img_del image and an imte_img
 * image exposed as imgDel and imteImg. Construction is private, so instances come only from bind,
 * which checks img_del then imte_img and throws NullPointerException naming the first id it cannot
 * find.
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

public final class ItemImgPrintRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView imteImg;

  @NonNull
  public static ItemImgPrintRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgPrintRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater; passing true requires a non-null
    // parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_img_print_record_layout, parent, false);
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

  private ItemImgPrintRecordLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDel, @NonNull ImageView imteImg) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.imteImg = imteImg;
  }

  @NonNull
  public static ItemImgPrintRecordLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Both children are required; a view tree lacking either one cannot be bound and ends in the
    // exception below.
    missingId: {
      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.imte_img;
      ImageView imteImg = ViewBindings.findChildViewById(rootView, id);
      if (imteImg == null) {
        break missingId;
      }

      return new ItemImgPrintRecordLayoutBinding((RelativeLayout) rootView, imgDel, imteImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
