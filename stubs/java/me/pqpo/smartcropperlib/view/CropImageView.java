/*
 * Stand-in for SmartCropper's CropImageView (library not served): shows the bitmap to crop and
 * crops it to its crop frame. With auto scan off, the frame is the whole image.
 */
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {

    private Bitmap bitmap;
    private boolean autoScanEnable = true;
    private Point[] cropPoints;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoScanEnable(boolean autoScanEnable) {
        this.autoScanEnable = autoScanEnable;
    }

    public void setImageToCrop(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        cropPoints = bitmap == null ? null : new Point[]{
                new Point(0, 0), new Point(bitmap.getWidth(), 0),
                new Point(bitmap.getWidth(), bitmap.getHeight()), new Point(0, bitmap.getHeight())};
    }

    /**
     * The part of the image inside the crop frame, as a new bitmap; null when no image is set.
     */
    public Bitmap crop() {
        if (bitmap == null || cropPoints == null) {
            return null;
        }
        Rect bounds = new Rect(cropPoints[0].x, cropPoints[0].y, cropPoints[0].x, cropPoints[0].y);
        for (Point p : cropPoints) {
            bounds.union(p.x, p.y);
        }
        bounds.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, bounds.left, bounds.top, bounds.width(), bounds.height());
    }
}
