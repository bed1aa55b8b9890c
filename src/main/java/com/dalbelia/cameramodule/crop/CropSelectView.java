/*
 * Draws a four-corner selection frame and lets the user reshape it by dragging a corner, or move
 * it whole by dragging inside it. onDraw seeds the corners from the view size on the first draw,
 * then paints a dot at each corner and a line to the next. onTouchEvent picks the mode on
 * ACTION_DOWN, applies each ACTION_MOVE as a delta from lastTouch, and clears the mode on
 * ACTION_UP. The fields activeIndex, dragging and lastTouch carry that state between events.
 */
package com.dalbelia.cameramodule.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import logging.DebugLog;

public class CropSelectView extends View {
    public Paint paint = new Paint();
    /**
     * Index 0 is top-left, 1 top-right, 2 bottom-right and 3 bottom-left; the entries stay null
     * until the first draw.
     */
    public Point[] points = new Point[4];


    //圆点半径是30
    public final int circleRadius = 30;
    //最小限制的宽高
    public final int minSize =4*circleRadius + 10;

    /**
     * True while a gesture that began inside the frame is moving the whole frame; it is only read
     * when no corner is active.
     */
    public boolean dragging = false;
    //当前拖拽的点的角标
    public int activeIndex = -1;

    public Point lastTouch = new Point();

    public CropSelectView(Context context) {
        this(context, null);
    }

    public CropSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(5f);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Runs from onDraw because the width and height are 0 before layout; the null check on
     * points[0] fills the points only once, so later draws keep the user's edits. For an 800x1200
     * view the corners become (200,300), (600,300), (600,900) and (200,900).
     */
    public final void initDefaultPoints() {
        if (points[0] == null) {
            for (int i = 0; i < points.length; i++) {
                points[i] = new Point();
            }
            points[0].x = getWidth() / 4;
            points[0].y = getHeight() / 4;

            points[1].x = getWidth() * 3 / 4;
            points[1].y = getHeight() / 4;

            points[2].x = getWidth() * 3 / 4;
            points[2].y = getHeight() * 3 / 4;

            points[3].x = getWidth() / 4;
            points[3].y = getHeight() * 3 / 4;

        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        initDefaultPoints();

        for (Point point : points) {
            canvas.drawCircle(point.x, point.y, circleRadius, paint);
        }

        // Wrapping end back to 0 makes the fourth line close the frame from bottom-left to
        // top-left.
        for (int i = 0; i < points.length; i++) {
            int end = i + 1;
            if (end >= points.length) {
                end = 0;
            }
            canvas.drawLine(points[i].x, points[i].y, points[end].x, points[end].y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float moveX = 0;
        float moveY = 0;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            DebugLog.log("判断是否触摸四角圆点");
            // A hit is a 60x60 square around the centre, not the drawn circle; where squares
            // overlap, the lowest index wins because of the break.
            for (int i = 0; i < points.length; i++) {
                if (Math.abs(event.getX() - points[i].x) <= circleRadius && Math.abs(event.getY() - points[i].y) <= circleRadius) {
                    activeIndex = i;
                    DebugLog.log("触摸四角圆点：" + i);
                    break;
                }
            }


            if (activeIndex < 0) {
                DebugLog.log("判断是否触摸区域内");
                if (event.getX() >= Math.min(points[0].x,points[3].x)&&event.getX() <=  Math.min(points[1].x,points[2].x) &&
                        event.getY() >= Math.min(points[0].y,points[1].y)&&event.getY() <= Math.min(points[2].y,points[3].y)) {
                    DebugLog.log("在区域内，准备移动框框");
                    dragging = true;
                }

            }

        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // On the first move the delta is measured from the ACTION_DOWN position, because
            // lastTouch is stored at the end of every call, whatever the action.
            moveX = event.getX() - lastTouch.x;
            moveY = event.getY() - lastTouch.y;
            if (activeIndex >= 0) {

                // Point fields are ints, so the compound assignment truncates: x 200 plus 2.7
                // becomes 202, and the fractional part of each move is lost.
                points[activeIndex].x += moveX;
                points[activeIndex].y += moveY;

                // Each corner is clamped against its neighbours first and against the view edge
                // last, so the edge wins: with points[1].x at 100, the cap of 100-130 = -30 is
                // raised to 0.
                if (activeIndex == 0) {
                    //左上角，有边界限制
                    if (points[activeIndex].x > points[1].x - minSize) {
                        points[activeIndex].x = points[1].x - minSize;
                    }
                    if (points[activeIndex].x < 0) {
                        points[activeIndex].x = 0;
                    }

                    if (points[activeIndex].y > points[3].y - minSize) {
                        points[activeIndex].y = points[3].y - minSize;
                    }
                    if (points[activeIndex].y < 0) {
                        points[activeIndex].y = 0;
                    }
                }

                if (activeIndex == 1) {
                    //右上角，有边界限制

                    if (points[activeIndex].x < points[0].x + minSize) {
                        points[activeIndex].x = points[0].x + minSize;
                    }
                    if (points[activeIndex].x > getWidth()) {
                        points[activeIndex].x = getWidth();
                    }

                    if (points[activeIndex].y > points[2].y - minSize) {
                        points[activeIndex].y = points[2].y - minSize;
                    }

                    if (points[activeIndex].y < 0) {
                        points[activeIndex].y = 0;
                    }
                }

                if (activeIndex == 2) {
                    //处理右下角坐标

                    if (points[activeIndex].x < points[3].x + minSize) {
                        points[activeIndex].x = points[3].x + minSize;
                    }
                    if (points[activeIndex].x > getWidth()) {
                        points[activeIndex].x = getWidth();
                    }

                    if (points[activeIndex].y < points[1].y + minSize) {
                        points[activeIndex].y = points[1].y + minSize;
                    }
                    if (points[activeIndex].y > getHeight()) {
                        points[activeIndex].y = getHeight();
                    }

                }

                if (activeIndex == 3) {
                    if (points[activeIndex].x > points[2].x - minSize) {
                        points[activeIndex].x = points[2].x - minSize;
                    }
                    if (points[activeIndex].x < 0) {
                        points[activeIndex].x = 0;
                    }

                    //处理左下角
                    if (points[activeIndex].y < points[0].y + minSize) {
                        points[activeIndex].y = points[0].y + minSize;
                    }
                    if (points[activeIndex].y > getHeight()) {
                        points[activeIndex].y = getHeight();
                    }
                }

                invalidate();

            } else if (dragging) {

                //任一点越界则整体不移动
                boolean canMove = true;
                // All-or-nothing: if any corner would land on or past an edge, including exactly 0
                // or the full width or height, the whole move is dropped rather than shortened.
                for(int i=0;i<points.length;i++){
                    if (points[i].x + moveX <= 0||points[i].x + moveX>= getWidth()||points[i].y + moveY <=0||points[i].y + moveY >=getHeight() ) {
                        canMove = false;
                        DebugLog.log("到达边界了："+i);
                        break;
                    }
                }

                    if (canMove) {
                        for (Point point : points) {

                            point.x += moveX;
                            point.y += moveY;


                        }
                        invalidate();
                    }

            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            activeIndex = -1;
            dragging = false;
        }
        lastTouch.set((int) event.getX(), (int) event.getY());
        // Returning true claims the gesture, so the move and up events that follow the down still
        // arrive here.
        return true;
    }




}
