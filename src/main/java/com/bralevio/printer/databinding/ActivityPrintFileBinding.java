/*
 * Binds the activity_print_file layout: its LinearLayout root and eleven children, including
 * several LinearLayouts, a ViewPager and a WordSlidingTabStrip, each stored in a public final
 * field. inflate hands the inflated root to bind, which resolves every child by id in declaration
 * order and builds the holder only once all eleven are found. A single missing view makes bind
 * throw a NullPointerException naming that view's resource, so callers never receive a partly
 * filled holder.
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
import androidx.viewpager.widget.ViewPager;

import com.bralevio.print.widget.WordSlidingTabStrip;
import com.bralevio.printer.R;

public final class ActivityPrintFileBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout; it is the view that must be attached for any field
   * below to be on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final LinearLayout llLocationFile;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final LinearLayout llWps;

  @NonNull
  public final LinearLayout llYx;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView typeTxt;

  @NonNull
  public final ViewPager wordPager;

  /**
   * Declared with its own widget type, so bind's lookup is assigned straight to it; a view with
   * this id of an incompatible type would fail with ClassCastException at that assignment.
   */
  @NonNull
  public final WordSlidingTabStrip wordTablayout;

  /**
   * Private; bind is the only caller, and it passes each view in the same order as the fields are
   * declared.
   */
  private ActivityPrintFileBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMore,
      @NonNull ImageView imgHelp, @NonNull LinearLayout llLocationFile, @NonNull LinearLayout llQq,
      @NonNull LinearLayout llWeixin, @NonNull LinearLayout llWps, @NonNull LinearLayout llYx,
      @NonNull RelativeLayout rlTop, @NonNull TextView typeTxt, @NonNull ViewPager wordPager,
      @NonNull WordSlidingTabStrip wordTablayout) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.imgHelp = imgHelp;
    this.llLocationFile = llLocationFile;
    this.llQq = llQq;
    this.llWeixin = llWeixin;
    this.llWps = llWps;
    this.llYx = llYx;
    this.rlTop = rlTop;
    this.typeTxt = typeTxt;
    this.wordPager = wordPager;
    this.wordTablayout = wordTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the inflated root itself. When parent is non-null it
    // supplies layout parameters, and addView below does the attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_print_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintFileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns eleven nested checks into a flat sequence: each failure breaks out
    // with id set to the view just searched for.
    missingId: {
      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.imgHelp;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.ll_locationFile;
      LinearLayout llLocationFile = ViewBindings.findChildViewById(rootView, id);
      if (llLocationFile == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.ll_wps;
      LinearLayout llWps = ViewBindings.findChildViewById(rootView, id);
      if (llWps == null) {
        break missingId;
      }

      id = R.id.ll_yx;
      LinearLayout llYx = ViewBindings.findChildViewById(rootView, id);
      if (llYx == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.type_txt;
      TextView typeTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeTxt == null) {
        break missingId;
      }

      id = R.id.wordPager;
      ViewPager wordPager = ViewBindings.findChildViewById(rootView, id);
      if (wordPager == null) {
        break missingId;
      }

      id = R.id.word_tablayout;
      WordSlidingTabStrip wordTablayout = ViewBindings.findChildViewById(rootView, id);
      if (wordTablayout == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ActivityPrintFileBinding((LinearLayout) rootView, btnMore, imgHelp, llLocationFile,
          llQq, llWeixin, llWps, llYx, rlTop, typeTxt, wordPager, wordTablayout);
    }
    // Example: if ll_wps is missing, the five earlier views are found and the block exits with id
    // equal to R.id.ll_wps. ll_yx through word_tablayout are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
