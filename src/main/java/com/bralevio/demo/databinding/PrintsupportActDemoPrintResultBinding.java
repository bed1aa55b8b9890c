/*
 * Wraps the printsupport_act_demo_print_result layout, a LinearLayout root holding nineteen
 * required views, in one object whose final fields point straight at those views. The inflate
 * overloads build the tree from that layout and hand it to bind. bind can also be called directly
 * on a tree built elsewhere, for example one set as an activity's content. bind checks every ID in
 * a fixed order before it calls the constructor, so a caller either gets a binding with every
 * field filled or an exception naming the first absent view. No field is ever reassigned after
 * construction.
 */
package com.bralevio.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * 文档打印任务结果绑定
 * 包含所有UI组件的ViewBinding引用
 */
public final class PrintsupportActDemoPrintResultBinding implements ViewBinding {
  /**
   * getRoot returns this same LinearLayout, so it is the view to pass to setContentView or add to
   * a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCheckJobStatus;

  @NonNull
  public final Button btnInterventionResume;

  @NonNull
  public final ImageView ivBack;

  /**
   * Looked up by ID like the widgets, so the layout must declare a ShapeLinearLayout, or a
   * subclass of it, under this ID.
   */
  @NonNull
  public final ShapeLinearLayout layoutIntervention;

  /**
   * The three ProgressBar fields are separate views, each found under its own ID. The binding sets
   * no mode on them; horizontal or indeterminate style comes from the layout.
   */
  @NonNull
  public final ProgressBar pbJobHorizontal;

  @NonNull
  public final ProgressBar pbJobIndeterminate;

  @NonNull
  public final ProgressBar pbPrinterStatus;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvInterventionReason;

  @NonNull
  public final TextView tvJobDetail;

  @NonNull
  public final TextView tvJobStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and it passes the arguments in the order the fields are declared. Any
   * reordering here must be matched in that call, because adjacent parameters share types, such as
   * the Buttons and the TextViews, and a swap would still compile.
   */
  private PrintsupportActDemoPrintResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAction, @NonNull Button btnCancel, @NonNull Button btnCheckJobStatus,
      @NonNull Button btnInterventionResume, @NonNull ImageView ivBack,
      @NonNull ShapeLinearLayout layoutIntervention, @NonNull ProgressBar pbJobHorizontal,
      @NonNull ProgressBar pbJobIndeterminate, @NonNull ProgressBar pbPrinterStatus,
      @NonNull TextView tvDeviceInfo, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvFileInfo, @NonNull TextView tvFileName,
      @NonNull TextView tvInterventionReason, @NonNull TextView tvJobDetail,
      @NonNull TextView tvJobStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCancel = btnCancel;
    this.btnCheckJobStatus = btnCheckJobStatus;
    this.btnInterventionResume = btnInterventionResume;
    this.ivBack = ivBack;
    this.layoutIntervention = layoutIntervention;
    this.pbJobHorizontal = pbJobHorizontal;
    this.pbJobIndeterminate = pbJobIndeterminate;
    this.pbPrinterStatus = pbPrinterStatus;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvFileInfo = tvFileInfo;
    this.tvFileName = tvFileName;
    this.tvInterventionReason = tvInterventionReason;
    this.tvJobDetail = tvJobDetail;
    this.tvJobStatus = tvJobStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintsupportActDemoPrintResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The root's layout_width and layout_height are then
    // dropped, because LayoutInflater needs a parent to build LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintsupportActDemoPrintResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because with true LayoutInflater returns parent, and bind
    // would then be handed the container instead of the layout root. The manual addView below
    // gives the same attachment while keeping the layout root in hand.
    View root = inflater.inflate(R.layout.printsupport_act_demo_print_result, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException, so both
    // arguments must be supplied together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintsupportActDemoPrintResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // id is reassigned before each lookup, so at a break it names exactly the view that was not
    // found. Order matters only for reporting: if btn_action and tv_title are both absent, the
    // message names btn_action, because it is checked first.
    missingId: {
      id = R.id.btn_action;
      // findChildViewById looks only among the children of rootView, not at rootView itself. The
      // generic result is cast at this assignment, so a view of the wrong class throws a
      // ClassCastException rather than a null break.
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // R.id values are shared across layouts, so btn_cancel also appears in the provision
      // binding. Each bind resolves it only inside the tree it is given.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_check_job_status;
      Button btnCheckJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckJobStatus == null) {
        break missingId;
      }

      id = R.id.btn_intervention_resume;
      Button btnInterventionResume = ViewBindings.findChildViewById(rootView, id);
      if (btnInterventionResume == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_intervention;
      ShapeLinearLayout layoutIntervention = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntervention == null) {
        break missingId;
      }

      id = R.id.pb_job_horizontal;
      ProgressBar pbJobHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (pbJobHorizontal == null) {
        break missingId;
      }

      id = R.id.pb_job_indeterminate;
      ProgressBar pbJobIndeterminate = ViewBindings.findChildViewById(rootView, id);
      if (pbJobIndeterminate == null) {
        break missingId;
      }

      id = R.id.pb_printer_status;
      ProgressBar pbPrinterStatus = ViewBindings.findChildViewById(rootView, id);
      if (pbPrinterStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_info;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_file_info;
      TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_intervention_reason;
      TextView tvInterventionReason = ViewBindings.findChildViewById(rootView, id);
      if (tvInterventionReason == null) {
        break missingId;
      }

      id = R.id.tv_job_detail;
      TextView tvJobDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDetail == null) {
        break missingId;
      }

      id = R.id.tv_job_status;
      TextView tvJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJobStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. If it is not, every lookup can succeed and
      // the call still fails here with a ClassCastException.
      return new PrintsupportActDemoPrintResultBinding((LinearLayout) rootView, btnAction,
          btnCancel, btnCheckJobStatus, btnInterventionResume, ivBack, layoutIntervention,
          pbJobHorizontal, pbJobIndeterminate, pbPrinterStatus, tvDeviceInfo, tvDeviceName,
          tvDeviceStatus, tvFileInfo, tvFileName, tvInterventionReason, tvJobDetail, tvJobStatus,
          tvTitle);
    }
    // Reached only through a break, so id always holds a looked-up ID. getResourceName gives its
    // package:type/entry name, for example ending in id/tv_job_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
