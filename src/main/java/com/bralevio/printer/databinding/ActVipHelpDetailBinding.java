/*
 * Binds the act_vip_help_detail layout to typed fields: a nested title-bar binding and a WebView.
 * Both inflate overloads end in bind, which resolves every required child before the private
 * constructor runs, so a built instance never holds a null field.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class ActVipHelpDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BaseTitleBinding top;

  @NonNull
  public final WebView webView;

  @NonNull
  public static ActVipHelpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVipHelpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it. Attaching is done by
    // hand because inflating with attach set would return the parent, not this layout's root.
    // Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_vip_help_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  private ActVipHelpDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BaseTitleBinding top, @NonNull WebView webView) {
    this.rootView = rootView;
    this.top = top;
    this.webView = webView;
  }

  @NonNull
  public static ActVipHelpDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      View top;
      id = R.id.top;
      top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // top is an included layout, so it is wrapped in its own binding; nothing here catches a
      // failure inside that bind.
      BaseTitleBinding binding_top = BaseTitleBinding.bind(top);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayoutCompat.
      return new ActVipHelpDetailBinding((LinearLayoutCompat) rootView, binding_top, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
