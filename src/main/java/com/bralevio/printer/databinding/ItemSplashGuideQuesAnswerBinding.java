/*
 * Binds the item_splash_guide_ques_answer layout: a LinearLayoutCompat root with one ShapeTextView
 * answer child. inflate creates the tree from the resource without attaching, optionally adds it
 * to parent, and then calls bind. bind finds tvAnswer and returns the binding, or throws an
 * exception that names the missing id.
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

public final class ItemSplashGuideQuesAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeTextView tvAnswer;

  @NonNull
  public static ItemSplashGuideQuesAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplashGuideQuesAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_splash_guide_ques_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns LinearLayoutCompat rather than LinearLayout, matching the type the root is cast to
    // in bind.
    return rootView;
  }

  private ItemSplashGuideQuesAnswerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeTextView tvAnswer) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
  }

  @NonNull
  public static ItemSplashGuideQuesAnswerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the resource name of the first missing view.
    String missingId;
    missingId: {
      // A missing tvAnswer means the inflated tree does not match this binding, and no partial
      // instance is returned in that case.
      ShapeTextView tvAnswer = ViewBindings.findChildViewById(rootView, R.id.tvAnswer);
      if (tvAnswer == null) {
        missingId = rootView.getResources().getResourceName(R.id.tvAnswer);
        break missingId;
      }
      // The root must be a LinearLayoutCompat; a plain LinearLayout root would throw
      // ClassCastException at this cast.
      return new ItemSplashGuideQuesAnswerBinding((LinearLayoutCompat) rootView, tvAnswer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
