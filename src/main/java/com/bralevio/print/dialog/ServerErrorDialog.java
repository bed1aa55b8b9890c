/*
 * Popup shown on a server error, offering exit, retry, a phone call and copying a WeChat ID. All
 * four buttons share one lazily built listener that dispatches on which view was clicked. Exit and
 * retry dismiss first and then notify an optional ICallback, while the two contact buttons leave
 * the popup open. setCallback returns the popup for chaining, and onDestroy drops the binding,
 * listener and callback.
 */
package com.bralevio.print.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bralevio.print.utils.FeedbackUtils;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.DialogServerErrorBinding;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import razerdp.basepopup.BasePopupWindow;

public class ServerErrorDialog extends BasePopupWindow {
    private DialogServerErrorBinding binding;
    private View.OnClickListener onClickListener;
    private ICallback iCallback;

    public ServerErrorDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_server_error);
        binding = DialogServerErrorBinding.bind(getContentView());
        binding.clPhoneBtn.setOnClickListener(getOnClickListener());
        binding.clWxBtn.setOnClickListener(getOnClickListener());
        binding.btnExit.setOnClickListener(getOnClickListener());
        binding.btnRetry.setOnClickListener(getOnClickListener());
    }

    /**
     * Built on the first call and cached in the field, so all four setOnClickListener calls in the
     * constructor receive the same instance.
     */
    private View.OnClickListener getOnClickListener() {
        if (onClickListener != null) {
            return onClickListener;
        }
        // Dispatch works by identity comparison with the binding's views, so a click arriving
        // after onDestroy nulls the binding would fail on the dereference.
        onClickListener = new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (v == binding.btnExit) {
                    dismiss();
                    // The callback is optional; with none set, exit and retry only dismiss.
                    if (getICallback() != null) {
                        getICallback().onExit();
                    }
                } else if (v == binding.btnRetry) {
                    dismiss();
                    if (getICallback() != null) {
                        getICallback().onRetry();
                    }
                } else if (v == binding.clPhoneBtn) {
                    FeedbackUtils.call(getContext());
                } else if (v == binding.clWxBtn) {
                    FeedbackUtils.copyWxNumber(getContext());
                }
            }
        };
        return this.onClickListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
        onClickListener = null;
        iCallback = null;
    }

    public ServerErrorDialog setCallback(ICallback iCallback) {
        this.iCallback = iCallback;
        return this;
    }

    public ICallback getICallback() {
        return iCallback;
    }

    public interface ICallback {
        void onExit();

        void onRetry();
    }
}
