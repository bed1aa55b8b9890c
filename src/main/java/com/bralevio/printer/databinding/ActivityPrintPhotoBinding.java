/*
 * Collects four child views of the activity_print_photo layout into typed final fields. The
 * inflate overloads create the tree and pass it to bind, and bind can also be called on a tree
 * built elsewhere. bind stops at the first required view it cannot find and throws. On success it
 * wraps the root and the four children in a new instance that never changes afterwards.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class ActivityPrintPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHelp;

  /**
   * A RecyclerView reference only; no adapter or layout manager is set in this class, so the
   * caller has to supply both.
   */
  @NonNull
  public final RecyclerView photoRecycler;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView typeTxt;

  /**
   * Reachable only through bind, which has already rejected any null view.
   */
  private ActivityPrintPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHelp,
      @NonNull RecyclerView photoRecycler, @NonNull RelativeLayout rlTop,
      @NonNull TextView typeTxt) {
    this.rootView = rootView;
    this.imgHelp = imgHelp;
    this.photoRecycler = photoRecycler;
    this.rlTop = rlTop;
    this.typeTxt = typeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the returned view is the layout
    // root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_print_photo, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintPhotoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing one.
    int id;
    // Views are looked up in this order: imgHelp, photoRecycler, rl_top, type_txt. If
    // photoRecycler and type_txt are both missing, the break happens at photoRecycler and its id
    // is the one named.
    missingId: {
      id = R.id.imgHelp;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.photoRecycler;
      RecyclerView photoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photoRecycler == null) {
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

      // The cast assumes a LinearLayout root element and throws ClassCastException for any other
      // root.
      return new ActivityPrintPhotoBinding((LinearLayout) rootView, imgHelp, photoRecycler, rlTop,
          typeTxt);
    }
    // Reached only through a break, so id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
