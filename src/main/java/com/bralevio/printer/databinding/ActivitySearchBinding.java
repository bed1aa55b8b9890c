/*
 * Gives typed access to seven child views of the activity_search layout, among them an EditText,
 * two ImageViews and a RecyclerView. Callers obtain it from inflate, which builds the tree and
 * then binds it, or from bind on a tree they already hold. bind looks up each required id in a
 * fixed order and throws naming the first one absent. The private constructor only runs once all
 * seven are found, and the fields never change afterwards.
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

import com.bralevio.printer.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPrint;

  /**
   * imgDel and imgToBack are both ImageViews, told apart only by their ids img_del and img_toBack.
   */
  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView imgToBack;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView searchRecycler;

  /**
   * Two ImageView parameters sit next to each other, so the order here must match bind's call to
   * keep imgDel and imgToBack apart.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPrint,
      @NonNull ImageView imgDel, @NonNull ImageView imgToBack, @NonNull LinearLayout llEmpty,
      @NonNull RelativeLayout rlTop, @NonNull EditText searchEdit,
      @NonNull RecyclerView searchRecycler) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.imgDel = imgDel;
    this.imgToBack = imgToBack;
    this.llEmpty = llEmpty;
    this.rlTop = rlTop;
    this.searchEdit = searchEdit;
    this.searchRecycler = searchRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so the returned View is always the layout
    // root.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // parent is used only in this branch and must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing one.
    int id;
    // Checks run from btn_print to searchRecycler and halt at the first gap. With search_edit
    // missing, btn_print through rl_top were found, id is R.id.search_edit, and searchRecycler is
    // never checked.
    missingId: {
      id = R.id.btn_print;
      TextView btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.img_toBack;
      ImageView imgToBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToBack == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchRecycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySearchBinding((LinearLayout) rootView, btnPrint, imgDel, imgToBack,
          llEmpty, rlTop, searchEdit, searchRecycler);
    }
    // Looks up the readable name of the id that stopped the search.
    String missingId = rootView.getResources().getResourceName(id);
    // Raises NullPointerException with that name appended instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
