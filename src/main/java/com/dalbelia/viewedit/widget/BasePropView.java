/*
 * Turns a piece of content into a sticker that can be selected, dragged, rotated, mirrored,
 * deleted or raised over its siblings. setContent sizes the view and puts the content into
 * contentLayout. onTouchEvent drives all gestures. ACTION_DOWN decides which handle was hit and
 * stores it in selectType, along with the press point, the start position or the rotation
 * geometry. ACTION_MOVE and ACTION_UP read that state back. Select, delete, raise and double-tap
 * are reported through PropControlListener, so the parent container can keep track of which
 * sticker is selected and in what order they are stacked.
 */
package com.dalbelia.viewedit.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.viewedit.R;

/**
 * 描述: prop基础类
 **/
public class BasePropView extends RelativeLayout {

    public boolean scaleFreedom = false; //是否可任意缩放
    public double maxScale = 0; //最大缩放比例
    public double minScale = 0; //最小缩放比例

    //edit prop edit control
    public PropControlListener iControl = null; //控制器监听
    public RelativeLayout contentLayout; //特效编辑的内容父布局
    public RelativeLayout controlLayout; //编辑控件 父布局
    public ImageView bgImage; //背景图
    public View delButton; //删除
    public View rotateButton; //旋转
    public View topButton; //置顶
    public View flipButton; //翻转

    /**
     * Starting size only; setContent replaces both values with the content size, clamped to at
     * least 450 by 350.
     */
    public int width = 400; //x轴方向长度
    public int height = 400; //y轴方向长度
    public BuildType buildType = BuildType.IMAGE; //渲染类型
    public boolean selected = false; //是否是已选中
    public SelectType selectType = SelectType.NONE; //选中的类型：顶置、删除、翻转、旋转
    public PointF downPoint = new PointF(); //按下时的坐标点
    public PointF originPoint = new PointF(); //view的原始坐标点
    public PointF centerPoint = new PointF(); //旋转时控件的中心点
    /**
     * Vector from the view centre to the corner at the current rotation. Adding it to the finger's
     * drag delta gives the finger's position relative to the centre.
     */
    public PointF rotateOffset = new PointF(); //旋转时，偏移的位置
    /**
     * Set by setContent from width and height; for 450 by 350 it is sqrt(225² + 175²) ≈ 285.
     */
    public double diagonal = 0; //当前贴画对角线的一半
    /**
     * Computed on the first rotate press after setContent, from the view's size at that moment, and
     * reused on every later press while it is non-zero. For 450 by 350 it is atan(350/450) ≈ 37.87°.
     */
    public double rotateAngleOffset = 0;  //view中心与角点连线后，与x轴的角度
    /**
     * Reset to 0 after a double tap, so a third quick tap starts a new pair instead of firing
     * again.
     */
    public long lastClickTime = 0; //上次点击的时间

    public BasePropView(Context context) {
        this(context, null);
    }

    public BasePropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化
     **/
    public void initView() {
        // Inflated without attaching and then added as this view's single child. The child views
        // are looked up first, so the fields are ready before the layout is attached.
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.view_prop, this, false);
        contentLayout = rootView.findViewById(R.id.contentLayout);
        controlLayout = rootView.findViewById(R.id.controlLayout);
        bgImage = rootView.findViewById(R.id.bj);
        delButton = controlLayout.findViewById(R.id.imgDel);
        // Found from the root rather than controlLayout, so setSelectState has to show and hide it
        // on its own.
        rotateButton = rootView.findViewById(R.id.imgRotate);
        topButton = controlLayout.findViewById(R.id.imgTop);
        flipButton = controlLayout.findViewById(R.id.imgFz);
        addView(rootView);
    }

    /**
     * 判断是否点击删除区域
     **/
    public boolean isInDelArea(MotionEvent event) {
        // The hit box has the delete button's width and height but sits 50 px below the button's
        // own Y. Both button coordinates are relative to the button's parent.
        return event.getX() >= delButton.getX() && event.getX() <= delButton.getX() + delButton.getWidth() && event.getY() >= delButton.getY() + 50
                && event.getY() <= delButton.getY() + 50 + delButton.getHeight();
    }

    /**
     * 判断是否点击翻转区域
     **/
    public boolean isInFlipArea(MotionEvent event) {
        // Bottom-left corner of this view, one flip button wide and tall, measured in this view's
        // local coordinates.
        return event.getX() < flipButton.getWidth() && event.getY() > getHeight() - flipButton.getHeight();
    }

    /**
     * 判断是否点击旋转区域
     **/
    public boolean isInRotateArea(MotionEvent event) {
        // Uses the rotate button's position within its parent, unlike the flip and top tests,
        // which use fixed corners of this view.
        return event.getX() >= rotateButton.getX() && event.getX() <= rotateButton.getX() + rotateButton.getWidth() && event.getY() >= rotateButton.getY()
                && event.getY() <= rotateButton.getY() + rotateButton.getHeight();
    }

    /**
     * 判断是否点击置顶区域
     **/
    public boolean isInTopArea(MotionEvent event) {
        // Top-right corner of this view, one top button wide and tall.
        return event.getX() > getWidth() - topButton.getWidth() && event.getY() < topButton.getHeight();
    }

    /**
     * 设置content
     *
     * @param view         实际的content渲染view
     * @param contentWidth X轴方向宽度
     * @param contentHeight Y轴方向高度
     **/
    public void setContent(View view, int contentWidth, int contentHeight) {
        // Small content is enlarged to the minimum. A 400 by 400 image gives width 450 and height
        // 400.
        this.width = Math.max(contentWidth, 450);
        this.height = Math.max(contentHeight, 350);
        // Integer arithmetic evaluated left to right, as ((width/2)*width)/2. For width 450 that
        // is 225*450/2 = 50625, which equals 225².
        this.diagonal = Math.sqrt(width / 2 * width / 2 + height / 2 * height / 2);
        this.rotateAngleOffset = 0;
        // LayoutParams here is RelativeLayout.LayoutParams, so this sets the sticker's own size
        // inside its parent.
        setLayoutParams(new LayoutParams(width, height));
        // Any earlier content is discarded, so calling this again swaps the content instead of
        // stacking it.
        contentLayout.removeAllViews();
        contentLayout.addView(view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.showLog("PropView --> onTouchEvent ");
        // The double-tap check runs before the selection check, so the tap that selects a sticker
        // already starts the 300 ms window.
        if (iControl != null && event.getAction() == MotionEvent.ACTION_DOWN) { //双击检测
            long currTime = System.currentTimeMillis();
            if (currTime - lastClickTime < 300) { //两次点击时间小于300毫秒
                iControl.onDoubleClick(this);
                lastClickTime = 0;
            } else {
                lastClickTime = currTime;
            }
        }

        // A sticker that is not yet selected only becomes selected on ACTION_DOWN. Returning true
        // keeps the rest of the gesture here, but selectType stays NONE, so that gesture neither
        // moves nor acts.
        if (!selected) { //首次点击，先选中该贴纸
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setSelectState(true);
            }
            return true;
        }

        // The handles are tested in a fixed order: rotate, top, flip, delete, then body. Where hit
        // areas overlap, the earlier test wins.
        if (event.getAction() == MotionEvent.ACTION_DOWN) { //顶置、旋转、翻转、删除、移动
            if (isInRotateArea(event)) {
                selectType = SelectType.VIEW_ROTATE;
                if (rotateAngleOffset == 0) {
                    rotateAngleOffset = Math.atan((double) getHeight() / getWidth()) * 180 / Math.PI;
                }
                // Angle of the centre-to-corner line on screen. At rotation 0 it equals
                // rotateAngleOffset.
                double initAngle = getRotation() + rotateAngleOffset; //角点与view中心点连线的角度
                double oneAngleLength = Math.sqrt(getWidth() / 2f * (getWidth() / 2f) + getHeight() / 2f * (getHeight() / 2f)); //变换的半径长度
                // Each branch reduces the angle modulo 90 and swaps sin and cos with signs, so
                // every quadrant gives r·(cos a, sin a). At rotation 0 on a 450 by 350 view, a ≈
                // 37.87° and the offset ≈ (225, 175), the bottom-right corner.
                if (initAngle >= 0 && initAngle <= 90) {
                    rotateOffset.set((float) (Math.cos(Math.abs(initAngle) % 90 * Math.PI / 180) * oneAngleLength),
                            (float) (Math.sin(Math.abs(initAngle) % 90 * Math.PI / 180) * oneAngleLength));
                } else if (initAngle >= 90 && initAngle <= 180) {
                    rotateOffset.set((float) -(Math.sin(Math.abs(initAngle) % 90 * Math.PI / 180) * oneAngleLength),
                            (float) (Math.cos(Math.abs(initAngle) % 90 * Math.PI / 180) * oneAngleLength));
                } else if (initAngle >= 180 && initAngle <= 270) {
                    rotateOffset.set((float) -(Math.cos(Math.abs(initAngle) % 90 * Math.PI / 180) * oneAngleLength),
                            (float) -(Math.sin(Math.abs(initAngle) % 90 * Math.PI / 180) * oneAngleLength));
                } else {
                    rotateOffset.set((float) (Math.sin(Math.abs(initAngle) % 90 * Math.PI / 180) * oneAngleLength),
                            (float) -(Math.cos(Math.abs(initAngle) % 90 * Math.PI / 180) * oneAngleLength));
                }
                // Computed from the current position, but the rotate branch of ACTION_MOVE never
                // reads it.
                centerPoint.set(getX() + getWidth()/2f, getY() + getHeight()/2f); //记录原始的中心位置
            } else if (isInTopArea(event)) {
                selectType = SelectType.VIEW_TOP;
            } else if (isInFlipArea(event)) {
                selectType = SelectType.VIEW_FZ;
            } else if (isInDelArea(event)) {
                selectType = SelectType.VIEW_DEL;
            } else { //点击的是view的其它区域
                selectType = SelectType.VIEW;
                // Saving the start position lets each move be applied as one total delta from the
                // press, rather than adding up small steps.
                originPoint.set(getX(), getY());
            }
            // Raw screen coordinates are used because the view itself moves during the drag, so
            // local coordinates would shift under the finger.
            downPoint.set(event.getRawX(), event.getRawY()); //每次都要记录按下时候的坐标点
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (selectType == SelectType.VIEW) { //移动
                setX(originPoint.x + event.getRawX() - downPoint.x);
                setY(originPoint.y + event.getRawY() - downPoint.y);
                invalidate();
            } else if (selectType == SelectType.VIEW_ROTATE) { //旋转
                float moveX = event.getRawX() - downPoint.x + rotateOffset.x; //移动距离
                float moveY = event.getRawY() - downPoint.y + rotateOffset.y; //移动距离
                // Angle of the finger vector against the x axis, folded into 0–90°. The branches
                // below unfold it into a full turn. For example, a finger at (-175, 225) from the
                // centre gives 52.13°, the lower-left branch gives 180 − 52.13 − 37.87 = 90° of
                // rotation.
                double changeAngle = Math.atan(Math.abs(moveY / moveX)) * 180 / Math.PI;
                // When moveX is 0 the ratio is infinite, atan returns 90, and the final else
                // branch handles it.
                if (moveX > 0 && moveY > 0){ //右下方向
                    setRotation((float)(changeAngle - rotateAngleOffset));
                } else if (moveX < 0 && moveY > 0) { //左下方向
                    setRotation((float)(90 - changeAngle - rotateAngleOffset + 90));
                } else if (moveX < 0 && moveY < 0) { //左上方向
                    setRotation((float)(changeAngle - rotateAngleOffset + 180));
                } else { //右上方向
                    setRotation((float)(90 - changeAngle - rotateAngleOffset + 270));
                }
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (iControl != null) {
                // Each action needs the release to land in the same area as the press, so dragging
                // off a handle cancels it.
                if (selectType == SelectType.VIEW_DEL && isInDelArea(event)) {
                    iControl.onDelete(this);
                } else if (selectType == SelectType.VIEW_TOP && isInTopArea(event)){
                    iControl.onBringToFront(this);
                } else if (selectType == SelectType.VIEW_FZ && isInFlipArea(event)){
                    // Only the content is mirrored; the handles in controlLayout keep their
                    // places. A second flip restores scaleX to its old sign.
                    contentLayout.setScaleX(-contentLayout.getScaleX());
                    contentLayout.invalidate();
                }
            }
            // Cleared on every release, so the next gesture starts from a fresh hit test.
            selectType = SelectType.NONE;
        }
        return true;
    }

    public void setIControl(PropControlListener iControl) {
        this.iControl = iControl;
    }

    public void setScaleFreedom(boolean freedom) {
        this.scaleFreedom = freedom;
    }

    /**
     * Shows the frame, background and rotate handle only while selected. onSelect is not called on
     * deselect, so deselecting never calls back to the container.
     */
    public void setSelectState(boolean seleted) {
        this.selected = seleted;
        controlLayout.setVisibility(selected ? View.VISIBLE : View.GONE);
        bgImage.setVisibility(selected ? View.VISIBLE : View.GONE);
        rotateButton.setVisibility(selected ? View.VISIBLE : View.GONE);
        if (selected && iControl != null) {
            iControl.onSelect(this);
        }
    }

    /**
     * Set by the container, so the sticker never removes or reorders itself. Each action is
     * reported with this view as the argument.
     */
    public interface PropControlListener { //控制器监听
        //编辑视图控制器
        void onBringToFront(BasePropView propView);
        void onDelete(BasePropView propView);
        void onSelect(BasePropView propView);
        void onDoubleClick(BasePropView propView);
    }

    public enum BuildType {
        IMAGE, TEXT, TABLE
    }

    /**
     * VIEW drags the body, and VIEW_FZ flips. The others match the delete, top and rotate handles.
     */
    public enum SelectType {
        NONE, VIEW, VIEW_DEL, VIEW_TOP, VIEW_FZ, VIEW_ROTATE
    }
}
