/*
 * Gives typed access to the views of the activity_word_more_file layout: a help icon, a top bar, a
 * label, a ViewPager and a WordSlidingTabStrip. inflate builds the layout, attaches it to a parent
 * only when asked, and passes the root to bind. bind finds the five children by id in order and
 * throws at the first one missing. Otherwise it returns a binding whose final fields stay tied to
 * that view tree.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bralevio.print.widget.WordSlidingTabStrip;
import com.bralevio.printer.R;

public final class ActivityWordMoreFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView typeTxt;

  /**
   * The pager and the tab strip are exposed separately; nothing in this class links them, so any
   * coupling between the two is set up by the caller.
   */
  @NonNull
  public final ViewPager wordPager;

  @NonNull
  public final WordSlidingTabStrip wordTablayout;

  private ActivityWordMoreFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHelp,
      @NonNull RelativeLayout rlTop, @NonNull TextView typeTxt, @NonNull ViewPager wordPager,
      @NonNull WordSlidingTabStrip wordTablayout) {
    this.rootView = rootView;
    this.imgHelp = imgHelp;
    this.rlTop = rlTop;
    this.typeTxt = typeTxt;
    this.wordPager = wordPager;
    this.wordTablayout = wordTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordMoreFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordMoreFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_word_more_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordMoreFileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it in the exception.
    int id;
    // Each failed lookup breaks out with id set to the missing view, and the throw below names it.
    missingId: {
      id = R.id.imgHelp;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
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

      id = R.id.wordPager;
      ViewPager wordPager = ViewBindings.findChildViewById(rootView, id);
      if (wordPager == null) {
        break missingId;
      }

      id = R.id.word_tablayout;
      WordSlidingTabStrip wordTablayout = ViewBindings.findChildViewById(rootView, id);
      if (wordTablayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityWordMoreFileBinding((LinearLayout) rootView, imgHelp, rlTop, typeTxt,
          wordPager, wordTablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
