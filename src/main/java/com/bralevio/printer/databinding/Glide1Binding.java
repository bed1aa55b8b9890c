/*
 * Binds the glide1 layout, whose LinearLayout root also serves as the llBg field, plus one
 * ShapeTextView child found by ID. inflate delegates to bind, which throws a NullPointerException
 * naming bt_xyb if that child is absent.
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

public final class Glide1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btXyb;

  @NonNull
  public final LinearLayout llBg;

  private Glide1Binding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btXyb,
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
  public static Glide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Glide1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.glide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Glide1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_xyb;
      ShapeTextView btXyb = ViewBindings.findChildViewById(rootView, id);
      if (btXyb == null) {
        break missingId;
      }

      // llBg is the root itself rather than a lookup, because findChildViewById searches only
      // below the root. As a result, llBg and getRoot return the same object.
      LinearLayout llBg = (LinearLayout) rootView;

      return new Glide1Binding((LinearLayout) rootView, btXyb, llBg);
    }
    // Only bt_xyb can end up here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
