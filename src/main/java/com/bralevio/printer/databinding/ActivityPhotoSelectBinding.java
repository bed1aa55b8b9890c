/*
 * Collects the root RelativeLayout and nine child views of the activity_photo_select layout into
 * one holder whose fields are public, final and set once. A caller inflates the layout through
 * either inflate overload, or passes an existing root to bind. In every case bind does the
 * lookups, so a holder exists only when the whole set of views was found. A missing view stops
 * construction with an exception that names its resource id.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class ActivityPhotoSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout; this is the view a caller attaches or sets as
   * content.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addPhoto;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnPrint;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llNull;

  @NonNull
  public final ImageView photoImg;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView titleTxt;

  /**
   * Bound from R.id.view and declared as plain View, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View view;

  private ActivityPhotoSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addPhoto, @NonNull TextView btnAdd, @NonNull TextView btnPrint,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llNull, @NonNull ImageView photoImg,
      @NonNull RelativeLayout rlTop, @NonNull TextView titleTxt, @NonNull View view) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.btnAdd = btnAdd;
    this.btnPrint = btnPrint;
    this.llBtn = llBtn;
    this.llNull = llNull;
    this.photoImg = photoImg;
    this.rlTop = rlTop;
    this.titleTxt = titleTxt;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached, and the caller must add it
    // to a window or hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order addPhoto, btnAdd, btnPrint and on through to view. Because id is
    // overwritten before each one, it always holds the id that failed when the block is left
    // early.
    missingId: {
      id = R.id.addPhoto;
      ImageView addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      TextView btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_null;
      LinearLayout llNull = ViewBindings.findChildViewById(rootView, id);
      if (llNull == null) {
        break missingId;
      }

      id = R.id.photo_img;
      ImageView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityPhotoSelectBinding((RelativeLayout) rootView, addPhoto, btnAdd, btnPrint,
          llBtn, llNull, photoImg, rlTop, titleTxt, view);
    }
    // getResourceName gives the full package:type/entry form, so a missing photo_img produces a
    // message ending in id/photo_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
