/*
 * Connects the base_title layout to typed view fields. The inflate methods build the view tree
 * from that layout and hand its root to bind. bind looks up each required child by id and passes
 * them all to the private constructor. A binding is only ever returned with every view present;
 * otherwise bind throws. The root LinearLayout is also exposed as rlTitle, so both refer to one
 * view.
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

import com.bralevio.printer.R;

public final class BaseTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final ImageView imgBtnPrint;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private BaseTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBtnBack,
      @NonNull ImageView imgBtnPrint, @NonNull LinearLayout rlTitle, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnPrint = imgBtnPrint;
    this.rlTitle = rlTitle;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build the root's layout params from it
    // without attaching; attaching happens below. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgBtnBack;
      ImageView imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgBtnPrint;
      ImageView imgBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPrint == null) {
        break missingId;
      }

      // The root itself carries this view, and findChildViewById searches only below the root, so
      // it is taken by cast instead; rlTitle and getRoot() return the same object.
      LinearLayout rlTitle = (LinearLayout) rootView;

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

      return new BaseTitleBinding((LinearLayout) rootView, imgBtnBack, imgBtnPrint, rlTitle, tvRight,
          tvTitle);
    }
    // id still holds the id being looked up when the block was left, which is the first one
    // missing in check order. If both imgBtnBack and tvTitle are absent, only imgBtnBack is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
