/*
 * RelativeLayout that paints white only in the corners outside a 30 px rounded rectangle covering
 * its bounds, drawn beneath its children; setWillNotDraw(false) is needed because a layout skips
 * onDraw otherwise.
 */
package com.bralevio.print.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class WhiteMask extends RelativeLayout {
    private final Paint mPaint = new Paint();
    private final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
    private final Rect mRect = new Rect();

    public WhiteMask(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public WhiteMask(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public WhiteMask(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        //开启离屏缓存
        int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(1);
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRect(mRect, mPaint);

        // XOR clears pixels where the opaque rounded rectangle overlaps the white, leaving white
        // only in the corners.
        mPaint.setXfermode(xfermode);
        //绘制需要镂空的区域
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), 30, 30, mPaint);

        mPaint.setXfermode(null);
        //恢复离屏缓存
        canvas.restoreToCount(sc);
    }
}
