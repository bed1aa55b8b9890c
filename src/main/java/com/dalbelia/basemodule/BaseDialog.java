/*
 * Shows a dialog whose window, on its first show, gets an enter/exit animation picked from
 * InOutAnimation, full width with either full or wrapped height, a transparent background and no
 * decor padding. Configuration (constructor animation, setFull, setGravity) must happen before
 * show() to count, since the window setup is skipped while the dialog is already visible. Every
 * show() also blocks dismissal by outside touches while keeping back-key cancel.
 */
package com.dalbelia.basemodule;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;


public class BaseDialog extends Dialog {

    /**
     * Defaults to NO, which matches none of the branches in show(), so no window animation is set.
     */
    private InOutAnimation inOutAnimation = InOutAnimation.NO;
    /**
     * Read only in show(); true gives MATCH_PARENT height, false gives WRAP_CONTENT.
     */
    private boolean full = false;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(@NonNull Context context, InOutAnimation inOutAnimation) {
        super(context);
        this.inOutAnimation = inOutAnimation;
    }

    /**
     * 设置全屏
     * @param full
     */
    public void setFull(boolean full) {
        this.full = full;
    }

    /*
     * 弹窗进出动画
     */
    public enum InOutAnimation {
        TOP, BOTTOM, LEFT, ALPHA , NO
    }

    /**
     * Acts on the window directly, so it can be called before show(), as PermissionTipDialog does
     * from its constructor.
     */
    public void setGravity(int gravity) {
        Window window = getWindow();
        window.setGravity(gravity);
    }

    @Override
    public void show() {
        // Captured before super.show() because afterwards isShowing() is always true; a repeated
        // show() on a visible dialog then skips the window setup.
        boolean isShow = isShowing();
        super.show();
        Window window = getWindow();
        if (null != window) {

            if(!isShow) {
                if (inOutAnimation == InOutAnimation.TOP) {
                    window.setWindowAnimations(R.style.TopInputTopOutput);
                } else if (inOutAnimation == InOutAnimation.LEFT) {
                    window.setWindowAnimations(R.style.LeftInputLeftOutput);
                } else if (inOutAnimation == InOutAnimation.BOTTOM) {
                    window.setWindowAnimations(R.style.BottomInputBottomOutput);
                } else if (inOutAnimation == InOutAnimation.ALPHA) {
                    window.setWindowAnimations(R.style.InOutAlpha);
                }

                if(full){
                    // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the layout is full width with
                    // full or wrapped height; the attributes below repeat the same sizes.
                    window.setLayout(-1, -1);
                }else{
                    window.setLayout(-1, -2);
                }
                // Transparent background plus zero decor padding lets the content reach the window
                // edges.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getDecorView().setPadding(0, 0, 0, 0);

                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = full?WindowManager.LayoutParams.MATCH_PARENT:WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        }

        // Runs on every show, not only the first.
        setCanceledOnTouchOutside(false);
        //设为false点击空白处或点击返回键弹窗不消失
        setCancelable(true);
    }
}
