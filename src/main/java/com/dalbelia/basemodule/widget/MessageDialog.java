/*
 * General two-button message dialog that reuses the base_dialog_exit layout but has no click
 * handling of its own. Callers chain the setters, each of which returns this, to fill in the
 * title, the message and both buttons, then call show. The left setters drive tvBtnExit and the
 * right setters drive tvBtnCancel. Because show makes the dialog non-cancellable, a button
 * listener that calls dismiss is the only way to close it.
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

import com.dalbelia.basemodule.R;

public class MessageDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvBtnExit;
    private TextView tvBtnCancel;

    public MessageDialog(@NonNull Context context) {
        this(context, 0);
    }

    public MessageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        setContentView(R.layout.base_dialog_exit);
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);
        tvBtnExit = findViewById(R.id.tvBtnExit);
        tvBtnCancel = findViewById(R.id.tvBtnCancel);
    }

    /**
     * Hides the cancel view with GONE, so only the left button remains and takes the freed space.
     */
    public MessageDialog hideRightBtn() {
        tvBtnCancel.setVisibility(View.GONE);
        return this;
    }

    /**
     * Replaces any earlier listener. If the dialog should close on this click, the listener must
     * call dismiss itself.
     */
    public MessageDialog setLeftBtn(String btnText, View.OnClickListener listener) {
        tvBtnExit.setText(btnText);
        tvBtnExit.setOnClickListener(listener);
        return this;
    }

    public MessageDialog setLeftBtnClickListener(View.OnClickListener listener) {
        tvBtnExit.setOnClickListener(listener);
        return this;
    }

    public MessageDialog setLeftBtnText(String btnText) {
        tvBtnExit.setText(btnText);
        return this;
    }

    public MessageDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    /**
     * Drives the cancel view; until a listener is set here, tapping it does nothing.
     */
    public MessageDialog setRightBtn(String btnText, View.OnClickListener listener) {
        tvBtnCancel.setText(btnText);
        tvBtnCancel.setOnClickListener(listener);
        return this;
    }

    public MessageDialog setRightBtnClickListener(View.OnClickListener listener) {
        tvBtnCancel.setOnClickListener(listener);
        return this;
    }

    public MessageDialog setRightBtnText(String btnText) {
        tvBtnCancel.setText(btnText);
        return this;
    }

    /**
     * Because this takes a String, a String argument picks it over Dialog.setTitle(CharSequence)
     * and sets the layout's title view, not the window title. A CharSequence argument still
     * reaches Dialog's version.
     */
    public MessageDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // Fills the screen with a transparent window background, so only the layout's own views
        // show.
        window.setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(0));
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
