/*
 * Wraps layout_add_photo, a LinearLayout root with one imgAdd ImageView. inflate produces the
 * views and bind checks that the image exists, so an instance always carries a non-null imgAdd.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class LayoutAddPhotoBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ImageView imgAdd;

	@NonNull
	public static LayoutAddPhotoBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	@NonNull
	public static LayoutAddPhotoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
		// The parent supplies layout params only. The root is added to viewGroup afterwards when
		// attachToParent is true, so viewGroup must then be non-null.
		View root = layoutInflater.inflate(R.layout.layout_add_photo, viewGroup, false);
		if (attachToParent) {
			viewGroup.addView(root);
		}
		return bind(root);
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return this.rootView;
	}

	private LayoutAddPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdd) {
		this.rootView = rootView;
		this.imgAdd = imgAdd;
	}

	@NonNull
	public static LayoutAddPhotoBinding bind(@NonNull View view) {
		// This single id drives both the lookup and the error message.
		int id = R.id.imgAdd;
		ImageView imgAddView = ViewBindings.findChildViewById(view, id);
		if (imgAddView != null) {
			// The root must be a LinearLayout, or this cast throws ClassCastException.
			return new LayoutAddPhotoBinding((LinearLayout) view, imgAddView);
		}
		// Reached only when imgAdd is not found among the root's child views.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
}
