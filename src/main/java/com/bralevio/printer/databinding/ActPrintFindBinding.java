/*
 * Binds the act_print_find layout to seven typed, non-null views: library views such as
 * PrintFindLayout, WhiteMask and StandardGSYVideoPlayer alongside plain layouts and a TextView.
 * The inflate overloads create the tree and pass it to bind. bind checks each id in order and
 * either returns a complete binding or throws on the first view it cannot find.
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

import com.bralevio.print.widget.WhiteMask;
import com.bralevio.printer.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dalbelia.printfind.v3.PrintFindLayout;

public final class ActPrintFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout llVipBox;

  @NonNull
  public final PrintFindLayout mPrintFindLayout;

  @NonNull
  public final WhiteMask mWhiteMask;

  /**
   * This is a child view whose id is parent, not the ViewGroup argument of inflate; the two only
   * share a name.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * Reached only from bind after every lookup succeeded, so no field is ever null.
   */
  private ActPrintFindBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout llVipBox, @NonNull PrintFindLayout mPrintFindLayout,
      @NonNull WhiteMask mWhiteMask, @NonNull LinearLayout parent, @NonNull TextView tvNext,
      @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.llVipBox = llVipBox;
    this.mPrintFindLayout = mPrintFindLayout;
    this.mWhiteMask = mWhiteMask;
    this.parent = parent;
    this.tvNext = tvNext;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPrintFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root whose own layout_ attributes are not applied, because there is no
    // parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPrintFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the new root; attachment, if wanted, is done by addView
    // below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_print_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPrintFindBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // A missing view breaks out with id set to that view's id; a full match returns inside, so the
    // code after the block is the failure path only.
    missingId: {
      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llVipBox;
      RelativeLayout llVipBox = ViewBindings.findChildViewById(rootView, id);
      if (llVipBox == null) {
        break missingId;
      }

      id = R.id.mPrintFindLayout;
      PrintFindLayout mPrintFindLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPrintFindLayout == null) {
        break missingId;
      }

      id = R.id.mWhiteMask;
      WhiteMask mWhiteMask = ViewBindings.findChildViewById(rootView, id);
      if (mWhiteMask == null) {
        break missingId;
      }

      id = R.id.parent;
      // Searched under rootView like the others, so this local shadows nothing from inflate; it is
      // a separate method scope.
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException after all
      // seven lookups have passed.
      return new ActPrintFindBinding((LinearLayout) rootView, llTop, llVipBox, mPrintFindLayout,
          mWhiteMask, parent, tvNext, videoPlayer);
    }
    // If every view up to mWhiteMask is found but parent is not, id is R.id.parent and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
