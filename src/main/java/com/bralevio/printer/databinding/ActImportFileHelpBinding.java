/*
 * Binds the act_import_file_help layout: a LinearLayoutCompat root with a LinearLayoutCompat, an
 * included view and a ShapeTextView. The included view is found as a plain View and passed to
 * NewTopTitleBinding.bind, so the top field exposes that nested binding rather than a raw view.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class ActImportFileHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llImage;

  @NonNull
  public final NewTopTitleBinding top;

  @NonNull
  public final ShapeTextView tvImport;

  private ActImportFileHelpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llImage, @NonNull NewTopTitleBinding top,
      @NonNull ShapeTextView tvImport) {
    this.rootView = rootView;
    this.llImage = llImage;
    this.top = top;
    this.tvImport = tvImport;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActImportFileHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActImportFileHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_import_file_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActImportFileHelpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.llImage;
      LinearLayoutCompat llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.top;
      // Typed as View because only the include's id is checked here; its children are handled by
      // the nested bind in the next step.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Runs before tvImport is looked up, so anything thrown while binding the included view
      // surfaces before this layout's last check.
      NewTopTitleBinding binding_top = NewTopTitleBinding.bind(top);

      id = R.id.tvImport;
      ShapeTextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat; a root of a different class throws
      // ClassCastException.
      return new ActImportFileHelpBinding((LinearLayoutCompat) rootView, llImage, binding_top,
          tvImport);
    }
    // id still holds whichever of llImage, top or tvImport failed first, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
