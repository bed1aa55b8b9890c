/*
 * Binds the act_print_html2 layout to eleven typed, non-null views, among them an EditText, a
 * ProgressBar, several ImageView buttons, a ShapeTextView and a CustomWebView. inflate builds the
 * tree and hands it to bind, which resolves the views in field order. bind either returns a
 * binding with every reference set or throws naming the first id it could not find. Nothing is
 * stored beyond these final references.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;
import com.bralevio.print.widget.CustomWebView;

/**
 * Field names follow the ids with underscores turned to camel case, so id bt_submit becomes
 * btSubmit and edit_html becomes editHtml.
 */
public final class ActPrintHtml2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btSubmit;

  @NonNull
  public final EditText editHtml;

  @NonNull
  public final TextView goWeb;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final ImageView imgBtnClear;

  @NonNull
  public final ImageView imgBtnHtmlBack;

  @NonNull
  public final ImageView imgBtnHtmlNext;

  @NonNull
  public final ImageView imgBtnPrint;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBtnPrint;

  @NonNull
  public final CustomWebView webView;

  /**
   * Only bind calls this, so each argument is a view already found under the same root.
   */
  private ActPrintHtml2Binding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btSubmit,
      @NonNull EditText editHtml, @NonNull TextView goWeb, @NonNull ImageView imgBtnBack,
      @NonNull ImageView imgBtnClear, @NonNull ImageView imgBtnHtmlBack,
      @NonNull ImageView imgBtnHtmlNext, @NonNull ImageView imgBtnPrint,
      @NonNull ProgressBar progressBar, @NonNull TextView tvBtnPrint,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.editHtml = editHtml;
    this.goWeb = goWeb;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnClear = imgBtnClear;
    this.imgBtnHtmlBack = imgBtnHtmlBack;
    this.imgBtnHtmlNext = imgBtnHtmlNext;
    this.imgBtnPrint = imgBtnPrint;
    this.progressBar = progressBar;
    this.tvBtnPrint = tvBtnPrint;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPrintHtml2Binding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; because the parent is null, the layout_ attributes on the root
    // element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPrintHtml2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; parent only supplies
    // the layout params.
    View root = inflater.inflate(R.layout.act_print_html2, parent, false);
    if (attachToParent) {
      // Manual attach: with attachToParent true a null parent ends in NullPointerException here,
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPrintHtml2Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Every null result breaks to the throw with id set to the id just tried; the return inside
    // the block is the only way a binding leaves this method.
    missingId: {
      // The id is looked up as bt_submit while the field is named btSubmit, so renaming either
      // needs both kept in step.
      id = R.id.bt_submit;
      ShapeTextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.edit_html;
      EditText editHtml = ViewBindings.findChildViewById(rootView, id);
      if (editHtml == null) {
        break missingId;
      }

      id = R.id.goWeb;
      TextView goWeb = ViewBindings.findChildViewById(rootView, id);
      if (goWeb == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageView imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgBtnClear;
      ImageView imgBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClear == null) {
        break missingId;
      }

      id = R.id.imgBtnHtmlBack;
      ImageView imgBtnHtmlBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnHtmlBack == null) {
        break missingId;
      }

      id = R.id.imgBtnHtmlNext;
      ImageView imgBtnHtmlNext = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnHtmlNext == null) {
        break missingId;
      }

      id = R.id.imgBtnPrint;
      ImageView imgBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPrint == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvBtnPrint;
      TextView tvBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnPrint == null) {
        break missingId;
      }

      id = R.id.webView;
      // Found by id under rootView and typed as CustomWebView, so a view of another class at this
      // id would fail the assignment instead of returning null.
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting rootView here throws ClassCastException if the layout root is not a LinearLayout.
      return new ActPrintHtml2Binding((LinearLayout) rootView, btSubmit, editHtml, goWeb,
          imgBtnBack, imgBtnClear, imgBtnHtmlBack, imgBtnHtmlNext, imgBtnPrint, progressBar,
          tvBtnPrint, webView);
    }
    // For example, if the first nine views resolve but tvBtnPrint does not, id holds
    // R.id.tvBtnPrint and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
