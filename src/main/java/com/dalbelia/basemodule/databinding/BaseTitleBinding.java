/*
 * Binds base_module_title, a RelativeLayout bar with a back control, a title TextView and a right-side
 * TextView. inflate delegates to bind, which resolves three children and reuses the root as
 * rlTitle. Any missing child aborts binding with a NullPointerException naming its id. The back
 * control is typed as a RelativeLayout, so it is a container rather than an image view.
 */
package com.dalbelia.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbelia.basemodule.R;

public final class BaseTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout imgBtnBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached bar, which the caller must insert into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually keeps the bar root as the value handed to bind. A null parent with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.base_module_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private BaseTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imgBtnBack, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBtnBack = imgBtnBack;
    this.rlTitle = rlTitle;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BaseTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imgBtnBack is looked up first, so its absence is reported even when later children are
      // also missing.
      id = R.id.imgBtnBack;
      RelativeLayout imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      // The root layout doubles as the title bar
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      // The rlTitle assignment above cannot fail on a missing id, so id still holds imgBtnBack's
      // value until this reassignment.
      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rlTitle and rootView are passed as the same object, so getRoot and rlTitle return one
      // instance.
      return new BaseTitleBinding((RelativeLayout) rootView, imgBtnBack, rlTitle, tvRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
