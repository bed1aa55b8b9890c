/*
 * Binds the activity_help1 layout to typed fields: a RecyclerView, two LinearLayouts, a RadioGroup
 * with two RadioButtons, two plain Views and a ViewPager. inflate creates the tree detached, adds
 * it to the parent if asked, and delegates to bind. bind resolves each id in turn and throws on
 * the first one that is missing, naming it through the resource table. A returned instance always
 * has every field filled.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bralevio.printer.R;

public final class ActivityHelp1Binding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView helpRecycler;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final RadioButton rBtnAppHelp;

  @NonNull
  public final RadioButton rBtnPrintHelp;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that only bind, after all nine lookups succeed, can create an instance.
   */
  private ActivityHelp1Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView helpRecycler,
      @NonNull LinearLayout llBanner, @NonNull LinearLayout llHelp,
      @NonNull RadioButton rBtnAppHelp, @NonNull RadioButton rBtnPrintHelp,
      @NonNull RadioGroup radioGroup, @NonNull View view1, @NonNull View view2,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.helpRecycler = helpRecycler;
    this.llBanner = llBanner;
    this.llHelp = llHelp;
    this.rBtnAppHelp = rBtnAppHelp;
    this.rBtnPrintHelp = rBtnPrintHelp;
    this.radioGroup = radioGroup;
    this.view1 = view1;
    this.view2 = view2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelp1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached and gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelp1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is this layout's own root; attachment is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_help1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelp1Binding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.helpRecycler;
      RecyclerView helpRecycler = ViewBindings.findChildViewById(rootView, id);
      if (helpRecycler == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.llHelp;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.rBtnAppHelp;
      RadioButton rBtnAppHelp = ViewBindings.findChildViewById(rootView, id);
      if (rBtnAppHelp == null) {
        break missingId;
      }

      id = R.id.rBtnPrintHelp;
      RadioButton rBtnPrintHelp = ViewBindings.findChildViewById(rootView, id);
      if (rBtnPrintHelp == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // The RadioGroup is looked up by its own id, independently of the two buttons found above.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.view1;
      // Only presence is checked here, because any class matches a View-typed lookup.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Fails if the layout's root element is not a LinearLayout.
      return new ActivityHelp1Binding((LinearLayout) rootView, helpRecycler, llBanner, llHelp,
          rBtnAppHelp, rBtnPrintHelp, radioGroup, view1, view2, viewPager);
    }
    // For example, if every view through radioGroup exists but view1 does not, id is R.id.view1
    // and the message names package:id/view1. view2 and viewPager are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
