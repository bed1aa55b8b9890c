/*
 * A Dialog base that, on its first show, stretches the window to full width, and to full height
 * when fullScreen is set, clears the window background and decor padding, and applies the stored
 * gravity. Subclasses set fullScreen and gravity before calling show. Later gravity changes go
 * straight to the window while it is showing.
 */
package com.bralevio.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class BaseDialog extends Dialog {

    public boolean fullScreen = false;
    public int gravity = Gravity.CENTER;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setFull(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * While the dialog is showing, only the window is updated and the field keeps its old value,
     * so a dismiss followed by show applies the stored gravity again.
     */
    public void setGravity(int gravity) {
        if (isShowing()) {
            if (getWindow() != null) {
                getWindow().setGravity(gravity);
            }
        } else {
            this.gravity = gravity;
        }
    }

    @Override
    public void show() {
        // Read before super.show() so the window setup below runs only when the dialog was not
        // already visible; a repeat call leaves the layout as it is.
        boolean show = isShowing();
        super.show();
        final Window window = getWindow();
        if (window != null && !show) {
            if (fullScreen) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(gravity);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = fullScreen ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // Outside-touch and back cancellation are re-enabled on every show, replacing any earlier
        // calls to these setters.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }
}
