/*
 * Binds the yhxy_dialog_account_del layout, whose root is a RelativeLayout holding a checkbox and
 * four text views. The inflate overloads build the tree and call bind. bind resolves each child by
 * id in order and throws for the first one absent, so an instance only ever comes back complete.
 * Callers reach the children through the public fields and the container through getRoot.
 */
package com.dalbelia.yhxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbelia.yhxy.R;

public final class YhxyDialogAccountDelBinding implements ViewBinding {
    /**
     * A RelativeLayout here, unlike the LinearLayout roots elsewhere, so getRoot is typed to
     * match.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final TextView tvBtnLeft;

    @NonNull
    public final TextView tvBtnRight;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; every argument has passed bind's null check before it gets here.
     */
    private YhxyDialogAccountDelBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAgree,
            @NonNull TextView tvBtnLeft, @NonNull TextView tvBtnRight, @NonNull TextView tvMessage,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cbAgree = cbAgree;
        this.tvBtnLeft = tvBtnLeft;
        this.tvBtnRight = tvBtnRight;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YhxyDialogAccountDelBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment; the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YhxyDialogAccountDelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only supplies layout params. The manual addView
        // below needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.yhxy_dialog_account_del, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YhxyDialogAccountDelBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            // Checked first, so a layout missing several of these ids reports cbAgree before any
            // of the others.
            id = R.id.cbAgree;
            CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.tvBtnLeft;
            TextView tvBtnLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnLeft == null) {
                break missingId;
            }

            id = R.id.tvBtnRight;
            TextView tvBtnRight = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnRight == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Requires the root element to be a RelativeLayout; another type throws
            // ClassCastException from this cast.
            return new YhxyDialogAccountDelBinding((RelativeLayout) rootView, cbAgree, tvBtnLeft,
                    tvBtnRight, tvMessage, tvTitle);
        }
        // id names the lookup that broke out. For example, a missing tvBtnRight gives
        // R.id.tvBtnRight, reported by its resource name, and tvMessage and tvTitle are never
        // tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
