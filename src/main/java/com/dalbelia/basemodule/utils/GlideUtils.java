/*
 * Wraps Glide loading into ImageView targets. The plain overloads load a URL, resource id or Uri
 * unchanged. loadBitmap and loadBitmapNoCache apply CenterCropRoundCornerTransform, and differ
 * only in caching. loadCircleBitmap uses Glide's CircleCrop, and loadBitmapSf decodes to a Bitmap
 * for a TransformationImageUtils target. The transform center-crops, then paints the result into a
 * rounded rectangle. Its equals, hashCode and disk-cache key all depend on radius, so Glide keeps
 * different radii apart.
 */
package com.dalbelia.basemodule.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;

public class GlideUtils {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void load(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void load(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadBitmap(Context context, Object model, float radius, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(radius));
        Glide.with(context).load(model).apply(options).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    public static void loadBitmapNoCache(Context context, Object model, float radius, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(radius));
        // Skipping both the memory and disk caches means the image is fetched and transformed
        // again on every call.
        Glide.with(context).load(model).apply(options).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    public static void loadBitmapSf(Context context, Object model, int sf, ImageView imageView) {
        // The image is decoded as a Bitmap and delivered to a TransformationImageUtils target
        // built around the ImageView, with sf passed through unchanged.
        Glide.with(context).asBitmap().load(model).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(new TransformationImageUtils(imageView, sf));
    }

    public static void loadCircleBitmap(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(new CircleCrop())
                .into(imageView);
    }

    public static class CenterCropRoundCornerTransform extends CenterCrop {

        private float radius = 0f;

        public CenterCropRoundCornerTransform(float radius) {
            super();
            this.radius = radius;
        }

        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The image is center-cropped to outWidth by outHeight first, so the corner radius
            // applies to the final displayed size rather than to the source image.
            return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // The output matches the cropped source size, and ARGB_4444 keeps an alpha channel so
            // the area outside the rounded corners can stay transparent.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The CLAMP shader paints source pixels at the same coordinates, so drawing the
            // rounded rect copies the image clipped to rounded corners.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // The cache key combines the class name and radius, matching equals and hashCode; a
            // change in radius therefore produces a separate cached entry.
            messageDigest.update((getClass().getName() + radius).getBytes(Key.CHARSET));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CenterCropRoundCornerTransform
                    && Float.compare(((CenterCropRoundCornerTransform) o).radius, radius) == 0;
        }

        @Override
        public int hashCode() {
            return (getClass().getName() + radius).hashCode();
        }

        public String getId() {
            // Unlike equals, getId rounds the radius, so radii 8.0 and 8.4 give the same id.
            return getClass().getName() + Math.round(radius);
        }
    }

}
