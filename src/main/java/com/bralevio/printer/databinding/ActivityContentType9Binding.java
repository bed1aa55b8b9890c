/*
 * Gives typed access to the views of the activity_content_type9 layout, including an included
 * title section wrapped as a NewTopTitleBinding. Both inflate overloads inflate the layout without
 * attaching it, attach it by hand if asked, and then delegate to bind. bind resolves nine ids in a
 * fixed order, and the first one it cannot find aborts with an exception naming that id. A
 * returned instance therefore always has every field non-null.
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

public final class ActivityContentType9Binding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind and returned with that type by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ImageView ivType2;

  @NonNull
  public final LinearLayout llGrad;

  @NonNull
  public final LinearLayout llSub;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView rvType;

  /**
   * A nested binding for the included title section; its children are reached through this object.
   */
  @NonNull
  public final NewTopTitleBinding top;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private ActivityContentType9Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
      @NonNull ImageView ivType2, @NonNull LinearLayout llGrad, @NonNull LinearLayout llSub,
      @NonNull LinearLayout llType, @NonNull RecyclerView rvType, @NonNull NewTopTitleBinding top,
      @NonNull TextView tvName, @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.ivType2 = ivType2;
    this.llGrad = llGrad;
    this.llSub = llSub;
    this.llType = llType;
    this.rvType = rvType;
    this.top = top;
    this.tvName = tvName;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentType9Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the result is detached and carries no layout parameters derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentType9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The manual addView below keeps root
    // pointing at this layout either way.
    View root = inflater.inflate(R.layout.activity_content_type9, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentType9Binding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.iv_type2;
      ImageView ivType2 = ViewBindings.findChildViewById(rootView, id);
      if (ivType2 == null) {
        break missingId;
      }

      id = R.id.ll_grad;
      LinearLayout llGrad = ViewBindings.findChildViewById(rootView, id);
      if (llGrad == null) {
        break missingId;
      }

      id = R.id.ll_sub;
      LinearLayout llSub = ViewBindings.findChildViewById(rootView, id);
      if (llSub == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.top;
      // The include is checked in the middle of the order. If it is missing, tv_name and tv_name2
      // are never looked up.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The nested bind runs before tv_name and tv_name2 are checked, so anything it throws comes
      // out ahead of a missing-view error for those two.
      NewTopTitleBinding binding_top = NewTopTitleBinding.bind(top);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityContentType9Binding((LinearLayout) rootView, ivType, ivType2, llGrad,
          llSub, llType, rvType, binding_top, tvName, tvName2);
    }
    // For example, if everything up to tv_name is present but tv_name2 is absent, id is
    // R.id.tv_name2 and the message reports a name of the form package:id/tv_name2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
