/*
 * Collects fourteen required views of the yhxy_act_detail layout under a LinearLayout root. They
 * include three ShapeEditText inputs, a RadioGroup with one RadioButton field, a RecyclerView and
 * a nested LinearLayout. Both inflate paths create the tree and hand it to bind. bind looks up
 * each id in a fixed order and stops at the first one not found, throwing with that resource name.
 * Only a fully resolved tree yields an instance, so code holding one can use every field without
 * null checks.
 */
package com.dalbelia.yhxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.dalbelia.yhxy.R;

public final class YhxyActDetailBinding implements ViewBinding {
    /**
     * The root is not found by id; it is the view passed into bind, exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btGnjy;

    @NonNull
    public final TextView btWtfk;

    @NonNull
    public final TextView btnSubmit;

    /**
     * ShapeEditText comes from the com.hjq.shape library; the binding only stores the reference
     * and sets nothing on it.
     */
    @NonNull
    public final ShapeEditText etCall;

    @NonNull
    public final ShapeEditText etMessage;

    @NonNull
    public final ShapeEditText etXinHao;

    /**
     * Declared as TextView despite its name; the view carrying R.id.llCall in the layout has to be
     * a TextView or a subclass.
     */
    @NonNull
    public final TextView llCall;

    @NonNull
    public final RadioButton rBtn1;

    /**
     * Holds the RadioGroup itself, while rBtn1 above holds a single RadioButton.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout tellLayout;

    @NonNull
    public final TextView tvImgSelect;

    @NonNull
    public final TextView tvMessageLength;

    @NonNull
    public final TextView txtKefuTell;

    /**
     * Private, with all fourteen views as arguments, so an instance exists only after bind has
     * found every one.
     */
    private YhxyActDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btGnjy,
            @NonNull TextView btWtfk, @NonNull TextView btnSubmit, @NonNull ShapeEditText etCall,
            @NonNull ShapeEditText etMessage, @NonNull ShapeEditText etXinHao,
            @NonNull TextView llCall, @NonNull RadioButton rBtn1, @NonNull RadioGroup radioGroup,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout tellLayout,
            @NonNull TextView tvImgSelect, @NonNull TextView tvMessageLength,
            @NonNull TextView txtKefuTell) {
        this.rootView = rootView;
        this.btGnjy = btGnjy;
        this.btWtfk = btWtfk;
        this.btnSubmit = btnSubmit;
        this.etCall = etCall;
        this.etMessage = etMessage;
        this.etXinHao = etXinHao;
        this.llCall = llCall;
        this.rBtn1 = rBtn1;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.tellLayout = tellLayout;
        this.tvImgSelect = tvImgSelect;
        this.tvMessageLength = tvMessageLength;
        this.txtKefuTell = txtKefuTell;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YhxyActDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is detached and its layout params are not derived from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YhxyActDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is deliberately not forwarded; parent only informs layout params.
        // Attaching is a separate addView below, so a true flag with a null parent cannot work.
        View root = inflater.inflate(R.layout.yhxy_act_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YhxyActDetailBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        // findChildViewById is generic, so each assignment below casts to the declared type. A
        // view of an unrelated class under one of these ids throws ClassCastException instead of
        // being reported as missing.
        missingId: {
            id = R.id.bt_gnjy;
            TextView btGnjy = ViewBindings.findChildViewById(rootView, id);
            if (btGnjy == null) {
                break missingId;
            }

            id = R.id.bt_wtfk;
            TextView btWtfk = ViewBindings.findChildViewById(rootView, id);
            if (btWtfk == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // The three ShapeEditText lookups follow one another, so the first of them absent from
            // the layout stops the search before the rest.
            id = R.id.etCall;
            ShapeEditText etCall = ViewBindings.findChildViewById(rootView, id);
            if (etCall == null) {
                break missingId;
            }

            id = R.id.etMessage;
            ShapeEditText etMessage = ViewBindings.findChildViewById(rootView, id);
            if (etMessage == null) {
                break missingId;
            }

            id = R.id.etXinHao;
            ShapeEditText etXinHao = ViewBindings.findChildViewById(rootView, id);
            if (etXinHao == null) {
                break missingId;
            }

            // The target type here is TextView, matching the field rather than what the id name
            // might suggest.
            id = R.id.llCall;
            TextView llCall = ViewBindings.findChildViewById(rootView, id);
            if (llCall == null) {
                break missingId;
            }

            id = R.id.rBtn1;
            RadioButton rBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (rBtn1 == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Resource id tell_layout maps to field tellLayout; a failure message shows
            // tell_layout.
            id = R.id.tell_layout;
            LinearLayout tellLayout = ViewBindings.findChildViewById(rootView, id);
            if (tellLayout == null) {
                break missingId;
            }

            id = R.id.tvImgSelect;
            TextView tvImgSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvImgSelect == null) {
                break missingId;
            }

            id = R.id.tvMessageLength;
            TextView tvMessageLength = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageLength == null) {
                break missingId;
            }

            // Last lookup, so it is reached only after the thirteen ids above were all found.
            id = R.id.txt_kefu_tell;
            TextView txtKefuTell = ViewBindings.findChildViewById(rootView, id);
            if (txtKefuTell == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; any other root element type throws
            // ClassCastException at this point.
            return new YhxyActDetailBinding((LinearLayout) rootView, btGnjy, btWtfk, btnSubmit,
                    etCall, etMessage, etXinHao, llCall, rBtn1, radioGroup, recyclerView,
                    tellLayout, tvImgSelect, tvMessageLength, txtKefuTell);
        }
        // Worked case: with everything up to etMessage found and etXinHao missing, id is
        // R.id.etXinHao, the message names etXinHao, and the seven lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
