/*
 * Crops a bitmap to its top-left part, whose width and height are the originals divided by 1.2.
 */
package com.bralevio.print.ui.idprint;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class PrintTool {

    /**
     * 截取照片左上部分，宽高各为原来的1/1.2，并回收原图
     */
    public static Bitmap adjustPhotoRotation(Bitmap bm) {
        Bitmap returnBm = null;
        int orientationDegree = 0;
        Matrix m = new Matrix();
        m.setRotate(orientationDegree, (float) ((float) bm.getWidth() / 1.2), (float) ((float) bm.getHeight() / 1.2));
        try {
            // With a 0 degree rotation the matrix changes nothing, so a 1200x960 source yields its
            // 1000x800 top-left region.
            returnBm = Bitmap.createBitmap(bm, 0, 0, (int) (bm.getWidth() / 1.2), (int) (bm.getHeight() / 1.2), m, true);
            // Callers must not reuse bm after a successful call, and on failure null is returned.
            bm.recycle();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return returnBm;
    }
}
