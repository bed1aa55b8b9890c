/*
 * Binds the views of the fragment_home layout to typed final fields, giving callers direct
 * references to 42 child views plus the ConstraintLayout root. Control always flows from inflate
 * into bind, or straight into bind when the caller already holds an inflated root. bind looks up
 * each ID in a fixed sequence inside one labeled block. The first lookup that returns null breaks
 * out, and the shared id variable then names the missing view in the thrown exception. The private
 * constructor runs only after every lookup succeeds, so a returned binding never holds a null
 * field.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.bralevio.new_print.widget.LockableNestedScrollView;
import com.bralevio.printer.R;
import com.dalbelia.printfind.v3.PrintFindLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root view. bind casts the view it is given to ConstraintLayout, so inflating or binding a
   * layout whose root has another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of eleven ImageView references. findChildViewById is generic and its result is assigned
   * straight to this type, so a view with this ID of an unrelated class fails with
   * ClassCastException during bind rather than with the missing-view message.
   */
  @NonNull
  public final ImageView btBz;

  @NonNull
  public final ImageView btDyct;

  @NonNull
  public final ImageView btDymb;

  @NonNull
  public final ImageView btDywd;

  @NonNull
  public final ImageView btDywy;

  @NonNull
  public final ImageView btDyzp;

  @NonNull
  public final ImageView btKf;

  @NonNull
  public final ImageView btPzps;

  /**
   * One of eight ShapeLinearLayout references. The layout must declare this class, or a subclass
   * of it, under bt_qq, because the lookup result is cast to this type on assignment.
   */
  @NonNull
  public final ShapeLinearLayout btQq;

  @NonNull
  public final ShapeLinearLayout btSearch;

  @NonNull
  public final ShapeLinearLayout btSj;

  @NonNull
  public final ShapeLinearLayout btTp;

  @NonNull
  public final LinearLayout btType;

  @NonNull
  public final ImageView btVip;

  @NonNull
  public final ShapeLinearLayout btWd;

  @NonNull
  public final ShapeLinearLayout btWx;

  @NonNull
  public final ShapeLinearLayout btWy;

  @NonNull
  public final ImageView btZiyuan;

  @NonNull
  public final ImageView btZjdy;

  /**
   * Bound as ShapeButton. A plain Button under btn_retry would fail the cast in bind even though
   * the ID is present.
   */
  @NonNull
  public final ShapeButton btnRetry;

  @NonNull
  public final ShapeLinearLayout contentView;

  @NonNull
  public final ConstraintLayout defaultLayout;

  @NonNull
  public final HorizontalScrollView hslType;

  @NonNull
  public final AppCompatImageView ivErrorIcon;

  @NonNull
  public final LinearLayout llFind;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final LinearLayout llType;

  /**
   * Custom scroll container from another package, bound under the lnsv ID. Only its type and
   * presence are checked here.
   */
  @NonNull
  public final LockableNestedScrollView lnsv;

  /**
   * The field keeps the m prefix because the layout ID itself is mPrintFindLayout; the field name
   * follows the ID.
   */
  @NonNull
  public final PrintFindLayout mPrintFindLayout;

  @NonNull
  public final RecyclerView rvFl;

  @NonNull
  public final RecyclerView rvHomeContent;

  @NonNull
  public final TabLayout tlFl;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final TextView tvQqCount;

  @NonNull
  public final TextView tvSjCount;

  @NonNull
  public final TextView tvTpCount;

  @NonNull
  public final AppCompatTextView tvTxt;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWdCount;

  @NonNull
  public final TextView tvWxCount;

  @NonNull
  public final TextView tvWyCount;

  /**
   * Declared as plain View, so any view type under view_s passes the lookup. For this field, only
   * a missing view makes bind fail.
   */
  @NonNull
  public final View viewS;

  /**
   * Takes the root plus 42 views in the same order as the fields. Many arguments share a type
   * (eleven ImageViews, seven TextViews), so swapping two of them would still compile but would
   * bind the wrong view to a field. The argument order must match bind's call exactly.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btBz,
      @NonNull ImageView btDyct, @NonNull ImageView btDymb, @NonNull ImageView btDywd,
      @NonNull ImageView btDywy, @NonNull ImageView btDyzp, @NonNull ImageView btKf,
      @NonNull ImageView btPzps, @NonNull ShapeLinearLayout btQq,
      @NonNull ShapeLinearLayout btSearch, @NonNull ShapeLinearLayout btSj,
      @NonNull ShapeLinearLayout btTp, @NonNull LinearLayout btType, @NonNull ImageView btVip,
      @NonNull ShapeLinearLayout btWd, @NonNull ShapeLinearLayout btWx,
      @NonNull ShapeLinearLayout btWy, @NonNull ImageView btZiyuan, @NonNull ImageView btZjdy,
      @NonNull ShapeButton btnRetry, @NonNull ShapeLinearLayout contentView,
      @NonNull ConstraintLayout defaultLayout, @NonNull HorizontalScrollView hslType,
      @NonNull AppCompatImageView ivErrorIcon, @NonNull LinearLayout llFind,
      @NonNull LinearLayout llIcon, @NonNull LinearLayout llType,
      @NonNull LockableNestedScrollView lnsv, @NonNull PrintFindLayout mPrintFindLayout,
      @NonNull RecyclerView rvFl, @NonNull RecyclerView rvHomeContent, @NonNull TabLayout tlFl,
      @NonNull AppCompatTextView tvMsg, @NonNull TextView tvQqCount, @NonNull TextView tvSjCount,
      @NonNull TextView tvTpCount, @NonNull AppCompatTextView tvTxt, @NonNull TextView tvType,
      @NonNull TextView tvWdCount, @NonNull TextView tvWxCount, @NonNull TextView tvWyCount,
      @NonNull View viewS) {
    this.rootView = rootView;
    this.btBz = btBz;
    this.btDyct = btDyct;
    this.btDymb = btDymb;
    this.btDywd = btDywd;
    this.btDywy = btDywy;
    this.btDyzp = btDyzp;
    this.btKf = btKf;
    this.btPzps = btPzps;
    this.btQq = btQq;
    this.btSearch = btSearch;
    this.btSj = btSj;
    this.btTp = btTp;
    this.btType = btType;
    this.btVip = btVip;
    this.btWd = btWd;
    this.btWx = btWx;
    this.btWy = btWy;
    this.btZiyuan = btZiyuan;
    this.btZjdy = btZjdy;
    this.btnRetry = btnRetry;
    this.contentView = contentView;
    this.defaultLayout = defaultLayout;
    this.hslType = hslType;
    this.ivErrorIcon = ivErrorIcon;
    this.llFind = llFind;
    this.llIcon = llIcon;
    this.llType = llType;
    this.lnsv = lnsv;
    this.mPrintFindLayout = mPrintFindLayout;
    this.rvFl = rvFl;
    this.rvHomeContent = rvHomeContent;
    this.tlFl = tlFl;
    this.tvMsg = tvMsg;
    this.tvQqCount = tvQqCount;
    this.tvSjCount = tvSjCount;
    this.tvTpCount = tvTpCount;
    this.tvTxt = tvTxt;
    this.tvType = tvType;
    this.tvWdCount = tvWdCount;
    this.tvWxCount = tvWxCount;
    this.tvWyCount = tvWyCount;
    this.viewS = viewS;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * constraint-specific APIs on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container, and the caller is
    // responsible for attaching the returned root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false and attaches manually below. This way, the
    // returned root is the layout's own root rather than the parent, which keeps the cast in bind
    // valid. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView call, so when attachToParent is true and a view is missing, the
    // exception is thrown after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several views are missing. For example,
      // if both bt_bz and view_s are absent, the first check breaks out and the message names
      // bt_bz.
      id = R.id.bt_bz;
      ImageView btBz = ViewBindings.findChildViewById(rootView, id);
      if (btBz == null) {
        break missingId;
      }

      id = R.id.bt_dyct;
      ImageView btDyct = ViewBindings.findChildViewById(rootView, id);
      if (btDyct == null) {
        break missingId;
      }

      id = R.id.bt_dymb;
      ImageView btDymb = ViewBindings.findChildViewById(rootView, id);
      if (btDymb == null) {
        break missingId;
      }

      id = R.id.bt_dywd;
      ImageView btDywd = ViewBindings.findChildViewById(rootView, id);
      if (btDywd == null) {
        break missingId;
      }

      id = R.id.bt_dywy;
      ImageView btDywy = ViewBindings.findChildViewById(rootView, id);
      if (btDywy == null) {
        break missingId;
      }

      id = R.id.bt_dyzp;
      ImageView btDyzp = ViewBindings.findChildViewById(rootView, id);
      if (btDyzp == null) {
        break missingId;
      }

      id = R.id.bt_kf;
      ImageView btKf = ViewBindings.findChildViewById(rootView, id);
      if (btKf == null) {
        break missingId;
      }

      id = R.id.bt_pzps;
      ImageView btPzps = ViewBindings.findChildViewById(rootView, id);
      if (btPzps == null) {
        break missingId;
      }

      id = R.id.bt_qq;
      ShapeLinearLayout btQq = ViewBindings.findChildViewById(rootView, id);
      if (btQq == null) {
        break missingId;
      }

      id = R.id.bt_search;
      ShapeLinearLayout btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.bt_sj;
      ShapeLinearLayout btSj = ViewBindings.findChildViewById(rootView, id);
      if (btSj == null) {
        break missingId;
      }

      id = R.id.bt_tp;
      ShapeLinearLayout btTp = ViewBindings.findChildViewById(rootView, id);
      if (btTp == null) {
        break missingId;
      }

      // bt_type is bound as a plain LinearLayout, while its neighbouring bt_ IDs are ImageView or
      // ShapeLinearLayout. The type each lookup assigns to must match what the layout declares for
      // that ID.
      id = R.id.bt_type;
      LinearLayout btType = ViewBindings.findChildViewById(rootView, id);
      if (btType == null) {
        break missingId;
      }

      id = R.id.bt_vip;
      ImageView btVip = ViewBindings.findChildViewById(rootView, id);
      if (btVip == null) {
        break missingId;
      }

      id = R.id.bt_wd;
      ShapeLinearLayout btWd = ViewBindings.findChildViewById(rootView, id);
      if (btWd == null) {
        break missingId;
      }

      id = R.id.bt_wx;
      ShapeLinearLayout btWx = ViewBindings.findChildViewById(rootView, id);
      if (btWx == null) {
        break missingId;
      }

      id = R.id.bt_wy;
      ShapeLinearLayout btWy = ViewBindings.findChildViewById(rootView, id);
      if (btWy == null) {
        break missingId;
      }

      id = R.id.bt_ziyuan;
      ImageView btZiyuan = ViewBindings.findChildViewById(rootView, id);
      if (btZiyuan == null) {
        break missingId;
      }

      id = R.id.bt_zjdy;
      ImageView btZjdy = ViewBindings.findChildViewById(rootView, id);
      if (btZjdy == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      ShapeButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.content_view;
      ShapeLinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.default_layout;
      ConstraintLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      // The HorizontalScrollView under hsl_type is checked here only for presence and type.
      id = R.id.hsl_type;
      HorizontalScrollView hslType = ViewBindings.findChildViewById(rootView, id);
      if (hslType == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      AppCompatImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.ll_find;
      LinearLayout llFind = ViewBindings.findChildViewById(rootView, id);
      if (llFind == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.lnsv;
      LockableNestedScrollView lnsv = ViewBindings.findChildViewById(rootView, id);
      if (lnsv == null) {
        break missingId;
      }

      // The same pattern holds for custom classes. If the layout declares a different class under
      // mPrintFindLayout, the cast fails with ClassCastException instead of the missing-view
      // message.
      id = R.id.mPrintFindLayout;
      PrintFindLayout mPrintFindLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPrintFindLayout == null) {
        break missingId;
      }

      id = R.id.rv_fl;
      RecyclerView rvFl = ViewBindings.findChildViewById(rootView, id);
      if (rvFl == null) {
        break missingId;
      }

      id = R.id.rv_home_content;
      RecyclerView rvHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeContent == null) {
        break missingId;
      }

      id = R.id.tl_fl;
      TabLayout tlFl = ViewBindings.findChildViewById(rootView, id);
      if (tlFl == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_qq_count;
      TextView tvQqCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQqCount == null) {
        break missingId;
      }

      id = R.id.tv_sj_count;
      TextView tvSjCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSjCount == null) {
        break missingId;
      }

      id = R.id.tv_tp_count;
      TextView tvTpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTpCount == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      AppCompatTextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_wd_count;
      TextView tvWdCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWdCount == null) {
        break missingId;
      }

      id = R.id.tv_wx_count;
      TextView tvWxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWxCount == null) {
        break missingId;
      }

      id = R.id.tv_wy_count;
      TextView tvWyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWyCount == null) {
        break missingId;
      }

      // Last of the 42 lookups. Reaching the constructor call below means every lookup returned a
      // non-null view.
      id = R.id.view_s;
      View viewS = ViewBindings.findChildViewById(rootView, id);
      if (viewS == null) {
        break missingId;
      }

      // Unchecked cast of the caller's view. It succeeds only when bind is handed the root of a
      // layout whose top-level element is a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btBz, btDyct, btDymb, btDywd,
          btDywy, btDyzp, btKf, btPzps, btQq, btSearch, btSj, btTp, btType, btVip, btWd, btWx, btWy,
          btZiyuan, btZjdy, btnRetry, contentView, defaultLayout, hslType, ivErrorIcon, llFind,
          llIcon, llType, lnsv, mPrintFindLayout, rvFl, rvHomeContent, tlFl, tvMsg, tvQqCount,
          tvSjCount, tvTpCount, tvTxt, tvType, tvWdCount, tvWxCount, tvWyCount, viewS);
    }
    // Each assignment to id comes before its check, so id here is always the ID of the lookup that
    // just failed, never an earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException. The message is the fixed prefix followed
    // by the package:type/entry name from getResourceName, ending in id/view_s when that view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
