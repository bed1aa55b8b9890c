/*
 * Exposes the frag_tab3 layout through typed fields: a back image, a TextView stored as
 * imgBtnRecord, a MagicIndicator, a TabLayout and a ViewPager. Both inflate overloads build the
 * tree and defer to bind, which finds each of the five children and throws naming the first one
 * missing.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bralevio.printer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragTab3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBtnBack;

  /**
   * This field is declared and looked up as a TextView. The lookup below assigns to that type, so
   * the view with this id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView imgBtnRecord;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Bound from the id tl_fl; the field name drops the underscore, so search the layout for tl_fl,
   * not tlFl.
   */
  @NonNull
  public final TabLayout tlFl;

  @NonNull
  public final ViewPager viewPager;

  private FragTab3Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgBtnBack,
      @NonNull TextView imgBtnRecord, @NonNull MagicIndicator magicIndicator,
      @NonNull TabLayout tlFl, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnRecord = imgBtnRecord;
    this.magicIndicator = magicIndicator;
    this.tlFl = tlFl;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTab3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTab3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is sized for parent but not attached yet. Attaching only when the flag is true
    // keeps one path into bind, and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_tab3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTab3Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imgBtnBack;
      ImageView imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgBtnRecord;
      TextView imgBtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnRecord == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // Uses R.id.tl_fl, so a missing TabLayout is reported under that resource name, not as tlFl.
      id = R.id.tl_fl;
      TabLayout tlFl = ViewBindings.findChildViewById(rootView, id);
      if (tlFl == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new FragTab3Binding((LinearLayout) rootView, imgBtnBack, imgBtnRecord, magicIndicator,
          tlFl, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
