/*
 * Gives typed access to the views of the printsupport_act_demo_provision layout, whose root must
 * be a ScrollView. inflate creates the tree and passes it to bind. bind finds the seven required
 * children by ID and builds the object only when every one exists; otherwise it throws. The
 * binding stores only final view references and does no work on them.
 */
package com.bralevio.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.demo.R;

/**
 * 配网页面绑定类
 */
public final class PrintsupportActDemoProvisionBinding implements ViewBinding {
  /**
   * The layout root, returned as a ScrollView by getRoot. The other fields are found by searching
   * its children.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ProgressBar progressProvision;

  @NonNull
  public final Spinner spinnerDevice;

  @NonNull
  public final Spinner spinnerNetworks;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reached only from bind after every lookup has succeeded, so none of these references is null.
   */
  private PrintsupportActDemoProvisionBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnStart, @NonNull EditText etPassword,
      @NonNull ProgressBar progressProvision, @NonNull Spinner spinnerDevice,
      @NonNull Spinner spinnerNetworks, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnStart = btnStart;
    this.etPassword = etPassword;
    this.progressProvision = progressProvision;
    this.spinnerDevice = spinnerDevice;
    this.spinnerNetworks = spinnerNetworks;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintsupportActDemoProvisionBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root's layout_ size attributes have
    // nothing to apply to and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintsupportActDemoProvisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the ScrollView itself. With true it
    // would return parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.printsupport_act_demo_provision, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintsupportActDemoProvisionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // The lookup order is fixed, and the first null stops the block. When both et_password and
    // tv_status are absent, only et_password is reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.et_password;
      // A view found under this ID that is not an EditText throws a ClassCastException at this
      // assignment.
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.progress_provision;
      ProgressBar progressProvision = ViewBindings.findChildViewById(rootView, id);
      if (progressProvision == null) {
        break missingId;
      }

      id = R.id.spinner_device;
      Spinner spinnerDevice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDevice == null) {
        break missingId;
      }

      id = R.id.spinner_networks;
      Spinner spinnerNetworks = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNetworks == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting to ScrollView means a tree with a different root type fails here, even after all
      // seven lookups succeed.
      return new PrintsupportActDemoProvisionBinding((ScrollView) rootView, btnCancel, btnStart,
          etPassword, progressProvision, spinnerDevice, spinnerNetworks, tvStatus);
    }
    // id still holds the failing lookup's ID, which getResourceName turns into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
