/*
 * Collects the nine required children of the frag_splash_guide_vip layout into typed fields: a
 * banner, two RecyclerViews, a checkbox with its agreement text, a close image, a ScrollView, a
 * LinearLayoutCompat and a next button. Inflation ends in bind, which checks every child before
 * building the instance. A layout change that drops or retypes one of these views therefore
 * surfaces when the screen is bound, not later when the field is used.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;
import com.youth.banner.Banner;

public final class FragSplashGuideVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only locates this view; no adapter or data is set on it here.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final CheckBox checkVipAgreement;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final RecyclerView rvPrivilege;

  @NonNull
  public final RecyclerView rvVipPrice;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ShapeTextView tvNext;

  @NonNull
  public final TextView tvVipAgreement;

  private FragSplashGuideVipBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull CheckBox checkVipAgreement, @NonNull ImageView imgClose,
      @NonNull LinearLayoutCompat llBottom, @NonNull RecyclerView rvPrivilege,
      @NonNull RecyclerView rvVipPrice, @NonNull ScrollView scrollView,
      @NonNull ShapeTextView tvNext, @NonNull TextView tvVipAgreement) {
    this.rootView = rootView;
    this.banner = banner;
    this.checkVipAgreement = checkVipAgreement;
    this.imgClose = imgClose;
    this.llBottom = llBottom;
    this.rvPrivilege = rvPrivilege;
    this.rvVipPrice = rvVipPrice;
    this.scrollView = scrollView;
    this.tvNext = tvNext;
    this.tvVipAgreement = tvVipAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSplashGuideVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSplashGuideVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root below keeps attaching under the caller's flag; with
    // true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.frag_splash_guide_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSplashGuideVipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // There are nine lookups in field order, and the first null leaves the block with id naming
      // that view. Only one missing view is reported even if several are absent.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.checkVipAgreement;
      CheckBox checkVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkVipAgreement == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rvPrivilege;
      RecyclerView rvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivilege == null) {
        break missingId;
      }

      id = R.id.rvVipPrice;
      RecyclerView rvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvVipPrice == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // A child whose class differs from the declared type, such as a non-ScrollView with this id,
      // fails with ClassCastException when assigned here rather than yielding null.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvNext;
      ShapeTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvVipAgreement;
      TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException,
      // even after all nine children were found.
      return new FragSplashGuideVipBinding((ConstraintLayout) rootView, banner, checkVipAgreement,
          imgClose, llBottom, rvPrivilege, rvVipPrice, scrollView, tvNext, tvVipAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name. For example, when rvVipPrice
    // is the first missing view, the prefix is followed by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
