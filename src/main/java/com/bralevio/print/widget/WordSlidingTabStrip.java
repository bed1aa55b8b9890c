/*
 * Horizontally scrolling strip that holds the tab titles above a ViewPager of the Word file screens.
 */
package com.bralevio.print.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class WordSlidingTabStrip extends HorizontalScrollView {

    public WordSlidingTabStrip(Context context) {
        super(context);
    }

    public WordSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
