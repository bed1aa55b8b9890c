/*
 * Binds the act_print_html_sc layout to seven typed, non-null views: a ShapeTextView, an EditText,
 * two ImageViews, a RecyclerView and two TextViews. inflate builds the tree and calls bind, which
 * checks the ids in a fixed order and either returns a full binding or throws naming the first
 * missing one.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class ActPrintHtmlScBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btSubmit;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final ImageView imgSousuo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBtnInput;

  @NonNull
  public final TextView tvBtnManager;

  /**
   * Private and called only from bind, so all seven fields are always set to views that were
   * found.
   */
  private ActPrintHtmlScBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btSubmit,
      @NonNull EditText etUrl, @NonNull ImageView imgBtnBack, @NonNull ImageView imgSousuo,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBtnInput,
      @NonNull TextView tvBtnManager) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etUrl = etUrl;
    this.imgBtnBack = imgBtnBack;
    this.imgSousuo = imgSousuo;
    this.recyclerView = recyclerView;
    this.tvBtnInput = tvBtnInput;
    this.tvBtnManager = tvBtnManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPrintHtmlScBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent, so layout_ attributes on the root element are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPrintHtmlScBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself because attachToRoot is false; addView below does the
    // attach, and needs a non-null parent when asked to.
    View root = inflater.inflate(R.layout.act_print_html_sc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPrintHtmlScBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // A missing view breaks out with id naming it; success returns inside, so the throw below runs
    // only on failure.
    missingId: {
      // bt_submit is also an id in act_print_html2, but lookups search only below this rootView,
      // so the shared id does not reach the other layout.
      id = R.id.bt_submit;
      ShapeTextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageView imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgSousuo;
      ImageView imgSousuo = ViewBindings.findChildViewById(rootView, id);
      if (imgSousuo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBtnInput;
      TextView tvBtnInput = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnInput == null) {
        break missingId;
      }

      id = R.id.tvBtnManager;
      TextView tvBtnManager = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnManager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though every child
      // lookup succeeded.
      return new ActPrintHtmlScBinding((LinearLayout) rootView, btSubmit, etUrl, imgBtnBack,
          imgSousuo, recyclerView, tvBtnInput, tvBtnManager);
    }
    // If etUrl is missing, id is R.id.et_url and the remaining five views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
