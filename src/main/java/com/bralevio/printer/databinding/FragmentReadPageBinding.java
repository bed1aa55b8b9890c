/*
 * Binds the fragment_read_page layout, whose only required child is a RecyclerView under a
 * LinearLayout root. Inflating goes through bind, which checks for that child and throws if it is
 * absent.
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

public final class FragmentReadPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView readRecycler;

  /**
   * Reached only through bind, so readRecycler is never null.
   */
  private FragmentReadPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView readRecycler) {
    this.rootView = rootView;
    this.readRecycler = readRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the layout's own top view; parent must be non-null when attachToParent
    // is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_read_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.readRecycler;
      RecyclerView readRecycler = ViewBindings.findChildViewById(rootView, id);
      if (readRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's top view is not a LinearLayout.
      return new FragmentReadPageBinding((LinearLayout) rootView, readRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
