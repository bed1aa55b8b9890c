/*
 * Adapts an Android Bitmap to jipp's RenderablePage. The page size is the bitmap's pixel size.
 * Each render call converts a band of rows into RGB, RGBA or one-byte gray values in the caller's
 * buffer, and rows past the bitmap's bottom come out white.
 */
package com.bralevio.printsupport.document;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.hp.jipp.pdl.ColorSpace;
import com.hp.jipp.pdl.RenderablePage;

final class BitmapPage extends RenderablePage {
    private final Bitmap bitmap;

    public BitmapPage(@NonNull Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        this.bitmap = bitmap;
    }

    @Override
    public void render(int firstPageRow, int height, ColorSpace colorSpace, byte[] out) {
        renderSwath(bitmap, firstPageRow, height, colorSpace, out);
    }

    /**
     * Sets every byte to 0xFF, which is white in RGB, RGBA and gray. out.length must be a multiple
     * of bpp, or the inner loop writes past the end.
     */
    private static void fillWhite(byte[] out, ColorSpace colorSpace) {
        int bpp = colorSpace.getBytesPerPixel();
        for (int i = 0; i < out.length; i += bpp) {
            for (int j = 0; j < bpp; j++) {
                out[i + j] = (byte) 0xFF;
            }
        }
    }

    // 将位图的图像数据转为打印光栅数据
    public static void renderSwath(Bitmap bitmap, int firstPageRow, int height, ColorSpace colorSpace, byte[] out) {
        // Example: bitmap 1000 rows high, firstPageRow 960, height 64 gives actualHeight 40. The
        // whole buffer is whitened first, the first 40 rows are then overwritten, and the last 24
        // stay white.
        int availableHeight = bitmap.getHeight() - firstPageRow;
        int actualHeight = Math.min(height, availableHeight);

        if (actualHeight < height) {
            fillWhite(out, colorSpace);  // 超出位图的部分填充白色
        }

        // The swath starts at or past the bitmap's last row, so the output is white only.
        if (actualHeight <= 0) {
            return;
        }

        int width = bitmap.getWidth();
        // Only the rows that exist are read, so getPixels never reaches past the bitmap.
        int[] pixels = new int[width * actualHeight];
        bitmap.getPixels(pixels, 0, width, 0, firstPageRow, width, actualHeight);

        int bpp = colorSpace.getBytesPerPixel();
        int i = 0;
        for (int pixel : pixels) {
            // Unpacks the ARGB int; the alpha byte is dropped, so transparency is not blended
            // against white.
            int r = (pixel >> 16) & 0xFF;
            int g = (pixel >> 8)  & 0xFF;
            int b =  pixel        & 0xFF;
            switch (colorSpace) {
                case Rgb: {
                    out[i] = (byte) r;
                    out[i + 1] = (byte) g;
                    out[i + 2] = (byte) b;
                    // Rgba output always gets an opaque alpha byte.
                    if (bpp == 4) {
                        out[i + 3] = (byte) 0xFF;
                    }
                    break;
                }
                case Grayscale: {
                    // Integer weighted sum. White (255,255,255) gives 255000/1000 = 255, and pure
                    // red gives 76245/1000 = 76.
                    out[i] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);  // 加权灰度转换
                    break;
                }
                default:
                    // Any other color space aborts the swath, leaving out partly written.
                    throw new IllegalArgumentException("Unsupported color space: " + colorSpace);
            }
            i += bpp;
        }
    }
}
