/*
 * Holds typed references to every view in the activity_demo_pdf layout, so the PDF demo screen can
 * use them without its own lookups. inflate builds the layout and hands the root to bind. bind
 * finds each required child by id, wraps the included title bar in its own BaseTitleBinding, and
 * stores everything in final fields through the private constructor. Either entry point returns a
 * fully filled instance or throws, so no field is ever left null.
 */
package com.dalbelia.pdflibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbelia.basemodule.databinding.BaseTitleBinding;
import com.dalbelia.pdflibrary.R;
import com.dalbelia.pdflibrary.pdf.PdfView;

public final class ActivityDemoPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnLast;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final CheckBox checkBoxSolid;

  /**
   * Panel of normal controls; the demo activity moves it below the PDF view with setY while
   * drawing and back to the bottom afterwards.
   */
  @NonNull
  public final LinearLayoutCompat llControlBox;

  /**
   * Panel of drawing controls, swapped with llControlBox by the same setY moves.
   */
  @NonNull
  public final LinearLayoutCompat llDrawControlBox;

  @NonNull
  public final PdfView pdfView;

  @NonNull
  public final AppCompatSeekBar progressBar;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final RecyclerView rvShape;

  /**
   * Unlike the other fields this is not a View but the binding of the included title layout, so
   * its own children are reached through it.
   */
  @NonNull
  public final BaseTitleBinding top;

  private ActivityDemoPdfBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnEdit, @NonNull Button btnLast, @NonNull Button btnNext,
      @NonNull Button btnSave, @NonNull Button btnShare, @NonNull Button btnSign,
      @NonNull CheckBox checkBoxSolid, @NonNull LinearLayoutCompat llControlBox,
      @NonNull LinearLayoutCompat llDrawControlBox, @NonNull PdfView pdfView,
      @NonNull AppCompatSeekBar progressBar, @NonNull RecyclerView rvColor,
      @NonNull RecyclerView rvShape, @NonNull BaseTitleBinding top) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEdit = btnEdit;
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.btnSign = btnSign;
    this.checkBoxSolid = checkBoxSolid;
    this.llControlBox = llControlBox;
    this.llDrawControlBox = llDrawControlBox;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.rvColor = rvColor;
    this.rvShape = rvShape;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater still takes layout params from parent;
    // attaching, when asked, is done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_demo_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoPdfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view
    int id;
    // Lookups run in a fixed order and id is set before each search, so after a break it holds the
    // first missing view's id; later views are not checked.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnLast;
      Button btnLast = ViewBindings.findChildViewById(rootView, id);
      if (btnLast == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnSign;
      Button btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.checkBoxSolid;
      CheckBox checkBoxSolid = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSolid == null) {
        break missingId;
      }

      id = R.id.llControlBox;
      LinearLayoutCompat llControlBox = ViewBindings.findChildViewById(rootView, id);
      if (llControlBox == null) {
        break missingId;
      }

      id = R.id.llDrawControlBox;
      LinearLayoutCompat llDrawControlBox = ViewBindings.findChildViewById(rootView, id);
      if (llDrawControlBox == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PdfView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      AppCompatSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvColor;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.rvShape;
      RecyclerView rvShape = ViewBindings.findChildViewById(rootView, id);
      if (rvShape == null) {
        break missingId;
      }

      id = R.id.top;
      // The include is found as a plain View and then bound by BaseTitleBinding.bind, which checks
      // its own children in turn.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      BaseTitleBinding binding_top = BaseTitleBinding.bind(top);

      // rootView is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityDemoPdfBinding((ConstraintLayout) rootView, btnCancel, btnEdit, btnLast,
          btnNext, btnSave, btnShare, btnSign, checkBoxSolid, llControlBox, llDrawControlBox,
          pdfView, progressBar, rvColor, rvShape, binding_top);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
