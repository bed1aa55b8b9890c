/*
 * Binds the act_printpuzzle2 layout, exposing a RelativeLayout named frameLayout, back and print
 * ImageViews and the ivPuzzle image. inflate builds the tree and passes it to bind. bind checks
 * the four children in order and either constructs the binding around the LinearLayout root or
 * throws naming the first missing id.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class ActPrintpuzzle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout despite its name. The act_printpuzzle binding uses the same id for a
   * FrameLayout, so the type depends on which layout was inflated.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBtnPrint;

  @NonNull
  public final ImageView ivPuzzle;

  private ActPrintpuzzle2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout frameLayout, @NonNull ImageView imgBack,
      @NonNull ImageView imgBtnPrint, @NonNull ImageView ivPuzzle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imgBack = imgBack;
    this.imgBtnPrint = imgBtnPrint;
    this.ivPuzzle = ivPuzzle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPrintpuzzle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPrintpuzzle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root itself, so the addView below runs at
    // most once.
    View root = inflater.inflate(R.layout.act_printpuzzle2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPrintpuzzle2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.frameLayout;
      RelativeLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBtnPrint;
      ImageView imgBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPrint == null) {
        break missingId;
      }

      // The layout id is iv_puzzle while the field is ivPuzzle, so renaming the id in the layout
      // means changing this lookup too.
      id = R.id.iv_puzzle;
      ImageView ivPuzzle = ViewBindings.findChildViewById(rootView, id);
      if (ivPuzzle == null) {
        break missingId;
      }

      return new ActPrintpuzzle2Binding((LinearLayout) rootView, frameLayout, imgBack, imgBtnPrint,
          ivPuzzle);
    }
    // The message carries the resource name, such as the iv_puzzle entry, which is easier to find
    // in the layout than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
