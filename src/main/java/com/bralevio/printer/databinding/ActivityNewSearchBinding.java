/*
 * Holds typed references to every view of the activity_new_search layout, which has a
 * RelativeLayout root. Either inflate overload creates that layout and passes it to bind. bind
 * looks up each required child by id, in a fixed order, and hands the nested top view to
 * NewTopTitleBinding. The binding is built only when every lookup succeeds; otherwise the first
 * missing id is reported in a NullPointerException. The fields are final and set once in the
 * private constructor, so each instance reflects a single inflated view tree.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.bralevio.printer.R;

public final class ActivityNewSearchBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot so callers can set it as the activity content.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btClose;

  @NonNull
  public final ShapeLinearLayout btQq;

  @NonNull
  public final TextView btSearch;

  @NonNull
  public final ShapeLinearLayout btWx;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgInput;

  @NonNull
  public final RelativeLayout llImport;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TabLayout tlFl;

  /**
   * A nested binding over the included top view rather than a raw View, so its own children are
   * reachable through it.
   */
  @NonNull
  public final NewTopTitleBinding top;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityNewSearchBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btClose,
      @NonNull ShapeLinearLayout btQq, @NonNull TextView btSearch,
      @NonNull ShapeLinearLayout btWx, @NonNull EditText etSearch, @NonNull ImageView imgInput,
      @NonNull RelativeLayout llImport, @NonNull ShapeLinearLayout llSearch,
      @NonNull LinearLayout llType, @NonNull LottieAnimationView lottie,
      @NonNull RecyclerView rvFile, @NonNull TabLayout tlFl, @NonNull NewTopTitleBinding top) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btQq = btQq;
    this.btSearch = btSearch;
    this.btWx = btWx;
    this.etSearch = etSearch;
    this.imgInput = imgInput;
    this.llImport = llImport;
    this.llSearch = llSearch;
    this.llType = llType;
    this.lottie = lottie;
    this.rvFile = rvFile;
    this.tlFl = tlFl;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, which suits an activity that passes getRoot to
   * setContentView.
   */
  @NonNull
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, even when a parent is given, and added by hand
    // below; the parent still supplies layout params during inflation.
    View root = inflater.inflate(R.layout.activity_new_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one inflated here, as long as it matches this layout's root
   * type and ids.
   */
  @NonNull
  public static ActivityNewSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each successful lookup falls through to the next one; a null result breaks out of this block
    // and leaves id holding the id that was not found.
    missingId: {
      id = R.id.bt_close;
      RelativeLayout btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      // Example: if bt_close is found but bt_qq is not, the break happens here, and the exception
      // below names bt_qq while the later ids are never checked.
      id = R.id.bt_qq;
      ShapeLinearLayout btQq = ViewBindings.findChildViewById(rootView, id);
      if (btQq == null) {
        break missingId;
      }

      id = R.id.bt_search;
      TextView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.bt_wx;
      ShapeLinearLayout btWx = ViewBindings.findChildViewById(rootView, id);
      if (btWx == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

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

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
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

      id = R.id.tl_fl;
      TabLayout tlFl = ViewBindings.findChildViewById(rootView, id);
      if (tlFl == null) {
        break missingId;
      }

      id = R.id.top;
      // Looked up as a plain View because only the nested binding, not this class, needs its
      // concrete type.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Delegates to NewTopTitleBinding, which performs its own required-view checks on the
      // children of top.
      NewTopTitleBinding binding_top = NewTopTitleBinding.bind(top);

      // The cast requires the root passed to bind to be a RelativeLayout; any other root type
      // throws ClassCastException here, after every child has been found.
      return new ActivityNewSearchBinding((RelativeLayout) rootView, btClose, btQq, btSearch, btWx,
          etSearch, imgInput, llImport, llSearch, llType, lottie, rvFile, tlFl, binding_top);
    }
    // Reached only through a break, so id is a real resource id and resolves to a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
