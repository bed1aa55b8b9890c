/*
 * Wraps the view tree of the fragment_learn layout so callers reach its eleven required child
 * views through typed final fields instead of repeated findViewById calls. A caller either
 * inflates a new tree with one of the inflate overloads or passes an existing tree to bind. Both
 * paths end in bind, which looks up every child once, stops at the first one that is absent, and
 * hands the rest to the private constructor. The object keeps no other state, and getRoot returns
 * the top LinearLayout for the fragment to display.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeButton;
import com.bralevio.printer.R;

public final class FragmentLearnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btType;

  @NonNull
  public final ImageView btZlk;

  @NonNull
  public final ShapeButton btnRetry;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ConstraintLayout defaultLayout;

  @NonNull
  public final AppCompatImageView ivErrorIcon;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TabLayout tlFl;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvTxt;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field is set
   * once and never holds null.
   */
  private FragmentLearnBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btType,
      @NonNull ImageView btZlk, @NonNull ShapeButton btnRetry, @NonNull LinearLayout contentView,
      @NonNull ConstraintLayout defaultLayout, @NonNull AppCompatImageView ivErrorIcon,
      @NonNull RecyclerView rvContent, @NonNull TabLayout tlFl, @NonNull AppCompatTextView tvMsg,
      @NonNull AppCompatTextView tvTxt, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btType = btType;
    this.btZlk = btZlk;
    this.btnRetry = btnRetry;
    this.contentView = contentView;
    this.defaultLayout = defaultLayout;
    this.ivErrorIcon = ivErrorIcon;
    this.rvContent = rvContent;
    this.tlFl = tlFl;
    this.tvMsg = tvMsg;
    this.tvTxt = tvTxt;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the layout's own top view rather than parent, which
    // the cast in bind needs; parent, if given, still supplies the root's layout params. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before it searches, so a break leaves id holding the first view that is
    // absent. For example, if bt_type is found but bt_zlk is not, the exception below names bt_zlk
    // and the btType already found is dropped. The search covers only views below rootView.
    missingId: {
      id = R.id.bt_type;
      LinearLayout btType = ViewBindings.findChildViewById(rootView, id);
      if (btType == null) {
        break missingId;
      }

      id = R.id.bt_zlk;
      ImageView btZlk = ViewBindings.findChildViewById(rootView, id);
      if (btZlk == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      ShapeButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.default_layout;
      ConstraintLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      AppCompatImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tl_fl;
      TabLayout tlFl = ViewBindings.findChildViewById(rootView, id);
      if (tlFl == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      AppCompatTextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // tree's top view is not a LinearLayout.
      return new FragmentLearnBinding((LinearLayout) rootView, btType, btZlk, btnRetry,
          contentView, defaultLayout, ivErrorIcon, rvContent, tlFl, tvMsg, tvTxt, tvType);
    }
    // Turns the numeric id left by the break into its full package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
