/*
 * Binds the act_ip_scan layout, a LinearLayout whose single ListView child is exposed as result.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class ActIpScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView result;

  private ActIpScanBinding(@NonNull LinearLayout rootView, @NonNull ListView result) {
    this.rootView = rootView;
    this.result = result;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActIpScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActIpScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; it joins the parent only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_ip_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActIpScanBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the block skips the constructor and reaches the error path with id naming
    // the missing ListView.
    missingId: {
      id = R.id.result;
      ListView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ActIpScanBinding((LinearLayout) rootView, result);
    }
    // getResourceName turns the numeric id into its package:id/result form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
