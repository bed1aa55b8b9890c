/*
 * Image sticker. It builds an ImageView from a drawable resource or an image file and hands it to
 * BasePropView.setContent, which sizes the sticker. FIT_XY stretches the image to fill whatever
 * size the sticker ends up with.
 */
package com.dalbelia.viewedit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 描述: 图片的view
 **/
public class ImagePropView extends BasePropView {

    public ImagePropView(Context context, int resourceId) {
        super(context);
        // 400 by 400 is raised by setContent to 450 by 400.
        setResourceContent(resourceId, 400, 400);
    }

    public ImagePropView(Context context, String filePath) {
        super(context);
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        // Uses the bitmap's pixel size, so setContent applies its 450 by 350 minimum to large and
        // small images alike.
        setBitmapContent(bitmap, bitmap == null ? 0 : bitmap.getWidth(), bitmap == null ? 0 : bitmap.getHeight());
    }

    public void setResourceContent (int resourceId, int width, int height) {
        buildType = BuildType.IMAGE;
        ImageView imageView = new ImageView(getContext());
        // FIT_XY ignores the aspect ratio, so the image can be distorted when setContent enlarges
        // one side.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setImageResource(resourceId);
        setContent(imageView, width, height);
    }

    public void setBitmapContent (Bitmap bitmap, int width, int height) {
        buildType = BuildType.IMAGE;
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setImageBitmap(bitmap);
        setContent(imageView, width, height);
    }

}
