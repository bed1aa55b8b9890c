/*
 * Gives typed access to the views of the act_peint_id layout: a LinearLayout root with a
 * ShapeTextView and an inner LinearLayout. Both inflate overloads end in bind, which looks up both
 * children and throws a NullPointerException naming the first missing id, so a built binding
 * always has both.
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

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class ActPeintIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btSubmit;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public static ActPeintIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPeintIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the new root, not parent; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.act_peint_id, parent, false);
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

  private ActPeintIdBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btSubmit,
      @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.llParent = llParent;
  }

  @NonNull
  public static ActPeintIdBinding bind(@NonNull View rootView) {
    int id;
    // If btSubmit is found but llParent is not, id already holds llParent's id when the break
    // lands, so the message names llParent.
    missingId: {
      // The resource id is bt_submit while the field is btSubmit, so a search for one name will
      // not find the other.
      id = R.id.bt_submit;
      ShapeTextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActPeintIdBinding((LinearLayout) rootView, btSubmit, llParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
