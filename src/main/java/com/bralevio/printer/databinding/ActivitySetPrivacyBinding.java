/*
 * Gives typed access to the views of the activity_set_privacy layout, including a nested title
 * section. inflate builds the layout and passes the root to bind. bind checks thirteen ids in a
 * fixed order and throws at the first one that is absent. The view found under R.id.top is not
 * stored directly; it is wrapped by BaseTitleBinding.bind, and the resulting nested binding is
 * kept as the field top.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class ActivitySetPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btCunchu;

  @NonNull
  public final LinearLayout btDwqx;

  @NonNull
  public final LinearLayout btLvyin;

  @NonNull
  public final LinearLayout btXjqx;

  /**
   * This field holds a nested binding object rather than a view, so the title's child views are
   * reached through top and not through fields of this class.
   */
  @NonNull
  public final BaseTitleBinding top;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvAllow2;

  @NonNull
  public final TextView tvAllow3;

  @NonNull
  public final TextView tvAllow4;

  @NonNull
  public final TextView tvCunchu;

  @NonNull
  public final TextView tvDwqx;

  @NonNull
  public final TextView tvLvyin;

  @NonNull
  public final TextView tvXjqx;

  private ActivitySetPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btCunchu, @NonNull LinearLayout btDwqx, @NonNull LinearLayout btLvyin,
      @NonNull LinearLayout btXjqx, @NonNull BaseTitleBinding top, @NonNull TextView tvAllow,
      @NonNull TextView tvAllow2, @NonNull TextView tvAllow3, @NonNull TextView tvAllow4,
      @NonNull TextView tvCunchu, @NonNull TextView tvDwqx, @NonNull TextView tvLvyin,
      @NonNull TextView tvXjqx) {
    this.rootView = rootView;
    this.btCunchu = btCunchu;
    this.btDwqx = btDwqx;
    this.btLvyin = btLvyin;
    this.btXjqx = btXjqx;
    this.top = top;
    this.tvAllow = tvAllow;
    this.tvAllow2 = tvAllow2;
    this.tvAllow3 = tvAllow3;
    this.tvAllow4 = tvAllow4;
    this.tvCunchu = tvCunchu;
    this.tvDwqx = tvDwqx;
    this.tvLvyin = tvLvyin;
    this.tvXjqx = tvXjqx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload neither supplies a parent nor attaches, so getRoot() must be added to a window
    // or hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the return value as the layout's own
    // root. bind needs that root, because it casts it to LinearLayout and searches beneath it.
    View root = inflater.inflate(R.layout.activity_set_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPrivacyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it in the exception.
    int id;
    // The pattern is: set id, look up the view, and on null break out to the throw below. As a
    // result, the exception message always names the first missing view in this order.
    missingId: {
      id = R.id.bt_cunchu;
      LinearLayout btCunchu = ViewBindings.findChildViewById(rootView, id);
      if (btCunchu == null) {
        break missingId;
      }

      id = R.id.bt_dwqx;
      LinearLayout btDwqx = ViewBindings.findChildViewById(rootView, id);
      if (btDwqx == null) {
        break missingId;
      }

      id = R.id.bt_lvyin;
      LinearLayout btLvyin = ViewBindings.findChildViewById(rootView, id);
      if (btLvyin == null) {
        break missingId;
      }

      id = R.id.bt_xjqx;
      LinearLayout btXjqx = ViewBindings.findChildViewById(rootView, id);
      if (btXjqx == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The nested bind runs as soon as the top view is found and before the tv_allow lookups. Any
      // exception it raises therefore surfaces before the remaining ids here are checked.
      BaseTitleBinding binding_top = BaseTitleBinding.bind(top);

      id = R.id.tv_allow;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tv_allow2;
      TextView tvAllow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow2 == null) {
        break missingId;
      }

      id = R.id.tv_allow3;
      TextView tvAllow3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow3 == null) {
        break missingId;
      }

      id = R.id.tv_allow4;
      TextView tvAllow4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow4 == null) {
        break missingId;
      }

      id = R.id.tv_cunchu;
      TextView tvCunchu = ViewBindings.findChildViewById(rootView, id);
      if (tvCunchu == null) {
        break missingId;
      }

      id = R.id.tv_dwqx;
      TextView tvDwqx = ViewBindings.findChildViewById(rootView, id);
      if (tvDwqx == null) {
        break missingId;
      }

      id = R.id.tv_lvyin;
      TextView tvLvyin = ViewBindings.findChildViewById(rootView, id);
      if (tvLvyin == null) {
        break missingId;
      }

      id = R.id.tv_xjqx;
      TextView tvXjqx = ViewBindings.findChildViewById(rootView, id);
      if (tvXjqx == null) {
        break missingId;
      }

      // The tail of the argument order must match the constructor exactly: binding_top comes after
      // the four bt_ layouts and before the TextViews.
      return new ActivitySetPrivacyBinding((LinearLayout) rootView, btCunchu, btDwqx, btLvyin,
          btXjqx, binding_top, tvAllow, tvAllow2, tvAllow3, tvAllow4, tvCunchu, tvDwqx, tvLvyin,
          tvXjqx);
    }
    // getResourceName converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
