/*
 * Builds an input dialog with an EditText prefilled with the given content; the complete button
 * passes the trimmed text to the CompleteListener and closes, and the close button just dismisses.
 */
package com.dalbelia.viewedit.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.BaseDialog;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.viewedit.R;

/**
 * describe: 输入文字界面
 */
public class InputTextDialog extends BaseDialog {
    public InputTextDialog(@NonNull Context context, String content, CompleteListener listener) {
        super(context);
        setContentView(R.layout.dialog_inputtext);
        EditText etContent=findViewById(R.id.etContent);
        etContent.setText(content);
        findViewById(R.id.btnComplete).setOnClickListener(v->submit(etContent,listener,v));
        findViewById(R.id.imgBtnClose).setOnClickListener(v->dismiss());
    }

    public final void submit(EditText etContent, CompleteListener listener, View v) {
        // Trimming means whitespace-only input such as "   " counts as empty, so a toast is shown
        // and the dialog stays open.
        String string = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(string)) {
            ToastUtil.showToast("请输入内容");
        } else {
            // The listener runs before dismiss and receives the trimmed string.
            listener.complete(string);
            dismiss();
        }
    }

    public interface CompleteListener {
        void complete(String content);
    }
}
