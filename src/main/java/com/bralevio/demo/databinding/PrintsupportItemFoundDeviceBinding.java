/*
 * Wraps one inflated found-device row so callers reach its root ConstraintLayout and its two
 * TextViews through fields instead of id lookups. Either inflate overload inflates the layout and
 * hands the root to bind. bind looks up each child id and throws naming the first id it cannot
 * find; otherwise it builds the holder through the private constructor. Callers that already have
 * an inflated view can call bind directly.
 */
package com.bralevio.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.demo.R;

public final class PrintsupportItemFoundDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvDeviceName;

  private PrintsupportItemFoundDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDeviceInfo, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintsupportItemFoundDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintsupportItemFoundDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and the addView below
    // attaches when asked, so the root passed to bind is always the row itself.
    View root = inflater.inflate(R.layout.printsupport_item_found_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintsupportItemFoundDeviceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Ids are checked in field order, so if both views are absent the error names
      // tv_device_info.
      id = R.id.tv_device_info;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new PrintsupportItemFoundDeviceBinding((ConstraintLayout) rootView, tvDeviceInfo,
          tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
