/*
 * Exposes the views of the dialog_vip_bug_auto_agreement layout: a close image, a ShapeTextView, a
 * title TextView and a WebView. The root is a ShapeConstraintLayout. Both inflate overloads end in
 * bind, which resolves the four ids in order and builds the binding only when all are found.
 * Nothing here loads content into the WebView or sets listeners; the binding only carries
 * references for the caller.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class DialogVipBugAutoAgreementBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ShapeTextView tvAgree;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private DialogVipBugAutoAgreementBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ShapeTextView tvAgree, @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvAgree = tvAgree;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBugAutoAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's own layout_* attributes are not applied until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBugAutoAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root, which bind then casts and stores.
    View root = inflater.inflate(R.layout.dialog_vip_bug_auto_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBugAutoAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // imgClose, tvAgree, tvTitle and webView are found in that order. A null result breaks out
    // with id naming the first absent view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      ShapeTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed. The cast requires the inflated root to be a
      // ShapeConstraintLayout.
      return new DialogVipBugAutoAgreementBinding((ShapeConstraintLayout) rootView, imgClose,
          tvAgree, tvTitle, webView);
    }
    // The resource name of the failing id forms the message. The thrown type is
    // NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
