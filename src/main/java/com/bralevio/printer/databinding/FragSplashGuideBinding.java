/*
 * Holds typed references to the frag_splash_guide layout: a LinearLayoutCompat, the next and skip
 * texts, and two ViewStub placeholders. inflate builds the tree and bind finds every required
 * child, throwing if one is absent, so a returned instance never has a null field.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class FragSplashGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llFunction;

  @NonNull
  public final ShapeTextView tvNext;

  @NonNull
  public final TextView tvSkip;

  /**
   * This reference stays on the stub itself. Once the stub is inflated it is removed from the tree
   * and replaced, so the new view must be taken from the inflate call, not from this field.
   */
  @NonNull
  public final ViewStub viewStubQuestionnaire;

  @NonNull
  public final ViewStub viewStubVip;

  private FragSplashGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llFunction, @NonNull ShapeTextView tvNext,
      @NonNull TextView tvSkip, @NonNull ViewStub viewStubQuestionnaire,
      @NonNull ViewStub viewStubVip) {
    this.rootView = rootView;
    this.llFunction = llFunction;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
    this.viewStubQuestionnaire = viewStubQuestionnaire;
    this.viewStubVip = viewStubVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSplashGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSplashGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching gives the root LayoutParams for parent while the attach step
    // stays under the flag below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_splash_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSplashGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.llFunction;
      LinearLayoutCompat llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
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

      id = R.id.viewStubQuestionnaire;
      // Stubs are looked up like other views, which works while they are still in the tree, before
      // being inflated.
      ViewStub viewStubQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (viewStubQuestionnaire == null) {
        break missingId;
      }

      id = R.id.viewStubVip;
      ViewStub viewStubVip = ViewBindings.findChildViewById(rootView, id);
      if (viewStubVip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException. By this point
      // all five lookups have succeeded, so every field passed in is non-null.
      return new FragSplashGuideBinding((ConstraintLayout) rootView, llFunction, tvNext, tvSkip,
          viewStubQuestionnaire, viewStubVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
