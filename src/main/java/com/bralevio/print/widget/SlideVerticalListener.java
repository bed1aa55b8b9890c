/*
 * Drag-to-resize handler: attached as the touch listener of a handle, it changes the layout height
 * of the target view as the finger moves. On release it snaps the view with a 100 ms animation to
 * collapsed (0), its initial height, or the full content height. Thresholds are measured once, on
 * the first touch down, and viewCurrHeight holds the last snapped height that each drag is offset
 * from.
 */
package com.bralevio.print.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.dalbelia.basemodule.utils.LogUtils;

public class SlideVerticalListener implements View.OnTouchListener, ValueAnimator.AnimatorUpdateListener {

    private View view;
    private Context context;
    private float downY;
    private float screenHeight; // 内容显示高度
    private float viewHeight = 0; // 初始高度
    private float viewCurrHeight = 0; // 当前高度
    /**
     * Height of the touched handle, subtracted from the display height in getScreenHeight, so it
     * must be set before that call.
     */
    private int clickViewHeight;
    /**
     * Snap thresholds: below fTop collapses, between fTop and fDon restores the initial height,
     * above fDon expands.
     */
    private int fTop, fDon;

    public SlideVerticalListener(View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                // Initializes only while viewHeight is 0, so normally once; if the target still
                // measures 0 the setup repeats on the next down. E.g. initial 600, content 1500
                // and 30dp = 90px give fTop 300 and fDon 1095.
                if (viewHeight == 0) {
                    clickViewHeight = v.getHeight();
                    viewCurrHeight = viewHeight = view.getHeight();
                    screenHeight = getScreenHeight();
                    fTop = (int) (viewCurrHeight / 2);
                    fDon = (int) ((screenHeight + viewHeight + dp2px(30)) / 2);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                changeHeight(event.getRawY());
                break;
            case MotionEvent.ACTION_UP:
                toggle();
                break;
        }
        // Returning true consumes every event, so MOVE and UP keep arriving.
        return true;
    }

    private void toggle() {
        int viewHeight = view.getHeight();
        // A height exactly equal to fTop or fDon matches no branch and keeps the previous target.
        if (viewHeight < fTop) {
            viewCurrHeight = 0;
        }
        if (viewHeight > fTop && viewHeight < fDon) {
            viewCurrHeight = this.viewHeight;
        }
        if (viewHeight > fDon) {
            viewCurrHeight = screenHeight;
        }

        animator(viewHeight, viewCurrHeight);
    }

    private void changeHeight(float rawY) {
        if (rawY == 0) return;
        // Height follows finger travel since the down, added to the last snapped height; moves
        // within 5 px of the current height are ignored.
        float h = viewCurrHeight + rawY - downY;
        float f = h - view.getHeight();
        LogUtils.w("sliding", "viewCurrHeight=" + viewCurrHeight + ", eventY=" + rawY + ", changeY=" + h + ", fTop=" + fTop + ", fDon" + fDon);

        if (Math.abs(f) < 5) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) h;
        view.setLayoutParams(layoutParams);
    }

    private void animatorHeight(float value) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) value;
        view.setLayoutParams(layoutParams);
    }

    private void animator(float from, float to) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(100);
        valueAnimator.addUpdateListener(this);
        valueAnimator.start();
    }

    private float getScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((AppCompatActivity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float height = metrics.heightPixels - dp2px(78) - clickViewHeight;
        LogUtils.w("sliding", "获取屏幕高度 = " + metrics.heightPixels + ", 内容显示高度 = " + height);
        return height;
    }

    /**
     * DP to px
     */
    private int dp2px(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float v = (float) animation.getAnimatedValue();
        animatorHeight(v);
    }
}
