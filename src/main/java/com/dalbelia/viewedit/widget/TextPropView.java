/*
 * A BasePropView that holds one centered black TextView. The constructors either size it directly
 * through setupText or, when only text is given, post layoutWithWrap so the view width is known
 * before the text box size is computed from measured line widths.
 */
package com.dalbelia.viewedit.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;

public class TextPropView extends BasePropView {
    public TextView textView;
    public float textSize = 20;

    public TextPropView(Context context) {
        this(context, "双击修改文字", 600, 60 * 3);
    }

    public TextPropView(Context context, String text) {
        super(context);
        // wrap text
        post(() -> {
            // Posted so that getWidth() returns the laid-out width rather than 0.
            layoutWithWrap(context, text);
        });
    }

    public TextPropView(Context context, String text, int w, int h) {
        super(context);

        // setup size and location
        setupText(text, w, h);
    }

    public TextView getTextView() {
        return textView;
    }

    public void setupText(String text, int w, int h) {
        LogUtils.showLog("初始化文本Prop w:h --> " + w + ":" + h);
        buildType = BuildType.TEXT;

        // create
        textView = new TextView(getContext());
        textView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(textSize);

        // setup size and location
        setContent(textView, w, h);
    }

    // wrap text
    public final void layoutWithWrap(Context context, String text) {
        Paint paint = new Paint();
        // The paint uses the same size, converted to pixels, that setTextSize applies in sp, so
        // measured widths match the displayed text.
        paint.setTextSize(LazyUtils.sp2px(context, textSize));
        String[] lines = text.split("\n");
        int h = 1;
        float w = 0;
        for (String line : lines) {
            float width = paint.measureText(line);
            // Each line adds its wrapped line count plus one. With getWidth() = 1100 and a 1500 px
            // line, h becomes (int)(1 + 1.5 + 1) = 3.
            h = (int) (h + width / (getWidth() - 100) + 1);
            // The width grows to the widest line plus 100 px of margin, capped at getWidth() -
            // 100. The 1500 px line gives min(1600, 1000) = 1000.
            w = Math.min(Math.max(width + 100, w), (getWidth() - 100));
        }

        // The height allows the text size plus 15 px for each counted line.
        setupText(text, (int) w, (int) (h * (paint.getTextSize() + 15)));
    }

}
