/*
 * Binds the views of the fragment_tab1 layout, whose root is a LinearLayout, to final fields.
 * inflate builds the layout and delegates to bind. bind checks twelve required child IDs in order
 * and either builds the instance or throws a NullPointerException naming the first absent ID.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class FragmentTab1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCurrVersion;

  @NonNull
  public final LinearLayout llDyjl;

  @NonNull
  public final LinearLayout llExitAccount;

  @NonNull
  public final LinearLayout llGywm;

  @NonNull
  public final LinearLayout llLljl;

  /**
   * Unlike its LinearLayout neighbours, this field is typed RelativeLayout, and bind looks it up
   * with that type. Changing the view's class in the layout means changing this field, the
   * constructor parameter and the lookup together.
   */
  @NonNull
  public final RelativeLayout llUser;

  @NonNull
  public final LinearLayout llWtfk;

  @NonNull
  public final TextView tvCurrVersion;

  @NonNull
  public final TextView tvPrintHistoryTitle;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final TextView userName;

  /**
   * Only bind calls this. Parameters go to fields one for one, in the same order as the lookups.
   */
  private FragmentTab1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCurrVersion,
      @NonNull LinearLayout llDyjl, @NonNull LinearLayout llExitAccount,
      @NonNull LinearLayout llGywm, @NonNull LinearLayout llLljl, @NonNull RelativeLayout llUser,
      @NonNull LinearLayout llWtfk, @NonNull TextView tvCurrVersion,
      @NonNull TextView tvPrintHistoryTitle, @NonNull TextView tvVipTime,
      @NonNull ImageView userHead, @NonNull TextView userName) {
    this.rootView = rootView;
    this.llCurrVersion = llCurrVersion;
    this.llDyjl = llDyjl;
    this.llExitAccount = llExitAccount;
    this.llGywm = llGywm;
    this.llLljl = llLljl;
    this.llUser = llUser;
    this.llWtfk = llWtfk;
    this.tvCurrVersion = tvCurrVersion;
    this.tvPrintHistoryTitle = tvPrintHistoryTitle;
    this.tvVipTime = tvVipTime;
    this.userHead = userHead;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching, when asked for, happens through addView
    // so that bind gets the inflated root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab1Binding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the code after this block with id still set to that
    // lookup's ID, and the later views are not checked. If ll_user and user_name were both absent,
    // the message would name only ll_user.
    missingId: {
      id = R.id.llCurrVersion;
      LinearLayout llCurrVersion = ViewBindings.findChildViewById(rootView, id);
      if (llCurrVersion == null) {
        break missingId;
      }

      id = R.id.ll_dyjl;
      LinearLayout llDyjl = ViewBindings.findChildViewById(rootView, id);
      if (llDyjl == null) {
        break missingId;
      }

      id = R.id.llExitAccount;
      LinearLayout llExitAccount = ViewBindings.findChildViewById(rootView, id);
      if (llExitAccount == null) {
        break missingId;
      }

      id = R.id.ll_gywm;
      LinearLayout llGywm = ViewBindings.findChildViewById(rootView, id);
      if (llGywm == null) {
        break missingId;
      }

      id = R.id.ll_lljl;
      LinearLayout llLljl = ViewBindings.findChildViewById(rootView, id);
      if (llLljl == null) {
        break missingId;
      }

      id = R.id.ll_user;
      RelativeLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.ll_wtfk;
      LinearLayout llWtfk = ViewBindings.findChildViewById(rootView, id);
      if (llWtfk == null) {
        break missingId;
      }

      id = R.id.tvCurrVersion;
      TextView tvCurrVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrVersion == null) {
        break missingId;
      }

      id = R.id.tvPrintHistoryTitle;
      TextView tvPrintHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvVipTime;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.user_head;
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so bind only works on a tree whose root is a LinearLayout.
      return new FragmentTab1Binding((LinearLayout) rootView, llCurrVersion, llDyjl, llExitAccount,
          llGywm, llLljl, llUser, llWtfk, tvCurrVersion, tvPrintHistoryTitle, tvVipTime, userHead,
          userName);
    }
    // Only a break reaches here; the numeric ID is turned back into its resource name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
