/*
 * Binds the act_printpuzzle layout: a RadioGroup, three RadioButtons (cbPuzzle, cbTheme, cbVer), a
 * FrameLayout, back and print controls and a banner container. Callers get a binding either from
 * inflate, which inflates and then calls bind, or from bind directly on an existing tree. bind
 * verifies all eight children before the private constructor runs, so every public field is
 * non-null.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class ActPrintpuzzleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only stores these buttons. How they relate to radioGroup is set by the layout, not
   * here.
   */
  @NonNull
  public final RadioButton cbPuzzle;

  @NonNull
  public final RadioButton cbTheme;

  @NonNull
  public final RadioButton cbVer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed TextView although named imgBtnPrint, unlike the ImageView under the same id in
   * act_printpuzzle2.
   */
  @NonNull
  public final TextView imgBtnPrint;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final RadioGroup radioGroup;

  private ActPrintpuzzleBinding(@NonNull LinearLayout rootView, @NonNull RadioButton cbPuzzle,
      @NonNull RadioButton cbTheme, @NonNull RadioButton cbVer, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imgBack, @NonNull TextView imgBtnPrint, @NonNull LinearLayout llBanner,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.cbPuzzle = cbPuzzle;
    this.cbTheme = cbTheme;
    this.cbVer = cbVer;
    this.frameLayout = frameLayout;
    this.imgBack = imgBack;
    this.imgBtnPrint = imgBtnPrint;
    this.llBanner = llBanner;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPrintpuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither given parent layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPrintpuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_printpuzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPrintpuzzleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go cbPuzzle, cbTheme, cbVer, frameLayout, imgBack, imgBtnPrint, llBanner,
    // radioGroup. For example, when only llBanner is absent, the first six succeed, id is left at
    // R.id.llBanner and the exception names it.
    missingId: {
      id = R.id.cbPuzzle;
      RadioButton cbPuzzle = ViewBindings.findChildViewById(rootView, id);
      if (cbPuzzle == null) {
        break missingId;
      }

      id = R.id.cbTheme;
      RadioButton cbTheme = ViewBindings.findChildViewById(rootView, id);
      if (cbTheme == null) {
        break missingId;
      }

      id = R.id.cbVer;
      RadioButton cbVer = ViewBindings.findChildViewById(rootView, id);
      if (cbVer == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBtnPrint;
      TextView imgBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPrint == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root cast assumes act_printpuzzle's top view is a LinearLayout. Any other root throws
      // ClassCastException here, after all lookups have passed.
      return new ActPrintpuzzleBinding((LinearLayout) rootView, cbPuzzle, cbTheme, cbVer,
          frameLayout, imgBack, imgBtnPrint, llBanner, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
