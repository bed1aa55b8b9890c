/*
 * Popup that shows one text string in a rounded background, placed above its anchor instead of
 * below it. The constructor makes a TextView the whole content. showAsDropDown moves the vertical
 * offset up by the text's height, and measures the view itself when it has not been laid out
 * yet.
 */
package com.dalbelia.printfind.v1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalbelia.printfind.R;

public class TipPopupWindow extends PopupWindow {

    private final TextView textView;

    public TipPopupWindow(Context context, String text) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pf_bg_white_c30_s_main));

        textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(text);
        textView.setPadding(20, 6, 20, 6);
        textView.setTextColor(context.getResources().getColor(com.dalbelia.basemodule.R.color.textColor));
        textView.setTextSize(14);
        textView.setBackgroundResource(R.drawable.pf_bg_white_c30_s_main);
        setContentView(textView);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // The height is still zero before the first layout, for example on the first show.
        int height = textView.getHeight();
        if (height == 0) {
            textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // The measured height holds the full line height plus the top and bottom padding, as
            // a laid-out view would.
            height = textView.getMeasuredHeight();
        }
        // A negative offset moves the popup up, so its bottom lines up with the anchor's bottom
        // edge.
        super.showAsDropDown(anchor, xoff, yoff - height);
    }
}
