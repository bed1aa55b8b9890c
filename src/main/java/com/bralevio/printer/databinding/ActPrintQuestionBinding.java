/*
 * Binds the act_print_question layout. Ten child views are found once and held as public final
 * fields, among them two ShapeLinearLayout print buttons, a title row, a question container and
 * the vipFg view. inflate creates the tree and hands it to bind. bind resolves each id in a fixed
 * order and either returns a full binding or throws naming the first absent view, so callers never
 * see a half-filled instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.bralevio.printer.R;

public final class ActPrintQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout btnPrint;

  @NonNull
  public final ShapeLinearLayout btnVipPrint;

  /**
   * Declared as a TextView despite its name, so callers reach it through TextView methods.
   */
  @NonNull
  public final TextView imgBtnAdd;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final ImageView imgBtnPrint;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vipFg;

  /**
   * Private and reached only through bind, which has already checked every argument against null.
   */
  private ActPrintQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout btnPrint, @NonNull ShapeLinearLayout btnVipPrint,
      @NonNull TextView imgBtnAdd, @NonNull ImageView imgBtnBack, @NonNull ImageView imgBtnPrint,
      @NonNull LinearLayout llBanner, @NonNull LinearLayout llQuestion,
      @NonNull LinearLayout rlTitle, @NonNull TextView tvTitle, @NonNull View vipFg) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.btnVipPrint = btnVipPrint;
    this.imgBtnAdd = imgBtnAdd;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnPrint = imgBtnPrint;
    this.llBanner = llBanner;
    this.llQuestion = llQuestion;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.vipFg = vipFg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPrintQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPrintQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_print_question, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPrintQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the view that
    // was not found. For example, if btn_vip_print and vip_fg were both absent, the block stops at
    // btn_vip_print and only that name reaches the message.
    missingId: {
      id = R.id.btn_print;
      ShapeLinearLayout btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_vip_print;
      ShapeLinearLayout btnVipPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnVipPrint == null) {
        break missingId;
      }

      id = R.id.imgBtnAdd;
      TextView imgBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnAdd == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageView imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgBtnPrint;
      ImageView imgBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPrint == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.llQuestion;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vip_fg;
      View vipFg = ViewBindings.findChildViewById(rootView, id);
      if (vipFg == null) {
        break missingId;
      }

      return new ActPrintQuestionBinding((LinearLayout) rootView, btnPrint, btnVipPrint, imgBtnAdd,
          imgBtnBack, imgBtnPrint, llBanner, llQuestion, rlTitle, tvTitle, vipFg);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
