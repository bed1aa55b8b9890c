/*
 * Binds the item_help_details_layout layout: a LinearLayout root with an image, two text views and
 * an inner LinearLayout. Callers reach the views through the public fields after inflate or bind.
 * bind looks up item_img, item_txt, ll_content and tv_num in that order and throws on the first
 * missing one, so a successful result never holds null.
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

public final class ItemHelpDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemTxt;

  /**
   * Found by R.id.ll_content; it is a separate child, not the root.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvNum;

  private ItemHelpDetailsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImg,
      @NonNull TextView itemTxt, @NonNull LinearLayout llContent, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemTxt = itemTxt;
    this.llContent = llContent;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it only informs the root's layout parameters; attachToParent alone
    // decides whether addView runs.
    View root = inflater.inflate(R.layout.item_help_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpDetailsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below. Since its
    // last statement returns, it is left only by a break.
    missingId: {
      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, R.id.item_img);
      if (itemImg == null) {
        break missingId;
      }
      id = R.id.item_txt;
      TextView itemTxt = ViewBindings.findChildViewById(rootView, R.id.item_txt);
      if (itemTxt == null) {
        break missingId;
      }
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }
      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }
      return new ItemHelpDetailsLayoutBinding((LinearLayout) rootView, itemImg, itemTxt, llContent,
          tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
