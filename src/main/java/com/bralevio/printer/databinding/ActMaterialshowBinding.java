/*
 * Gives typed access to the views of the act_materialshow layout, whose root is a LinearLayout.
 * Both inflate overloads end in bind, which checks each required child in field order and throws a
 * NullPointerException naming the first missing id. The root is exposed twice, once through
 * getRoot and once as the public parent field, since parent is filled from the root rather than
 * looked up.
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

public final class ActMaterialshowBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgBtnBack;

  /**
   * imgBtnPrint, imgBtnSave and imgBtnShare are TextViews while imgBtnBack and imgBtnRecord are
   * ImageViews, so code that treats every imgBtn field alike must check the declared type.
   */
  @NonNull
  public final TextView imgBtnPrint;

  @NonNull
  public final ImageView imgBtnRecord;

  @NonNull
  public final TextView imgBtnSave;

  @NonNull
  public final TextView imgBtnShare;

  /**
   * Holds the same LinearLayout as rootView; because it is not looked up, it needs no null check
   * and never sends bind to the missing-id path.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tvBtnDownPrint;

  @NonNull
  public static ActMaterialshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMaterialshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the inflated root instead of parent, which bind
    // needs; addView then attaches it, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.act_materialshow, parent, false);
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

  private ActMaterialshowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imgBtnBack, @NonNull TextView imgBtnPrint, @NonNull ImageView imgBtnRecord,
      @NonNull TextView imgBtnSave, @NonNull TextView imgBtnShare, @NonNull LinearLayout parent,
      @NonNull TextView tvBtnDownPrint) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnPrint = imgBtnPrint;
    this.imgBtnRecord = imgBtnRecord;
    this.imgBtnSave = imgBtnSave;
    this.imgBtnShare = imgBtnShare;
    this.parent = parent;
    this.tvBtnDownPrint = tvBtnDownPrint;
  }

  @NonNull
  public static ActMaterialshowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the failing view; if imageView
    // is present but imgBtnBack is absent, the message names imgBtnBack and the later ids are
    // never looked up.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageView imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgBtnPrint;
      TextView imgBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPrint == null) {
        break missingId;
      }

      id = R.id.imgBtnRecord;
      ImageView imgBtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnRecord == null) {
        break missingId;
      }

      id = R.id.imgBtnSave;
      TextView imgBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnSave == null) {
        break missingId;
      }

      id = R.id.imgBtnShare;
      TextView imgBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnShare == null) {
        break missingId;
      }

      // The root view itself is bound as "parent"
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.tvBtnDownPrint;
      TextView tvBtnDownPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDownPrint == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as parent, both cast to the same LinearLayout;
      // the cast throws ClassCastException if the root is another type.
      return new ActMaterialshowBinding((LinearLayout) rootView, imageView, imgBtnBack, imgBtnPrint,
          imgBtnRecord, imgBtnSave, imgBtnShare, parent, tvBtnDownPrint);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
