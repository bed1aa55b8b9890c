// Stand-in for PagerBottomTabStrip's RoundMessageView (the library is not served): the badge spot
// of a tab; the app never sets a count on it, so it is a plain view.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundMessageView extends FrameLayout {

    public RoundMessageView(Context context) {
        super(context);
    }

    public RoundMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
