/*
 * Gives typed access to five child views of the activity_print_html layout, among them an EditText
 * and a CustomWebView. The inflate overloads build the tree and then call bind, while a caller
 * that already has the tree calls bind directly. bind checks each child in turn and throws on the
 * first absent one, so a returned binding always holds every view. The fields are final and set
 * once, so the object never changes after construction.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.print.widget.CustomWebView;
import com.bralevio.printer.R;

public final class ActivityPrintHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPrint;

  @NonNull
  public final EditText editHtml;

  @NonNull
  public final ImageView goWeb;

  @NonNull
  public final LinearLayout llBanner;

  /**
   * The layout must declare exactly this CustomWebView class under the webView id; a plain WebView
   * there would fail when the lookup result is assigned.
   */
  @NonNull
  public final CustomWebView webView;

  /**
   * Private, so bind is the only way in and every argument has already passed its null check.
   */
  private ActivityPrintHtmlBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPrint,
      @NonNull EditText editHtml, @NonNull ImageView goWeb, @NonNull LinearLayout llBanner,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.editHtml = editHtml;
    this.goWeb = goWeb;
    this.llBanner = llBanner;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root keep layout params that match the parent's
    // type.
    View root = inflater.inflate(R.layout.activity_print_html, parent, false);
    // Only this branch touches parent, so a null parent is fine while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintHtmlBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing one.
    int id;
    // The first missing view ends the search. With edit_html and webView both absent, id is left
    // at R.id.edit_html and only that one is reported.
    missingId: {
      id = R.id.btn_print;
      TextView btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.edit_html;
      EditText editHtml = ViewBindings.findChildViewById(rootView, id);
      if (editHtml == null) {
        break missingId;
      }

      id = R.id.goWeb;
      ImageView goWeb = ViewBindings.findChildViewById(rootView, id);
      if (goWeb == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.webView;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPrintHtmlBinding((LinearLayout) rootView, btnPrint, editHtml, goWeb,
          llBanner, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying the resource name; no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
