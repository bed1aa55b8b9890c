/*
 * A dialog that asks for one line of text. Complete trims the input; an empty value gets a toast
 * and the dialog stays open, and any other value is passed to the IStringCallback before the
 * dialog dismisses. Cancel dismisses without calling back.
 */
package com.study.filebrowser.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.study.filebrowser.R;
import com.dalbelia.basemodule.BaseDialog;
import com.dalbelia.basemodule.utils.ToastUtil;

public class InputDialog extends BaseDialog {
    /**
     * Kept as a field so setTitle can change the heading after construction.
     */
    private final TextView tvTitle;

    public InputDialog(@NonNull Context context, IStringCallback iStringCallback) {
        super(context);

        setContentView(R.layout.dialog_input);

        AppCompatEditText etName = findViewById(R.id.etName);
        tvTitle = findViewById(R.id.tvTitle);

        TextView tvBtnComplete = findViewById(R.id.tvBtnComplete);
        TextView tvBtnCancel = findViewById(R.id.tvBtnCancel);

        tvBtnComplete.setOnClickListener(v -> {
            String value = etName.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                ToastUtil.showToast("请输入名字");
                return;
            }

            iStringCallback.complete(value);
            dismiss();
        });

        tvBtnCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
