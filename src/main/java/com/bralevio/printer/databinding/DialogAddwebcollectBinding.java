/*
 * Connects the dialog_addwebcollect layout to two EditText fields and two TextView fields under a
 * RelativeLayout root. Inflating builds the tree and then runs bind, which finds each child by id.
 * Only a fully populated binding is returned; a missing child ends in an exception naming its id.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class DialogAddwebcollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvBtnCancel;

  @NonNull
  public final TextView tvBtnComplete;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private DialogAddwebcollectBinding(@NonNull RelativeLayout rootView, @NonNull EditText etAddress,
      @NonNull EditText etName, @NonNull TextView tvBtnCancel, @NonNull TextView tvBtnComplete) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etName = etName;
    this.tvBtnCancel = tvBtnCancel;
    this.tvBtnComplete = tvBtnComplete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddwebcollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, and the returned root
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddwebcollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_addwebcollect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddwebcollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, and any miss leaves the block. Reaching the return
    // therefore means all four views were found.
    missingId: {
      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tvBtnCancel;
      TextView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      id = R.id.tvBtnComplete;
      TextView tvBtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnComplete == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails here with a
      // ClassCastException.
      return new DialogAddwebcollectBinding((RelativeLayout) rootView, etAddress, etName,
          tvBtnCancel, tvBtnComplete);
    }
    // The numeric id is turned into its resource name for the message. For example, an absent
    // etName stops the checks before tvBtnCancel, and the message names etName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
