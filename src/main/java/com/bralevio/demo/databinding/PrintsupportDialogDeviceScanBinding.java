/*
 * Binds the printsupport_dialog_device_scan layout, rooted in a ShapeLinearLayout, to one object
 * with a final field per required view. inflate builds the tree and passes it to bind. bind looks
 * up the children by ID and builds the object, or throws when one is absent. Unlike the other
 * lookups, the parent field is not searched for; bind takes it straight from the root.
 */
package com.bralevio.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeImageView;
import com.bralevio.demo.R;

/**
 * 设备扫描弹窗布局
 */
public final class PrintsupportDialogDeviceScanBinding implements ViewBinding {
  /**
   * getRoot returns this, typed as ShapeLinearLayout.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final Button btnScanToggle;

  @NonNull
  public final ShapeImageView imgClose;

  /**
   * Holds the same object as rootView. parent and getRoot() are two handles on one view, not a
   * separate container.
   */
  @NonNull
  public final ShapeLinearLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShapeRecyclerView rvDevices;

  @NonNull
  public final TextView tvScanStatus;

  private PrintsupportDialogDeviceScanBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull Button btnScanToggle, @NonNull ShapeImageView imgClose,
      @NonNull ShapeLinearLayout parent, @NonNull ProgressBar progressBar,
      @NonNull ShapeRecyclerView rvDevices, @NonNull TextView tvScanStatus) {
    this.rootView = rootView;
    this.btnScanToggle = btnScanToggle;
    this.imgClose = imgClose;
    this.parent = parent;
    this.progressBar = progressBar;
    this.rvDevices = rvDevices;
    this.tvScanStatus = tvScanStatus;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintsupportDialogDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintsupportDialogDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than parent. bind casts
    // that root, so passing parent instead would fail.
    View root = inflater.inflate(R.layout.printsupport_dialog_device_scan, parent, false);
    // Attaching requires a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintsupportDialogDeviceScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // Each ID is stored before its lookup, so a break leaves id on the view that was missing. Only
    // the first miss in this order is reported.
    missingId: {
      id = R.id.btn_scan_toggle;
      Button btnScanToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnScanToggle == null) {
        break missingId;
      }

      id = R.id.img_close;
      ShapeImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is cast. This cannot break out, but it throws
      // a ClassCastException when the root is not a ShapeLinearLayout.
      ShapeLinearLayout parent = (ShapeLinearLayout) rootView;

      // This ID is written in camel case, unlike the others, so it must match progressBar exactly
      // in the layout.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_devices;
      ShapeRecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.tv_scan_status;
      TextView tvScanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScanStatus == null) {
        break missingId;
      }

      // The root was already cast at the parent assignment, so by this point this cast always
      // succeeds.
      return new PrintsupportDialogDeviceScanBinding((ShapeLinearLayout) rootView, btnScanToggle,
          imgClose, parent, progressBar, rvDevices, tvScanStatus);
    }
    // getResourceName gives the package:type/entry name of the last ID tried, for example one
    // ending in id/rv_devices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
