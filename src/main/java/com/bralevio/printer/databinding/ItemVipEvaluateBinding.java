/*
 * Binds the item_vip_evaluate layout to final fields: a LinearLayout holding a head ImageView and
 * three TextViews for content, duty and name. inflate creates the tree from the resource, attaches
 * it on request and hands it to bind. bind looks up imgHead, tvContent, tvDuty and tvName in that
 * order. The first absent view stops the lookup and causes a NullPointerException that names it,
 * so a returned binding always has all four children.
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

public final class ItemVipEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDuty;

  @NonNull
  public final TextView tvName;

  @NonNull
  public static ItemVipEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root pointing at the layout's own root, which bind expects;
    // attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.item_vip_evaluate, parent, false);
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

  private ItemVipEvaluateBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHead,
      @NonNull TextView tvContent, @NonNull TextView tvDuty, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.tvContent = tvContent;
    this.tvDuty = tvDuty;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemVipEvaluateBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the resource name of the first missing view.
    String missingId;
    missingId: {
      // Each lookup is checked separately. For example, with only tvDuty missing, imgHead and
      // tvContent are found, the error names tvDuty, and tvName is never searched.
      ImageView imgHead = ViewBindings.findChildViewById(rootView, R.id.imgHead);
      if (imgHead == null) {
        missingId = rootView.getResources().getResourceName(R.id.imgHead);
        break missingId;
      }
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        missingId = rootView.getResources().getResourceName(R.id.tvContent);
        break missingId;
      }
      TextView tvDuty = ViewBindings.findChildViewById(rootView, R.id.tvDuty);
      if (tvDuty == null) {
        missingId = rootView.getResources().getResourceName(R.id.tvDuty);
        break missingId;
      }
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        missingId = rootView.getResources().getResourceName(R.id.tvName);
        break missingId;
      }
      return new ItemVipEvaluateBinding((LinearLayout) rootView, imgHead, tvContent, tvDuty,
          tvName);
    }
    // This line is reached only through a break, so missingId is always assigned; the thrown type
    // is NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
