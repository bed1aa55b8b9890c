/*
 * Gives typed access to the six child views of the dialog_watermark layout, whose root is a plain
 * LinearLayout. inflate builds the tree, optionally adds it to a parent, and passes the root to
 * bind. bind checks each id in turn and constructs the binding only when all of them are present.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class DialogWatermarkBinding implements ViewBinding {
  /**
   * Unlike the two VIP dialogs, this root is a plain LinearLayout, so getRoot and the cast in bind
   * both use that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayoutCompat llBtn;

  @NonNull
  public final ShapeTextView tvClearWatermark;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ShapeTextView tvResumePrint;

  private DialogWatermarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgIcon, @NonNull LinearLayoutCompat llBtn,
      @NonNull ShapeTextView tvClearWatermark, @NonNull TextView tvMessage,
      @NonNull ShapeTextView tvResumePrint) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.llBtn = llBtn;
    this.tvClearWatermark = tvClearWatermark;
    this.tvMessage = tvMessage;
    this.tvResumePrint = tvResumePrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the return value. Any attaching happens
    // on the next lines, and passing a null parent together with a true attachToParent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatermarkBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // When a lookup returns null, id still holds that view's id. For example, a missing
    // tvClearWatermark leaves id at R.id.tvClearWatermark after three successful lookups, and that
    // name ends up in the exception.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayoutCompat llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tvClearWatermark;
      ShapeTextView tvClearWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvClearWatermark == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvResumePrint;
      ShapeTextView tvResumePrint = ViewBindings.findChildViewById(rootView, id);
      if (tvResumePrint == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout and otherwise throws ClassCastException.
      return new DialogWatermarkBinding((LinearLayout) rootView, imgClose, imgIcon, llBtn,
          tvClearWatermark, tvMessage, tvResumePrint);
    }
    // Only reached through a break, so id always names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
