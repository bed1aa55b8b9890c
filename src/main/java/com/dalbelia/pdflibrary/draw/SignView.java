/*
 * Shows a signature image as a movable, resizable overlay with a black frame and hide, delete and
 * resize icons in three corners. onTouchEvent picks a mode from where the press lands (a corner
 * icon or the body). It then moves or resizes the view while dragging, and acts on release only
 * when the finger moved less than 5 px. onDraw paints the frame and icons unless the mode is HIDE.
 * getBitmap renders the view without the controls, and setImageBitmap keeps the image so resizing
 * can preserve its aspect ratio.
 */
package com.dalbelia.pdflibrary.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.pdflibrary.R;

public class SignView extends AppCompatImageView {
    private final Paint paint = new Paint();

    private final Rect bitmapRect = new Rect();
    private final RectF drawRect = new RectF();

    /**
     * Icon images decoded once at construction and scaled into controlWH squares when drawn.
     */
    private Bitmap bitmapHide, bitmapDel, bitmapRotate;
    /**
     * Side length of each corner icon square, set to twice the padding.
     */
    private int controlWH = 0;

    /**
     * Frame and icons are drawn in every mode except HIDE; a tap while hidden shows them again.
     */
    private final int CONTROL_TYPE_HIDE = 0;                                          //隐藏图标控制按钮
    private final int CONTROL_TYPE_SHOW = 1;                                          //显示的控制按钮
    private final int CONTROL_TYPE_MOVE = 2;                                          //移动控制按钮
    private final int CONTROL_TYPE_DEL = 3;                                           //删除控制按钮
    private final int CONTROL_TYPE_SCALE = 4;                                         //缩放控制按钮
    /**
     * Set when the press lands on the hide icon; it becomes HIDE only if the release counts as a
     * tap.
     */
    private final int CONTROL_TYPE_TO_HIDE = 5;                                       //即将隐藏控制按钮
    private int controlType = CONTROL_TYPE_SHOW;                                      //当前控制类型

    private final PointF downPoint = new PointF();                                    //按下的点
    private final PointF downRawPoint = new PointF();                                 //按下的点，相对于手机，计算移动距离
    /**
     * View position in its parent at press; moves add the raw finger offset to it.
     */
    private final PointF downViewPoint = new PointF();                                //按下的点，相对于View的位置，移动时候要改变View的坐标
    /**
     * Centre x recorded at press, which the resize uses as the reference point.
     */
    private final PointF downViewCenterPoint = new PointF();                          //按下的点，View的中心坐标

    /**
     * Image last passed to setImageBitmap; resizing reads its size, so an image must be set before
     * the resize icon is dragged.
     */
    private Bitmap signBitmap = null;

    public SignView(@NonNull Context context) {
        this(context, null);
    }

    public SignView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FIT_XY stretches the image to the padded content area, and resizing keeps that area at
        // the image's aspect ratio.
        setScaleType(ImageView.ScaleType.FIT_XY);
        initView(context);
    }

    /**
     * 初始化
     *
     * @param context 引用
     */
    private void initView(Context context) {
        int padding = LazyUtils.dp2px(context, 10);
        setPadding(padding, padding, padding, padding);
        // With 10 dp padding each icon square is 20 dp, so the icons reach 10 dp into the content
        // area.
        controlWH = padding * 2;

        bitmapHide = BitmapFactory.decodeResource(context.getResources(), R.drawable.hide);
        bitmapDel = BitmapFactory.decodeResource(context.getResources(), R.drawable.del);
        bitmapRotate = BitmapFactory.decodeResource(context.getResources(), R.drawable.rotate);

        LogUtils.showLog("SignView 初始化 ：" + (bitmapDel != null));
    }

    /**
     * 获取绘制界面
     *
     * @return 预览图
     */
    public Bitmap getBitmap() {
        // Hides the controls during the off-screen draw so the result holds only the image, then
        // restores the previous mode.
        int controlType = this.controlType;
        this.controlType = CONTROL_TYPE_HIDE;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        this.controlType = controlType;
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制表明当前可操作
        if (controlType != CONTROL_TYPE_HIDE) {
            //绘制边界
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            // The frame is inset by half an icon, along the middle of the padding, so each icon's
            // centre sits on a frame corner.
            canvas.drawRect(controlWH / 2f, controlWH / 2f, getWidth() - controlWH / 2f, getHeight() - controlWH / 2f, paint);
            //左上角绘制隐藏控制按钮
            bitmapRect.set(0, 0, bitmapHide.getWidth(), bitmapHide.getHeight());
            drawRect.set(0, 0, controlWH, controlWH);
            canvas.drawBitmap(bitmapHide, bitmapRect, drawRect, paint);
            //右上角绘制删除按钮
            bitmapRect.set(0, 0, bitmapDel.getWidth(), bitmapDel.getHeight());
            drawRect.set(getWidth() - controlWH, 0, getWidth(), controlWH);
            canvas.drawBitmap(bitmapDel, bitmapRect, drawRect, paint);
            //右下角绘制放大按钮
            bitmapRect.set(0, 0, bitmapRotate.getWidth(), bitmapRotate.getHeight());
            drawRect.set(getWidth() - controlWH, getHeight() - controlWH, getWidth(), getHeight());
            canvas.drawBitmap(bitmapRotate, bitmapRect, drawRect, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.set(event.getX(), event.getY());
            downRawPoint.set(event.getRawX(), event.getRawY());
            downViewPoint.set(getX(), getY());
            downViewCenterPoint.set(event.getRawX() - event.getX() + getWidth() / 2f, event.getRawY() - event.getY() + getHeight() / 2f);

            // While hidden the mode stays HIDE, so presses neither move nor resize; the release
            // then checks for a tap to show the controls.
            if (controlType != CONTROL_TYPE_HIDE) {
                //左上角控制按钮
                if (event.getX() <= controlWH && event.getY() <= controlWH) {
                    controlType = CONTROL_TYPE_TO_HIDE;
                }
                //右上角控制按钮
                else if (event.getX() >= getWidth() - controlWH && event.getY() <= controlWH) {
                    controlType = CONTROL_TYPE_DEL;
                }
                //右下角控制按钮
                else if (event.getX() >= getWidth() - controlWH && event.getY() >= getHeight() - controlWH) {
                    controlType = CONTROL_TYPE_SCALE;
                }
                //点击空白处，移动
                else {
                    // Any press outside the three icons, including the bottom-left corner, starts
                    // a move.
                    controlType = CONTROL_TYPE_MOVE;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            //默认移动
            if (controlType == CONTROL_TYPE_MOVE) {
                // Raw screen coordinates are used because the view moves under the finger, which
                // would shift view-relative coordinates.
                setX(event.getRawX() - downRawPoint.x + downViewPoint.x);
                setY(event.getRawY() - downRawPoint.y + downViewPoint.y);
            }
            //缩放
            else if (controlType == CONTROL_TYPE_SCALE) {
                // Width is twice the horizontal distance from the centre recorded at press to the
                // finger, and at least two icon widths. Height follows the image ratio over the
                // content width: width 400, padding 20 and a 200x100 image give content 360 and
                // height 180+40=220.
                float maxEd = Math.max((event.getRawX() - downViewCenterPoint.x) * 2, controlWH * 2);
                ViewGroup.LayoutParams params = getLayoutParams();
                params.width = (int) maxEd;
                params.height = (int) (signBitmap.getHeight() * 1f / signBitmap.getWidth() * (maxEd - getPaddingLeft() - getPaddingRight())) + getPaddingTop() + getPaddingBottom();
                setLayoutParams(params);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            //点击后显示
            if (controlType == CONTROL_TYPE_HIDE) {
                // A tap means less than 5 px of movement on both axes between press and release.
                if (Math.abs(event.getRawX() - downRawPoint.x) < 5 && Math.abs(event.getRawY() - downRawPoint.y) < 5) {
                    controlType = CONTROL_TYPE_SHOW;
                    invalidate();
                }
            }
            //点击右上按钮删除
            else if (controlType == CONTROL_TYPE_DEL) {
                // A tap on the delete icon removes this view from its parent.
                if (Math.abs(event.getRawX() - downRawPoint.x) < 5 && Math.abs(event.getRawY() - downRawPoint.y) < 5) {
                    ((ViewGroup) getParent()).removeView(this);
                }
            }
            //隐藏控制按钮
            else if (controlType == CONTROL_TYPE_TO_HIDE) {
                if (Math.abs(event.getRawX() - downRawPoint.x) < 5 && Math.abs(event.getRawY() - downRawPoint.y) < 5) {
                    controlType = CONTROL_TYPE_HIDE;
                    invalidate();
                }
            }
        }
        // Consuming every event keeps the following moves and the release coming here.
        return true;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Kept so that resizing can read the image's width and height.
        signBitmap = bm;
    }
}
