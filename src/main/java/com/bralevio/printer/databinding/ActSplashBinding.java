/*
 * Binds the act_splash layout, which has a RelativeLayout root, a FrameLayout child and a
 * LottieAnimationView named ivLogo. inflate creates the tree and calls bind. bind looks up the two
 * children, fails with a named-id exception if either is missing, and uses the root view itself
 * for llParent.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bralevio.printer.R;

public final class ActSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LottieAnimationView ivLogo;

  /**
   * The same object as rootView, so getRoot() and llParent refer to one view.
   */
  @NonNull
  public final RelativeLayout llParent;

  private ActSplashBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull LottieAnimationView ivLogo, @NonNull RelativeLayout llParent) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivLogo = ivLogo;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The id is iv_logo while the field is ivLogo. A view of another class under that id fails
      // at this assignment with ClassCastException.
      id = R.id.iv_logo;
      LottieAnimationView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Taken from the root by cast rather than searched for, so it cannot trigger the
      // missing-view path. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout llParent = (RelativeLayout) rootView;

      return new ActSplashBinding((RelativeLayout) rootView, frameLayout, ivLogo, llParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
