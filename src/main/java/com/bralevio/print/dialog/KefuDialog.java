/*
 * Feedback dialog that shows a contact ID from BaseConstants and accepts free text. The close icon
 * dismisses it. Submitting with empty text shows a prompt; otherwise the field is cleared and a
 * thank-you toast appears, with the dialog left open.
 */
package com.bralevio.print.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bralevio.printer.R;
import com.bralevio.ui.BaseDialog;
import com.dalbelia.basemodule.BaseConstants;

/**
 * Its BaseDialog is com.bralevio.ui's, not the com.dalbelia.basemodule one the other dialogs name
 * in full.
 */
public class KefuDialog extends BaseDialog {
    private final EditText etContent;

    public KefuDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_kffk);
        etContent = findViewById(R.id.etContent);
        findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KefuDialog.this.dismiss();
            }
        });
        TextView tvPhone = findViewById(R.id.tvPhone);
        tvPhone.setText(BaseConstants.getKfWx());
        findViewById(R.id.tvBtnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptiness is checked on the untrimmed text, so whitespace-only input counts as
                // filled, unlike the trimmed address check in AddWebCollectDialog.
                if (TextUtils.isEmpty(getEtContent(KefuDialog.this).getText().toString())) {
                    Toast.makeText(getContext(), "请输入您的建议或发现的问题", Toast.LENGTH_SHORT).show();
                } else {
                    getEtContent(KefuDialog.this).setText("");
                    Toast.makeText(getContext(), "感谢您的反馈，我们将尽快处理", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Static accessor the anonymous listeners use to reach the private field through the outer
     * instance.
     */
    public static EditText getEtContent(KefuDialog kefuDialog) {
        return kefuDialog.etContent;
    }
}
