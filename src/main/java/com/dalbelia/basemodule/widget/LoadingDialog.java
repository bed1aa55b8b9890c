/*
 * Loading indicator dialog whose whole view is built in code: a centred box that holds a looping
 * Lottie animation above a short message. showLoadView sets the message and shows the dialog;
 * hideLoadView dismisses it. Both constructors run init, so the message view exists before any
 * showLoadView call. The Loading style or the given InOutAnimation is passed to BaseDialog.
 */
package com.dalbelia.basemodule.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.dalbelia.basemodule.BaseDialog;
import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.utils.LazyUtils;

/**
 * 加载对话框
 **/
public class LoadingDialog extends BaseDialog {

    private TextView textView;

    public LoadingDialog(@NonNull Context context) {
        super(context,R.style.Loading);
        init();
    }

    public void showLoadView() {
        showLoadView("加载中...");
    }

    /**
     * The text is set before show, so the new message is already in place when the dialog appears.
     */
    public void showLoadView(String msg) {
        textView.setText(msg);
        show();
    }

    public LoadingDialog(@NonNull Context context, InOutAnimation inOutAnimation) {
        super(context, inOutAnimation);
        init();
    }

    private void init() {
        // The box is three times this value on each side (120 dp square in layout terms), and the
        // animation inside it is 80 dp.
        int size = LazyUtils.dp2px(getContext(), 40);

        LinearLayout rootLayout = new LinearLayout(getContext());
        // -1 is MATCH_PARENT, so the root fills the window and its gravity centres the box.
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        rootLayout.setGravity(Gravity.CENTER);
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(size * 3, size * 3));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundResource(R.drawable.bg_loading);
        // This padding is in raw pixels, not converted the way the sizes above are.
        linearLayout.setPadding(8, 8, 8, 8);
        LottieAnimationView lottieAnimationView = new LottieAnimationView(getContext());

        lottieAnimationView.setLayoutParams(new ViewGroup.LayoutParams(LazyUtils.dp2px(getContext(), 80),
                LazyUtils.dp2px(getContext(), 80)));
        // Loaded from the loading.json asset and started here with no end to its looping, so it is
        // already running whenever the dialog appears.
        lottieAnimationView.setAnimation("loading.json");
        lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        lottieAnimationView.playAnimation();
        linearLayout.addView(lottieAnimationView);

        textView = new TextView(getContext());
        // -2 is WRAP_CONTENT, so the message takes only the space its text needs under the
        // animation.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-2, -2);
        textView.setLayoutParams(params);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(12f);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 0, 0, 0);
        linearLayout.addView(textView);
        rootLayout.addView(linearLayout);
        setContentView(rootLayout);
        // The back key cancels it, but taps outside do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    public void hideLoadView() {
        dismiss();
    }
}
