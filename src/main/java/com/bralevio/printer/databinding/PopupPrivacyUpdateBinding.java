/*
 * Holds typed references to the views of the popup_privacy_update layout: a LinearLayout root with
 * a close image, a submit button, title and message texts, and the yhxy check box and text.
 * inflate creates the tree and passes its root to bind. bind resolves each child by id in a fixed
 * order and, if any is absent, throws with that id's name, so a binding it builds never has a null
 * field.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class PopupPrivacyUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final ShapeTextView btSubmit;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CheckBox yhxyCb;

  @NonNull
  public final TextView yhxyTv;

  @NonNull
  public static PopupPrivacyUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPrivacyUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root. Attaching is done
    // separately by addView, and only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_privacy_update, parent, false);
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

  private PopupPrivacyUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView btClose,
      @NonNull ShapeTextView btSubmit, @NonNull TextView tvMessage, @NonNull TextView tvTitle,
      @NonNull CheckBox yhxyCb, @NonNull TextView yhxyTv) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btSubmit = btSubmit;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.yhxyCb = yhxyCb;
    this.yhxyTv = yhxyTv;
  }

  @NonNull
  public static PopupPrivacyUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A null result breaks out of this block and skips
    // construction, and the code after the block reports the current id. Checks stop at the first
    // missing view, so any later missing views are not reported.
    missingId: {
      id = R.id.bt_close;
      ImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      ShapeTextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.yhxy_cb;
      CheckBox yhxyCb = ViewBindings.findChildViewById(rootView, id);
      if (yhxyCb == null) {
        break missingId;
      }

      id = R.id.yhxy_tv;
      TextView yhxyTv = ViewBindings.findChildViewById(rootView, id);
      if (yhxyTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout, for example
      // when bind is given a child view instead of the layout root.
      return new PopupPrivacyUpdateBinding((LinearLayout) rootView, btClose, btSubmit, tvMessage,
          tvTitle, yhxyCb, yhxyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
