/*
 * Exposes the six required children of the yhxy_dialog_userxy layout: a LinearLayout and five text
 * views, all found under a RelativeLayout root. inflate creates the tree and always ends in bind.
 * bind verifies each id in a set order and throws with the first missing name. A successful result
 * therefore holds every view, and getRoot returns the container already typed as RelativeLayout.
 */
package com.dalbelia.yhxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbelia.yhxy.R;

public final class YhxyDialogUserxyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Despite the name, this is a LinearLayout, and bind looks it up as one; the view behind
     * R.id.radioGroup must be a LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout radioGroup;

    @NonNull
    public final TextView tvBtnAgreed;

    @NonNull
    public final TextView tvBtnExit;

    @NonNull
    public final TextView tvBtnXy;

    @NonNull
    public final TextView tvBtnYs;

    @NonNull
    public final TextView tvMessage;

    /**
     * Only bind constructs this, after all six lookups return non-null.
     */
    private YhxyDialogUserxyBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout radioGroup, @NonNull TextView tvBtnAgreed,
            @NonNull TextView tvBtnExit, @NonNull TextView tvBtnXy, @NonNull TextView tvBtnYs,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.tvBtnAgreed = tvBtnAgreed;
        this.tvBtnExit = tvBtnExit;
        this.tvBtnXy = tvBtnXy;
        this.tvBtnYs = tvBtnYs;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YhxyDialogUserxyBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YhxyDialogUserxyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on; attaching is the separate addView below, which requires
        // a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.yhxy_dialog_userxy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YhxyDialogUserxyBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            // First in the order, so if it is absent the error names radioGroup whatever else is
            // missing.
            id = R.id.radioGroup;
            LinearLayout radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.tvBtnAgreed;
            TextView tvBtnAgreed = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnAgreed == null) {
                break missingId;
            }

            id = R.id.tvBtnExit;
            TextView tvBtnExit = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnExit == null) {
                break missingId;
            }

            id = R.id.tvBtnXy;
            TextView tvBtnXy = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnXy == null) {
                break missingId;
            }

            id = R.id.tvBtnYs;
            TextView tvBtnYs = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnYs == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The cast expects a RelativeLayout root element; a different type throws
            // ClassCastException here.
            return new YhxyDialogUserxyBinding((RelativeLayout) rootView, radioGroup, tvBtnAgreed,
                    tvBtnExit, tvBtnXy, tvBtnYs, tvMessage);
        }
        // After a break, id is the failed lookup. A missing tvBtnXy leaves R.id.tvBtnXy, so the
        // message ends in its resource name, and tvBtnYs and tvMessage stay unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
