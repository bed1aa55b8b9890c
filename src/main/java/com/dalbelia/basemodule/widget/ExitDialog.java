/*
 * Full-screen confirm dialog built from the base_dialog_exit layout. Its exit button calls
 * BaseApplication.exitClient and its cancel button only dismisses. The getters expose the title,
 * message and button views so callers can change their text. show applies the window settings on
 * every call.
 */
package com.dalbelia.basemodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.R;

/**
 * 一个简单的选择退出提示框
 */

public class ExitDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvBtnExit;
    private TextView tvBtnCancel;
    private View lineView;

    public ExitDialog(@NonNull Context context) {
        // A theme of 0 lets Dialog use the context's default dialog theme.
        this(context, 0);
    }

    public ExitDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        setContentView(R.layout.base_dialog_exit);
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);
        tvBtnExit = findViewById(R.id.tvBtnExit);
        tvBtnCancel = findViewById(R.id.tvBtnCancel);
        // Listeners are wired once here; replacing them through the getters overrides this
        // behaviour.
        tvBtnExit.setOnClickListener((view) -> BaseApplication.exitClient());
        tvBtnCancel.setOnClickListener((view) -> dismiss());
    }

    public TextView getTvBtnCancel() {
        return tvBtnCancel;
    }

    public TextView getTvBtnExit() {
        return tvBtnExit;
    }

    public TextView getTvMessage() {
        return tvMessage;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    /**
     * Shows or hides the exit button; GONE also frees the space it took in the layout.
     */
    public void setConfirmBtnVisible(boolean boo) {
        if (tvBtnExit != null) {
            tvBtnExit.setVisibility(boo ? View.VISIBLE : View.GONE);
        }
        if (lineView != null) {
            lineView.setVisibility(boo ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.TopInputTopOutput);//动画效果
        // Stretches the window over the whole screen with a transparent background, so only the
        // layout's own views are visible.
        window.setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(0));
        // The back key and outside taps can't close it, so only the two buttons end it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
