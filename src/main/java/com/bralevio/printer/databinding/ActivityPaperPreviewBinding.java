/*
 * Holds typed references to the root and seven child views of the activity_paper_preview layout,
 * so callers reach each widget without doing their own lookups. Both inflate overloads end in
 * bind, and bind can also be called on a root that was inflated elsewhere. bind searches for the
 * children in a fixed order. It builds the holder only if all of them are found, and otherwise
 * throws an exception naming the first missing id.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.bralevio.printer.R;
import com.dalbelia.pdflibrary.pdf.PdfView;

public final class ActivityPaperPreviewBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the return type from View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView actionRecycler;

  @NonNull
  public final ShapeLinearLayout btnPrint;

  @NonNull
  public final ShapeLinearLayout btnVipPrint;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final PdfView mOfficePreviewView;

  @NonNull
  public final FrameLayout preview;

  @NonNull
  public final View vipFg;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument and checked it for null.
   */
  private ActivityPaperPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView actionRecycler, @NonNull ShapeLinearLayout btnPrint,
      @NonNull ShapeLinearLayout btnVipPrint, @NonNull LinearLayout llPrint,
      @NonNull PdfView mOfficePreviewView, @NonNull FrameLayout preview, @NonNull View vipFg) {
    this.rootView = rootView;
    this.actionRecycler = actionRecycler;
    this.btnPrint = btnPrint;
    this.btnVipPrint = btnVipPrint;
    this.llPrint = llPrint;
    this.mOfficePreviewView = mOfficePreviewView;
    this.preview = preview;
    this.vipFg = vipFg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and the addView
    // below does any attaching; parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_paper_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, with id still holding
    // the id being searched for.
    missingId: {
      id = R.id.actionRecycler;
      RecyclerView actionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (actionRecycler == null) {
        break missingId;
      }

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

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.mOfficePreviewView;
      PdfView mOfficePreviewView = ViewBindings.findChildViewById(rootView, id);
      if (mOfficePreviewView == null) {
        break missingId;
      }

      id = R.id.preview;
      FrameLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.vip_fg;
      View vipFg = ViewBindings.findChildViewById(rootView, id);
      if (vipFg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even after all seven children were found.
      return new ActivityPaperPreviewBinding((LinearLayout) rootView, actionRecycler, btnPrint,
          btnVipPrint, llPrint, mOfficePreviewView, preview, vipFg);
    }
    // Example: if btn_print is absent, the block exits right after that lookup with id equal to
    // R.id.btn_print, so the message names that resource and btn_vip_print onward are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
