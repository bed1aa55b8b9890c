/*
 * Wraps the printsupport_dialog_print_settings layout, whose ConstraintLayout root holds
 * twenty-one required children: dividers, ShapeImageViews, several linear containers, a preview
 * RecyclerView and a set of TextViews. Both inflate overloads create the layout and hand the root
 * to bind. bind finds each child by id and passes them all, together with the root, to the private
 * constructor. The holder is immutable, so callers read the same view instances for its whole
 * life. Construction succeeds only if every child is present and the root is a ConstraintLayout;
 * otherwise bind throws before any holder exists.
 */
package com.bralevio.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.bralevio.demo.R;

public final class PrintsupportDialogPrintSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the lookup in bind accepts a view of any type for this id. The
   * typed fields below are different: their assignment in bind casts.
   */
  @NonNull
  public final View dividerCompletedPages;

  @NonNull
  public final View dividerRange;

  /**
   * The ShapeImageView fields are type-checked at their assignment in bind; a child of another
   * type with the same id throws ClassCastException there.
   */
  @NonNull
  public final ShapeImageView imgAdd;

  @NonNull
  public final ShapeImageView imgAddCompleted;

  @NonNull
  public final ShapeImageView imgClose;

  @NonNull
  public final ShapeImageView imgDecrease;

  @NonNull
  public final ShapeImageView imgDecreaseCompleted;

  @NonNull
  public final LinearLayout llCompletedPages;

  @NonNull
  public final ShapeLinearLayout llDynamicParams;

  @NonNull
  public final ShapeLinearLayout llPrint;

  @NonNull
  public final LinearLayout llPrintRange;

  @NonNull
  public final ShapeLinearLayout llTitle;

  /**
   * Refers to the same object as rootView. It is set from the root by cast in bind, so no lookup
   * can report it missing.
   */
  @NonNull
  public final ConstraintLayout parent;

  /**
   * 预览区域容器
   */
  @NonNull
  public final ShapeLinearLayout previewContainer;

  @NonNull
  public final RecyclerView rvPreview;

  @NonNull
  public final TextView tvCompletedPages;

  @NonNull
  public final TextView tvCopies;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvPreviewHint;

  @NonNull
  public final TextView tvPrintName;

  @NonNull
  public final TextView tvPrintRange;

  @NonNull
  public final ShapeTextView tvStartPrint;

  /**
   * Takes twenty-one children, plus the root passed twice (as rootView and as parent), and many of
   * them share a type. The call at the end of bind must keep this exact order, or views land in
   * the wrong fields without any compile error.
   */
  private PrintsupportDialogPrintSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerCompletedPages, @NonNull View dividerRange,
      @NonNull ShapeImageView imgAdd, @NonNull ShapeImageView imgAddCompleted,
      @NonNull ShapeImageView imgClose, @NonNull ShapeImageView imgDecrease,
      @NonNull ShapeImageView imgDecreaseCompleted, @NonNull LinearLayout llCompletedPages,
      @NonNull ShapeLinearLayout llDynamicParams, @NonNull ShapeLinearLayout llPrint,
      @NonNull LinearLayout llPrintRange, @NonNull ShapeLinearLayout llTitle,
      @NonNull ConstraintLayout parent, @NonNull ShapeLinearLayout previewContainer,
      @NonNull RecyclerView rvPreview, @NonNull TextView tvCompletedPages,
      @NonNull TextView tvCopies, @NonNull TextView tvDialogTitle, @NonNull TextView tvPreviewHint,
      @NonNull TextView tvPrintName, @NonNull TextView tvPrintRange,
      @NonNull ShapeTextView tvStartPrint) {
    this.rootView = rootView;
    this.dividerCompletedPages = dividerCompletedPages;
    this.dividerRange = dividerRange;
    this.imgAdd = imgAdd;
    this.imgAddCompleted = imgAddCompleted;
    this.imgClose = imgClose;
    this.imgDecrease = imgDecrease;
    this.imgDecreaseCompleted = imgDecreaseCompleted;
    this.llCompletedPages = llCompletedPages;
    this.llDynamicParams = llDynamicParams;
    this.llPrint = llPrint;
    this.llPrintRange = llPrintRange;
    this.llTitle = llTitle;
    this.parent = parent;
    this.previewContainer = previewContainer;
    this.rvPreview = rvPreview;
    this.tvCompletedPages = tvCompletedPages;
    this.tvCopies = tvCopies;
    this.tvDialogTitle = tvDialogTitle;
    this.tvPreviewHint = tvPreviewHint;
    this.tvPrintName = tvPrintName;
    this.tvPrintRange = tvPrintRange;
    this.tvStartPrint = tvStartPrint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintsupportDialogPrintSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintsupportDialogPrintSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the view is added to parent at most once, below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.printsupport_dialog_print_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintsupportDialogPrintSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks on null, so control leaves the block with id
    // holding the first absent view, and later lookups are skipped. Example: if llPrint is
    // missing, the nine views before it are found, id ends as R.id.llPrint and the message names
    // llPrint.
    missingId: {
      id = R.id.dividerCompletedPages;
      View dividerCompletedPages = ViewBindings.findChildViewById(rootView, id);
      if (dividerCompletedPages == null) {
        break missingId;
      }

      id = R.id.dividerRange;
      View dividerRange = ViewBindings.findChildViewById(rootView, id);
      if (dividerRange == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ShapeImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgAddCompleted;
      ShapeImageView imgAddCompleted = ViewBindings.findChildViewById(rootView, id);
      if (imgAddCompleted == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ShapeImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgDecrease;
      ShapeImageView imgDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imgDecrease == null) {
        break missingId;
      }

      id = R.id.imgDecreaseCompleted;
      ShapeImageView imgDecreaseCompleted = ViewBindings.findChildViewById(rootView, id);
      if (imgDecreaseCompleted == null) {
        break missingId;
      }

      id = R.id.llCompletedPages;
      LinearLayout llCompletedPages = ViewBindings.findChildViewById(rootView, id);
      if (llCompletedPages == null) {
        break missingId;
      }

      id = R.id.llDynamicParams;
      ShapeLinearLayout llDynamicParams = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicParams == null) {
        break missingId;
      }

      id = R.id.llPrint;
      ShapeLinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.llPrintRange;
      LinearLayout llPrintRange = ViewBindings.findChildViewById(rootView, id);
      if (llPrintRange == null) {
        break missingId;
      }

      id = R.id.llTitle;
      ShapeLinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // Obtained by casting the root, not by lookup, and placed between lookups without touching
      // id. A root that is not a ConstraintLayout throws ClassCastException here, after the first
      // twelve children were already found.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.previewContainer;
      ShapeLinearLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.rvPreview;
      // rvPreview and previewContainer are each looked up by id from the root, so each is found
      // wherever it sits among the root's descendants.
      RecyclerView rvPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvPreview == null) {
        break missingId;
      }

      id = R.id.tvCompletedPages;
      TextView tvCompletedPages = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedPages == null) {
        break missingId;
      }

      id = R.id.tvCopies;
      TextView tvCopies = ViewBindings.findChildViewById(rootView, id);
      if (tvCopies == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvPreviewHint;
      TextView tvPreviewHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewHint == null) {
        break missingId;
      }

      id = R.id.tvPrintName;
      TextView tvPrintName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintName == null) {
        break missingId;
      }

      id = R.id.tvPrintRange;
      TextView tvPrintRange = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintRange == null) {
        break missingId;
      }

      id = R.id.tvStartPrint;
      ShapeTextView tvStartPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPrint == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the first argument and parent are the
      // same root object.
      return new PrintsupportDialogPrintSettingsBinding((ConstraintLayout) rootView,
          dividerCompletedPages, dividerRange, imgAdd, imgAddCompleted, imgClose, imgDecrease,
          imgDecreaseCompleted, llCompletedPages, llDynamicParams, llPrint, llPrintRange, llTitle,
          parent, previewContainer, rvPreview, tvCompletedPages, tvCopies, tvDialogTitle,
          tvPreviewHint, tvPrintName, tvPrintRange, tvStartPrint);
    }
    // Resolves the stored id to its resource name, so the exception identifies the missing view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here signals a layout that lacks a required id; nothing is returned
    // in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
