/*
 * Binds the views of the frag_puzzle2 layout to typed fields. Both inflate overloads build the
 * tree and pass it to bind, which can also wrap a tree that already exists. bind finds the five
 * required children and fails fast if one is absent. All fields are final, so an instance stays
 * tied to one tree.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.print.widget.PuzzleView;
import com.bralevio.printer.R;

public final class FragPuzzle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPadding;

  @NonNull
  public final LinearLayout llPadding;

  @NonNull
  public final PuzzleView puzzleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPadding;

  private FragPuzzle2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgPadding,
      @NonNull LinearLayout llPadding, @NonNull PuzzleView puzzleView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvPadding) {
    this.rootView = rootView;
    this.imgPadding = imgPadding;
    this.llPadding = llPadding;
    this.puzzleView = puzzleView;
    this.recyclerView = recyclerView;
    this.tvPadding = tvPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPuzzle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPuzzle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams for it; attaching happens below.
    // Parent must therefore be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.frag_puzzle2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPuzzle2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Setting id before each lookup means that after a break it names the missing view: if
      // imgPadding is found but llPadding is not, the message ends with llPadding's resource name.
      id = R.id.imgPadding;
      ImageView imgPadding = ViewBindings.findChildViewById(rootView, id);
      if (imgPadding == null) {
        break missingId;
      }

      id = R.id.llPadding;
      LinearLayout llPadding = ViewBindings.findChildViewById(rootView, id);
      if (llPadding == null) {
        break missingId;
      }

      id = R.id.puzzleView;
      PuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvPadding;
      TextView tvPadding = ViewBindings.findChildViewById(rootView, id);
      if (tvPadding == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; a child of the wrong
      // type fails earlier, when its lookup result is assigned.
      return new FragPuzzle2Binding((LinearLayout) rootView, imgPadding, llPadding, puzzleView,
          recyclerView, tvPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
