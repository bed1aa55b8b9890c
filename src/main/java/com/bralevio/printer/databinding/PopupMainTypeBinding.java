/*
 * Binds popup_main_type, a ShapeLinearLayout root containing a submit button and a RecyclerView,
 * rv_type. inflate creates the tree and hands it to bind. bind looks up bt_submit and then
 * rv_type, returning an instance only if both exist, so neither public field is ever null. A
 * missing view leads to a NullPointerException naming the first failed id.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class PopupMainTypeBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView btSubmit;

  @NonNull
  public final RecyclerView rvType;

  private PopupMainTypeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView btSubmit, @NonNull RecyclerView rvType) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.rvType = rvType;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMainTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMainTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent only provides layout params. Attaching follows and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_main_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMainTypeBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. If bt_submit and rv_type are both missing, only bt_submit is
    // reported.
    int id;
    missingId: {
      id = R.id.bt_submit;
      ShapeTextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      // This cast requires a ShapeLinearLayout root; any other type throws a ClassCastException.
      return new PopupMainTypeBinding((ShapeLinearLayout) rootView, btSubmit, rvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
