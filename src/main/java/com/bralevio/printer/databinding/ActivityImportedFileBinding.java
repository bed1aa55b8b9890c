/*
 * Gives typed access to the views of the activity_imported_file layout, whose root is a
 * LinearLayout. inflate builds the views and hands the root to bind. bind checks each required
 * child in order and builds the binding only when all are present, so its fields are never null.
 * The child with ID top is not stored as a raw view but wrapped in its own NewTopTitleBinding.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityImportedFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgImport;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView rvFile;

  /**
   * Nested binding for the included section. Its views are reached through this field, as in
   * binding.top followed by that binding's own fields.
   */
  @NonNull
  public final NewTopTitleBinding top;

  private ActivityImportedFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgImport,
      @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView rvFile,
      @NonNull NewTopTitleBinding top) {
    this.rootView = rootView;
    this.imgImport = imgImport;
    this.magicIndicator = magicIndicator;
    this.rvFile = rvFile;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportedFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching happens below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_imported_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportedFileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.imgImport;
      ImageView imgImport = ViewBindings.findChildViewById(rootView, id);
      if (imgImport == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.top;
      // Found as a plain View because only the section's root is needed here. It is then handed to
      // NewTopTitleBinding.bind, so anything that call does happens after this lookup has already
      // passed.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      NewTopTitleBinding binding_top = NewTopTitleBinding.bind(top);

      return new ActivityImportedFileBinding((LinearLayout) rootView, imgImport, magicIndicator,
          rvFile, binding_top);
    }
    // id still holds the ID whose lookup broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
