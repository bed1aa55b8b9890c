/*
 * Wraps the glide4 layout, whose root LinearLayout holds a ShapeTextView with id bt_xyb, and gives
 * typed access to both. Callers either inflate the layout, which then hands the new view to bind,
 * or pass an existing view straight to bind. Every path ends in bind, which checks for the child
 * and builds the instance.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class Glide4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btXyb;

  @NonNull
  public final LinearLayout llBg;

  /**
   * The constructor is private, so instances come only from bind, after its lookup has succeeded.
   */
  private Glide4Binding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btXyb,
      @NonNull LinearLayout llBg) {
    this.rootView = rootView;
    this.btXyb = btXyb;
    this.llBg = llBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Glide4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Glide4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated with attachToRoot false, so its layout params are still resolved
    // against parent, and it is attached by hand below. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.glide4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Glide4Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bt_xyb;
      ShapeTextView btXyb = ViewBindings.findChildViewById(rootView, id);
      if (btXyb == null) {
        break missingId;
      }

      // llBg is the root itself cast again, so it and getRoot return the same object.
      LinearLayout llBg = (LinearLayout) rootView;

      return new Glide4Binding((LinearLayout) rootView, btXyb, llBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
