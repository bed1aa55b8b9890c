/*
 * Gives typed access to the nine required children of the user_act_user_login layout: a checkbox,
 * two images, a RelativeLayout and five text views. inflate builds the tree from the layout
 * resource and then delegates to bind. bind checks the children in declaration order and either
 * returns a fully populated instance or throws, naming the first absent id. The LinearLayout root
 * is kept privately and exposed through getRoot, whose return type is narrowed so callers need no
 * cast.
 */
package com.dalbelia.yhxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbelia.yhxy.R;

public final class UserActUserLoginBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the one node not looked up by id; every public view field sits
     * beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final ImageView imgBtnBack;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvBtnLogin;

    @NonNull
    public final TextView tvLogoName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYhxy;

    @NonNull
    public final TextView tvYszc;

    /**
     * Reached only from bind, after all nine lookups have succeeded, so no field can be null.
     */
    private UserActUserLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
            @NonNull ImageView imgBtnBack, @NonNull ImageView imgLogo,
            @NonNull RelativeLayout rlTop, @NonNull TextView tvBtnLogin,
            @NonNull TextView tvLogoName, @NonNull TextView tvTitle, @NonNull TextView tvYhxy,
            @NonNull TextView tvYszc) {
        this.rootView = rootView;
        this.cbAgree = cbAgree;
        this.imgBtnBack = imgBtnBack;
        this.imgLogo = imgLogo;
        this.rlTop = rlTop;
        this.tvBtnLogin = tvBtnLogin;
        this.tvLogoName = tvLogoName;
        this.tvTitle = tvTitle;
        this.tvYhxy = tvYhxy;
        this.tvYszc = tvYszc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActUserLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never handed to the inflater, which only uses parent for layout
        // params; the manual addView below does the attaching, so a true flag needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.user_act_user_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActUserLoginBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        // A failed lookup breaks out of this block instead of returning, so the constructor call
        // is skipped and control falls through to the throw. A complete pass returns from inside
        // and never reaches that code.
        missingId: {
            id = R.id.cbAgree;
            CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.imgBtnBack;
            ImageView imgBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBtnBack == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            // The resource id is rl_top while the field is rlTop; an error message shows the
            // resource name, not the field name.
            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tvBtnLogin;
            TextView tvBtnLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnLogin == null) {
                break missingId;
            }

            id = R.id.tvLogoName;
            TextView tvLogoName = ViewBindings.findChildViewById(rootView, id);
            if (tvLogoName == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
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

            // The cast requires the layout's root element to be a LinearLayout; a different root
            // type throws ClassCastException rather than the missing-view error.
            return new UserActUserLoginBinding((LinearLayout) rootView, cbAgree, imgBtnBack,
                    imgLogo, rlTop, tvBtnLogin, tvLogoName, tvTitle, tvYhxy, tvYszc);
        }
        // Worked case: if cbAgree is found but imgBtnBack is not, id was last set to
        // R.id.imgBtnBack. That name is reported, and the seven later ids are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
