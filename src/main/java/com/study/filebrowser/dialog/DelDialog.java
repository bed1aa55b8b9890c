/*
 * Confirmation dialog for deleting: a custom message replaces the layout text only when non-empty,
 * Cancel just dismisses, and OK dismisses first and then calls IDelCallback.onClickDel so the
 * caller's work runs after the dialog closes.
 */
package com.study.filebrowser.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.study.filebrowser.R;
import com.dalbelia.basemodule.BaseDialog;

public class DelDialog extends BaseDialog {

    public DelDialog(@NonNull Context context, String message, IDelCallback callback) {
        super(context);
        setContentView(R.layout.dialog_file_del);
        TextView tvMessage = findViewById(R.id.tvMessage);
        if(!TextUtils.isEmpty(message))
            tvMessage.setText(message);
        findViewById(R.id.tvBtnCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvBtnOk).setOnClickListener(v -> {
            dismiss();
            callback.onClickDel();
        });
    }

    public interface IDelCallback {
        void onClickDel();
    }
}
