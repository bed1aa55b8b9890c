/*
 * Freehand drawing surface. Strokes are painted into an off-screen bitmap the size of the view,
 * and onDraw copies that bitmap to the screen. Because of this, getBitmap returns what was drawn
 * without a redraw. drawType switches the paint between normal drawing and erasing to transparent.
 * The bitmap exists only after the posted initCanvas has run.
 */
package com.dalbelia.viewedit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 描述: 自由绘制view
 **/
public class DrawView extends View {

    public Bitmap bitmap = null;
    public Canvas canvas = null;
    public Paint paint = new Paint();
    public DrawType drawType = DrawType.DRAW;
    public PointF lastPoint = new PointF();

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.FILL);
        // Posted so that it runs after the first layout pass. Measured width and height are still
        // 0 inside the constructor.
        post(()->initCanvas());
    }

    public final void initCanvas() {
        // ARGB_8888 keeps an alpha channel, which the eraser needs to leave transparent pixels.
        bitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The mode is set again on each event, so a change of drawType takes effect at the next
        // touch.
        if (drawType == DrawType.ERASER) {
            // CLEAR sets the pixels under the stroke to fully transparent instead of painting a
            // colour.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setXfermode(null);
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastPoint.set(event.getX(), event.getY());
            // A dot of the stroke's width marks the touch point, so a tap with no movement still
            // leaves a mark.
            canvas.drawCircle(lastPoint.x, lastPoint.y, paint.getStrokeWidth()/2, paint);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Each move joins the previous point to the new one. Drawing a segment rather than a
            // single point leaves no gaps when the finger moves fast.
            canvas.drawLine(lastPoint.x, lastPoint.y, event.getX(), event.getY(), paint);
            lastPoint.set(event.getX(), event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Drawn at the last move point, giving the stroke a round end.
            canvas.drawCircle(lastPoint.x, lastPoint.y, paint.getStrokeWidth()/2, paint);
        }
        invalidate();
        return true ;
    }

    public void setDrawType(DrawType drawType) {
        this.drawType = drawType;
    }

    public enum DrawType {
        DRAW, ERASER
    }
}
