/*
 * Binds the fragment_word_page layout: a LinearLayout root holding two LinearLayouts and a
 * RecyclerView, each exposed as a final field. inflate delegates to bind, which looks up the three
 * IDs in order and throws a NullPointerException naming the first one not found.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class FragmentWordPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final RecyclerView recordRecycler;

  private FragmentWordPageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llQq,
      @NonNull LinearLayout llWeixin, @NonNull RecyclerView recordRecycler) {
    this.rootView = rootView;
    this.llQq = llQq;
    this.llWeixin = llWeixin;
    this.recordRecycler = recordRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately so that bind gets
    // the layout's root, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_word_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordPageBinding bind(@NonNull View rootView) {
    int id;
    // If ll_qq and recordRecycler are present but ll_weixin is not, the break leaves id at
    // ll_weixin and recordRecycler is never looked up.
    missingId: {
      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.recordRecycler;
      RecyclerView recordRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recordRecycler == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and it must be a LinearLayout.
      return new FragmentWordPageBinding((LinearLayout) rootView, llQq, llWeixin, recordRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
