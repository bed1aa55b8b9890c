/*
 * Gives typed access to the views of the activity_new_main layout: a DragFloatActionButton, a
 * ViewPager2, a PageNavigationView and two children kept as plain View. bind checks the five
 * children in a fixed order and builds the binding only when all are found, so every field is
 * non-null. inflate only creates the layout first. A missing child produces a NullPointerException
 * naming its ID.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bralevio.print.utils.DragFloatActionButton;
import com.bralevio.printer.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public final class ActivityNewMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DragFloatActionButton kefTousu;

  /**
   * Typed as View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View mainOcclusion;

  @NonNull
  public final ViewPager2 mainVp;

  @NonNull
  public final PageNavigationView pnv;

  @NonNull
  public final View viewType;

  /**
   * Private; bind is the only caller and has already checked each argument.
   */
  private ActivityNewMainBinding(@NonNull RelativeLayout rootView,
      @NonNull DragFloatActionButton kefTousu, @NonNull View mainOcclusion,
      @NonNull ViewPager2 mainVp, @NonNull PageNavigationView pnv, @NonNull View viewType) {
    this.rootView = rootView;
    this.kefTousu = kefTousu;
    this.mainOcclusion = mainOcclusion;
    this.mainVp = mainVp;
    this.pnv = pnv;
    this.viewType = viewType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent used only for layout params. addView
    // then attaches the root when requested, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A failed lookup breaks out of this block with id pointing at that view. So if both main_vp
    // and pnv are missing, main_vp is the one reported.
    missingId: {
      id = R.id.kef_tousu;
      DragFloatActionButton kefTousu = ViewBindings.findChildViewById(rootView, id);
      if (kefTousu == null) {
        break missingId;
      }

      id = R.id.main_occlusion;
      View mainOcclusion = ViewBindings.findChildViewById(rootView, id);
      if (mainOcclusion == null) {
        break missingId;
      }

      id = R.id.main_vp;
      ViewPager2 mainVp = ViewBindings.findChildViewById(rootView, id);
      if (mainVp == null) {
        break missingId;
      }

      id = R.id.pnv;
      PageNavigationView pnv = ViewBindings.findChildViewById(rootView, id);
      if (pnv == null) {
        break missingId;
      }

      id = R.id.view_type;
      View viewType = ViewBindings.findChildViewById(rootView, id);
      if (viewType == null) {
        break missingId;
      }

      // The cast matches getRoot's RelativeLayout type; a root of any other class throws
      // ClassCastException here.
      return new ActivityNewMainBinding((RelativeLayout) rootView, kefTousu, mainOcclusion, mainVp,
          pnv, viewType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
