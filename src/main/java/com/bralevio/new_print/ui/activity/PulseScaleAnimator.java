/*
 * A YoYo animator that scales a view on both axes together from 0.9 to 1.0. MainActivity repeats
 * it in reverse to make the complaint button pulse.
 */
package com.bralevio.new_print.ui.activity;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class PulseScaleAnimator extends BaseViewAnimator {

    public PulseScaleAnimator(MainActivity activity) {}

    @Override
    public void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target,"scaleX",0.9f,1.0f),
                ObjectAnimator.ofFloat(target,"scaleY",0.9f,1.0f)
        );
    }
}
