/*
 * Wraps the item_content_type4 layout, a root LinearLayout holding a LinearLayout bt_type, an
 * ImageView iv_type, a RecyclerView rv_child, a TextView tv_name and a ShapeTextView tvTag. Both
 * inflate overloads create the view and pass it to bind. bind resolves the five children in
 * sequence and builds the instance only if every one is found, so callers can use the public
 * fields without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class ItemContentType4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btType;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvTag;

  /**
   * Private, so instances come only from bind, after all five lookups have succeeded.
   */
  private ItemContentType4Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout btType,
      @NonNull ImageView ivType, @NonNull RecyclerView rvChild, @NonNull TextView tvName,
      @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.btType = btType;
    this.ivType = ivType;
    this.rvChild = rvChild;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the root view that bind expects.
    // Attachment happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_content_type4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentType4Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Five lookups run in sequence. If rv_child and tv_name are both missing, rv_child is
      // reported, because the block exits at the first null and later lookups never run.
      id = R.id.bt_type;
      LinearLayout btType = ViewBindings.findChildViewById(rootView, id);
      if (btType == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.rv_child;
      // rvChild is only located here. No adapter or layout manager is set on it in this class.
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      ShapeTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top view. Any other type throws ClassCastException
      // here instead of the missing-view error.
      return new ItemContentType4Binding((LinearLayout) rootView, btType, ivType, rvChild, tvName,
          tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
