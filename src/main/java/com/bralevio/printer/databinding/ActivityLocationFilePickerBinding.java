/*
 * Gives typed access to the views of the activity_location_file_picker layout: a LinearLayout root
 * holding llEmpty, a RecyclerView, a SmartRefreshLayout, a RelativeLayout and a TextView. inflate
 * creates the layout and delegates to bind. bind verifies all five required children and only then
 * calls the constructor, so none of the public fields can be null. When one is missing, binding
 * ends with a NullPointerException carrying that view's resource name.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityLocationFilePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView pickerRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView typeTxt;

  /**
   * Private, so callers cannot build a binding from unchecked or null views.
   */
  private ActivityLocationFilePickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView pickerRecycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTop,
      @NonNull TextView typeTxt) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.pickerRecycler = pickerRecycler;
    this.refreshLayout = refreshLayout;
    this.rlTop = rlTop;
    this.typeTxt = typeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. The root is attached manually just below, and that
    // step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_location_file_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationFilePickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.pickerRecycler;
      RecyclerView pickerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pickerRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findChildViewById returns whatever type the target variable expects. If the view with this
      // ID is not a SmartRefreshLayout, the assignment throws ClassCastException instead of the
      // missing-ID error.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      // The root is cast to LinearLayout, the type getRoot declares; other root types fail here.
      return new ActivityLocationFilePickerBinding((LinearLayout) rootView, llEmpty, pickerRecycler,
          refreshLayout, rlTop, typeTxt);
    }
    // For example, if pickerRecycler is the first absent child, the message ends with the name of
    // that ID, since id was set to it just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
