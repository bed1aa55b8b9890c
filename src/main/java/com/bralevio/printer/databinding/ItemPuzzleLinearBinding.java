/*
 * Wraps the item_puzzle_linear layout and exposes its LinearLayout root and its single ImageView
 * child. inflate builds the tree from the layout resource and delegates to bind, so both entry
 * points share the same lookup and the same missing-view error. The returned object only holds
 * references and does no further work.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class ItemPuzzleLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public static ItemPuzzleLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPuzzleLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater apply the parent's layout params to the
    // root before any addView call.
    View root = inflater.inflate(R.layout.item_puzzle_linear, parent, false);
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

  private ItemPuzzleLinearBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @NonNull
  public static ItemPuzzleLinearBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the resource name of the first missing view.
    String missingId;
    missingId: {
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        missingId = rootView.getResources().getResourceName(R.id.imageView);
        break missingId;
      }
      // This line is reached only when the ImageView was found, so the instance is never built
      // with a null child.
      return new ItemPuzzleLinearBinding((LinearLayout) rootView, imageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
