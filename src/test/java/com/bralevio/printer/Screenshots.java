/*
 * Renders an activity's window to a bitmap for screenshot tests and saves bitmaps to disk. capture
 * drains the main looper first, gives the decor view a full-display layout when it has none, and
 * then draws it. toPng then writes that bitmap out as a PNG file.
 */
package com.bralevio.printer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import org.robolectric.Shadows;

/** Draws an activity's decor view into a Bitmap and writes it as PNG (needs GraphicsMode NATIVE). */
public final class Screenshots {
  private Screenshots() {}

  public static Bitmap capture(Activity activity) {
    Shadows.shadowOf(Looper.getMainLooper()).idle(); // let pending layout/draw callbacks run
    View decor = activity.getWindow().getDecorView();
    // A zero size means no layout pass has run yet; laying out at the display size keeps
    // createBitmap from getting zero dimensions, which it rejects.
    if (decor.getWidth() == 0 || decor.getHeight() == 0) {
      android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
      decor.measure(
          View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
      decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
    }
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    return bitmap;
  }

  public static File toPng(Bitmap bitmap, File file) throws IOException {
    // Creates any missing parent directories so the stream can open the file.
    file.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality of 100 has no effect; a false return from compress becomes
      // an IOException.
      if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
        throw new IOException("PNG compression failed");
      }
    }
    return file;
  }
}
