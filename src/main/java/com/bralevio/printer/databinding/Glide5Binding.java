/*
 * Wraps the glide5 layout, whose root LinearLayout holds an ImageView bt_qr and a ShapeTextView
 * bt_xyb, and gives typed access to them. Both inflate overloads funnel into bind. bind looks up
 * each child in turn and either builds the instance or throws, naming the first id it could not
 * find.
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

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class Glide5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btQr;

  @NonNull
  public final ShapeTextView btXyb;

  @NonNull
  public final LinearLayout llBg;

  private Glide5Binding(@NonNull LinearLayout rootView, @NonNull ImageView btQr,
      @NonNull ShapeTextView btXyb, @NonNull LinearLayout llBg) {
    this.rootView = rootView;
    this.btQr = btQr;
    this.btXyb = btXyb;
    this.llBg = llBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Glide5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params are not resolved against any container and
    // nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Glide5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView yields the view itself rather
    // than the parent, which is what bind needs. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.glide5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Glide5Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Children are checked in this order. If both bt_qr and bt_xyb are absent, the error names
      // bt_qr, because the block exits at the first null.
      id = R.id.bt_qr;
      ImageView btQr = ViewBindings.findChildViewById(rootView, id);
      if (btQr == null) {
        break missingId;
      }

      id = R.id.bt_xyb;
      ShapeTextView btXyb = ViewBindings.findChildViewById(rootView, id);
      if (btXyb == null) {
        break missingId;
      }

      // llBg is the root cast again, so it and getRoot are the same view.
      LinearLayout llBg = (LinearLayout) rootView;

      return new Glide5Binding((LinearLayout) rootView, btQr, btXyb, llBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
