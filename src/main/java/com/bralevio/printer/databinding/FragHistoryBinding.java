/*
 * Binds the frag_history layout, a LinearLayout holding a MagicIndicator and a ViewPager, to two
 * non-null fields. inflate builds the tree and passes its root to bind. bind finds both views
 * before creating the binding, so callers never see one view without the other.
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

public final class FragHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager recordPager;

  private FragHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager recordPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.recordPager = recordPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following lines so that bind gets the inflated root rather than the
    // parent. A null parent with a true attachToParent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.frag_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHistoryBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // magicIndicator is checked before recordPager. If both are missing, the message names only
    // magicIndicator. If only recordPager is missing, id is R.id.recordPager when the break
    // happens.
    missingId: {
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.recordPager;
      ViewPager recordPager = ViewBindings.findChildViewById(rootView, id);
      if (recordPager == null) {
        break missingId;
      }

      // The cast assumes the given root is the layout's LinearLayout and throws ClassCastException
      // for any other root type.
      return new FragHistoryBinding((LinearLayout) rootView, magicIndicator, recordPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
