/*
 * Maps the frag_splash_guide_ques layout to typed fields: a LinearLayoutCompat, a RecyclerView, a
 * title and next and skip texts. Both inflate paths end in bind, which throws rather than return
 * an instance with a missing child.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class FragSplashGuideQuesBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llFunction;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final ShapeTextView tvNext;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  private FragSplashGuideQuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llFunction, @NonNull RecyclerView rvAnswer,
      @NonNull ShapeTextView tvNext, @NonNull TextView tvSkip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llFunction = llFunction;
    this.rvAnswer = rvAnswer;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSplashGuideQuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root is neither attached nor given parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSplashGuideQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is applied after inflation instead of being passed on, so the same bind call runs
    // whether or not the root is attached. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_splash_guide_ques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSplashGuideQuesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. With llFunction and rvAnswer
      // present but tvNext absent, id holds R.id.tvNext when the block is left, and the exception
      // names it.
      id = R.id.llFunction;
      LinearLayoutCompat llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.rvAnswer;
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.tvNext;
      ShapeTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragSplashGuideQuesBinding((ConstraintLayout) rootView, llFunction, rvAnswer,
          tvNext, tvSkip, tvTitle);
    }
    // getResourceName turns the numeric id into its readable resource name; if these resources do
    // not know the id, it throws Resources.NotFoundException instead of the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
