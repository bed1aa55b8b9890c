/*
 * Binds the glide2 layout: one ShapeTextView child is found by ID, and the LinearLayout root
 * doubles as llBg. inflate hands the inflated root to bind, which throws a NullPointerException
 * naming bt_xyb when that child is absent.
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

public final class Glide2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btXyb;

  @NonNull
  public final LinearLayout llBg;

  private Glide2Binding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btXyb,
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
  public static Glide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Glide2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout params, and addView below requires it
    // to be non-null when attaching.
    View root = inflater.inflate(R.layout.glide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Glide2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_xyb;
      ShapeTextView btXyb = ViewBindings.findChildViewById(rootView, id);
      if (btXyb == null) {
        break missingId;
      }

      // The root has no child lookup because findChildViewById skips the root itself. llBg
      // therefore refers to the same object getRoot returns.
      LinearLayout llBg = (LinearLayout) rootView;

      // Both casts require the tree's root to be a LinearLayout.
      return new Glide2Binding((LinearLayout) rootView, btXyb, llBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
