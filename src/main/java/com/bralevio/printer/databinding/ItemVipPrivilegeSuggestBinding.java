/*
 * Gives typed access to the item_vip_privilege_suggest layout: a LinearLayout root, an imgIcon
 * ImageView and a tvName TextView, found by the same ids ItemVipPrivilegeBinding uses. inflate
 * builds the tree, and bind checks both children before any instance exists, so the public fields
 * are never null.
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

public final class ItemVipPrivilegeSuggestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

	@NonNull
	public final ImageView imgIcon;

	@NonNull
	public final TextView tvName;

	@NonNull
	public static ItemVipPrivilegeSuggestBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	@NonNull
	public static ItemVipPrivilegeSuggestBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
		// The parent only supplies layout params here. The root joins viewGroup below when
		// attachToParent is true, and in that case viewGroup must be non-null.
		View root = layoutInflater.inflate(R.layout.item_vip_privilege_suggest, viewGroup, false);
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

	private ItemVipPrivilegeSuggestBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon, @NonNull TextView tvName) {
		this.rootView = rootView;
		this.imgIcon = imgIcon;
		this.tvName = tvName;
	}

	@NonNull
	public static ItemVipPrivilegeSuggestBinding bind(@NonNull View view) {
		// id holds the view that is looked up last, so the error names the missing one
		int id = R.id.imgIcon;
		// The icon is looked up first, then the name. The first null ends the search and leaves id
		// on that view.
		ImageView imgIconView = ViewBindings.findChildViewById(view, id);
		if (imgIconView != null) {
			id = R.id.tvName;
			TextView tvNameView = ViewBindings.findChildViewById(view, id);
			if (tvNameView != null) {
				// A root that is not a LinearLayout makes this cast throw ClassCastException.
				return new ItemVipPrivilegeSuggestBinding((LinearLayout) view, imgIconView, tvNameView);
			}
		}
		// getResourceName converts the failing id into a readable name for the exception text.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
}
