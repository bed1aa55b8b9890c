/*
 * Binds new_top_title, a title bar with a RelativeLayout root, a back button container, a
 * right-hand image and text, and a title text. bind finds back_bt, imgRight, tvRight and tv_title
 * in that order and reuses the root as titleBg. It throws a NullPointerException naming the first
 * id it cannot find, so all fields of a returned object are non-null.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class NewTopTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backBt;

  @NonNull
  public final ImageView imgRight;

  /**
   * This is the same view as rootView: bind sets it from the root and does not look it up.
   */
  @NonNull
  public final RelativeLayout titleBg;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private NewTopTitleBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout backBt,
      @NonNull ImageView imgRight, @NonNull RelativeLayout titleBg, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.imgRight = imgRight;
    this.titleBg = titleBg;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The addView below throws if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.new_top_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTopTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_bt;
      RelativeLayout backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      // titleBg comes from the root without a lookup, so id is not changed here, and a later
      // failure still reports its own id.
      RelativeLayout titleBg = (RelativeLayout) rootView;

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The ids mix naming styles (tv_title here, tvRight above), and each must match the layout
      // exactly, or bind throws.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NewTopTitleBinding((RelativeLayout) rootView, backBt, imgRight, titleBg, tvRight,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
