/*
 * Binds act_vip_help_more to a RecyclerView and a nested title-bar binding. inflate builds the
 * view tree, bind resolves the children, and the private constructor stores them in final fields.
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

public final class ActVipHelpMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVipHelp;

  @NonNull
  public final BaseTitleBinding top;

  @NonNull
  public static ActVipHelpMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVipHelpMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to this layout's root, which bind
    // then casts. The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.act_vip_help_more, parent, false);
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

  private ActVipHelpMoreBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvVipHelp,
      @NonNull BaseTitleBinding top) {
    this.rootView = rootView;
    this.rvVipHelp = rvVipHelp;
    this.top = top;
  }

  @NonNull
  public static ActVipHelpMoreBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      // Lookups run in order, so when both rvVipHelp and top are absent the exception names
      // rvVipHelp, the first one checked.
      id = R.id.rvVipHelp;
      RecyclerView rvVipHelp = ViewBindings.findChildViewById(rootView, id);
      if (rvVipHelp == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      BaseTitleBinding binding_top = BaseTitleBinding.bind(top);

      // getRoot returns this same rootView, cast to LinearLayout. A different root type would
      // throw here rather than in the lookups.
      return new ActVipHelpMoreBinding((LinearLayout) rootView, rvVipHelp, binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
