/*
 * Binds the item_help layout: a LinearLayout root with a plain View named fgx and a TextView.
 * inflate passes the new root to bind, which finds both children by id and builds the binding, or
 * throws naming the first one it could not find.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class ItemHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so bind accepts a view of any class under R.id.fgx.
   */
  @NonNull
  public final View fgx;

  @NonNull
  public final TextView tvHelp;

  private ItemHelpBinding(@NonNull LinearLayout rootView, @NonNull View fgx,
      @NonNull TextView tvHelp) {
    this.rootView = rootView;
    this.fgx = fgx;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      // fgx is resolved before tv_help, so when both are absent the error names fgx.
      id = R.id.fgx;
      View fgx = ViewBindings.findChildViewById(rootView, R.id.fgx);
      if (fgx == null) {
        break missingId;
      }
      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, R.id.tv_help);
      if (tvHelp == null) {
        break missingId;
      }
      return new ItemHelpBinding((LinearLayout) rootView, fgx, tvHelp);
    }
    // Converts id to its resource name; the exception message is the fixed prefix followed by that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
