/*
 * Binds the fragment_splash layout, a RelativeLayout that must contain a ShapeTextView with id
 * bt_submit and an ImageView with id iv_splash. Both inflate overloads end in bind, which finds
 * the two views and throws, naming the id, if either is absent.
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

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView btSubmit;

  @NonNull
  public final ImageView ivSplash;

  /**
   * Reached only after both lookups in bind succeed, so neither field is ever null.
   */
  private FragmentSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView btSubmit, @NonNull ImageView ivSplash) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.ivSplash = ivSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the call return the layout's top view; parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // bt_submit is checked first, so if both views are absent the exception names bt_submit. If
    // only iv_splash is absent, id holds R.id.iv_splash at the break.
    missingId: {
      id = R.id.bt_submit;
      ShapeTextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      // Throws ClassCastException unless the tree's top view is a RelativeLayout.
      return new FragmentSplashBinding((RelativeLayout) rootView, btSubmit, ivSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
