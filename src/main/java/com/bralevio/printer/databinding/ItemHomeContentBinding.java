/*
 * Binds the item_home_content layout: a root LinearLayout holding a bt_more TextView, an iv_yh
 * image, an rv_bottom RecyclerView and a tv_title TextView. Callers inflate or pass an existing
 * view to bind, which resolves the four children in declaration order and only then calls the
 * private constructor, so every public field is non-null once a binding exists. This class sets no
 * adapter or layout manager on the RecyclerView; it only exposes it.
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

import com.bralevio.printer.R;

public final class ItemHomeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btMore;

  @NonNull
  public final ImageView ivYh;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ItemHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so addView below is the single place the
    // root joins the parent.
    View root = inflater.inflate(R.layout.item_home_content, parent, false);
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

  private ItemHomeContentBinding(@NonNull LinearLayout rootView, @NonNull TextView btMore,
      @NonNull ImageView ivYh, @NonNull RecyclerView rvBottom, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btMore = btMore;
    this.ivYh = ivYh;
    this.rvBottom = rvBottom;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemHomeContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run in order bt_more, iv_yh, rv_bottom, tv_title; if, say, bt_more and iv_yh exist
      // but rv_bottom does not, the exception names rv_bottom and tv_title is never checked.
      id = R.id.bt_more;
      TextView btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.iv_yh;
      ImageView ivYh = ViewBindings.findChildViewById(rootView, id);
      if (ivYh == null) {
        break missingId;
      }

      id = R.id.rv_bottom;
      RecyclerView rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeContentBinding((LinearLayout) rootView, btMore, ivYh, rvBottom, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
