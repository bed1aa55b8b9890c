/*
 * Binds nav_file, a LinearLayout root with one title text view, tvNavTitle. inflate hands the new
 * tree to bind. bind looks up tvNavTitle and either returns the binding or throws a
 * NullPointerException carrying the id's resource name.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class NavFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNavTitle;

  private NavFileBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNavTitle) {
    this.rootView = rootView;
    this.tvNavTitle = tvNavTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. The addView below requires parent to be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.nav_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavFileBinding bind(@NonNull View rootView) {
    // There is a single lookup, so any break means tvNavTitle was missing, and id still holds its
    // value for the message.
    int id;
    missingId: {
      id = R.id.tvNavTitle;
      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      return new NavFileBinding((LinearLayout) rootView, tvNavTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
