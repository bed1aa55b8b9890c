/*
 * Connects the dialog_import_tip layout to a close ImageView and a ShapeTextView under a
 * LinearLayoutCompat root. Inflating builds the tree and passes its root to bind. bind finds both
 * children by id and fails with an exception if either is absent.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class DialogImportTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ShapeTextView tvImport;

  /**
   * Private, so instances come only from bind, which has checked both views.
   */
  private DialogImportTipBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView imgClose,
      @NonNull ShapeTextView tvImport) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvImport = tvImport;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_import_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvImport;
      // The lookup is typed as ShapeTextView, so a plain TextView under this id would fail with a
      // ClassCastException.
      ShapeTextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails here with a ClassCastException.
      return new DialogImportTipBinding((LinearLayoutCompat) rootView, imgClose, tvImport);
    }
    // id names whichever lookup failed; imgClose is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
