/*
 * Wraps the item_content_details layout: a root LinearLayout with an ImageView iv_fm, a TextView
 * tv_name and a ShapeTextView tvTag. Both inflate overloads create the view and hand it to bind.
 * bind looks up the three children in order and builds the instance only once all are found;
 * otherwise it throws, naming the first missing id.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class ItemContentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvTag;

  private ItemContentDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFm,
      @NonNull TextView tvName, @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.ivFm = ivFm;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the inflated root itself. Attaching is done
    // separately when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_content_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Order matters for error reporting. With tv_name and tvTag both missing, only tv_name is
      // reported, because the later lookup never runs.
      id = R.id.iv_fm;
      ImageView ivFm = ViewBindings.findChildViewById(rootView, id);
      if (ivFm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so a view at this id that is not a ShapeTextView
      // fails the assignment with ClassCastException.
      id = R.id.tvTag;
      ShapeTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout. Any other root throws
      // ClassCastException here.
      return new ItemContentDetailsBinding((LinearLayout) rootView, ivFm, tvName, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
