/*
 * Binds activity_about to an app-code TextView, an app-icon ImageView and the two RelativeLayouts
 * rl_xy and rl_zc. bind walks the four ids in declaration order and jumps to the shared error path
 * on the first miss. Only when all four resolve does it build the binding, so the public fields
 * are always set. The fields are final, so binding the same tree again yields a new object rather
 * than updating this one.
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

import com.bralevio.printer.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appCode;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final RelativeLayout rlXy;

  @NonNull
  public final RelativeLayout rlZc;

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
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

  /**
   * Private, so bind is the only way to create an instance, which guarantees every argument was
   * found first.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView appCode,
      @NonNull ImageView appIcon, @NonNull RelativeLayout rlXy, @NonNull RelativeLayout rlZc) {
    this.rootView = rootView;
    this.appCode = appCode;
    this.appIcon = appIcon;
    this.rlXy = rlXy;
    this.rlZc = rlZc;
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      // The resource names app_code, app_icon, rl_xy and rl_zc map to camel-case fields. The error
      // message uses the resource form, not the field name.
      id = R.id.app_code;
      TextView appCode = ViewBindings.findChildViewById(rootView, id);
      if (appCode == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.rl_xy;
      RelativeLayout rlXy = ViewBindings.findChildViewById(rootView, id);
      if (rlXy == null) {
        break missingId;
      }

      id = R.id.rl_zc;
      RelativeLayout rlZc = ViewBindings.findChildViewById(rootView, id);
      if (rlZc == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, appCode, appIcon, rlXy, rlZc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch only layout or cast errors will not
    // intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
