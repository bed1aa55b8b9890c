/*
 * Wraps the inflated print-settings dialog layout and holds a typed reference to each required
 * child view, so callers need no repeated lookups. Both inflate overloads end in bind, which
 * searches the root for every listed id in a fixed order. It builds the instance only when all of
 * them are found; otherwise it throws with the resource name of the first missing id. The root
 * view must be a ConstraintLayout, and the same root object is also exposed through the public
 * parent field. All references are final and set once in the private constructor, so an instance
 * always describes one fixed view tree.
 */
package com.bralevio.printer.databinding;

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
import com.bralevio.printer.R;

/**
 * Each public field points into the tree under rootView. The instance holds no other state and
 * changes no views itself.
 */
public final class PrintsupportDialogPrintSettingsBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerCompletedPages;

  @NonNull
  public final View dividerRange;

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
   * Holds the root itself, not a child: bind assigns it from the cast rootView, so parent and
   * getRoot() are the same object for every instance.
   */
  @NonNull
  public final ConstraintLayout parent;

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
   * Private so that only bind can create instances, after it has checked that none of the view
   * arguments is null.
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

  /**
   * Inflates with no parent container, so the root receives no layout params from one and is left
   * unattached.
   */
  @NonNull
  public static PrintsupportDialogPrintSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Creates the view tree from the layout and binds it. The parent may be null only when
   * attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static PrintsupportDialogPrintSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params for the root, but returns
    // the root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.printsupport_dialog_print_settings, parent, false);
    if (attachToParent) {
      // The root is attached by hand after inflation, so it keeps the layout params built from the
      // parent. A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the subtree of rootView for each required id in turn. The first failed lookup stops
   * the search, so when several ids are missing only the earliest one in this order is reported.
   */
  @NonNull
  public static PrintsupportDialogPrintSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // When every lookup succeeds, control reaches the return at the end of the block. Only a break
    // reaches the code after it, with id still naming the view that was not found.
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

      // The root is not looked up by id but cast directly, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.previewContainer;
      ShapeLinearLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.rvPreview;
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

      // Reached only when all twenty-one child lookups succeeded. The root is cast again here and
      // is the same object stored in parent.
      return new PrintsupportDialogPrintSettingsBinding((ConstraintLayout) rootView,
          dividerCompletedPages, dividerRange, imgAdd, imgAddCompleted, imgClose, imgDecrease,
          imgDecreaseCompleted, llCompletedPages, llDynamicParams, llPrint, llPrintRange, llTitle,
          parent, previewContainer, rvPreview, tvCompletedPages, tvCopies, tvDialogTitle,
          tvPreviewHint, tvPrintName, tvPrintRange, tvStartPrint);
    }
    // Converts the numeric id into its full resource name so the message names the view; for
    // tvCopies the name ends in id/tvCopies.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout change that drops or renames a required view therefore fails here at bind time, not
    // later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
