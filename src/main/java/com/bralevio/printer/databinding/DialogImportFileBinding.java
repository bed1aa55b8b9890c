/*
 * Connects the dialog_import_file layout to typed views under a ConstraintLayout root. There are
 * four ImageView icons, each with a ConstraintLayout whose name shares its suffix (DD, Local, QQ,
 * Wx), plus a close image and a title. The inflate overloads build the tree from the layout and
 * delegate to bind. bind resolves each view by id, icons first, then containers, then the title.
 * It returns a binding only when all ten views exist and throws otherwise. Fields are final and
 * set once through the private constructor.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class DialogImportFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconDD;

  @NonNull
  public final ImageView iconLocal;

  @NonNull
  public final ImageView iconQQ;

  @NonNull
  public final ImageView iconWx;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout llDD;

  @NonNull
  public final ConstraintLayout llLocal;

  @NonNull
  public final ConstraintLayout llQQ;

  @NonNull
  public final ConstraintLayout llWx;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, which has already ensured no argument is null.
   */
  private DialogImportFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconDD,
      @NonNull ImageView iconLocal, @NonNull ImageView iconQQ, @NonNull ImageView iconWx,
      @NonNull ImageView imgClose, @NonNull ConstraintLayout llDD,
      @NonNull ConstraintLayout llLocal, @NonNull ConstraintLayout llQQ,
      @NonNull ConstraintLayout llWx, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconDD = iconDD;
    this.iconLocal = iconLocal;
    this.iconQQ = iconQQ;
    this.iconWx = iconWx;
    this.imgClose = imgClose;
    this.llDD = llDD;
    this.llLocal = llLocal;
    this.llQQ = llQQ;
    this.llWx = llWx;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; addView below does that, and only when
    // asked. A null parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_import_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so on any miss it names the view that was not found.
    // Leaving the block skips construction entirely.
    missingId: {
      id = R.id.iconDD;
      ImageView iconDD = ViewBindings.findChildViewById(rootView, id);
      if (iconDD == null) {
        break missingId;
      }

      id = R.id.iconLocal;
      ImageView iconLocal = ViewBindings.findChildViewById(rootView, id);
      if (iconLocal == null) {
        break missingId;
      }

      id = R.id.iconQQ;
      ImageView iconQQ = ViewBindings.findChildViewById(rootView, id);
      if (iconQQ == null) {
        break missingId;
      }

      id = R.id.iconWx;
      ImageView iconWx = ViewBindings.findChildViewById(rootView, id);
      if (iconWx == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llDD;
      // The assignment's type sets the result type of the generic lookup. A child under this id
      // that is not a ConstraintLayout therefore fails with a ClassCastException rather than
      // returning null.
      ConstraintLayout llDD = ViewBindings.findChildViewById(rootView, id);
      if (llDD == null) {
        break missingId;
      }

      id = R.id.llLocal;
      ConstraintLayout llLocal = ViewBindings.findChildViewById(rootView, id);
      if (llLocal == null) {
        break missingId;
      }

      id = R.id.llQQ;
      ConstraintLayout llQQ = ViewBindings.findChildViewById(rootView, id);
      if (llQQ == null) {
        break missingId;
      }

      id = R.id.llWx;
      ConstraintLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type fails here.
      return new DialogImportFileBinding((ConstraintLayout) rootView, iconDD, iconLocal, iconQQ,
          iconWx, imgClose, llDD, llLocal, llQQ, llWx, tvTitle);
    }
    // Only one id is reported. With iconQQ and llWx both absent, iconQQ is checked first and is
    // the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
