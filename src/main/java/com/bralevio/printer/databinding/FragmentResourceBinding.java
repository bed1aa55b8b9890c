/*
 * Wraps the view tree of the fragment_resource layout, exposing eleven required child views, among
 * them two RecyclerViews, a TabLayout, and a ConstraintLayout that holds an icon, a message and a
 * retry button. The inflate overloads build the tree and pass it to bind, and bind also accepts a
 * tree inflated elsewhere. bind resolves the ids in order and throws on the first one absent;
 * otherwise the private constructor stores every view in a final field. getRoot returns the top
 * LinearLayout for the fragment to show.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentResourceBinding implements ViewBinding {
  /**
   * Private; callers reach the top view only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btType;

  @NonNull
  public final ShapeButton btnRetry;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ConstraintLayout defaultLayout;

  @NonNull
  public final AppCompatImageView ivErrorIcon;

  /**
   * Comes from id rv_left, a separate view from rvRight; the two are looked up and checked
   * independently.
   */
  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final TabLayout tlFl;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvTxt;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, after each of the eleven lookups has returned a view, so no field is
   * null.
   */
  private FragmentResourceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btType,
      @NonNull ShapeButton btnRetry, @NonNull LinearLayout contentView,
      @NonNull ConstraintLayout defaultLayout, @NonNull AppCompatImageView ivErrorIcon,
      @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvRight, @NonNull TabLayout tlFl,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvTxt,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btType = btType;
    this.btnRetry = btnRetry;
    this.contentView = contentView;
    this.defaultLayout = defaultLayout;
    this.ivErrorIcon = ivErrorIcon;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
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
  public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no container layout params until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the call return the layout's own top view rather than parent, as the cast in
    // bind requires. With attachToParent true, parent must be non-null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so on a break it holds the first view that is absent.
    // For example, if bt_type through rv_left are found but rv_right is not, id equals
    // R.id.rv_right when control jumps to the throw, and the views already found are dropped.
    missingId: {
      id = R.id.bt_type;
      LinearLayout btType = ViewBindings.findChildViewById(rootView, id);
      if (btType == null) {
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

      id = R.id.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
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

      // Reached only when all eleven views exist; the cast throws ClassCastException unless the
      // top of the tree is a LinearLayout.
      return new FragmentResourceBinding((LinearLayout) rootView, btType, btnRetry, contentView,
          defaultLayout, ivErrorIcon, rvLeft, rvRight, tlFl, tvMsg, tvTxt, tvType);
    }
    // getResourceName converts the numeric id into its package:type/name string so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
