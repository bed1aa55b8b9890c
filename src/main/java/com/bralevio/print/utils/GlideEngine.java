/*
 * Adapts Glide to the ImageEngine interface as one shared instance, covering blocking bitmap
 * fetches, animated GIFs, the first frame of a GIF shown as a still image, and photos with a
 * cross-fade. Every load uses the context passed in, so Glide ties the request to that context's
 * lifecycle.
 */
package com.bralevio.print.utils;

import com.huantansheng.easyphotos.engine.ImageEngine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class GlideEngine implements ImageEngine {
    private GlideEngine(){}
    private static GlideEngine instance = null;
    /**
     * Lazy creation with a check outside and inside the lock, so concurrent first calls still
     * create one instance.
     */
    public static GlideEngine getInstance(){
        if(instance == null){
            synchronized (GlideEngine.class){
                if(instance == null){
                    instance = new GlideEngine();
                }

            }
        }
        return instance;
    }
    @Override
    public Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri uri, int width, int height) throws Exception {
        // submit().get() blocks the calling thread until the bitmap at width by height is decoded,
        // and a failure comes back as a thrown exception.
        return Glide.with(context).asBitmap().load(uri).submit(width,height).get();
    }

    @Override
    public void loadGif(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public void loadGifAsBitmap(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        // Loading as a bitmap decodes a GIF's first frame only, so it shows as a still image.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .into(imageView);
    }

    @Override
    public void loadPhoto(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        // Glide picks the resource type from the data, and the cross-fade smooths the switch from
        // the placeholder.
        Glide.with(context)
                .load(uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

}
