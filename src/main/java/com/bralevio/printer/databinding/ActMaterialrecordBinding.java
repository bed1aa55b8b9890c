/*
 * Gives typed access to the views of the act_materialrecord layout: a LinearLayout root holding a
 * checkbox, several text and image views, a row container, a RecyclerView and an included layout
 * that is wrapped in its own BaseKkryBinding. Both inflate overloads end in bind, which checks
 * each required child in a fixed order and throws a NullPointerException naming the first missing
 * id. The binding holds its view references from construction onward, so callers keep one instance
 * for as long as they use its views.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;
import com.dalbelia.basemodule.databinding.BaseKkryBinding;

public final class ActMaterialrecordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final LinearLayout llControl;

  /**
   * Unlike the other fields this is a nested binding, not a View, so the included layout's views
   * are reached through its own members.
   */
  @NonNull
  public final BaseKkryBinding llNull;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBtnDel;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ActMaterialrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMaterialrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the new root rather than parent, which is what
    // bind needs; parent only supplies layout params and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.act_materialrecord, parent, false);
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

  private ActMaterialrecordBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelectAll,
      @NonNull ImageView imgBtnBack, @NonNull LinearLayout llControl, @NonNull BaseKkryBinding llNull,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBtnDel, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.imgBtnBack = imgBtnBack;
    this.llControl = llControl;
    this.llNull = llNull;
    this.recyclerView = recyclerView;
    this.tvBtnDel = tvBtnDel;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActMaterialrecordBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so breaking out leaves id naming the first view that was
    // not found and later ids are never checked.
    missingId: {
      id = R.id.cbSelectAll;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageView imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.llControl;
      LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.llNull;
      // Found as a plain View because it is the root of an included layout; it is handed to
      // BaseKkryBinding.bind below rather than kept as a View.
      View llNull = ViewBindings.findChildViewById(rootView, id);
      if (llNull == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises propagates
      // before recyclerView and the TextViews are checked.
      BaseKkryBinding binding_llNull = BaseKkryBinding.bind(llNull);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBtnDel;
      TextView tvBtnDel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDel == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvBtnDel, tvRight and tvTitle are adjacent TextView parameters, so swapping two here still
      // compiles but binds the wrong view to each field.
      return new ActMaterialrecordBinding((LinearLayout) rootView, cbSelectAll, imgBtnBack,
          llControl, binding_llNull, recyclerView, tvBtnDel, tvRight, tvTitle);
    }
    // getResourceName returns the full resource name of the failing id, which becomes the tail of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
