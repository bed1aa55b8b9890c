/*
 * Binds seven child views of the activity_search2 layout, an EditText, an ImageView, two
 * RecyclerViews and three layout or text views, to typed final fields. The inflate overloads
 * create the view tree and always finish through bind, and bind can also wrap a tree the caller
 * inflated. bind resolves the ids one by one and throws on the first one missing. Only a fully
 * resolved set of views ever reaches the private constructor, so every field of a returned binding
 * is non-null.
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

public final class ActivitySearch2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgBtnClear;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * searchRecycler and typeRecycler are separate RecyclerViews with their own ids; each needs its
   * own adapter from the caller.
   */
  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final TextView tvBtnSearch;

  @NonNull
  public final RecyclerView typeRecycler;

  /**
   * The argument order must match the field list, since the two RecyclerView parameters share a
   * type and a swap would still compile.
   */
  private ActivitySearch2Binding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView imgBtnClear, @NonNull LinearLayout llEmpty,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView searchRecycler,
      @NonNull TextView tvBtnSearch, @NonNull RecyclerView typeRecycler) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgBtnClear = imgBtnClear;
    this.llEmpty = llEmpty;
    this.rlTop = rlTop;
    this.searchRecycler = searchRecycler;
    this.tvBtnSearch = tvBtnSearch;
    this.typeRecycler = typeRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; when given, it supplies layout params to the root without the root
    // being attached yet.
    View root = inflater.inflate(R.layout.activity_search2, parent, false);
    // Attaching is a separate step so it follows attachToParent exactly; true with a null parent
    // fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearch2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing one.
    int id;
    // The seven lookups run top to bottom and stop at the first null. For example, with
    // imgBtnClear missing, id remains R.id.imgBtnClear and views from ll_empty onward are never
    // looked up.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imgBtnClear;
      ImageView imgBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClear == null) {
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

      id = R.id.searchRecycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.tvBtnSearch;
      TextView tvBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSearch == null) {
        break missingId;
      }

      // typeRecycler is the last check, so reaching the constructor means all seven ids were
      // found.
      id = R.id.typeRecycler;
      RecyclerView typeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycler == null) {
        break missingId;
      }

      // Assumes a LinearLayout root element; a different root type throws ClassCastException at
      // this cast.
      return new ActivitySearch2Binding((LinearLayout) rootView, etSearch, imgBtnClear, llEmpty,
          rlTop, searchRecycler, tvBtnSearch, typeRecycler);
    }
    // Turns the id that stopped the search into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a broken layout fails at bind time and not later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
