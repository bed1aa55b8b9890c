/*
 * Binds the act_fk_detail layout to typed fields. inflate builds the view tree without attaching
 * it, optionally adds it to a parent, and hands it to bind, which looks up each required child by
 * id. bind either fills every field or throws, so a returned binding never holds a null view. The
 * root must be a LinearLayout, since bind casts it directly.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

/**
 * Holds thirteen child views plus the root. All are final and set once by the private constructor,
 * so instances come only from inflate or bind.
 */
public final class ActFkDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSubmit;

  @NonNull
  public final EditText etCall;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etXinHao;

  @NonNull
  public final RadioButton rBtn1;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBtnCall;

  @NonNull
  public final TextView tvBtnCopy;

  @NonNull
  public final TextView tvImgSelect;

  @NonNull
  public final TextView tvKefuTell;

  @NonNull
  public final TextView tvKefuWx;

  @NonNull
  public final TextView tvMessageLength;

  private ActFkDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSubmit,
      @NonNull EditText etCall, @NonNull EditText etMessage, @NonNull EditText etXinHao,
      @NonNull RadioButton rBtn1, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBtnCall,
      @NonNull TextView tvBtnCopy, @NonNull TextView tvImgSelect, @NonNull TextView tvKefuTell,
      @NonNull TextView tvKefuWx, @NonNull TextView tvMessageLength) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCall = etCall;
    this.etMessage = etMessage;
    this.etXinHao = etXinHao;
    this.rBtn1 = rBtn1;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.tvBtnCall = tvBtnCall;
    this.tvBtnCopy = tvBtnCopy;
    this.tvImgSelect = tvImgSelect;
    this.tvKefuTell = tvKefuTell;
    this.tvKefuWx = tvKefuWx;
    this.tvMessageLength = tvMessageLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so layout params come from it, but attaches manually afterwards.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_fk_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFkDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so when several views are missing, the earliest one in that
    // order is the one reported.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches below the root, not the root itself. A view with the right id
      // but the wrong class fails at this typed assignment with ClassCastException, not with the
      // missing-view error.
      ImageView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCall;
      EditText etCall = ViewBindings.findChildViewById(rootView, id);
      if (etCall == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etXinHao;
      EditText etXinHao = ViewBindings.findChildViewById(rootView, id);
      if (etXinHao == null) {
        break missingId;
      }

      id = R.id.rBtn1;
      RadioButton rBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (rBtn1 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBtnCall;
      TextView tvBtnCall = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCall == null) {
        break missingId;
      }

      id = R.id.tvBtnCopy;
      TextView tvBtnCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCopy == null) {
        break missingId;
      }

      id = R.id.tvImgSelect;
      TextView tvImgSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvImgSelect == null) {
        break missingId;
      }

      id = R.id.tvKefuTell;
      TextView tvKefuTell = ViewBindings.findChildViewById(rootView, id);
      if (tvKefuTell == null) {
        break missingId;
      }

      id = R.id.tvKefuWx;
      TextView tvKefuWx = ViewBindings.findChildViewById(rootView, id);
      if (tvKefuWx == null) {
        break missingId;
      }

      id = R.id.tvMessageLength;
      TextView tvMessageLength = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLength == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast assumes the layout root is a
      // LinearLayout.
      return new ActFkDetailBinding((LinearLayout) rootView, btnSubmit, etCall, etMessage, etXinHao,
          rBtn1, radioGroup, recyclerView, tvBtnCall, tvBtnCopy, tvImgSelect, tvKefuTell, tvKefuWx,
          tvMessageLength);
    }
    // For example, if only etMessage is missing, id still equals R.id.etMessage here, and the
    // message ends with its package:id/etMessage resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
