/*
 * Binds the parameters item layout, whose only looked-up child is the tvParams TextView, to a
 * holder with typed fields. inflate builds the view and delegates to bind, which resolves that one
 * id and throws when it is missing.
 */
package com.bralevio.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.demo.R;

public final class PrintsupportItemParamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvParams;

  private PrintsupportItemParamsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvParams) {
    this.rootView = rootView;
    this.tvParams = tvParams;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintsupportItemParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintsupportItemParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here; the addView below does it, so bind still receives the row's own
    // root.
    View root = inflater.inflate(R.layout.printsupport_item_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintsupportItemParamsBinding bind(@NonNull View rootView) {
    int id = R.id.tvParams;
    TextView tvParams = ViewBindings.findChildViewById(rootView, id);
    if (tvParams == null) {
      // With a single id no labeled block is needed; the message carries the resource name, for
      // example one ending in id/tvParams.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    return new PrintsupportItemParamsBinding((LinearLayout) rootView, tvParams);
  }
}
