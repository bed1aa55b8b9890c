/*
 * Gives typed access to the views of the activity_setup layout: eleven LinearLayouts, a version
 * TextView, and a nested NewTopTitleBinding for the element with id top. inflate builds the
 * layout, attaches it only on request, and passes the root to bind. bind resolves each id in a
 * fixed order and either returns a fully populated binding or throws, naming the first id it could
 * not find. There is no partially filled binding, because the constructor is only reached after
 * every lookup succeeds.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class ActivitySetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btGxh;

  @NonNull
  public final LinearLayout btLoginOut;

  @NonNull
  public final LinearLayout btPrivacySet;

  @NonNull
  public final LinearLayout btSdk;

  @NonNull
  public final LinearLayout btTcLogin;

  @NonNull
  public final LinearLayout btUpdate;

  @NonNull
  public final LinearLayout btYhxy;

  @NonNull
  public final LinearLayout btYszc;

  @NonNull
  public final LinearLayout btZx;

  @NonNull
  public final LinearLayout funInformation;

  @NonNull
  public final LinearLayout llLogin;

  /**
   * This field is a binding of the included title layout, not a view; its own fields hold that
   * layout's children.
   */
  @NonNull
  public final NewTopTitleBinding top;

  @NonNull
  public final TextView tvVersionName;

  private ActivitySetupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btGxh,
      @NonNull LinearLayout btLoginOut, @NonNull LinearLayout btPrivacySet,
      @NonNull LinearLayout btSdk, @NonNull LinearLayout btTcLogin, @NonNull LinearLayout btUpdate,
      @NonNull LinearLayout btYhxy, @NonNull LinearLayout btYszc, @NonNull LinearLayout btZx,
      @NonNull LinearLayout funInformation, @NonNull LinearLayout llLogin,
      @NonNull NewTopTitleBinding top, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.btGxh = btGxh;
    this.btLoginOut = btLoginOut;
    this.btPrivacySet = btPrivacySet;
    this.btSdk = btSdk;
    this.btTcLogin = btTcLogin;
    this.btUpdate = btUpdate;
    this.btYhxy = btYhxy;
    this.btYszc = btYszc;
    this.btZx = btZx;
    this.funInformation = funInformation;
    this.llLogin = llLogin;
    this.top = top;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and does not attach, so the caller installs getRoot(), for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned View is always this layout's root, which bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it in the exception.
    int id;
    // If any lookup returns null, control leaves this block early, skipping the constructor, and
    // reaches the exception with id still holding the value that failed. For example, if bt_sdk is
    // missing, the lookups from bt_tc_login onward never run, and the message names bt_sdk.
    missingId: {
      id = R.id.bt_gxh;
      LinearLayout btGxh = ViewBindings.findChildViewById(rootView, id);
      if (btGxh == null) {
        break missingId;
      }

      id = R.id.bt_login_out;
      LinearLayout btLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btLoginOut == null) {
        break missingId;
      }

      id = R.id.bt_privacy_set;
      LinearLayout btPrivacySet = ViewBindings.findChildViewById(rootView, id);
      if (btPrivacySet == null) {
        break missingId;
      }

      id = R.id.bt_sdk;
      LinearLayout btSdk = ViewBindings.findChildViewById(rootView, id);
      if (btSdk == null) {
        break missingId;
      }

      id = R.id.bt_tc_login;
      LinearLayout btTcLogin = ViewBindings.findChildViewById(rootView, id);
      if (btTcLogin == null) {
        break missingId;
      }

      id = R.id.bt_update;
      LinearLayout btUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.bt_yhxy;
      LinearLayout btYhxy = ViewBindings.findChildViewById(rootView, id);
      if (btYhxy == null) {
        break missingId;
      }

      id = R.id.bt_yszc;
      LinearLayout btYszc = ViewBindings.findChildViewById(rootView, id);
      if (btYszc == null) {
        break missingId;
      }

      id = R.id.bt_zx;
      LinearLayout btZx = ViewBindings.findChildViewById(rootView, id);
      if (btZx == null) {
        break missingId;
      }

      id = R.id.funInformation;
      LinearLayout funInformation = ViewBindings.findChildViewById(rootView, id);
      if (funInformation == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The top view is handed to NewTopTitleBinding.bind right away. Any exception from that
      // nested bind is raised before tv_versionName is looked up.
      NewTopTitleBinding binding_top = NewTopTitleBinding.bind(top);

      id = R.id.tv_versionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The order of the arguments must match the constructor's parameters. All of them are
      // non-null here, because each null result already broke out above.
      return new ActivitySetupBinding((LinearLayout) rootView, btGxh, btLoginOut, btPrivacySet,
          btSdk, btTcLogin, btUpdate, btYhxy, btYszc, btZx, funInformation, llLogin, binding_top,
          tvVersionName);
    }
    // The numeric id is turned into a resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
