/*
 * Gives typed access to the views of one print-preview page item: the preview image, a page-number
 * label, a printed tag, a mask view and a spacer, all inside a ConstraintLayout root. Views are
 * made by inflate, which delegates to bind. bind resolves the five ids in declaration order,
 * builds the holder once all are found, and otherwise throws with the name of the first missing
 * id. The fields are final, so each holder keeps the same view references for its whole life.
 */
package com.bralevio.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.bralevio.demo.R;

public final class PrintsupportItemPrintPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView imgPreview;

  @NonNull
  public final View space;

  @NonNull
  public final ShapeTextView tvPageNum;

  @NonNull
  public final ShapeTextView tvPrintedTag;

  @NonNull
  public final View viewPrintedMask;

  private PrintsupportItemPrintPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeImageView imgPreview, @NonNull View space, @NonNull ShapeTextView tvPageNum,
      @NonNull ShapeTextView tvPrintedTag, @NonNull View viewPrintedMask) {
    this.rootView = rootView;
    this.imgPreview = imgPreview;
    this.space = space;
    this.tvPageNum = tvPageNum;
    this.tvPrintedTag = tvPrintedTag;
    this.viewPrintedMask = viewPrintedMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintsupportItemPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintsupportItemPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params on the root;
    // attachment, if wanted, happens through addView.
    View root = inflater.inflate(R.layout.printsupport_item_print_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintsupportItemPrintPreviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The layout's view types must match these variables, since each lookup result is assigned
      // to a ShapeImageView or ShapeTextView; a mismatched view type fails with
      // ClassCastException.
      id = R.id.imgPreview;
      ShapeImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvPageNum;
      ShapeTextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      id = R.id.tvPrintedTag;
      ShapeTextView tvPrintedTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintedTag == null) {
        break missingId;
      }

      id = R.id.viewPrintedMask;
      View viewPrintedMask = ViewBindings.findChildViewById(rootView, id);
      if (viewPrintedMask == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast requires a
      // ConstraintLayout.
      return new PrintsupportItemPrintPreviewBinding((ConstraintLayout) rootView, imgPreview, space,
          tvPageNum, tvPrintedTag, viewPrintedMask);
    }
    // Because id was reassigned before each lookup, it names the view whose lookup failed, for
    // example tvPrintedTag when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
