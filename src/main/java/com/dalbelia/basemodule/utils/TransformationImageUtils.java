/*
 * Glide target that, when a bitmap arrives, resizes the ImageView's FrameLayout params against a
 * given screen width and then sets the bitmap on the view.
 */
package com.dalbelia.basemodule.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class TransformationImageUtils extends CustomTarget<Bitmap> {
    int phoneWidth;
    ImageView photoView;

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        if (resource != null) {
            int mPhotoWidth = resource.getWidth();
            int mPhotoHeight = resource.getHeight();
            // Precondition: the view's parent is a FrameLayout, otherwise this cast throws.
            FrameLayout.LayoutParams pl = (FrameLayout.LayoutParams) photoView.getLayoutParams();
            float newheight;
            float newWidth;
            // Images wider than 1000 px always scale to phoneWidth, even upward: 1050x700 with
            // phoneWidth 1200 becomes 1200x800.
            if (mPhotoWidth > 1000) {
                float sc = (float) phoneWidth / (float) mPhotoWidth;
                newWidth = mPhotoWidth * sc;
                newheight = mPhotoHeight * sc;
                pl.width = (int) newWidth;
                pl.height = (int) newheight;
            } else if (mPhotoWidth > phoneWidth) {
                float sc = (float) phoneWidth / (float) mPhotoWidth;
                newWidth = mPhotoWidth * sc;
                newheight = mPhotoHeight * sc;
                pl.width = (int) newWidth;
                pl.height = (int) newheight;
            } else {
                pl.width = mPhotoWidth;
                pl.height = mPhotoHeight;
            }
            photoView.setLayoutParams(pl);
            this.photoView.setImageBitmap(resource);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }

    public TransformationImageUtils(ImageView photoView, int phoneWidth) {
        this.photoView = photoView;
        this.phoneWidth = phoneWidth;
    }
}
