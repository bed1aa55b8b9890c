/*
 * Wraps the act_print_photo_fun_select layout so callers reach its banner container and
 * RecyclerView through typed fields instead of repeated id lookups. A binding comes either from
 * inflate, which builds the view tree and then hands it to bind, or from bind on a tree that
 * already exists. Both paths end in the private constructor, so every instance holds non-null
 * views.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class ActPrintPhotoFunSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final RecyclerView rvFunSelect;

  private ActPrintPhotoFunSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBanner,
      @NonNull RecyclerView rvFunSelect) {
    this.rootView = rootView;
    this.llBanner = llBanner;
    this.rvFunSelect = rvFunSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPrintPhotoFunSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPrintPhotoFunSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to the
    // next step, so the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.act_print_photo_fun_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPrintPhotoFunSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.rvFunSelect;
      RecyclerView rvFunSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvFunSelect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout, so bind only
      // suits trees whose root matches this layout.
      return new ActPrintPhotoFunSelectBinding((LinearLayout) rootView, llBanner, rvFunSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
