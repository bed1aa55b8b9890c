/*
 * Gives typed access to the views of the act_pos layout, whose root is a LinearLayout holding
 * buttons, an ImageView, several LinearLayout containers, two EditTexts and a RecyclerView. Both
 * inflate overloads end in bind, which looks up all fourteen required children in a fixed order
 * and throws a NullPointerException naming the first missing id. Only bind builds an instance, and
 * only once every lookup has succeeded, so every public field is non-null from construction on.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class ActPosBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final Button btnCamera;

  @NonNull
  public final Button btnCameraScan;

  @NonNull
  public final Button btnClearFile;

  @NonNull
  public final Button btnSelectFile;

  @NonNull
  public final ImageView imgBtnHelp;

  @NonNull
  public final LinearLayout llBtnDD;

  @NonNull
  public final LinearLayout llBtnQQ;

  @NonNull
  public final LinearLayout llBtnWPS;

  @NonNull
  public final LinearLayout llBtnWX;

  @NonNull
  public final LinearLayout llBtnYX;

  /**
   * The two EditText fields come late in the lookup order, so any failure among the buttons or
   * containers is reported before these are checked.
   */
  @NonNull
  public final EditText phoneHeight;

  @NonNull
  public final EditText phoneWidth;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public static ActPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the call returns the new root instead of parent, which bind needs;
    // parent only supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActPosBinding(@NonNull LinearLayout rootView, @NonNull Button btn, @NonNull Button btnCamera,
      @NonNull Button btnCameraScan, @NonNull Button btnClearFile, @NonNull Button btnSelectFile,
      @NonNull ImageView imgBtnHelp, @NonNull LinearLayout llBtnDD, @NonNull LinearLayout llBtnQQ,
      @NonNull LinearLayout llBtnWPS, @NonNull LinearLayout llBtnWX, @NonNull LinearLayout llBtnYX,
      @NonNull EditText phoneHeight, @NonNull EditText phoneWidth, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnCamera = btnCamera;
    this.btnCameraScan = btnCameraScan;
    this.btnClearFile = btnClearFile;
    this.btnSelectFile = btnSelectFile;
    this.imgBtnHelp = imgBtnHelp;
    this.llBtnDD = llBtnDD;
    this.llBtnQQ = llBtnQQ;
    this.llBtnWPS = llBtnWPS;
    this.llBtnWX = llBtnWX;
    this.llBtnYX = llBtnYX;
    this.phoneHeight = phoneHeight;
    this.phoneWidth = phoneWidth;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActPosBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the failing view; if both
    // llBtnQQ and phoneWidth are absent, the eighth lookup breaks on llBtnQQ and phoneWidth's id,
    // the thirteenth, is never assigned.
    missingId: {
      // Lookups follow the fields in alphabetical order of name, and that order decides which
      // missing id is reported first.
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      Button btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnCameraScan;
      Button btnCameraScan = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraScan == null) {
        break missingId;
      }

      id = R.id.btnClearFile;
      Button btnClearFile = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFile == null) {
        break missingId;
      }

      id = R.id.btnSelectFile;
      Button btnSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFile == null) {
        break missingId;
      }

      id = R.id.imgBtnHelp;
      ImageView imgBtnHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnHelp == null) {
        break missingId;
      }

      id = R.id.llBtnDD;
      LinearLayout llBtnDD = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDD == null) {
        break missingId;
      }

      id = R.id.llBtnQQ;
      LinearLayout llBtnQQ = ViewBindings.findChildViewById(rootView, id);
      if (llBtnQQ == null) {
        break missingId;
      }

      id = R.id.llBtnWPS;
      LinearLayout llBtnWPS = ViewBindings.findChildViewById(rootView, id);
      if (llBtnWPS == null) {
        break missingId;
      }

      id = R.id.llBtnWX;
      LinearLayout llBtnWX = ViewBindings.findChildViewById(rootView, id);
      if (llBtnWX == null) {
        break missingId;
      }

      id = R.id.llBtnYX;
      LinearLayout llBtnYX = ViewBindings.findChildViewById(rootView, id);
      if (llBtnYX == null) {
        break missingId;
      }

      id = R.id.phoneHeight;
      EditText phoneHeight = ViewBindings.findChildViewById(rootView, id);
      if (phoneHeight == null) {
        break missingId;
      }

      id = R.id.phoneWidth;
      EditText phoneWidth = ViewBindings.findChildViewById(rootView, id);
      if (phoneWidth == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Five Button and five LinearLayout parameters sit side by side, so swapping two of them
      // still compiles and silently binds the wrong view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActPosBinding((LinearLayout) rootView, btn, btnCamera, btnCameraScan, btnClearFile,
          btnSelectFile, imgBtnHelp, llBtnDD, llBtnQQ, llBtnWPS, llBtnWX, llBtnYX, phoneHeight,
          phoneWidth, recyclerView);
    }
    // getResourceName turns the stored id into its full resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
