/*
 * Renders a collage layout: onDraw fills the view white, then for each content box of the model
 * turns its fractional edges into a pixel rectangle inset by padding. It then draws a bitmap
 * center-cropped into that rectangle, or a light grey fill when no bitmaps are set. Bitmaps are
 * matched to boxes by index, and the last one is reused when there are more boxes than bitmaps.
 * The three setters only store state and nothing here calls invalidate, so the caller must trigger
 * a redraw for changes to show.
 */
package com.bralevio.print.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.bralevio.print.bean.PuzzleContentBoxBean;
import com.bralevio.print.bean.PuzzleModelBean;

import java.util.List;

public class PuzzleView extends View {

    /**
     * Bitmaps wider or taller than this many pixels are drawn from a scaled copy; e.g. 8000x3000
     * gives scale min(0.512, 1.365) = 0.512, a 4096x1536 copy.
     */
    private final static int MAX_TEXTURE_SIZE = 4096;

    private PuzzleModelBean puzzleModelBean;
    private int padding = 0;

    /**
     * Null or empty turns every box into a grey placeholder.
     */
    private List<Bitmap> bitmapList;

    /**
     * Reused scratch rectangles: bitmapRect is the source crop, while showRectF first holds the
     * whole view for the white background and then each box's destination.
     */
    private Rect bitmapRect = new Rect();
    private RectF showRectF = new RectF();
    private Paint mPaint = new Paint();

    public PuzzleView(Context context) {
        super(context);
    }

    public PuzzleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PuzzleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a model nothing is drawn, not even the white background.
        if (puzzleModelBean == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        mPaint.setColor(Color.WHITE);
        showRectF.set(0, 0, width, height);
        canvas.drawRect(showRectF, mPaint);
        for (int i = 0; i < puzzleModelBean.getContentBoxs().size(); i++) {
            PuzzleContentBoxBean contentBoxBean = puzzleModelBean.getContentBoxs().get(i);
            // Left and top are fractions from the left and top edges, while right and bottom are
            // fractions measured inward from the right and bottom edges; e.g. width 1000, left
            // 0.1, right 0.2 and padding 5 give 105 to 795.
            float left = contentBoxBean.getLeft() * width + padding;
            float right = (1 - contentBoxBean.getRight()) * width - padding;
            float top = contentBoxBean.getTop() * height + padding;
            float bottom = (1 - contentBoxBean.getBottom()) * height - padding;

            showRectF.left = left;
            showRectF.right = right;
            showRectF.top = top;
            showRectF.bottom = bottom;

            if (bitmapList != null && bitmapList.size() > 0) {
                // With 2 bitmaps and 4 boxes, boxes 2 and 3 both get bitmap 1.
                Bitmap bitmap = i >= bitmapList.size() ? bitmapList.get(bitmapList.size() - 1) : bitmapList.get(i);
                // Labeled block: the oversized branches draw the scaled copy and break out, so the
                // final drawBitmap of the original is skipped.
                b:
                {
                    float excess = 0f;
                    // Crop the bitmap centrally so it fills the box without distortion
                    if ((bitmap.getHeight() / (showRectF.bottom - showRectF.top)) < bitmap.getWidth() / (showRectF.right - showRectF.left)) {
                        // The bitmap is relatively wider than the box, so its full height is kept
                        // and a centered width w is cut; e.g. 2000x1000 into a 400x400 box gives w
                        // = 400 * 2.5 = 1000, excess 500 and source (500, 0, 1500, 1000).
                        float w = (showRectF.right - showRectF.left) * (bitmap.getHeight() / (showRectF.bottom - showRectF.top));
                        excess = (bitmap.getWidth() - w) / 2;
                        bitmapRect.set((int) excess, 0, (int) (excess + w), bitmap.getHeight());
                        if (bitmap.getWidth() > MAX_TEXTURE_SIZE || bitmap.getHeight() > MAX_TEXTURE_SIZE) {
                            float scale = Math.min((float) MAX_TEXTURE_SIZE / bitmap.getWidth(), (float) MAX_TEXTURE_SIZE / bitmap.getHeight());
                            Bitmap bit = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
                            bitmapRect.set((int) (bitmapRect.left * scale), (int) (bitmapRect.top * scale), (int) (bitmapRect.right * scale), (int) (bitmapRect.bottom * scale));
                            canvas.drawBitmap(bit, bitmapRect, showRectF, mPaint);
                            break b;
                        }
                    } else {
                        // Otherwise the full width is kept and a centered band of height w is cut,
                        // the same calculation on the other axis.
                        float w = (showRectF.bottom - showRectF.top) * (bitmap.getWidth() / (showRectF.right - showRectF.left));
                        excess = (bitmap.getHeight() - w) / 2;
                        bitmapRect.set(0, (int) excess, bitmap.getWidth(), (int) (excess + w));
                        if (bitmap.getWidth() > MAX_TEXTURE_SIZE || bitmap.getHeight() > MAX_TEXTURE_SIZE) {
                            float scale = Math.min((float) MAX_TEXTURE_SIZE / bitmap.getWidth(), (float) MAX_TEXTURE_SIZE / bitmap.getHeight());
                            Bitmap bit = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
                            bitmapRect.set((int) (bitmapRect.left * scale), (int) (bitmapRect.top * scale), (int) (bitmapRect.right * scale), (int) (bitmapRect.bottom * scale));
                            canvas.drawBitmap(bit, bitmapRect, showRectF, mPaint);
                            break b;
                        }
                    }
                    canvas.drawBitmap(bitmap, bitmapRect, showRectF, mPaint);
                }

            } else {
                // Placeholder color; the paint is set back to white at the start of the next draw.
                mPaint.setColor(Color.argb(255, 230, 230, 230));
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(showRectF, mPaint);
            }

        }
    }

    public void setBitmapList(List<Bitmap> bitmapList) {
        this.bitmapList = bitmapList;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setPuzzleModelBean(PuzzleModelBean puzzleModelBean) {
        this.puzzleModelBean = puzzleModelBean;
    }
}
