/*
 * Wraps the layout_id_car layout by inflating it or taking an existing root, then finding the two
 * card image views by id. Callers get an instance only through inflate or bind. bind throws if
 * either image is absent, so every field of a returned object is non-null.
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

public final class LayoutIdCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIDCardBackground;

  @NonNull
  public final ImageView imgIDCardFront;

  /**
   * This is the same object as rootView: bind casts the root to fill it instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout llIDCard;

  private LayoutIdCarBinding(@NonNull LinearLayout rootView,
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
  public static LayoutIdCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_id_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdCarBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // missing.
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

      LinearLayout llIDCard = (LinearLayout) rootView;

      return new LayoutIdCarBinding((LinearLayout) rootView, imgIDCardBackground, imgIDCardFront,
          llIDCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
