/*
 * Binds paper_popwindow_layout, a LinearLayout root holding one RecyclerView, paperRecycler.
 * inflate creates the tree and passes it to bind. bind requires paperRecycler and throws a
 * NullPointerException with its resource name if it is absent.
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

public final class PaperPopwindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is found by id under the root; bind never stores null here.
   */
  @NonNull
  public final RecyclerView paperRecycler;

  private PaperPopwindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView paperRecycler) {
    this.rootView = rootView;
    this.paperRecycler = paperRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so parent only shapes the layout params. The addView
    // that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.paper_popwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperPopwindowLayoutBinding bind(@NonNull View rootView) {
    // id stays in scope after the labeled block, so the message can name the lookup that failed.
    int id;
    missingId: {
      id = R.id.paperRecycler;
      RecyclerView paperRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paperRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws a ClassCastException.
      return new PaperPopwindowLayoutBinding((LinearLayout) rootView, paperRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
