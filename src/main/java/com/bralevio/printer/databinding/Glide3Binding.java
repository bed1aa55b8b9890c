/*
 * Binds the glide3 layout by finding its ShapeTextView child with ID bt_xyb and reusing the
 * LinearLayout root as llBg. bind either returns the instance or throws a NullPointerException
 * naming bt_xyb. inflate simply builds the layout first.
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

public final class Glide3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btXyb;

  @NonNull
  public final LinearLayout llBg;

  private Glide3Binding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btXyb,
      @NonNull LinearLayout llBg) {
    this.rootView = rootView;
    this.btXyb = btXyb;
    this.llBg = llBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Glide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Glide3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by addView rather than the inflater, so bind sees the layout root. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.glide3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Glide3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_xyb;
      ShapeTextView btXyb = ViewBindings.findChildViewById(rootView, id);
      if (btXyb == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, since the lookup only searches descendants.
      // llBg and getRoot thus share one object.
      LinearLayout llBg = (LinearLayout) rootView;

      return new Glide3Binding((LinearLayout) rootView, btXyb, llBg);
    }
    // Reached only when bt_xyb is missing, the one ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
