/*
 * Wraps the home_tab_layout layout, a root LinearLayout holding an ImageView iv_fl and a TextView
 * tv_fl. Either inflate overload creates the view and passes it to bind. bind resolves both
 * children, in that order, before building the instance, so a finished object always has all three
 * views non-null.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class HomeTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFl;

  @NonNull
  public final TextView tvFl;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * field.
   */
  private HomeTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFl,
      @NonNull TextView tvFl) {
    this.rootView = rootView;
    this.ivFl = ivFl;
    this.tvFl = tvFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent's layout params still apply, then added
    // manually if asked. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The lookups run in field order, so with both ids missing the message names iv_fl.
      // getResourceName below turns the failing int id into its full resource name for the
      // message.
      id = R.id.iv_fl;
      ImageView ivFl = ViewBindings.findChildViewById(rootView, id);
      if (ivFl == null) {
        break missingId;
      }

      id = R.id.tv_fl;
      TextView tvFl = ViewBindings.findChildViewById(rootView, id);
      if (tvFl == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the
      // NullPointerException used for missing children.
      return new HomeTabLayoutBinding((LinearLayout) rootView, ivFl, tvFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
