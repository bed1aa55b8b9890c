/*
 * Loading indicator: four coloured balls in a row that bounce one after another. refresh runs once
 * the view has a size and splits the width into the balls. It then starts one endlessly repeating
 * animator whose value moves every ball through an up, down, below and back cycle, each ball
 * starting later than the one before. onResume rebuilds and restarts the animation, and onPause
 * cancels it.
 */
package com.dalbelia.printfind.v2;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.printfind.R;

import java.util.ArrayList;
import java.util.List;

public class LoadView extends FrameLayout {
    /**
     * Pixels each ball moves above and below its resting row; the animator range and every phase
     * length are multiples of this value.
     */
    private int jumpHeight = 40;
    private int ballPadding = 50;
    /**
     * Length in ms of one animator pass from 0 to eight jump heights.
     */
    private int oneTime = 2000;

    private int[] ballColors = new int[]{
            R.drawable.pf_bg_loadview1,
            R.drawable.pf_bg_loadview2,
            R.drawable.pf_bg_loadview3,
            R.drawable.pf_bg_loadview4
    };
    private ValueAnimator animator = null;

    public LoadView(Context context) {
        this(context, null);
    }

    public LoadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Posted so the view has been measured, and getWidth and getHeight are known, when refresh
        // first runs.
        post(this::refresh);
    }

    private View createBall(int diameter, int resId) {
        View view = new View(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(diameter, diameter));
        view.setBackgroundResource(resId);
        return view;
    }

    /**
     * Bounce for a single ball, built the same way as the loop in refresh. initY is read when the
     * value is 0, so the cycle is measured from where the ball sits at that moment.
     */
    private Animator createBallAnim(View view, long startDelay) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, jumpHeight * 8);
        valueAnimator.setDuration(oneTime);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            float initY = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float y = (float) valueAnimator.getAnimatedValue();
                if (y == 0) {
                    initY = view.getY();
                }
                // Up, back down, below the start, back up: one jump height per phase
                if (y <= getJumpHeight(LoadView.this)) {
                    view.setY(initY - y);
                } else if (y <= getJumpHeight(LoadView.this) * 2) {
                    view.setY(initY - (getJumpHeight(LoadView.this) * 2 - y));
                } else if (y <= getJumpHeight(LoadView.this) * 3) {
                    view.setY(initY + (y - getJumpHeight(LoadView.this) * 2));
                } else if (y <= getJumpHeight(LoadView.this) * 4) {
                    view.setY(initY + (getJumpHeight(LoadView.this) * 4 - y));
                }
            }
        });
        valueAnimator.setStartDelay(startDelay);
        return valueAnimator;
    }

    public void onResume() {
        refresh();
    }

    public void refresh() {
        removeAllViews();
        int size = ballColors.length;
        int allPadding = ballPadding * (size - 1);
        int width = getWidth();
        if (width <= allPadding) {
            LogUtils.showLog("宽度不足以绘制球体");
            return;
        }
        // Gaps sit only between balls. With width 550 there are 3 gaps of 50, and (550-150)/4
        // gives 100px balls.
        int ballSize = (width - allPadding) / size;

        int height = getHeight();
        // With no height yet, the view grows to fit one ball plus one jump above and below it:
        // 40*2+100 = 180px.
        if (height == 0) {
            height = jumpHeight * 2 + ballSize;
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = height;
            setLayoutParams(layoutParams);
        }
        // Centres the row vertically. Height 180 with 100px balls puts them at y 40, one jump
        // height from each edge.
        float startY = height / 2f - ballSize / 2f;
        List<View> views = new ArrayList<>();
        for (int i = 0; i < ballColors.length; i++) {
            View ball = createBall(ballSize, ballColors[i]);
            addView(ball);
            views.add(ball);
            // FrameLayout does not line children up, so each ball is placed by x =
            // i*(50+ballSize). The spacer views below are never given an x.
            ball.setX((ballPadding + ballSize) * i);
            ball.setY(startY);
            if (i != ballColors.length - 1) {
                View view = new View(getContext());
                view.setLayoutParams(new LinearLayout.LayoutParams(ballPadding, ViewGroup.LayoutParams.WRAP_CONTENT));
                addView(view);
            }
        }

        // Stops the old loop so that a repeated refresh, such as from onResume, does not leave it
        // running.
        if (animator != null) {
            animator.cancel();
        }
        // The last ball starts three heights late and needs four for its cycle, so it finishes at
        // seven. In the final eighth no branch matches, and every ball stays near its resting y
        // until the next repeat.
        animator = ValueAnimator.ofFloat(0, jumpHeight * 8);
        animator.setDuration(oneTime);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            final float initY;

            {
                initY = startY;
            }

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int size = views.size();
                // Each ball lags the previous one by one jump height
                for (int i = 0; i < size; i++) {
                    View view = views.get(i);
                    float t = (float) valueAnimator.getAnimatedValue() - getJumpHeight(LoadView.this) * i;
                    // This ball's turn has not come yet in this pass, so it is left where it is.
                    if (t < 0) {
                        continue;
                    }
                    // There are four phases of one jump height each. For example, with J=40 and
                    // t=100 the ball is in phase three, at y = initY+20.
                    if (t <= getJumpHeight(LoadView.this)) {
                        view.setY(initY - t);
                    } else if (t <= getJumpHeight(LoadView.this) * 2) {
                        view.setY(initY - (getJumpHeight(LoadView.this) * 2 - t));
                    } else if (t <= getJumpHeight(LoadView.this) * 3) {
                        view.setY(initY + (t - getJumpHeight(LoadView.this) * 2));
                    } else if (t <= getJumpHeight(LoadView.this) * 4) {
                        view.setY(initY + (getJumpHeight(LoadView.this) * 4 - t));
                    }
                }
            }
        });
        animator.start();
    }

    public void onPause() {
        // Setting the field to null makes the next refresh start a new animator. The balls stay
        // added and stop wherever they were.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public static int getJumpHeight(LoadView loadView) {
        return loadView.jumpHeight;
    }
}
