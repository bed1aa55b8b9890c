/*
 * Binds item_id_select: a root LinearLayout with a frameLayout container, an iv_tp image and a
 * tvName text. bind checks each id in turn and creates the binding only when all three resolve,
 * otherwise throwing NullPointerException with the resource name of the first missing one; both
 * inflate overloads return bind's result.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class ItemIdSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivTp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public static ItemIdSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is null for the one-argument overload; attachToParent is false there, so the
    // addView branch is skipped.
    View root = inflater.inflate(R.layout.item_id_select, parent, false);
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

  private ItemIdSelectBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivTp, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivTp = ivTp;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemIdSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // frameLayout is looked up by id like any other child, so the field refers to that nested
      // FrameLayout, not to the root.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_tp;
      ImageView ivTp = ViewBindings.findChildViewById(rootView, id);
      if (ivTp == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemIdSelectBinding((LinearLayout) rootView, frameLayout, ivTp, tvName);
    }
    // Reached only via break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
