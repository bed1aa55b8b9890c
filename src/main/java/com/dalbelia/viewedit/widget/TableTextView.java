/*
 * A TextView that turns two ACTION_DOWN events less than 200 ms apart into a double-click
 * callback, without consuming any touch events.
 */
package com.dalbelia.viewedit.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class TableTextView extends TextView {
    public DoubleClickListener clickListener = null;
    public long lastClickTime = 0;

    public TableTextView(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            long clickTime = System.currentTimeMillis();
            // Taps at 1000 ms and 1150 ms are 150 ms apart, which is under 200, so the callback
            // fires. Resetting lastClickTime to 0 makes a third quick tap start a new pair instead
            // of firing again.
            if (clickTime - lastClickTime < 200) {
                // double click
                clickListener.onDoubleClick();
                lastClickTime = 0;
            } else {
                lastClickTime = clickTime;
            }
        }
        // Because ACTION_DOWN is not consumed, the gesture is left to the parent, and only down
        // events reach this view.
        return false;
    }

    public void setIClickListener(DoubleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface DoubleClickListener {
        void onDoubleClick();
    }

}
