/*
 * Binds the act_print_file_s layout to typed, non-null view references so callers can use fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands it to
 * bind, which resolves fifteen child views and one nested NewTopTitleBinding in a fixed order. If
 * any lookup fails, bind throws at once, so an instance exists only when every field points at a
 * real view. Instances are immutable after construction and keep no state besides these
 * references.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

/**
 * Holds the root LinearLayout plus five ImageView fields, ten container fields (ConstraintLayout
 * or LinearLayoutCompat), and the nested top binding.
 */
public final class ActPrintFileSBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout so getRoot can return the narrower type than
   * ViewBinding's View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconDD;

  @NonNull
  public final ImageView iconLocal;

  @NonNull
  public final ImageView iconLocalScan;

  @NonNull
  public final ImageView iconQQ;

  @NonNull
  public final ImageView iconWx;

  @NonNull
  public final ConstraintLayout llDD;

  @NonNull
  public final LinearLayoutCompat llDoc;

  @NonNull
  public final ConstraintLayout llLocal;

  @NonNull
  public final ConstraintLayout llLocalScan;

  @NonNull
  public final LinearLayoutCompat llPDF;

  @NonNull
  public final LinearLayoutCompat llPPT;

  @NonNull
  public final ConstraintLayout llQQ;

  @NonNull
  public final LinearLayoutCompat llTXT;

  @NonNull
  public final ConstraintLayout llWx;

  @NonNull
  public final LinearLayoutCompat llXLS;

  /**
   * A binding rather than a View, so the views inside the top area are reached through this
   * object's own fields.
   */
  @NonNull
  public final NewTopTitleBinding top;

  /**
   * Private, so bind is the only way in and every argument has already passed its null check.
   */
  private ActPrintFileSBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconDD,
      @NonNull ImageView iconLocal, @NonNull ImageView iconLocalScan, @NonNull ImageView iconQQ,
      @NonNull ImageView iconWx, @NonNull ConstraintLayout llDD,
      @NonNull LinearLayoutCompat llDoc, @NonNull ConstraintLayout llLocal,
      @NonNull ConstraintLayout llLocalScan, @NonNull LinearLayoutCompat llPDF,
      @NonNull LinearLayoutCompat llPPT, @NonNull ConstraintLayout llQQ,
      @NonNull LinearLayoutCompat llTXT, @NonNull ConstraintLayout llWx,
      @NonNull LinearLayoutCompat llXLS, @NonNull NewTopTitleBinding top) {
    this.rootView = rootView;
    this.iconDD = iconDD;
    this.iconLocal = iconLocal;
    this.iconLocalScan = iconLocalScan;
    this.iconQQ = iconQQ;
    this.iconWx = iconWx;
    this.llDD = llDD;
    this.llDoc = llDoc;
    this.llLocal = llLocal;
    this.llLocalScan = llLocalScan;
    this.llPDF = llPDF;
    this.llPPT = llPPT;
    this.llQQ = llQQ;
    this.llTXT = llTXT;
    this.llWx = llWx;
    this.llXLS = llXLS;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPrintFileSBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPrintFileSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself rather than the parent;
    // parent is passed only so the root's layout params can be built.
    View root = inflater.inflate(R.layout.act_print_file_s, parent, false);
    if (attachToParent) {
      // The attach is done here by hand, which needs a non-null parent whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPrintFileSBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup jumps past this block with id still holding the id just tried; a full
    // success returns from inside, so the throw below runs only on failure.
    missingId: {
      id = R.id.iconDD;
      ImageView iconDD = ViewBindings.findChildViewById(rootView, id);
      if (iconDD == null) {
        break missingId;
      }

      id = R.id.iconLocal;
      ImageView iconLocal = ViewBindings.findChildViewById(rootView, id);
      if (iconLocal == null) {
        break missingId;
      }

      id = R.id.iconLocalScan;
      ImageView iconLocalScan = ViewBindings.findChildViewById(rootView, id);
      if (iconLocalScan == null) {
        break missingId;
      }

      id = R.id.iconQQ;
      ImageView iconQQ = ViewBindings.findChildViewById(rootView, id);
      if (iconQQ == null) {
        break missingId;
      }

      id = R.id.iconWx;
      ImageView iconWx = ViewBindings.findChildViewById(rootView, id);
      if (iconWx == null) {
        break missingId;
      }

      id = R.id.llDD;
      ConstraintLayout llDD = ViewBindings.findChildViewById(rootView, id);
      if (llDD == null) {
        break missingId;
      }

      id = R.id.llDoc;
      LinearLayoutCompat llDoc = ViewBindings.findChildViewById(rootView, id);
      if (llDoc == null) {
        break missingId;
      }

      id = R.id.llLocal;
      ConstraintLayout llLocal = ViewBindings.findChildViewById(rootView, id);
      if (llLocal == null) {
        break missingId;
      }

      id = R.id.llLocalScan;
      ConstraintLayout llLocalScan = ViewBindings.findChildViewById(rootView, id);
      if (llLocalScan == null) {
        break missingId;
      }

      id = R.id.llPDF;
      LinearLayoutCompat llPDF = ViewBindings.findChildViewById(rootView, id);
      if (llPDF == null) {
        break missingId;
      }

      id = R.id.llPPT;
      LinearLayoutCompat llPPT = ViewBindings.findChildViewById(rootView, id);
      if (llPPT == null) {
        break missingId;
      }

      id = R.id.llQQ;
      ConstraintLayout llQQ = ViewBindings.findChildViewById(rootView, id);
      if (llQQ == null) {
        break missingId;
      }

      id = R.id.llTXT;
      LinearLayoutCompat llTXT = ViewBindings.findChildViewById(rootView, id);
      if (llTXT == null) {
        break missingId;
      }

      id = R.id.llWx;
      ConstraintLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.llXLS;
      LinearLayoutCompat llXLS = ViewBindings.findChildViewById(rootView, id);
      if (llXLS == null) {
        break missingId;
      }

      id = R.id.top;
      // Fetched as a plain View and wrapped below, because the fields behind top are resolved by
      // NewTopTitleBinding.bind, not here.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      NewTopTitleBinding binding_top = NewTopTitleBinding.bind(top);

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child was found.
      return new ActPrintFileSBinding((LinearLayout) rootView, iconDD, iconLocal, iconLocalScan,
          iconQQ, iconWx, llDD, llDoc, llLocal, llLocalScan, llPDF, llPPT, llQQ, llTXT, llWx,
          llXLS, binding_top);
    }
    // For example, if iconDD and iconLocal are found but iconLocalScan is not, id still holds
    // R.id.iconLocalScan, so the message names that id and no later view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
