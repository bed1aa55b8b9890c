/*
 * Holds typed references to the item_vip_help layout's LinearLayout root, its imgIcon ImageView
 * and its tvTitle TextView. Both inflate overloads end in bind. bind looks up each required child
 * by id and builds the holder only when every lookup succeeds, so a finished instance never has a
 * null field.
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

/**
 * The private constructor sets every field once, and only bind calls it.
 */
public final class ItemVipHelpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

	@NonNull
    public final ImageView imgIcon;

	@NonNull
    public final TextView tvTitle;

    @NonNull
    public static ItemVipHelpBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root gets no layout params from a container and is not attached to
        // anything.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemVipHelpBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is given false even when attaching, so the parent only supplies layout
        // params and the root is added by hand below. With attachToParent true, viewGroup must be
        // non-null or addView throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.item_vip_help, viewGroup, false);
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

    private ItemVipHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemVipHelpBinding bind(@NonNull View view) {
        // id holds the view that is looked up last, so the error names the missing one
        int id = R.id.imgIcon;
        ImageView imgIconView = ViewBindings.findChildViewById(view, id);
        if (imgIconView != null) {
            id = R.id.tvTitle;
            TextView tvTitleView = ViewBindings.findChildViewById(view, id);
            if (tvTitleView != null) {
                // This cast throws ClassCastException if the bound root is not a LinearLayout.
                return new ItemVipHelpBinding((LinearLayout) view, imgIconView, tvTitleView);
            }
        }
        // Only reached when a lookup returns null. getResourceName turns the int id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
