/*
 * Binds the views of the activity_print_help layout to typed fields so callers reach them without
 * their own lookups. A caller either inflates the layout through one of the inflate methods or
 * hands an existing tree to bind, and both paths end in bind. bind resolves every required child
 * once and stores the references in final fields. The instance holds no other state, so it is only
 * as valid as the view tree it points into.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

/**
 * An instance is never partial: it exists only after all six child views were found.
 */
public final class ActivityPrintHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backBt;

  @NonNull
  public final ShapeTextView btApp;

  @NonNull
  public final ShapeTextView btDyj;

  /**
   * Typed as plain View, so whatever widget carries bt_video in the layout is accepted without a
   * narrower type.
   */
  @NonNull
  public final View btVideo;

  @NonNull
  public final RecyclerView rvHelp;

  @NonNull
  public final TextView tvTitle;

  private ActivityPrintHelpBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout backBt,
      @NonNull ShapeTextView btApp, @NonNull ShapeTextView btDyj, @NonNull View btVideo,
      @NonNull RecyclerView rvHelp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.btApp = btApp;
    this.btDyj = btDyj;
    this.btVideo = btVideo;
    this.rvHelp = rvHelp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller places getRoot() itself, for example
   * through setContentView.
   */
  @NonNull
  public static ActivityPrintHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is passed only so the root gets layout params
    // built from it.
    View root = inflater.inflate(R.layout.activity_print_help, parent, false);
    // Attaching is done by hand so the choice follows attachToParent; with attachToParent true a
    // null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintHelpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing one.
    int id;
    // Lookups run in a fixed order and the first null leaves the block. If back_bt is found but
    // bt_app is not, id still equals R.id.bt_app, so only that name reaches the message, even when
    // later views are missing too.
    missingId: {
      id = R.id.back_bt;
      RelativeLayout backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.bt_app;
      ShapeTextView btApp = ViewBindings.findChildViewById(rootView, id);
      if (btApp == null) {
        break missingId;
      }

      id = R.id.bt_dyj;
      ShapeTextView btDyj = ViewBindings.findChildViewById(rootView, id);
      if (btDyj == null) {
        break missingId;
      }

      id = R.id.bt_video;
      View btVideo = ViewBindings.findChildViewById(rootView, id);
      if (btVideo == null) {
        break missingId;
      }

      id = R.id.rv_help;
      RecyclerView rvHelp = ViewBindings.findChildViewById(rootView, id);
      if (rvHelp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityPrintHelpBinding((RelativeLayout) rootView, backBt, btApp, btDyj, btVideo,
          rvHelp, tvTitle);
    }
    // Turns the numeric id into its readable resource name, in the package:type/entry form, for
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
