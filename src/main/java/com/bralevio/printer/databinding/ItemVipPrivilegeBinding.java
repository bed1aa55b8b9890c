/*
 * Holds the item_vip_privilege layout's LinearLayout root together with its imgIcon ImageView and
 * tvName TextView. inflate produces the view tree, and bind resolves both children. A holder is
 * returned only when each lookup succeeds.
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

public final class ItemVipPrivilegeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

	@NonNull
	public final ImageView imgIcon;

	@NonNull
	public final TextView tvName;

	@NonNull
	public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	@NonNull
	public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
		// The root is inflated unattached. When attachToParent is true it is then added to
		// viewGroup, which must be non-null for that step.
		View root = layoutInflater.inflate(R.layout.item_vip_privilege, viewGroup, false);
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

	private ItemVipPrivilegeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon, @NonNull TextView tvName) {
		this.rootView = rootView;
		this.imgIcon = imgIcon;
		this.tvName = tvName;
	}

	@NonNull
	public static ItemVipPrivilegeBinding bind(@NonNull View view) {
		// id holds the view that is looked up last, so the error names the missing one
		int id = R.id.imgIcon;
		// The lookup runs in the root's child views. imgIcon is checked first, so if both children
		// are absent the error names imgIcon.
		ImageView imgIconView = ViewBindings.findChildViewById(view, id);
		if (imgIconView != null) {
			id = R.id.tvName;
			TextView tvNameView = ViewBindings.findChildViewById(view, id);
			if (tvNameView != null) {
				// This throws ClassCastException if the root is not a LinearLayout.
				return new ItemVipPrivilegeBinding((LinearLayout) view, imgIconView, tvNameView);
			}
		}
		// Only reached after a failed lookup, with the resource name of the last id used as the
		// message.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
}
