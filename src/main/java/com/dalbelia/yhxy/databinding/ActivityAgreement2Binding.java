/*
 * Keeps typed references to the back image, content text and title text of the activity_agreement2
 * layout, so callers skip repeated id lookups. Both inflate overloads end in bind, which finds
 * each child under the root or throws. Because of that check, a returned instance always has every
 * field set. getRoot hands back the LinearLayoutCompat that the tree hangs from.
 */
package com.dalbelia.yhxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbelia.yhxy.R;

public final class ActivityAgreement2Binding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView imgBtnBack;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way in, and every field arrives already checked non-null.
     */
    private ActivityAgreement2Binding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView imgBtnBack, @NonNull AppCompatTextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgBtnBack = imgBtnBack;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAgreement2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root stays detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgreement2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout params.
        // Attaching happens separately below, which means parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_agreement2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAgreement2Binding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.imgBtnBack;
            AppCompatImageView imgBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBtnBack == null) {
                break missingId;
            }

            id = R.id.tvContent;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayoutCompat; any other root
            // type throws ClassCastException here.
            return new ActivityAgreement2Binding((LinearLayoutCompat) rootView, imgBtnBack,
                    tvContent, tvTitle);
        }
        // id still holds the lookup that failed. For example, with tvContent absent it is
        // R.id.tvContent, and the message ends in that resource's package:id/tvContent name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
