/*
 * Binds the act_searcn_print layout, whose only looked-up child is the FrameLayout with id
 * frameLayout under a LinearLayout root. inflate builds the tree and passes it to bind, which
 * returns the binding or throws naming frameLayout if that child is absent.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class ActSearcnPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  private ActSearcnPrintBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSearcnPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearcnPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. The optional attach follows.
    View root = inflater.inflate(R.layout.act_searcn_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearcnPrintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error when the root is not a
      // LinearLayout.
      return new ActSearcnPrintBinding((LinearLayout) rootView, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
