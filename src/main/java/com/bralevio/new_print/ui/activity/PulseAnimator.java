/*
 * Pulse animation for YoYo that scales a view's X and Y together from 90% to full size; the caller
 * sets repeat and duration.
 */
package com.bralevio.new_print.ui.activity;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class PulseAnimator extends BaseViewAnimator {

    @Override
    public void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 0.9f, 1f),
                ObjectAnimator.ofFloat(target, "scaleY", 0.9f, 1f)
        );
    }
}
