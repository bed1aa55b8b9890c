/*
 * Gives typed access to the views of the dialog_kffk layout. The inflate overloads build the view
 * tree and pass its root to bind. bind finds each required child by id and hands them all to the
 * private constructor. Since bind is the only way to get an instance, every public field is
 * non-null once a binding exists. The object holds nothing beyond these view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class DialogKffkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvBtnSubmit;

  @NonNull
  public final TextView tvPhone;

  private DialogKffkBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView imgClose, @NonNull TextView tvBtnSubmit, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.imgClose = imgClose;
    this.tvBtnSubmit = tvBtnSubmit;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKffkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKffkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters. Attaching here would make
    // inflate return the parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.dialog_kffk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKffkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null leaves this block with id still holding that view's id.
    // The exception therefore names only the earliest missing view in this order. If all four
    // views are found, the block returns a binding.
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvBtnSubmit;
      TextView tvBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSubmit == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogKffkBinding((LinearLayout) rootView, etContent, imgClose, tvBtnSubmit,
          tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
