/*
 * Holds typed references to four child views of the activity_read_record layout, including a
 * ViewPager and a PrintSlidingTabStrip. inflate builds the tree and hands it to bind; bind also
 * serves callers that already have the tree. bind finds each required view in order, throws naming
 * the first one it cannot find, and otherwise returns an immutable binding.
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

import com.bralevio.print.widget.PrintSlidingTabStrip;
import com.bralevio.printer.R;

public final class ActivityReadRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager readPager;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * The layout must declare the PrintSlidingTabStrip class under sliding_tablayout for the lookup
   * result to fit this field.
   */
  @NonNull
  public final PrintSlidingTabStrip slidingTablayout;

  @NonNull
  public final TextView typeTxt;

  /**
   * Private, so an instance always comes from bind with all four views present.
   */
  private ActivityReadRecordBinding(@NonNull LinearLayout rootView, @NonNull ViewPager readPager,
      @NonNull RelativeLayout rlTop, @NonNull PrintSlidingTabStrip slidingTablayout,
      @NonNull TextView typeTxt) {
    this.rootView = rootView;
    this.readPager = readPager;
    this.rlTop = rlTop;
    this.slidingTablayout = slidingTablayout;
    this.typeTxt = typeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned View is the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_read_record, parent, false);
    // The manual addView is the only use of parent beyond layout params, and it needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadRecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing one.
    int id;
    // Lookup order is readPager, rl_top, sliding_tablayout, type_txt. If rl_top and type_txt are
    // both missing, the block exits at rl_top and that id alone is reported.
    missingId: {
      id = R.id.readPager;
      ViewPager readPager = ViewBindings.findChildViewById(rootView, id);
      if (readPager == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.sliding_tablayout;
      PrintSlidingTabStrip slidingTablayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTablayout == null) {
        break missingId;
      }

      id = R.id.type_txt;
      TextView typeTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeTxt == null) {
        break missingId;
      }

      // The cast holds only for a LinearLayout root; any other root throws ClassCastException
      // here.
      return new ActivityReadRecordBinding((LinearLayout) rootView, readPager, rlTop,
          slidingTablayout, typeTxt);
    }
    // id is the last value assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
