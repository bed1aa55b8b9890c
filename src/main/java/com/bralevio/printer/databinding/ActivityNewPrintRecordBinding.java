/*
 * Gives typed access to the activity_new_print_record layout: a RecyclerView, a TabLayout and an
 * included section with ID top that is wrapped in a NewTopTitleBinding. inflate creates the layout
 * and passes its root to bind. bind builds the binding only after all three children are found, so
 * no field is null.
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

import com.google.android.material.tabs.TabLayout;
import com.bralevio.printer.R;

public final class ActivityNewPrintRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TabLayout tlFl;

  /**
   * Nested binding for the top section rather than its raw root view.
   */
  @NonNull
  public final NewTopTitleBinding top;

  private ActivityNewPrintRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecord, @NonNull TabLayout tlFl, @NonNull NewTopTitleBinding top) {
    this.rootView = rootView;
    this.rvRecord = rvRecord;
    this.tlFl = tlFl;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPrintRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPrintRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_print_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPrintRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tl_fl;
      TabLayout tlFl = ViewBindings.findChildViewById(rootView, id);
      if (tlFl == null) {
        break missingId;
      }

      id = R.id.top;
      // The section's root is found as a plain View and then bound by NewTopTitleBinding.bind. If
      // that root is absent, the error names top, not any view inside it.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      NewTopTitleBinding binding_top = NewTopTitleBinding.bind(top);

      return new ActivityNewPrintRecordBinding((LinearLayout) rootView, rvRecord, tlFl, binding_top);
    }
    // id is the last ID tried, for example tl_fl when the TabLayout is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
