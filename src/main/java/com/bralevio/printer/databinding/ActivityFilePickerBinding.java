/*
 * Binds the activity_file_picker layout, whose root is a RelativeLayout, to typed fields for its
 * back and close controls, search box and button, import control, animation view, file list and
 * title. inflate builds the view tree without attaching it, optionally adds it to the parent, and
 * passes it to bind. bind resolves each id in a fixed order and stops at the first missing one,
 * turning that id into a resource name for the exception. Because every field is final and set
 * only in the private constructor, a returned instance is complete.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.bralevio.printer.R;

public final class ActivityFilePickerBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backBt;

  @NonNull
  public final RelativeLayout btClose;

  @NonNull
  public final TextView btSearch;

  /**
   * An EditText rather than a plain TextView, so callers can read and change its input directly.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgInput;

  @NonNull
  public final RelativeLayout llImport;

  @NonNull
  public final ShapeLinearLayout llSearch;

  /**
   * Held as a LottieAnimationView, so the lookup succeeds only if the view with this id is that
   * class or a subclass.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, with arguments in lookup order.
   */
  private ActivityFilePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backBt, @NonNull RelativeLayout btClose, @NonNull TextView btSearch,
      @NonNull EditText etSearch, @NonNull ImageView imgInput, @NonNull RelativeLayout llImport,
      @NonNull ShapeLinearLayout llSearch, @NonNull LottieAnimationView lottie,
      @NonNull RecyclerView rvFile, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.btClose = btClose;
    this.btSearch = btSearch;
    this.etSearch = etSearch;
    this.imgInput = imgInput;
    this.llImport = llImport;
    this.llSearch = llSearch;
    this.lottie = lottie;
    this.rvFile = rvFile;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, even when attachToParent is true. This keeps the
    // return value equal to the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_file_picker, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePickerBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call and leaves id set to the lookup that
    // failed.
    missingId: {
      id = R.id.back_bt;
      RelativeLayout backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.bt_close;
      RelativeLayout btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_search;
      TextView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The lookups for imgInput and llImport use those ids exactly as written, and the same holds
      // for every other lookup here.
      id = R.id.imgInput;
      ImageView imgInput = ViewBindings.findChildViewById(rootView, id);
      if (imgInput == null) {
        break missingId;
      }

      id = R.id.llImport;
      RelativeLayout llImport = ViewBindings.findChildViewById(rootView, id);
      if (llImport == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ShapeLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails if the layout's root element is not a RelativeLayout.
      return new ActivityFilePickerBinding((RelativeLayout) rootView, backBt, btClose, btSearch,
          etSearch, imgInput, llImport, llSearch, lottie, rvFile, tvTitle);
    }
    // For example, if bt_search is found but et_search is missing, id is R.id.et_search. The
    // message then names package:id/et_search, and ll_search through tv_title are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
