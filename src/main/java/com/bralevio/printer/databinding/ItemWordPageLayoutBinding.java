/*
 * Binds item_word_page_layout, a RelativeLayout root with an ImageView and two TextViews. It uses
 * fully qualified type names and a labelled block in bind, but the flow is the same: inflate
 * builds the views, and bind looks up each required child. Any miss ends in a NullPointerException
 * naming the absent id.
 */
package com.bralevio.printer.databinding;

import com.bralevio.printer.R;

public final class ItemWordPageLayoutBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView itemFileIcon;
    @androidx.annotation.NonNull
    public final android.widget.TextView itemFileName;
    @androidx.annotation.NonNull
    public final android.widget.TextView itemFileTime;

    public static @androidx.annotation.NonNull ItemWordPageLayoutBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @androidx.annotation.NonNull ItemWordPageLayoutBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent,
            boolean attachToParent) {
        // false keeps the root unattached, so the parent only lends layout params. attachToParent
        // true with a null parent throws NullPointerException at addView.
        android.view.View root = inflater.inflate(R.layout.item_word_page_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @androidx.annotation.NonNull ItemWordPageLayoutBinding bind(
            @androidx.annotation.NonNull android.view.View rootView) {
        // id is declared outside the block so that its last value survives a break and reaches the
        // throw.
        int id;
        // The block is left in only two ways. It ends in return when all three views exist, or a
        // break missingId jumps straight to the throw below.
        missingId:
        {
            id = R.id.item_fileIcon;
            // The explicit cast throws ClassCastException if a child with this id is not an
            // ImageView.
            android.widget.ImageView itemFileIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemFileIcon == null) {
                break missingId;
            }
            id = R.id.item_fileName;
            android.widget.TextView itemFileName = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            // Example: if item_fileName is missing, the break happens here with id equal to
            // R.id.item_fileName, and item_fileTime is never looked up.
            if (itemFileName == null) {
                break missingId;
            }
            id = R.id.item_fileTime;
            android.widget.TextView itemFileTime = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemFileTime == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemWordPageLayoutBinding((android.widget.RelativeLayout) rootView, itemFileIcon, itemFileName,
                    itemFileTime);
        }
        // This local shares its name with the label. Labels and variables live in separate Java
        // namespaces, so the two do not clash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ItemWordPageLayoutBinding(
            @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
            @androidx.annotation.NonNull android.widget.ImageView itemFileIcon,
            @androidx.annotation.NonNull android.widget.TextView itemFileName,
            @androidx.annotation.NonNull android.widget.TextView itemFileTime) {
        this.rootView = rootView;
        this.itemFileIcon = itemFileIcon;
        this.itemFileName = itemFileName;
        this.itemFileTime = itemFileTime;
    }

    @Override
    public @androidx.annotation.NonNull android.widget.RelativeLayout getRoot() {
        return rootView;
    }
}
