/*
 * Gives typed access to the four views of the activity_location_file layout under a RelativeLayout
 * root. Instances come only through bind, reached directly or via inflate after the layout is
 * built. bind confirms every required child exists before constructing, so each public field is
 * non-null. A missing child stops binding with a NullPointerException that names its ID.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class ActivityLocationFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final RecyclerView locationRecycler;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView typeTxt;

  /**
   * Private, so the only route in is bind, which has already rejected null arguments.
   */
  private ActivityLocationFileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHelp,
      @NonNull RecyclerView locationRecycler, @NonNull RelativeLayout rlTop,
      @NonNull TextView typeTxt) {
    this.rootView = rootView;
    this.imgHelp = imgHelp;
    this.locationRecycler = locationRecycler;
    this.rlTop = rlTop;
    this.typeTxt = typeTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no container supplies layout params and nothing is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationFileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run in field order, so when several children are missing, imgHelp is reported before
    // locationRecycler, and so on down to type_txt.
    missingId: {
      id = R.id.imgHelp;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.locationRecycler;
      RecyclerView locationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (locationRecycler == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.type_txt;
      TextView typeTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeTxt == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; binding another view type throws
      // ClassCastException rather than the missing-ID error.
      return new ActivityLocationFileBinding((RelativeLayout) rootView, imgHelp, locationRecycler,
          rlTop, typeTxt);
    }
    // Reached only by a break above. id holds the failed lookup, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
