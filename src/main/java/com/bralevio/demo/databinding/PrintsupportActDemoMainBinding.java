/*
 * Holds typed references to the views of the printsupport_act_demo_main layout, whose root must be
 * a LinearLayout. Callers get an instance from inflate, which builds a new view tree from that
 * layout, or from bind, which wraps a tree that already exists. Both paths end in bind, which
 * looks up each required child by ID and calls the private constructor only after all twelve have
 * been found. An instance holds nothing but these final references, so it stays tied to the one
 * tree it was made from.
 */
package com.bralevio.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.bralevio.demo.R;

/**
 * Main Activity 绑定类
 */
public final class PrintsupportActDemoMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final Button btnCancelInterruptedTask;

  @NonNull
  public final Button btnContinueInterruptedTask;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSwitchDevice;

  /**
   * bind looks this up like the plain widgets, so the view under this ID must be a
   * ShapeLinearLayout or a subclass of it.
   */
  @NonNull
  public final ShapeLinearLayout layoutInterruptedTask;

  @NonNull
  public final ProgressBar progressBarInterrupted;

  @NonNull
  public final TextView tvBoundDeviceInfo;

  @NonNull
  public final TextView tvBoundDeviceName;

  @NonNull
  public final TextView tvInterruptedTaskInfo;

  @NonNull
  public final TextView tvInterruptedTaskName;

  @NonNull
  public final TextView tvPrinterInfo;

  /**
   * Private, so every instance comes from bind, which ensures each argument was found inside the
   * same tree as rootView.
   */
  private PrintsupportActDemoMainBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddDevice, @NonNull Button btnCancelInterruptedTask,
      @NonNull Button btnContinueInterruptedTask, @NonNull Button btnPrint,
      @NonNull Button btnSwitchDevice, @NonNull ShapeLinearLayout layoutInterruptedTask,
      @NonNull ProgressBar progressBarInterrupted, @NonNull TextView tvBoundDeviceInfo,
      @NonNull TextView tvBoundDeviceName, @NonNull TextView tvInterruptedTaskInfo,
      @NonNull TextView tvInterruptedTaskName, @NonNull TextView tvPrinterInfo) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.btnCancelInterruptedTask = btnCancelInterruptedTask;
    this.btnContinueInterruptedTask = btnContinueInterruptedTask;
    this.btnPrint = btnPrint;
    this.btnSwitchDevice = btnSwitchDevice;
    this.layoutInterruptedTask = layoutInterruptedTask;
    this.progressBarInterrupted = progressBarInterrupted;
    this.tvBoundDeviceInfo = tvBoundDeviceInfo;
    this.tvBoundDeviceName = tvBoundDeviceName;
    this.tvInterruptedTaskInfo = tvInterruptedTaskInfo;
    this.tvInterruptedTaskName = tvInterruptedTaskName;
    this.tvPrinterInfo = tvPrinterInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintsupportActDemoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes. Use the
    // three-argument form when the root will go into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintsupportActDemoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return parent rather than
    // the layout root, and bind would search and cast the wrong view. Passing parent still turns
    // the root's layout_ attributes into LayoutParams.
    View root = inflater.inflate(R.layout.printsupport_act_demo_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintsupportActDemoMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // Each step stores the ID it is about to look up before it tests the result. A null result
    // breaks out with id still holding that ID. Lookups run in this fixed order and stop at the
    // first miss, so at most one missing view is reported per call.
    missingId: {
      id = R.id.btn_add_device;
      // findChildViewById searches the children of rootView. A view with the right ID but the
      // wrong class fails at this assignment with a ClassCastException.
      Button btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.btn_cancel_interrupted_task;
      Button btnCancelInterruptedTask = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelInterruptedTask == null) {
        break missingId;
      }

      id = R.id.btn_continue_interrupted_task;
      Button btnContinueInterruptedTask = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueInterruptedTask == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_switch_device;
      Button btnSwitchDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchDevice == null) {
        break missingId;
      }

      id = R.id.layout_interrupted_task;
      ShapeLinearLayout layoutInterruptedTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutInterruptedTask == null) {
        break missingId;
      }

      id = R.id.progress_bar_interrupted;
      ProgressBar progressBarInterrupted = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInterrupted == null) {
        break missingId;
      }

      id = R.id.tv_bound_device_info;
      TextView tvBoundDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBoundDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_bound_device_name;
      TextView tvBoundDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoundDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_interrupted_task_info;
      TextView tvInterruptedTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInterruptedTaskInfo == null) {
        break missingId;
      }

      id = R.id.tv_interrupted_task_name;
      TextView tvInterruptedTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvInterruptedTaskName == null) {
        break missingId;
      }

      id = R.id.tv_printer_info;
      TextView tvPrinterInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterInfo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A tree with another root type passes
      // every lookup and then throws a ClassCastException here.
      return new PrintsupportActDemoMainBinding((LinearLayout) rootView, btnAddDevice,
          btnCancelInterruptedTask, btnContinueInterruptedTask, btnPrint, btnSwitchDevice,
          layoutInterruptedTask, progressBarInterrupted, tvBoundDeviceInfo, tvBoundDeviceName,
          tvInterruptedTaskInfo, tvInterruptedTaskName, tvPrinterInfo);
    }
    // getResourceName turns the int into its package:type/entry form. For example, a missing print
    // button gives a message ending in id/btn_print. bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
