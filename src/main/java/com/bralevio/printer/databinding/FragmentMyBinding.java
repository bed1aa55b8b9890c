/*
 * Wraps the view tree of the fragment_my layout and exposes its fifteen required child views as
 * typed final fields, most of them LinearLayout rows, along with a few text, image and marquee
 * views. Either inflate overload creates the tree and passes it to bind; a caller that already has
 * the tree calls bind directly. bind resolves every id in a fixed order, throws on the first view
 * that is absent, and otherwise builds the binding through the private constructor. The fields
 * never change after that, and getRoot gives the top LinearLayout to the fragment.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;
import com.sunfusheng.marqueeview.MarqueeView;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btDhkf;

  @NonNull
  public final LinearLayout btFk;

  @NonNull
  public final LinearLayout btGywm;

  @NonNull
  public final LinearLayout btHelp;

  @NonNull
  public final LinearLayout btKf;

  @NonNull
  public final LinearLayout btRecord;

  @NonNull
  public final LinearLayout btSet;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView loginBt;

  @NonNull
  public final MarqueeView loginDescribeTv;

  @NonNull
  public final TextView loginName;

  /**
   * The view with id tv_type in this layout must be a ShapeTextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvType;

  @NonNull
  public final ImageView txIv;

  /**
   * Typed as plain View, so a view of any class with id view_line_1 satisfies the lookup.
   */
  @NonNull
  public final View viewLine1;

  /**
   * Called only from bind, after all fifteen lookups have returned non-null views.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btDhkf,
      @NonNull LinearLayout btFk, @NonNull LinearLayout btGywm, @NonNull LinearLayout btHelp,
      @NonNull LinearLayout btKf, @NonNull LinearLayout btRecord, @NonNull LinearLayout btSet,
      @NonNull ImageView ivVip, @NonNull LinearLayout llLogin, @NonNull TextView loginBt,
      @NonNull MarqueeView loginDescribeTv, @NonNull TextView loginName,
      @NonNull ShapeTextView tvType, @NonNull ImageView txIv, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.btDhkf = btDhkf;
    this.btFk = btFk;
    this.btGywm = btGywm;
    this.btHelp = btHelp;
    this.btKf = btKf;
    this.btRecord = btRecord;
    this.btSet = btSet;
    this.ivVip = ivVip;
    this.llLogin = llLogin;
    this.loginBt = loginBt;
    this.loginDescribeTv = loginDescribeTv;
    this.loginName = loginName;
    this.tvType = tvType;
    this.txIv = txIv;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the call returns the inflated top view and not parent; attaching is done
    // separately below. If attachToParent is true, parent must not be null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw with id still set to
    // the view that was absent. For example, if bt_dhkf through bt_set are all found but iv_vip is
    // not, the break leaves id equal to R.id.iv_vip and the message names iv_vip.
    missingId: {
      id = R.id.bt_dhkf;
      LinearLayout btDhkf = ViewBindings.findChildViewById(rootView, id);
      if (btDhkf == null) {
        break missingId;
      }

      id = R.id.bt_fk;
      LinearLayout btFk = ViewBindings.findChildViewById(rootView, id);
      if (btFk == null) {
        break missingId;
      }

      id = R.id.bt_gywm;
      LinearLayout btGywm = ViewBindings.findChildViewById(rootView, id);
      if (btGywm == null) {
        break missingId;
      }

      id = R.id.bt_help;
      LinearLayout btHelp = ViewBindings.findChildViewById(rootView, id);
      if (btHelp == null) {
        break missingId;
      }

      id = R.id.bt_kf;
      LinearLayout btKf = ViewBindings.findChildViewById(rootView, id);
      if (btKf == null) {
        break missingId;
      }

      id = R.id.bt_record;
      LinearLayout btRecord = ViewBindings.findChildViewById(rootView, id);
      if (btRecord == null) {
        break missingId;
      }

      id = R.id.bt_set;
      LinearLayout btSet = ViewBindings.findChildViewById(rootView, id);
      if (btSet == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.login_bt;
      TextView loginBt = ViewBindings.findChildViewById(rootView, id);
      if (loginBt == null) {
        break missingId;
      }

      id = R.id.login_describe_tv;
      MarqueeView loginDescribeTv = ViewBindings.findChildViewById(rootView, id);
      if (loginDescribeTv == null) {
        break missingId;
      }

      id = R.id.login_name;
      TextView loginName = ViewBindings.findChildViewById(rootView, id);
      if (loginName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      ShapeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tx_iv;
      ImageView txIv = ViewBindings.findChildViewById(rootView, id);
      if (txIv == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast requires the top of the tree to be a
      // LinearLayout, or it throws ClassCastException.
      return new FragmentMyBinding((LinearLayout) rootView, btDhkf, btFk, btGywm, btHelp, btKf,
          btRecord, btSet, ivVip, llLogin, loginBt, loginDescribeTv, loginName, tvType, txIv,
          viewLine1);
    }
    // getResourceName expands the numeric id into its package:type/name form, so the exception
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
