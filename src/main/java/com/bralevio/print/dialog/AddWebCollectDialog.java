/*
 * Dialog that collects a name and an address from two text fields and passes both to a
 * caller-supplied callback. Cancel just closes it. Complete trims both fields and refuses an empty
 * address with a toast, leaving the dialog open; otherwise it calls the callback and then
 * dismisses.
 */
package com.bralevio.print.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bralevio.printer.R;
import com.dalbelia.basemodule.utils.ToastUtil;

public class AddWebCollectDialog extends com.dalbelia.basemodule.BaseDialog {

    public interface IInputCallback {
        void inoutResult(String name, String str);
    }

    public AddWebCollectDialog(@NonNull Context context, IInputCallback callback) {
        super(context);
        setContentView(R.layout.dialog_addwebcollect);

        EditText etAddress = findViewById(R.id.etAddress);
        EditText etName = findViewById(R.id.etName);
        TextView tvBtnCancel = findViewById(R.id.tvBtnCancel);
        TextView tvBtnComplete = findViewById(R.id.tvBtnComplete);
        tvBtnCancel.setOnClickListener(view -> dismiss());
        tvBtnComplete.setOnClickListener(view -> {
            String address = etAddress.getText().toString().trim();
            // Only the address is required; an empty name is passed through as an empty string.
            if (TextUtils.isEmpty(address)) {
                ToastUtil.showToast("请输入地址");
            } else {
                callback.inoutResult(etName.getText().toString().trim(),address);
                dismiss();
            }
        });
    }
}
