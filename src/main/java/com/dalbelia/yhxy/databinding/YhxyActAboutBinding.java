/*
 * Wraps the yhxy_act_about layout: one image and four text views, each resolved by id under a
 * LinearLayout root. The inflate overloads create the tree and pass it to bind. bind must find
 * every child, or it throws with the missing resource name. Once built, the object only hands out
 * those same view references; it holds no other state.
 */
package com.dalbelia.yhxy.databinding;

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

import com.dalbelia.yhxy.R;

public final class YhxyActAboutBinding implements ViewBinding {
    /**
     * Returned by getRoot and never looked up by id itself; the five public fields are found
     * beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btBah;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvYhxy;

    @NonNull
    public final TextView tvYszc;

    /**
     * Only bind calls this, after confirming all five views exist.
     */
    private YhxyActAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView btBah,
            @NonNull ImageView imgLogo, @NonNull TextView tvVersion, @NonNull TextView tvYhxy,
            @NonNull TextView tvYszc) {
        this.rootView = rootView;
        this.btBah = btBah;
        this.imgLogo = imgLogo;
        this.tvVersion = tvVersion;
        this.tvYhxy = tvYhxy;
        this.tvYszc = tvYszc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YhxyActAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, leaving the caller to place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YhxyActAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; when attachToParent is true, the code below adds
        // the root to parent itself, which then must not be null.
        View root = inflater.inflate(R.layout.yhxy_act_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YhxyActAboutBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            // The id is bt_bah but the field is btBah; messages use the resource name.
            id = R.id.bt_bah;
            TextView btBah = ViewBindings.findChildViewById(rootView, id);
            if (btBah == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tvYhxy;
            TextView tvYhxy = ViewBindings.findChildViewById(rootView, id);
            if (tvYhxy == null) {
                break missingId;
            }

            id = R.id.tvYszc;
            TextView tvYszc = ViewBindings.findChildViewById(rootView, id);
            if (tvYszc == null) {
                break missingId;
            }

            // Assumes the root element is a LinearLayout; another root type fails this cast with
            // ClassCastException.
            return new YhxyActAboutBinding((LinearLayout) rootView, btBah, imgLogo, tvVersion,
                    tvYhxy, tvYszc);
        }
        // id is the last one assigned before the break. For example, a missing tvVersion leaves
        // R.id.tvVersion here, so the message names tvVersion, and tvYhxy and tvYszc go unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
