/*
 * Wraps the item_vip_help_more layout, a LinearLayout root with a single required tvTitle
 * TextView. inflate builds the view tree and passes it to bind, which finds the title or fails at
 * once with a NullPointerException.
 */
package com.bralevio.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.printer.R;

public final class ItemVipHelpMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

	@NonNull
    public final TextView tvTitle;

    @NonNull
    public static ItemVipHelpMoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemVipHelpMoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated unattached and added to viewGroup afterwards only when asked.
        // attachToParent true with a null viewGroup ends in a NullPointerException from addView.
        View root = layoutInflater.inflate(R.layout.item_vip_help_more, viewGroup, false);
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

    private ItemVipHelpMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemVipHelpMoreBinding bind(@NonNull View view) {
        // With only one child to find, this single id serves both the lookup and the error
        // message.
        int id = R.id.tvTitle;
        TextView tvTitleView = ViewBindings.findChildViewById(view, id);
        if (tvTitleView != null) {
            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ItemVipHelpMoreBinding((LinearLayout) view, tvTitleView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
