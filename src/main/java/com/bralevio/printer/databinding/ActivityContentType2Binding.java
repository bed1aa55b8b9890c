/*
 * Holds typed references to the views of the activity_content_type2 layout so callers can reach
 * them without looking each one up again. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up every required child by id and either returns a fully filled instance or
 * throws at the first view it cannot find. All fields are final and are set once in the private
 * constructor, so no instance ever points at a partly matched tree.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.bralevio.printer.R;

public final class ActivityContentType2Binding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class, and getRoot hands it back
   * with that narrower type instead of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backBt;

  @NonNull
  public final ImageView ivFm;

  @NonNull
  public final ImageView ivGrad;

  @NonNull
  public final LinearLayout llGrad;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final ShapeLinearLayout slContent;

  @NonNull
  public final LinearLayout titleBg;

  @NonNull
  public final TextView tvGrad;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance has passed bind's checks; the arguments arrive in the same
   * order bind looks them up.
   */
  private ActivityContentType2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backBt, @NonNull ImageView ivFm, @NonNull ImageView ivGrad,
      @NonNull LinearLayout llGrad, @NonNull RecyclerView rvType,
      @NonNull ShapeLinearLayout slContent, @NonNull LinearLayout titleBg, @NonNull TextView tvGrad,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.ivFm = ivFm;
    this.ivGrad = ivGrad;
    this.llGrad = llGrad;
    this.rvType = rvType;
    this.slContent = slContent;
    this.titleBg = titleBg;
    this.tvGrad = tvGrad;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentType2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent. The parent only supplies layout parameters, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_content_type2, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, so that case needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentType2Binding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id. Only a
    // complete set of views reaches the constructor call.
    missingId: {
      id = R.id.back_bt;
      RelativeLayout backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.iv_fm;
      ImageView ivFm = ViewBindings.findChildViewById(rootView, id);
      if (ivFm == null) {
        break missingId;
      }

      id = R.id.iv_grad;
      ImageView ivGrad = ViewBindings.findChildViewById(rootView, id);
      if (ivGrad == null) {
        break missingId;
      }

      id = R.id.ll_grad;
      LinearLayout llGrad = ViewBindings.findChildViewById(rootView, id);
      if (llGrad == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.sl_content;
      ShapeLinearLayout slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.title_bg;
      LinearLayout titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tv_grad;
      TextView tvGrad = ViewBindings.findChildViewById(rootView, id);
      if (tvGrad == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root class fails
      // here.
      return new ActivityContentType2Binding((LinearLayout) rootView, backBt, ivFm, ivGrad,
          llGrad, rvType, slContent, titleBg, tvGrad, tvName, tvTitle);
    }
    // For example, if back_bt is found but iv_fm is not, id equals R.id.iv_fm and the message ends
    // in a name of the form package:id/iv_fm. Views after the first missing one are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
