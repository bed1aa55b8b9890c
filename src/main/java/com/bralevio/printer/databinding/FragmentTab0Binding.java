/*
 * Binds the views of the fragment_tab0 layout to typed final fields, so callers reach them without
 * repeated lookups. Callers either call inflate, which builds the layout from
 * R.layout.fragment_tab0 and passes the new root to bind, or call bind directly on a view tree
 * they already have. bind looks up each required child by ID in a fixed order, then passes all of
 * them to the private constructor, which stores them. If any ID is absent, binding stops with a
 * NullPointerException that names that ID, so an instance never holds a null view.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;
import com.dalbelia.printfind.v3.PrintFindLayout;

/**
 * Every field is final and set once in the constructor, so the views found at bind time stay the
 * ones this instance exposes for its whole life.
 */
public final class FragmentTab0Binding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, whose return type RelativeLayout matches the
   * cast made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionName;

  @NonNull
  public final RecyclerView actionRecycler;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnVip;

  @NonNull
  public final TextView ccCount;

  @NonNull
  public final LinearLayout llCc;

  @NonNull
  public final LinearLayout llLocationFile;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTp;

  @NonNull
  public final LinearLayout llWd;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llWy;

  /**
   * bind finds this by ID with the same generic lookup as the platform widgets, so PrintFindLayout
   * has to be a View subclass for that call to compile.
   */
  @NonNull
  public final PrintFindLayout mPrintFindLayout;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final TextView qqCount;

  @NonNull
  public final TextView tpCount;

  @NonNull
  public final TextView tvKfOnline;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView wdCount;

  @NonNull
  public final TextView wxCount;

  @NonNull
  public final TextView wyCount;

  /**
   * Private, so instances come only from bind. The argument order must match the call in bind:
   * many parameters share a type, so a swap would still compile but would put the wrong view in a
   * field.
   */
  private FragmentTab0Binding(@NonNull RelativeLayout rootView, @NonNull TextView actionName,
      @NonNull RecyclerView actionRecycler, @NonNull ImageView btnSearch,
      @NonNull ImageView btnVip, @NonNull TextView ccCount, @NonNull LinearLayout llCc,
      @NonNull LinearLayout llLocationFile, @NonNull LinearLayout llQq, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llTp, @NonNull LinearLayout llWd, @NonNull LinearLayout llWx,
      @NonNull LinearLayout llWy, @NonNull PrintFindLayout mPrintFindLayout,
      @NonNull ProgressBar mProgressBar, @NonNull TextView qqCount, @NonNull TextView tpCount,
      @NonNull TextView tvKfOnline, @NonNull TextView tvSize, @NonNull TextView txtTitle,
      @NonNull TextView wdCount, @NonNull TextView wxCount, @NonNull TextView wyCount) {
    this.rootView = rootView;
    this.actionName = actionName;
    this.actionRecycler = actionRecycler;
    this.btnSearch = btnSearch;
    this.btnVip = btnVip;
    this.ccCount = ccCount;
    this.llCc = llCc;
    this.llLocationFile = llLocationFile;
    this.llQq = llQq;
    this.llTop = llTop;
    this.llTp = llTp;
    this.llWd = llWd;
    this.llWx = llWx;
    this.llWy = llWy;
    this.mPrintFindLayout = mPrintFindLayout;
    this.mProgressBar = mProgressBar;
    this.qqCount = qqCount;
    this.tpCount = tpCount;
    this.tvKfOnline = tvKfOnline;
    this.tvSize = tvSize;
    this.txtTitle = txtTitle;
    this.wdCount = wdCount;
    this.wxCount = wxCount;
    this.wyCount = wyCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab0Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks to. The parent is used
    // only to build the root's layout params, and attaching is done below with addView. When
    // attaching, the inflater would return the parent instead, so this keeps bind working on the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_tab0, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab0Binding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Each lookup breaks out of this labeled block on its first null, which skips the remaining
    // lookups and the constructor. For example, if action_name is present but ll_qq is absent, no
    // ID after ll_qq is checked and the error names ll_qq.
    missingId: {
      id = R.id.action_name;
      // findChildViewById searches the views below rootView rather than matching rootView itself,
      // and yields null when no such view exists.
      TextView actionName = ViewBindings.findChildViewById(rootView, id);
      if (actionName == null) {
        break missingId;
      }

      id = R.id.actionRecycler;
      RecyclerView actionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (actionRecycler == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnVip;
      ImageView btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.ccCount;
      TextView ccCount = ViewBindings.findChildViewById(rootView, id);
      if (ccCount == null) {
        break missingId;
      }

      id = R.id.ll_cc;
      LinearLayout llCc = ViewBindings.findChildViewById(rootView, id);
      if (llCc == null) {
        break missingId;
      }

      id = R.id.llLocationFile;
      LinearLayout llLocationFile = ViewBindings.findChildViewById(rootView, id);
      if (llLocationFile == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_tp;
      LinearLayout llTp = ViewBindings.findChildViewById(rootView, id);
      if (llTp == null) {
        break missingId;
      }

      id = R.id.ll_wd;
      LinearLayout llWd = ViewBindings.findChildViewById(rootView, id);
      if (llWd == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.ll_wy;
      LinearLayout llWy = ViewBindings.findChildViewById(rootView, id);
      if (llWy == null) {
        break missingId;
      }

      id = R.id.mPrintFindLayout;
      PrintFindLayout mPrintFindLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPrintFindLayout == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.qqCount;
      TextView qqCount = ViewBindings.findChildViewById(rootView, id);
      if (qqCount == null) {
        break missingId;
      }

      id = R.id.tpCount;
      TextView tpCount = ViewBindings.findChildViewById(rootView, id);
      if (tpCount == null) {
        break missingId;
      }

      id = R.id.tvKfOnline;
      TextView tvKfOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvKfOnline == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.wdCount;
      TextView wdCount = ViewBindings.findChildViewById(rootView, id);
      if (wdCount == null) {
        break missingId;
      }

      id = R.id.wxCount;
      TextView wxCount = ViewBindings.findChildViewById(rootView, id);
      if (wxCount == null) {
        break missingId;
      }

      id = R.id.wyCount;
      TextView wyCount = ViewBindings.findChildViewById(rootView, id);
      if (wyCount == null) {
        break missingId;
      }

      // The cast assumes the root of the bound tree is a RelativeLayout; any other root type fails
      // here with a ClassCastException, after all lookups have already succeeded.
      return new FragmentTab0Binding((RelativeLayout) rootView, actionName, actionRecycler,
          btnSearch, btnVip, ccCount, llCc, llLocationFile, llQq, llTop, llTp, llWd, llWx, llWy,
          mPrintFindLayout, mProgressBar, qqCount, tpCount, tvKfOnline, tvSize, txtTitle, wdCount,
          wxCount, wyCount);
    }
    // Reached only through a break. getResourceName turns the numeric ID back into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
