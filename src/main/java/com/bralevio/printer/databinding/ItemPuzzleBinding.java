/*
 * Binds the item_puzzle layout to typed fields: a LinearLayout root holding one PuzzleView.
 * Callers can call inflate, which builds the view tree and then hands it to bind, or call bind
 * directly on a root that is already inflated. Either way, bind looks up the PuzzleView and throws
 * at once if it is absent, so a returned binding always holds a real child.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.print.widget.PuzzleView;
import com.bralevio.printer.R;

public final class ItemPuzzleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PuzzleView puzzleView;

  @NonNull
  public static ItemPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the inflater only uses parent
    // for layout params; attaching is a separate step below.
    View root = inflater.inflate(R.layout.item_puzzle, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemPuzzleBinding(@NonNull LinearLayout rootView, @NonNull PuzzleView puzzleView) {
    this.rootView = rootView;
    this.puzzleView = puzzleView;
  }

  @NonNull
  public static ItemPuzzleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the resource name of the first missing view.
    String missingId;
    missingId: {
      PuzzleView puzzleView = ViewBindings.findChildViewById(rootView, R.id.puzzleView);
      if (puzzleView == null) {
        missingId = rootView.getResources().getResourceName(R.id.puzzleView);
        break missingId;
      }
      // This cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemPuzzleBinding((LinearLayout) rootView, puzzleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
