/*
 * Maps four child views of the activity_print_record layout, among them a MagicIndicator and a
 * ViewPager, to typed fields. Callers get an instance from inflate, which builds the tree and then
 * binds it, or from bind on a tree they already hold. bind looks up each required id in a fixed
 * order and throws at the first gap. All fields are final, so the binding is fixed once built.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bralevio.printer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPrintRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the MagicIndicator found under the magicIndicator id; nothing here connects it to
   * recordPager, so any linking is up to the caller.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager recordPager;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView typeTxt;

  /**
   * Private; bind is the only caller, so every argument is known to be non-null.
   */
  private ActivityPrintRecordBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager recordPager,
      @NonNull RelativeLayout rlTop, @NonNull TextView typeTxt) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.recordPager = recordPager;
    this.rlTop = rlTop;
    this.typeTxt = typeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching happens below.
    View root = inflater.inflate(R.layout.activity_print_record, parent, false);
    // addView is called on parent directly, so attachToParent true together with a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintRecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing one.
    int id;
    // Each failed lookup breaks out immediately, so later ids are never checked. With recordPager
    // absent, id stays R.id.recordPager, whatever the state of rl_top and type_txt.
    missingId: {
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.recordPager;
      ViewPager recordPager = ViewBindings.findChildViewById(rootView, id);
      if (recordPager == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.type_txt;
      TextView typeTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeTxt == null) {
        break missingId;
      }

      // Succeeds only when the root element is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityPrintRecordBinding((LinearLayout) rootView, magicIndicator, recordPager,
          rlTop, typeTxt);
    }
    // Converts the stuck id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces as NullPointerException with the name appended, never as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
