/*
 * Receives the resulting Bitmap through a single result method once the work that produces it
 * finishes.
 */
package com.bralevio.print.callback;

import android.graphics.Bitmap;

/**
 * 压缩图片回调
 */
public interface OnBitmapCompressCallback {

    void result(Bitmap bitmap);

}
