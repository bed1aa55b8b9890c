/*
 * Gives the itemhome_location_layout view tree typed fields: a LinearLayout root, two TextViews
 * (actionName, itemCount) and an ImageView (itemImg). inflate builds the views and hands the root
 * to bind. bind finds action_name, item_count and item_img in that order and constructs the holder
 * only if all three exist.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class ItemhomeLocationLayoutBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Bound from the action_name resource id, so error messages show action_name rather than the
	 * field name.
	 */
	@NonNull
	public final TextView actionName;

	@NonNull
	public final TextView itemCount;

	@NonNull
	public final ImageView itemImg;

	@NonNull
	public static ItemhomeLocationLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	@NonNull
	public static ItemhomeLocationLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
		// The root is inflated detached and added afterwards only when attachToParent is true,
		// which needs a non-null viewGroup.
		View root = layoutInflater.inflate(R.layout.itemhome_location_layout, viewGroup, false);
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

	private ItemhomeLocationLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView actionName, @NonNull TextView itemCount, @NonNull ImageView itemImg) {
		this.rootView = rootView;
		this.actionName = actionName;
		this.itemCount = itemCount;
		this.itemImg = itemImg;
	}

	@NonNull
	public static ItemhomeLocationLayoutBinding bind(@NonNull View view) {
		// id holds the view that is looked up last, so the error names the missing one
		int id = R.id.action_name;
		// Example: if action_name is found but item_count is not, id stays R.id.item_count and
		// item_img is skipped.
		TextView actionNameView = ViewBindings.findChildViewById(view, id);
		if (actionNameView != null) {
			id = R.id.item_count;
			TextView itemCountView = ViewBindings.findChildViewById(view, id);
			if (itemCountView != null) {
				id = R.id.item_img;
				ImageView itemImgView = ViewBindings.findChildViewById(view, id);
				if (itemImgView != null) {
					// This cast throws ClassCastException if the root is not a LinearLayout.
					return new ItemhomeLocationLayoutBinding((LinearLayout) view, actionNameView, itemCountView, itemImgView);
				}
			}
		}
		// The message carries the resource name of whichever id failed last.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
}
