/*
 * Gathers the LinearLayout root of the activity_print_file2 layout and seven of its children,
 * including an EditText, a MagicIndicator and a ViewPager, into final fields. Callers get an
 * instance through inflate or bind, and inflate always ends in bind. bind looks each child up by
 * id, builds the holder when all seven are present, and otherwise throws an exception naming the
 * first absent id. Nothing here links the indicator to the pager; any such wiring is left to the
 * caller.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class ActivityPrintFile2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgBtnClear;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvBtnSearch;

  @NonNull
  public final ViewPager wordPager;

  private ActivityPrintFile2Binding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView imgBtnClear, @NonNull LinearLayout llBanner,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvBtnSearch, @NonNull ViewPager wordPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgBtnClear = imgBtnClear;
    this.llBanner = llBanner;
    this.magicIndicator = magicIndicator;
    this.rlTop = rlTop;
    this.tvBtnSearch = tvBtnSearch;
    this.wordPager = wordPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintFile2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintFile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the root itself. With true, inflate
    // would return parent, and bind would receive that instead of the root.
    View root = inflater.inflate(R.layout.activity_print_file2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintFile2Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup fails and the block is left, id names
    // exactly that view.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imgBtnClear;
      ImageView imgBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClear == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The same rl_top id appears in other layouts; lookups are confined to this rootView, so
      // only the child in this layout is found.
      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvBtnSearch;
      TextView tvBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSearch == null) {
        break missingId;
      }

      id = R.id.wordPager;
      ViewPager wordPager = ViewBindings.findChildViewById(rootView, id);
      if (wordPager == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityPrintFile2Binding((LinearLayout) rootView, etSearch, imgBtnClear,
          llBanner, magicIndicator, rlTop, tvBtnSearch, wordPager);
    }
    // Example: if magicIndicator is absent, the block is left with id equal to R.id.magicIndicator
    // and rl_top onward are skipped. The NullPointerException message then carries that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
