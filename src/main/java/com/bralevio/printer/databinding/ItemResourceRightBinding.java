/*
 * Binds the item_resource_right layout: a LinearLayout root with a title TextView, a more-button
 * TextView and a RecyclerView for nested content. Callers use inflate or bind, and bind looks up
 * bt_more, rv_content and tv_name in that order before building the instance. The RecyclerView is
 * only handed out; this class never sets its adapter or layout manager.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class ItemResourceRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btMore;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public static ItemResourceRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root. When attaching is
    // requested, root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_resource_right, parent, false);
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

  private ItemResourceRightBinding(@NonNull LinearLayout rootView, @NonNull TextView btMore,
      @NonNull RecyclerView rvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btMore = btMore;
    this.rvContent = rvContent;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemResourceRightBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the resource name of the first missing view.
    String missingId;
    missingId: {
      // The first view not found ends the search. For example, with bt_more absent, rv_content and
      // tv_name are never looked up and the error names bt_more.
      TextView btMore = ViewBindings.findChildViewById(rootView, R.id.bt_more);
      if (btMore == null) {
        missingId = rootView.getResources().getResourceName(R.id.bt_more);
        break missingId;
      }
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, R.id.rv_content);
      if (rvContent == null) {
        missingId = rootView.getResources().getResourceName(R.id.rv_content);
        break missingId;
      }
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        missingId = rootView.getResources().getResourceName(R.id.tv_name);
        break missingId;
      }
      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new ItemResourceRightBinding((LinearLayout) rootView, btMore, rvContent, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
