/*
 * Deprecated abstract dialog that explains a folder authorisation step and reports the user's
 * choice through onEnter or onClose, which subclasses implement. The constructor inflates the
 * layout, wires two closing controls to onClose and two confirming controls to onEnter, and builds
 * the styled message. Each handler dismisses before it calls back, so a callback always sees the
 * dialog already closed.
 */
package com.dalbelia.basemodule.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.BaseDialog;
import com.dalbelia.basemodule.R;

@Deprecated
public abstract class ExternalDataPermissionDialog extends BaseDialog {
    public ExternalDataPermissionDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.base_dialog_external_data_permission);
        TextView tvMessage = findViewById(R.id.tvMessage);
        findViewById(R.id.imgClose).setOnClickListener(view -> {
            dismiss();
            onClose();
        });
        findViewById(R.id.tvBtnEnter).setOnClickListener(view -> {
            dismiss();
            onEnter();
        });
        findViewById(R.id.bt_dismiss).setOnClickListener(view -> {
            dismiss();
            onClose();
        });

        findViewById(R.id.bt_submit).setOnClickListener(view -> {
            dismiss();
            onEnter();
        });

        // Surrounding text uses the hint colour so that the middle instruction stands out in the
        // normal text colour, bold and stretched 20% wider.
        int hintColor = context.getResources().getColor(R.color.textColorHint);
        int textColor = context.getResources().getColor(R.color.textColor);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        SpannableString ssOne = new SpannableString("请在接下来的页面中，");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing over text inserted at its edges.
        // Appending copies each span to its new offsets in the builder, so each style stays on its
        // own segment.
        ssOne.setSpan(new ForegroundColorSpan(hintColor), 0, ssOne.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(ssOne);

        SpannableString ssTwo = new SpannableString("无需额外操作，直接点击‘使用此文件夹’");
        ssTwo.setSpan(new ForegroundColorSpan(textColor), 0, ssTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssTwo.setSpan(new StyleSpan(Typeface.BOLD), 0, ssTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssTwo.setSpan(new ScaleXSpan(1.2f), 0, ssTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(ssTwo);

        SpannableString ssThree = new SpannableString("按钮进行授权");
        ssThree.setSpan(new ForegroundColorSpan(hintColor), 0, ssThree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(ssThree);

        tvMessage.setText(stringBuilder);
    }

    /**
     * Called after either confirming control has dismissed the dialog.
     */
    public abstract void onEnter();

    /**
     * Called after either closing control has dismissed the dialog.
     */
    public abstract void onClose();
}
