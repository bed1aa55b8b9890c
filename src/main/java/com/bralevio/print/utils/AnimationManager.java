/*
 * Makes a view pulse by scaling it uniformly from full size down to 85% and back, in an endless
 * loop with each cycle lasting 1100 ms.
 */
package com.bralevio.print.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class AnimationManager {
    public static void setOpenVipAnimation(View view){
        // The keyframes start and end at 1, so every repeat begins at full size and the loop shows
        // no jump.
        ValueAnimator ani = ValueAnimator.ofFloat(1f,0.85f,1f);
        ani.setRepeatCount(ValueAnimator.INFINITE);
        ani.setDuration(1100);
        ani.setInterpolator(new DecelerateInterpolator());
        ani.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // X and Y get the same value, so the view shrinks around its pivot without
                // distortion.
                view.setScaleX(value);
                view.setScaleY(value);
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!ani.isStarted()) {
                    ani.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                ani.cancel();
            }
        });
        ani.start();
    }
}
