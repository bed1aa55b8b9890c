/*
 * Binds activity_content_details to a RecyclerView and a nested top-title binding. Either inflate
 * overload creates the tree and calls bind. bind resolves rv_details, then top, and only then
 * constructs the binding, so a caller never sees a partly filled instance.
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

public final class ActivityContentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final NewTopTitleBinding top;

  @NonNull
  public static ActivityContentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the method returns this layout's root even when a parent is
    // given; inflating with attach true would return the parent.
    View root = inflater.inflate(R.layout.activity_content_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActivityContentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDetails, @NonNull NewTopTitleBinding top) {
    this.rootView = rootView;
    this.rvDetails = rvDetails;
    this.top = top;
  }

  @NonNull
  public static ActivityContentDetailsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.rv_details;
      RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The same top id is wrapped in BaseTitleBinding in other bindings here, so the nested
      // binding type depends on the layout, not on the id.
      NewTopTitleBinding binding_top = NewTopTitleBinding.bind(top);

      return new ActivityContentDetailsBinding((LinearLayout) rootView, rvDetails, binding_top);
    }
    // If rv_details is missing, id still holds that value, so the message names rv_details and top
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
