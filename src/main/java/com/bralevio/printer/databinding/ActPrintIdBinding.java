/*
 * Binds the act_print_id layout to two typed, non-null views, llBanner and rvID, inflating it
 * first when an inflate overload is used. bind looks up both ids in order and throws naming the
 * first one that is missing.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class ActPrintIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final RecyclerView rvID;

  private ActPrintIdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBanner,
      @NonNull RecyclerView rvID) {
    this.rootView = rootView;
    this.llBanner = llBanner;
    this.rvID = rvID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPrintIdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPrintIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root; a true attachToParent makes addView run,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_print_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPrintIdBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // On a failed lookup id holds that view's id: with llBanner present and rvID missing, the
    // message names rvID.
    missingId: {
      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.rvID;
      RecyclerView rvID = ViewBindings.findChildViewById(rootView, id);
      if (rvID == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActPrintIdBinding((LinearLayout) rootView, llBanner, rvID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
