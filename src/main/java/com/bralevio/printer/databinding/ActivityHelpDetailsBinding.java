/*
 * Gives typed access to the views of the activity_help_details layout. A binding comes either from
 * inflate, which builds the layout and passes its root to bind, or from bind on a view tree that
 * already exists. bind resolves all eight required children before the private constructor runs,
 * so every public field is non-null once an instance exists. If any child is absent, a
 * NullPointerException naming that ID is thrown and no binding is made.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.bralevio.printer.R;

public final class ActivityHelpDetailsBinding implements ViewBinding {
  /**
   * The layout's outermost view, which getRoot returns with its RelativeLayout type instead of
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final RecyclerView helpDetailsRecycler;

  @NonNull
  public final ImageView ivTp;

  @NonNull
  public final RelativeLayout rlType1;

  @NonNull
  public final RelativeLayout rlType2;

  @NonNull
  public final ShapeLinearLayout sll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  private ActivityHelpDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btClose,
      @NonNull RecyclerView helpDetailsRecycler, @NonNull ImageView ivTp,
      @NonNull RelativeLayout rlType1, @NonNull RelativeLayout rlType2,
      @NonNull ShapeLinearLayout sll, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.helpDetailsRecycler = helpDetailsRecycler;
    this.ivTp = ivTp;
    this.rlType1 = rlType1;
    this.rlType2 = rlType2;
    this.sll = sll;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. parent is still passed so it can supply layout
    // params, and the root is added by hand below only when asked. A true attachToParent with a
    // null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_help_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the error path, with id
    // still set to the lookup that returned null.
    missingId: {
      id = R.id.bt_close;
      ImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.helpDetailsRecycler;
      RecyclerView helpDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (helpDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.iv_tp;
      ImageView ivTp = ViewBindings.findChildViewById(rootView, id);
      if (ivTp == null) {
        break missingId;
      }

      id = R.id.rl_type1;
      RelativeLayout rlType1 = ViewBindings.findChildViewById(rootView, id);
      if (rlType1 == null) {
        break missingId;
      }

      id = R.id.rl_type2;
      RelativeLayout rlType2 = ViewBindings.findChildViewById(rootView, id);
      if (rlType2 == null) {
        break missingId;
      }

      id = R.id.sll;
      ShapeLinearLayout sll = ViewBindings.findChildViewById(rootView, id);
      if (sll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast expects the bound view to be a RelativeLayout; a different root type throws
      // ClassCastException here.
      return new ActivityHelpDetailsBinding((RelativeLayout) rootView, btClose, helpDetailsRecycler,
          ivTp, rlType1, rlType2, sll, tvTitle, tvTitle2);
    }
    // getResourceName yields the full package:type/entry form, such as a name ending in
    // id/bt_close when the close button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
