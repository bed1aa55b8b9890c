/*
 * Binds actitivty_print_main to three typed children: a banner container, a MagicIndicator and a
 * ViewPager. Callers either inflate the layout or hand an existing tree to bind. In both cases
 * bind checks the three ids in a fixed order and throws on the first absent one, so a returned
 * binding always has all three views.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bralevio.printer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActitivtyPrintMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public static ActitivtyPrintMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActitivtyPrintMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null and attachToParent is false. The root is
    // created without parent layout params and left unattached for the caller to place.
    View root = inflater.inflate(R.layout.actitivty_print_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActitivtyPrintMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBanner, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llBanner = llBanner;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActitivtyPrintMainBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      // The type comes only from the variable declaration. findChildViewById returns whatever view
      // has the id, so a view of another class fails on assignment with ClassCastException.
      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActitivtyPrintMainBinding((LinearLayout) rootView, llBanner, magicIndicator,
          viewPager);
    }
    // getResourceName gives the full name in the form package:id/entry. For example, it ends in
    // id/viewPager when only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
