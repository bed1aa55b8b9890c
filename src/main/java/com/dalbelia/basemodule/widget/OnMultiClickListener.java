/*
 * Click listener that ignores repeated taps: onMultiClick runs only when at least the interval
 * (500 ms unless given) has passed since the last click it let through.
 */
package com.dalbelia.basemodule.widget;

import android.os.SystemClock;
import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {
    private final long interval;
    private long lastClickTime = 0;

    public OnMultiClickListener() {
        this(500);
    }

    public OnMultiClickListener(long interval) {
        this.interval = interval;
    }

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime == 0 || now - lastClickTime >= interval) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
