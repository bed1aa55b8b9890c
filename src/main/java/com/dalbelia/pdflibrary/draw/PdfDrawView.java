/*
 * Provides a touch drawing surface that paints freehand strokes, lines, rectangles, circles and
 * ovals onto its own ARGB bitmap, and keeps an undo/redo history of PNG snapshots. A press
 * (addDraw) creates the bitmap at the view's current size if there is none, advances the step
 * counter and copies the canvas. Each move then either extends the freehand stroke or redraws the
 * shape over that copy. Release or cancel (endDraw) saves the bitmap to a file and records its
 * path at the current step. lastStep and nextStep reload those files, complete returns the current
 * path, and reset clears everything and restores the default paint.
 */
package com.dalbelia.pdflibrary.draw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatImageView;

import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class PdfDrawView extends AppCompatImageView {
    public static final int DRAW_TYPE_FREEDOM = 1;
    public static final int DRAW_TYPE_LINE = 2;
    public static final int DRAW_TYPE_RECT = 3;
    public static final int DRAW_TYPE_CIRCLE = 4;
    public static final int DRAW_TYPE_OVAL = 5;
    /**
     * Read only when move events are dispatched; an int outside the five constants makes moves
     * draw nothing, but the release still saves a history step.
     */
    private @DrawType
    int drawType = DRAW_TYPE_FREEDOM;                                   //绘制类型

    /**
     * Entry i holds the PNG path of the canvas after step i; currStep indexes this list, and -1
     * means a blank canvas with no bitmap shown.
     */
    private final List<String> stepList = new ArrayList<>();            //历史纪录文件地址列表
    private int currStep = -1;                                          //当前步骤
    private Bitmap drawBitmap = null;                                   //当前显示的画布数据
    private Canvas drawCanvas = null;                                   //画ui

    private final Paint paint = new Paint();                            //画笔
    /**
     * Copy of the canvas taken at press; the line, rectangle, circle and oval previews clear the
     * canvas and repaint this copy before drawing, so only the latest shape of the gesture
     * remains.
     */
    private Bitmap drawBitmapDown = null;                               //按钮按下时候的画布数据
    /**
     * Set to cover the whole bitmap, so the snapshot is repainted one to one as both source and
     * destination.
     */
    private final Rect drawBitmapDownRect = new Rect();                  //按下时候刷新ui的尺寸[单线，圆形，椭圆，矩形]
    private final PointF downPoint = new PointF();                      //按下的点
    private final PointF downRawPoint = new PointF();                   //按下的点，相对于手机的位置
    /**
     * Previous point of a freehand stroke; each move draws a segment from here to the new point
     * and then advances it, giving a connected polyline.
     */
    private final PointF lastPointF = new PointF();                     //记录上次画线的点的位置[自由线条]

    public PdfDrawView(Context context) {
        super(context);
        // Applies the default paint settings and starts with no bitmap and an empty history.
        reset();
    }

    /**
     * 新建画布
     */
    private void addDraw() {
        //新建画布，无history才新建
        if (drawBitmap == null) {
            LogUtils.showLog("绘制画布尺寸：" + getWidth() + " - " + getHeight());
            // The view must already be laid out with a nonzero size, because createBitmap rejects
            // zero width or height. An existing bitmap, including one reloaded by undo or redo, is
            // reused; a new one is made only at the first press or after undo back to -1 or reset.
            drawBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            //创建画布
            drawCanvas = new Canvas(drawBitmap);
            //刷新画布
            setImageBitmap(drawBitmap);
        }

        // Advanced at press so endDraw can use it as the insert index of the new snapshot; after
        // undoing from step 2 to 0, a new press makes it 1.
        currStep++;//累计操作

        // A freehand stroke starts at the press point, so the first move draws from there.
        lastPointF.set(downPoint.x, downPoint.y);//默认当前点是按下的点
        // Immutable copy of the canvas before this gesture; it is released again in endDraw.
        drawBitmapDown = drawBitmap.copy(Bitmap.Config.ARGB_8888, false);//按下的绘制快照
        drawBitmapDownRect.set(0, 0, drawBitmap.getWidth(), drawBitmap.getHeight());//更新可视的快照区域
    }

    /**
     * 画圆
     *
     * @param event
     */
    private void drawCircle(MotionEvent event) {
        //清空绘制
        drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        //画点击前的快照
        drawCanvas.drawBitmap(drawBitmapDown, drawBitmapDownRect, drawBitmapDownRect, paint);
        //画圆
        drawCanvas.drawCircle(downPoint.x, downPoint.y, Math.max(Math.abs(downPoint.x - event.getX()), Math.abs(downPoint.y - event.getY())), paint);
        //刷新ui
        invalidate();
    }

    /**
     * 画自由线条
     *
     * @param event
     */
    private void drawFreedom(MotionEvent event) {
        //画线
        drawCanvas.drawLine(lastPointF.x, lastPointF.y, event.getX(), event.getY(), paint);
        //记录最后一个绘制的点
        lastPointF.set(event.getX(), event.getY());
        //刷新ui
        invalidate();
    }

    /**
     * 画线段
     *
     * @param event
     */
    private void drawLine(MotionEvent event) {
        //清空绘制
        drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        //画点击前的快照
        drawCanvas.drawBitmap(drawBitmapDown, drawBitmapDownRect, drawBitmapDownRect, paint);
        //画线
        drawCanvas.drawLine(downPoint.x, downPoint.y, event.getX(), event.getY(), paint);
        //刷新ui
        invalidate();
    }

    /**
     * 画椭圆
     *
     * @param event
     */
    private void drawOval(MotionEvent event) {
        //清空绘制
        drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        //画点击前的快照
        drawCanvas.drawBitmap(drawBitmapDown, drawBitmapDownRect, drawBitmapDownRect, paint);
        //获取矩形
        RectF ovalRect = new RectF(Math.min(downPoint.x, event.getX())
                , Math.min(downPoint.y, event.getY())
                , Math.max(downPoint.x, event.getX())
                , Math.max(downPoint.y, event.getY()));
        //画椭圆
        drawCanvas.drawOval(ovalRect, paint);
        //刷新ui
        invalidate();
    }

    /**
     * 画矩形
     *
     * @param event
     */
    private void drawRect(MotionEvent event) {
        //清空绘制
        drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        //画点击前的快照
        drawCanvas.drawBitmap(drawBitmapDown, drawBitmapDownRect, drawBitmapDownRect, paint);
        //获取矩形
        RectF rectF = new RectF(Math.min(downPoint.x, event.getX())
                , Math.min(downPoint.y, event.getY())
                , Math.max(downPoint.x, event.getX())
                , Math.max(downPoint.y, event.getY()));
        //画矩形
        drawCanvas.drawRect(rectF, paint);
        //刷新ui
        invalidate();
    }

    /**
     * 结束绘制，保存记录快照
     */
    private void endDraw() {
        //生成文件名
        String fileName = PdfDealHelp.getDrawCacheDir()
                + File.separator
                + System.currentTimeMillis()
                + ".png";
        //保存快照
        DownloadUtils.saveBitmap(drawBitmap, fileName);
        //保存文件地址
        stepList.add(currStep, fileName);
        //去除走向之后的历史纪录
        for (int i = stepList.size() - 1; i >= 0; i--) {
            // Drops redo entries beyond the new step. With [a,b,c] and currStep 1, inserting x
            // gives [a,x,b,c]; indices 3 and 2 are then removed, leaving [a,x].
            if (i > currStep) {
                stepList.remove(i);
            }
        }

        //释放
        if (drawBitmapDown != null) {
            // The press snapshot is needed only while the gesture lasts.
            drawBitmapDown.recycle();
            drawBitmapDown = null;
        }
    }

    /**
     * 绘制结束，获取当前步骤画布文件地址
     *
     * @return 画布文件地址
     */
    public String complete() {
        // Returns null when nothing has been drawn or every step has been undone.
        if (currStep >= 0) {
            return stepList.get(currStep);
        } else {
            return null;
        }
    }

    /**
     * 获取当前画笔，便于设置粗细等参数
     *
     * @return 画笔
     */
    public Paint getPaint() {
        // Returns the live instance, so width or colour changes apply to later strokes until reset
        // overwrites width, colour, antialiasing and style.
        return paint;
    }


    /**
     * 上一步
     */
    public void lastStep() {
        // At -1 the canvas is already blank, so there is nothing to undo.
        if (currStep < 0) {
            ToastUtil.showToast("已经到顶了");
            return;
        }
        //更新步骤
        currStep--;
        if (currStep < 0) {
            // Undoing the first step shows nothing; the next press creates a fresh blank bitmap.
            drawBitmap = null;
        } else {
            BitmapFactory.Options option = new BitmapFactory.Options();
            // The decoded bitmap must be mutable so a Canvas can keep drawing on it after undo.
            option.inMutable = true;
            drawBitmap = BitmapFactory.decodeFile(stepList.get(currStep), option);
            drawCanvas = new Canvas(drawBitmap);
        }

        //刷新UI
        setImageBitmap(drawBitmap);
    }

    /**
     * 下一步
     */
    public void nextStep() {
        // Also returns when the history is empty, since currStep is then -1 and size minus one is
        // also -1.
        if (currStep == stepList.size() - 1) {
            ToastUtil.showToast("已经到底了");
            return;
        }

        currStep++;
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inMutable = true;
        drawBitmap = BitmapFactory.decodeFile(stepList.get(currStep), option);
        drawCanvas = new Canvas(drawBitmap);

        //刷新UI
        setImageBitmap(drawBitmap);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is compared without masking, so secondary-pointer down and up events match
        // none of the branches.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //记录按下的点
            downPoint.set(event.getX(), event.getY());
            downRawPoint.set(event.getRawX(), event.getRawY());
            addDraw();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            //根据绘制类型来画线
            switch (drawType) {
                case DRAW_TYPE_FREEDOM:
                    drawFreedom(event);
                    break;
                // Circle centred on the press point, with a radius equal to the larger axis
                // distance to the finger: pressing at (100,100) and moving to (130,60) gives a
                // radius of max(30,40)=40.
                case DRAW_TYPE_CIRCLE:
                    drawCircle(event);
                    break;
                case DRAW_TYPE_LINE:
                    drawLine(event);
                    break;
                // The oval and rectangle use the box spanned by the press and current points,
                // sorted with min and max so dragging in any direction works.
                case DRAW_TYPE_OVAL:
                    drawOval(event);
                    break;
                case DRAW_TYPE_RECT:
                    drawRect(event);
                    break;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Cancel is handled like release, so an interrupted gesture is still saved as a step.
            endDraw();
        }
        // Consuming every event keeps the following move and release events coming to this view.
        return true;
    }

    /**
     * 初始化
     */
    public void reset() {
        currStep = -1;
        paint.setStrokeWidth(5f);                   //笔尖尺寸
        paint.setColor(Color.BLACK);                //笔尖颜色
        paint.setAntiAlias(true);                   //设置画笔抗锯齿
        paint.setStyle(Paint.Style.STROKE);         //空心

        // Detaches the shown image before the bitmap is recycled, so the view never draws a
        // recycled bitmap.
        setImageBitmap(null);
        stepList.clear();
        if (drawBitmap != null) {
            drawBitmap.recycle();
            drawBitmap = null;
            drawCanvas = null;
        }
    }

    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }

    @IntDef({DRAW_TYPE_FREEDOM, DRAW_TYPE_LINE, DRAW_TYPE_RECT, DRAW_TYPE_CIRCLE, DRAW_TYPE_OVAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DrawType {
    }
}
