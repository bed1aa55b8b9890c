/*
 * Gives typed access to the back button, search bar, result list and title of the
 * activity_new_search_list layout, whose root is a LinearLayout. The inflate overloads create the
 * layout and then call bind, which resolves each child by id in declaration order and builds the
 * binding only when all seven are present. Unlike the search-page binding, this one has no nested
 * include, so every field is a direct view reference.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.bralevio.printer.R;

public final class ActivityNewSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backBt;

  @NonNull
  public final RelativeLayout btClose;

  @NonNull
  public final TextView btSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, so every argument has already been checked as non-null.
   */
  private ActivityNewSearchListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backBt, @NonNull RelativeLayout btClose, @NonNull TextView btSearch,
      @NonNull EditText etSearch, @NonNull ShapeLinearLayout llSearch,
      @NonNull RecyclerView rvFile, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.btClose = btClose;
    this.btSearch = btSearch;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.rvFile = rvFile;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachment off gives a detached tree, sized later by whatever container
    // receives getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose and attached separately only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSearchListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The first failed lookup breaks out of this block, so the error reports the earliest missing
    // id in this order: back_bt, bt_close, bt_search, et_search, ll_search, rv_file, tv_title.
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

      id = R.id.ll_search;
      ShapeLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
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

      // The root must be a LinearLayout; binding a tree with another root type fails on this cast
      // even when every child exists.
      return new ActivityNewSearchListBinding((LinearLayout) rootView, backBt, btClose, btSearch,
          etSearch, llSearch, rvFile, tvTitle);
    }
    // getResourceName turns the numeric id back into its resource name, so the exception names the
    // view, not the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
