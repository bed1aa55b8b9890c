// Stand-in for MarqueeView (com.sunfusheng:marqueeview is not served): flips through one line of
// text per item, a few seconds each.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;
import java.util.List;

public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    /** Shows the items one after another; a single item just stays. */
    public void startWithList(List<? extends CharSequence> items) {
        stopFlipping();
        removeAllViews();
        for (CharSequence item : items) {
            TextView line = new TextView(getContext());
            line.setText(item);
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            addView(line);
        }
        if (items.size() > 1) {
            startFlipping();
        }
    }
}
