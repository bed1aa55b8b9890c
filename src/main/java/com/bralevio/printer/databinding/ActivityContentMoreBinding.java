/*
 * Binds activity_content_more to a RecyclerView, a nested top-title binding and a plain View under
 * view_fg. bind checks rv_more, top and view_fg in that order. The first missing one ends the
 * labeled block and the shared tail reports it; otherwise the private constructor stores all
 * three.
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

public final class ActivityContentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final NewTopTitleBinding top;

  /**
   * Typed only as View, so any widget with the view_fg id satisfies the lookup and no narrower
   * cast happens.
   */
  @NonNull
  public final View viewFg;

  @NonNull
  public static ActivityContentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is always the layout root that bind casts to
    // LinearLayout. The optional parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_content_more, parent, false);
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

  private ActivityContentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMore, @NonNull NewTopTitleBinding top, @NonNull View viewFg) {
    this.rootView = rootView;
    this.rvMore = rvMore;
    this.top = top;
    this.viewFg = viewFg;
  }

  @NonNull
  public static ActivityContentMoreBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.rv_more;
      RecyclerView rvMore = ViewBindings.findChildViewById(rootView, id);
      if (rvMore == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      NewTopTitleBinding binding_top = NewTopTitleBinding.bind(top);

      id = R.id.view_fg;
      // Looked up after top, so a layout lacking both top and view_fg reports top, and the nested
      // binding is never built.
      View viewFg = ViewBindings.findChildViewById(rootView, id);
      if (viewFg == null) {
        break missingId;
      }

      return new ActivityContentMoreBinding((LinearLayout) rootView, rvMore, binding_top, viewFg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
