/*
 * Binds the single TextView of the fine_tab_layout layout, whose root is a RelativeLayout, and
 * exposes it as tabTxt. inflate creates the tree and passes its root to bind, which fails with a
 * named NullPointerException if the text view is missing.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class FineTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tabTxt;

  private FineTabLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView tabTxt) {
    this.rootView = rootView;
    this.tabTxt = tabTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FineTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FineTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fine_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FineTabLayoutBinding bind(@NonNull View rootView) {
    // Even with one lookup, id is kept outside the block so the code after it can name the missing
    // view.
    int id;
    missingId: {
      // The layout id is tab_txt while the field is tabTxt, so a failure message names tab_txt.
      id = R.id.tab_txt;
      TextView tabTxt = ViewBindings.findChildViewById(rootView, id);
      if (tabTxt == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout, otherwise ClassCastException.
      return new FineTabLayoutBinding((RelativeLayout) rootView, tabTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
