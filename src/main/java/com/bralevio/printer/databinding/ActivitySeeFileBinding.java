/*
 * Gives typed access to the views of the activity_see_file layout. inflate builds the layout,
 * attaches it to a parent only if asked, and passes the root to bind. bind looks up eight child
 * views by id and stops at the first one that is missing, throwing with that id's name. If all
 * eight are found, it builds the binding through the private constructor, and the final fields
 * then always refer to that one view tree.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.bralevio.print.widget.CustomWebView;
import com.bralevio.printer.R;
import com.dalbelia.pdflibrary.pdf.PdfView;

/**
 * The constructor is private, so an instance can only come from inflate or bind, which means every
 * field has already passed the null check.
 */
public final class ActivitySeeFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout btnPrint;

  @NonNull
  public final ShapeLinearLayout btnVipPrint;

  @NonNull
  public final FrameLayout fileFrame;

  @NonNull
  public final ImageView fileImg;

  @NonNull
  public final CustomWebView fileWeb;

  @NonNull
  public final PdfView mOfficePreviewView;

  @NonNull
  public final TextView tipsTv;

  /**
   * This field is typed as a plain View, so any widget-specific methods need a cast.
   */
  @NonNull
  public final View vipFg;

  private ActivitySeeFileBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout btnPrint, @NonNull ShapeLinearLayout btnVipPrint,
      @NonNull FrameLayout fileFrame, @NonNull ImageView fileImg, @NonNull CustomWebView fileWeb,
      @NonNull PdfView mOfficePreviewView, @NonNull TextView tipsTv, @NonNull View vipFg) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.btnVipPrint = btnVipPrint;
    this.fileFrame = fileFrame;
    this.fileImg = fileImg;
    this.fileWeb = fileWeb;
    this.mOfficePreviewView = mOfficePreviewView;
    this.tipsTv = tipsTv;
    this.vipFg = vipFg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeFileBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and does not attach, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent still supplies layout parameters,
    // and addView below does the attaching, so the returned root is the layout's own top view and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_see_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeFileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it in the exception.
    int id;
    // A null lookup breaks out of this labeled block, which skips the constructor while id still
    // holds the id that failed. The lookups run in a fixed order, so if both btn_print and tips_tv
    // are missing, only btn_print is reported.
    missingId: {
      id = R.id.btn_print;
      ShapeLinearLayout btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_vip_print;
      ShapeLinearLayout btnVipPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnVipPrint == null) {
        break missingId;
      }

      id = R.id.fileFrame;
      FrameLayout fileFrame = ViewBindings.findChildViewById(rootView, id);
      if (fileFrame == null) {
        break missingId;
      }

      id = R.id.fileImg;
      ImageView fileImg = ViewBindings.findChildViewById(rootView, id);
      if (fileImg == null) {
        break missingId;
      }

      id = R.id.fileWeb;
      CustomWebView fileWeb = ViewBindings.findChildViewById(rootView, id);
      if (fileWeb == null) {
        break missingId;
      }

      id = R.id.mOfficePreviewView;
      PdfView mOfficePreviewView = ViewBindings.findChildViewById(rootView, id);
      if (mOfficePreviewView == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.vip_fg;
      View vipFg = ViewBindings.findChildViewById(rootView, id);
      if (vipFg == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivitySeeFileBinding((LinearLayout) rootView, btnPrint, btnVipPrint, fileFrame,
          fileImg, fileWeb, mOfficePreviewView, tipsTv, vipFg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
