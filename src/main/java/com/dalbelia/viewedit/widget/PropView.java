/*
 * Editable sticker. Its hit areas sit at the four corners, and one rotate handle both rotates and
 * resizes. The inflated content and control layouts are moved straight into this view.
 * onTouchEvent saves the hit handle and press point on ACTION_DOWN. On ACTION_MOVE it either drags
 * the view or rotates and resizes it around the centre saved at the press. The first drag computes
 * and caches the scale limits from the parent's size. A TABLE sticker also refreshes adapter on
 * every resize step.
 */
package com.dalbelia.viewedit.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.viewedit.R;

/**
 * 描述: 可编辑的view
 **/
public class PropView extends RelativeLayout {

    public RelativeLayout contentLayout;
    public RelativeLayout controlLayout;
    public View delButton; //删除
    public View rotateButton; //旋转
    public View topButton; //置顶
    public View flipButton; //翻转

    public double maxScale = 0; //最大缩放比例
    public double minScale = 0; //最小缩放比例

    //table
    public String[] tableData = null; //表格数据

    public int width = 400; //x轴方向长度
    public int height = 400; //y轴方向长度
    public BuildType buildType = BuildType.IMAGE; //渲染类型
    public boolean selected = false; //是否是已选中
    public SelectType selectType = SelectType.NONE; //选中的类型：顶置、删除、翻转、旋转、整个view
    public PointF start = new PointF(); //按下时的坐标点
    public PointF origin = new PointF(); //按下时，view的原始坐标点
    public PointF centerPoint = new PointF(); //缩放时控件的中心点
    public PointF rotateOffset = new PointF(); //旋转时，偏移的位置
    public double diagonal = 0; //当前贴画对角线的一半
    public double initRotateAngle = 0;  //view中心与角点连线后，与x轴的角度
    public long lastClickTime = 0; //上次点击的时间

    //adapter
    public RecyclerView.Adapter adapter;
    public TextView textView;

    public PropView(Context context) {
        this(context, null);
    }

    public PropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // After inflating, both layouts are removed from the inflated root and added here, so they
        // become direct children of this view.
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.view_prop, this, false);
        contentLayout = rootView.findViewById(R.id.contentLayout);
        controlLayout = rootView.findViewById(R.id.controlLayout);
        delButton = controlLayout.findViewById(R.id.imgDel);
        rotateButton = controlLayout.findViewById(R.id.imgRotate);
        topButton = controlLayout.findViewById(R.id.imgTop);
        flipButton = controlLayout.findViewById(R.id.imgFz);
        rootView.removeView(contentLayout);
        rootView.removeView(controlLayout);

        addView(contentLayout);
        addView(controlLayout);
    }

    public boolean isInDelArea(MotionEvent event) {
        // Top-left corner. The other tests use top-right for raising, bottom-left for flipping and
        // bottom-right for rotating.
        return event.getX() < delButton.getWidth() && event.getY() < delButton.getHeight();
    }

    public boolean isInFlipArea(MotionEvent event) {
        return event.getX() < flipButton.getWidth() && event.getY() > getHeight() - flipButton.getHeight();
    }

    public boolean isInRotateArea(MotionEvent event) {
        return event.getX() > getWidth() - rotateButton.getWidth() && event.getY() > getHeight() - rotateButton.getHeight();
    }

    public boolean isInTopArea(MotionEvent event) {
        return event.getX() > getWidth() - topButton.getWidth() && event.getY() < topButton.getHeight();
    }

    public class VH extends RecyclerView.ViewHolder {

        protected VH() {
            super(null);
        }

    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.showLog("PropView --> onTouchEvent ");
        if (!selected) { //首次点击，先选中该贴纸
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setSelect(true);
            }
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) { //顶置、缩放、删除、移动
            if (isInRotateArea(event)) {
                selectType = SelectType.VIEW_ROTATE;
                // Cached once from the view's size at the first rotate press. Later resizes do not
                // change it.
                if (initRotateAngle == 0) {
                    initRotateAngle = Math.atan((double) getHeight() / getWidth()) * 180 / Math.PI;
                }
                // The branches below turn this angle into rotateOffset = r·(cos a, sin a), the
                // vector from the centre to the corner. At rotation 0 on a 400 by 400 view that is
                // about (200, 200).
                double initAngle = getRotation() + initRotateAngle; //角点与view中心点连线的角度
                double oneAngleLength = Math.sqrt(getWidth() / 2f * (getWidth() / 2f) + getHeight() / 2f * (getHeight() / 2f)); //变换的半径长度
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
                centerPoint.set(getX() + getWidth()/2f, getY() + getHeight()/2f); //记录原始的中心位置，用于缩放
                diagonal = Math.sqrt(width / 2f * (width / 2f) + height / 2f * (height / 2f)); //基准尺寸对角线的一半
            } else if (isInTopArea(event)) {
                selectType = SelectType.VIEW_TOP;
            } else if (isInFlipArea(event)) {
                selectType = SelectType.VIEW_FZ;
            } else if (isInDelArea(event)) {
                selectType = SelectType.VIEW_DEL;
            } else {
                selectType = SelectType.VIEW;
                // Start position, combined on ACTION_MOVE with the raw finger delta.
                origin.set(getX(), getY());
            }
            // Raw coordinates, because the view moves under the finger while it is dragged.
            start.set(event.getRawX(), event.getRawY()); //记录按下时候的坐标点
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (selectType == SelectType.VIEW) { //移动
                setX(origin.x + event.getRawX() - start.x);
                setY(origin.y + event.getRawY() - start.y);
                invalidate();
            } else if (selectType == SelectType.VIEW_ROTATE) { //旋转并缩放
                // Adding the corner offset turns the drag delta into the finger's position
                // relative to the centre saved at the press.
                float moveX = event.getRawX() - start.x + rotateOffset.x; //移动距离
                float moveY = event.getRawY() - start.y + rotateOffset.y; //移动距离

                // Folded into 0–90° and unfolded by the quadrant branches, the same way as in
                // BasePropView.
                double mulAngle = Math.atan(Math.abs(moveY / moveX)) * 180 / Math.PI;
                double realAngle = 0;
                if (moveX > 0 && moveY > 0){ //右下方向
                    realAngle = mulAngle - initRotateAngle;
                    setRotation((float)realAngle);
                } else if (moveX < 0 && moveY > 0) { //左下方向
                    realAngle = 90 - mulAngle - initRotateAngle + 90;
                    setRotation((float)realAngle);
                } else if (moveX < 0 && moveY < 0) { //左上方向
                    realAngle = mulAngle - initRotateAngle + 180;
                    setRotation((float)realAngle);
                } else { //右上方向
                    realAngle = 90 - mulAngle - initRotateAngle + 270;
                    setRotation((float)realAngle);
                }

                // Distance from the centre to the finger, which is the length that gets compared
                // with the diagonal.
                double moveLength = Math.sqrt(moveX * moveX + moveY * moveY); //移动距离
                // Scale is measured against the base width and height, not the current size, so it
                // does not build up across gestures.
                double scale = moveLength / diagonal; //缩放比例
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                // Worked out once and then cached. For a 400 by 400 sticker in a 1080 by 1920
                // parent, maxScale = min(2.7, 4.8) = 2.7 and minScale = 0.25.
                if (maxScale == 0) {
                    // Assumes the parent is a ViewGroup that has already been laid out.
                    maxScale = Math.min(1f * ((ViewGroup)getParent()).getWidth() / width, 1f * ((ViewGroup)getParent()).getHeight() / height);
                    minScale = 100f / Math.min(width, height); //最小边长度至少100个像素长度
                }
                // Clamped against the maximum first and the minimum second. If minScale ever
                // exceeds maxScale, the minimum wins.
                scale = Math.min(scale, maxScale);
                scale = Math.max(scale, minScale);
                layoutParams.width = (int) (width * scale);
                layoutParams.height = (int) (height * scale);
                // Placed again around the centre saved on ACTION_DOWN, so the view grows and
                // shrinks in place instead of from its top-left corner.
                setX((int) (centerPoint.x - layoutParams.width / 2f)); //将大小以view中心点变化
                setY((int) (centerPoint.y - layoutParams.height / 2f));
                // The new size reaches the view at the next layout pass. The position was already
                // set above.
                setLayoutParams(layoutParams);

                // adapter has to be set for TABLE stickers, because it is refreshed on every
                // resize step.
                if (buildType == BuildType.TABLE) {
                    adapter.notifyDataSetChanged();
                    LogUtils.showLog("刷新表格高度：" + layoutParams.height / 3);
                }
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // In this view, ACTION_UP only ends the gesture. Pressing delete, top or flip does
            // nothing else.
            selectType = SelectType.NONE;
        }
        return true;
    }

    public void setIControl(LegacyPropControlListener iControl) {
    }

    /**
     * Only the control frame is shown or hidden; the content stays visible either way.
     */
    public void setSelect(boolean seleted) {
        this.selected = seleted;
        controlLayout.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    public enum BuildType {
        IMAGE, TEXT, TABLE
    }

    public enum SelectType {
        NONE, VIEW, VIEW_DEL, VIEW_TOP, VIEW_FZ, VIEW_ROTATE
    }

    public interface LegacyPropControlListener {
    }

    /**
     * tableData must already hold more than position entries. The text goes to the TextView passed
     * in, not to the textView field.
     */
    public void setTableText(TextView textView, int position, String content) { //显示表格文字
        tableData[position] = content;
        textView.setText(content);
    }

}
