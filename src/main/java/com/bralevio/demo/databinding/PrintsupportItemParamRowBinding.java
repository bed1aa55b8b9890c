/*
 * Holds the views of one parameter row, a title/value pair with a divider, so callers set them
 * through fields. The inflate overloads create the row from its layout and pass it to bind. bind
 * resolves the four child ids in order and either builds the holder or throws naming the first id
 * it could not find. bind also casts the root to LinearLayout, so a root of any other type fails
 * with ClassCastException.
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

public final class PrintsupportItemParamRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParamItem;

  @NonNull
  public final View paramDivider;

  @NonNull
  public final TextView tvParamTitle;

  @NonNull
  public final TextView tvParamValue;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private PrintsupportItemParamRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParamItem, @NonNull View paramDivider,
      @NonNull TextView tvParamTitle, @NonNull TextView tvParamValue) {
    this.rootView = rootView;
    this.llParamItem = llParamItem;
    this.paramDivider = paramDivider;
    this.tvParamTitle = tvParamTitle;
    this.tvParamValue = tvParamValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintsupportItemParamRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintsupportItemParamRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the row take its layout params from it, while attachment is left to the
    // addView below.
    View root = inflater.inflate(R.layout.printsupport_item_param_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintsupportItemParamRowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.llParamItem;
      LinearLayout llParamItem = ViewBindings.findChildViewById(rootView, id);
      if (llParamItem == null) {
        break missingId;
      }

      id = R.id.paramDivider;
      View paramDivider = ViewBindings.findChildViewById(rootView, id);
      if (paramDivider == null) {
        break missingId;
      }

      id = R.id.tvParamTitle;
      TextView tvParamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParamTitle == null) {
        break missingId;
      }

      id = R.id.tvParamValue;
      TextView tvParamValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParamValue == null) {
        break missingId;
      }

      return new PrintsupportItemParamRowBinding((LinearLayout) rootView, llParamItem, paramDivider,
          tvParamTitle, tvParamValue);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example one ending in id/paramDivider when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
