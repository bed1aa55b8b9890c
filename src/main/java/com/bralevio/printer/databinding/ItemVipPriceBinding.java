/*
 * Binds the item_vip_price layout: a RelativeLayout root holding a ShapeLinearLayout, two
 * ShapeTextViews and three TextViews. inflate creates the tree and hands it to bind. bind checks
 * the six children in a fixed order and stops at the first missing one. The root is exposed twice,
 * through getRoot and through the public parent field.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.bralevio.printer.R;

public final class ItemVipPriceBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ShapeLinearLayout llVipPrice;

	/**
	 * This is the same object as rootView, because bind passes the root for both constructor
	 * slots.
	 */
	@NonNull
	public final RelativeLayout parent;

	@NonNull
	public final TextView tvFh;

	@NonNull
	public final ShapeTextView tvVipBottomMsg;

	@NonNull
	public final TextView tvVipPrice;

	@NonNull
	public final ShapeTextView tvVipTag;

	@NonNull
	public final TextView tvVipTime;

	@NonNull
	public static ItemVipPriceBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	@NonNull
	public static ItemVipPriceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
		// Inflated with attachToParent false, so the parent lends layout params only. The root is
		// added below, and attachToParent true with a null viewGroup throws NullPointerException.
		View root = layoutInflater.inflate(R.layout.item_vip_price, viewGroup, false);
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

	private ItemVipPriceBinding(@NonNull RelativeLayout rootView, @NonNull ShapeLinearLayout llVipPrice, @NonNull RelativeLayout parent, @NonNull TextView tvFh, @NonNull ShapeTextView tvVipBottomMsg, @NonNull TextView tvVipPrice, @NonNull ShapeTextView tvVipTag, @NonNull TextView tvVipTime) {
		this.rootView = rootView;
		this.llVipPrice = llVipPrice;
		this.parent = parent;
		this.tvFh = tvFh;
		this.tvVipBottomMsg = tvVipBottomMsg;
		this.tvVipPrice = tvVipPrice;
		this.tvVipTag = tvVipTag;
		this.tvVipTime = tvVipTime;
	}

	@NonNull
	public static ItemVipPriceBinding bind(@NonNull View view) {
		// id holds the view that is looked up last, so the error names the missing one
		int id = R.id.llVipPrice;
		ShapeLinearLayout llVipPriceView = ViewBindings.findChildViewById(view, id);
		if (llVipPriceView != null) {
			// If llVipPrice is missing, the NullPointerException is thrown before this cast ever
			// runs. A root of the wrong type then shows up as the missing-view error rather than a
			// ClassCastException.
			RelativeLayout parent = (RelativeLayout) view;
			id = R.id.tv_fh;
			TextView tv_fhView = ViewBindings.findChildViewById(view, id);
			if (tv_fhView != null) {
				id = R.id.tvVipBottomMsg;
				ShapeTextView tvVipBottomMsgView = ViewBindings.findChildViewById(view, id);
				if (tvVipBottomMsgView != null) {
					id = R.id.tvVipPrice;
					TextView tvVipPriceView = ViewBindings.findChildViewById(view, id);
					if (tvVipPriceView != null) {
						id = R.id.tvVipTag;
						ShapeTextView tvVipTagView = ViewBindings.findChildViewById(view, id);
						if (tvVipTagView != null) {
							id = R.id.tvVipTime;
							TextView tvVipTimeView = ViewBindings.findChildViewById(view, id);
							if (tvVipTimeView != null) {
								// parent is passed twice: once as the root and once for the parent
								// field.
								return new ItemVipPriceBinding(parent, llVipPriceView, parent, tv_fhView, tvVipBottomMsgView, tvVipPriceView, tvVipTagView, tvVipTimeView);
							}
						}
					}
				}
			}
		}
		// Example: if tvVipPrice is missing, id was last set to R.id.tvVipPrice, so the message
		// names that view and tvVipTag and tvVipTime are never checked.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
}
