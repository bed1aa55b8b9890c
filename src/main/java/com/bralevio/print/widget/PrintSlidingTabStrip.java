/*
 * Horizontally scrolling strip that holds the tab titles above a ViewPager of the read-record screens.
 */
package com.bralevio.print.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class PrintSlidingTabStrip extends HorizontalScrollView {

    public PrintSlidingTabStrip(Context context) {
        super(context);
    }

    public PrintSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
