/*
 * Binds the activity_content_type3 layout: a RecyclerView, a TabLayout and an included title
 * section that is wrapped in its own NewTopTitleBinding. inflate builds the tree and hands it to
 * bind. bind checks the ids in a fixed order and throws on the first one that is missing.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.bralevio.printer.R;

public final class ActivityContentType3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TabLayout tlFl;

  /**
   * Holds the nested binding object built from the included view, not the raw view, so callers
   * reach the title's children through top.
   */
  @NonNull
  public final NewTopTitleBinding top;

  private ActivityContentType3Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvType, @NonNull TabLayout tlFl, @NonNull NewTopTitleBinding top) {
    this.rootView = rootView;
    this.rvType = rvType;
    this.tlFl = tlFl;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so that the returned root is always this layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_content_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentType3Binding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tl_fl;
      TabLayout tlFl = ViewBindings.findChildViewById(rootView, id);
      if (tlFl == null) {
        break missingId;
      }

      id = R.id.top;
      // Looked up as plain View because its children are resolved by NewTopTitleBinding.bind, not
      // here.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Runs only after the top view is known to exist. Any failure inside it surfaces from this
      // call rather than from the missing-id path below.
      NewTopTitleBinding binding_top = NewTopTitleBinding.bind(top);

      return new ActivityContentType3Binding((LinearLayout) rootView, rvType, tlFl, binding_top);
    }
    // id holds whichever of rv_type, tl_fl or top was checked last, which is the first one found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
