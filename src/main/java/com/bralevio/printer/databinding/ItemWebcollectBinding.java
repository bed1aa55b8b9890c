/*
 * Wraps the item_webcollect layout, a RelativeLayout root with the imgDel and imgIcon ImageViews
 * and a tvTitle TextView. inflate creates the views and passes the root to bind. bind resolves the
 * three children in the order imgDel, imgIcon, tvTitle and throws on the first one it cannot find.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class ItemWebcollectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

	/**
	 * imgDel and imgIcon share a type, so only the constructor's argument order keeps each field
	 * on the view found by its own id.
	 */
	@NonNull
	public final ImageView imgDel;

	@NonNull
	public final ImageView imgIcon;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public static ItemWebcollectBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	@NonNull
	public static ItemWebcollectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
		// The view is inflated unattached so the parent gives only layout params. attachToParent
		// true adds it below and requires a non-null viewGroup.
		View root = layoutInflater.inflate(R.layout.item_webcollect, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(root);
		}
		return bind(root);
	}

	@NonNull
	@Override
	public RelativeLayout getRoot() {
		return this.rootView;
	}

	private ItemWebcollectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDel, @NonNull ImageView imgIcon, @NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.imgDel = imgDel;
		this.imgIcon = imgIcon;
		this.tvTitle = tvTitle;
	}

	@NonNull
	public static ItemWebcollectBinding bind(@NonNull View view) {
		// id holds the view that is looked up last, so the error names the missing one
		int id = R.id.imgDel;
		// Example: if imgDel exists but imgIcon does not, id ends as R.id.imgIcon and tvTitle is
		// never looked up.
		ImageView imgDelView = ViewBindings.findChildViewById(view, id);
		if (imgDelView != null) {
			id = R.id.imgIcon;
			ImageView imgIconView = ViewBindings.findChildViewById(view, id);
			if (imgIconView != null) {
				id = R.id.tvTitle;
				TextView tvTitleView = ViewBindings.findChildViewById(view, id);
				if (tvTitleView != null) {
					// This cast throws ClassCastException unless the root is a RelativeLayout.
					return new ItemWebcollectBinding((RelativeLayout) view, imgDelView, imgIconView, tvTitleView);
				}
			}
		}
		// Reached only when one of the three lookups returned null.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
}
