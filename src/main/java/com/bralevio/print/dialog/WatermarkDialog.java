/*
 * Dialog offering to clear a watermark or continue printing, each delegating to a caller-supplied
 * listener. The clear listener is attached unchanged, so the dialog stays open after it unless the
 * caller dismisses it. Resume goes through OnMultiClickListener, runs its listener, then
 * dismisses.
 */
package com.bralevio.print.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bralevio.printer.R;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

public class WatermarkDialog extends com.dalbelia.basemodule.BaseDialog {
    public WatermarkDialog(@NonNull Context context, View.OnClickListener clearWatermarkClick,View.OnClickListener printListener) {
        super(context);
        setContentView(R.layout.dialog_watermark);

        findViewById(R.id.tvClearWatermark).setOnClickListener(clearWatermarkClick);
        findViewById(R.id.tvResumePrint).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still showing.
                printListener.onClick(v);
                dismiss();
            }
        });
        findViewById(R.id.imgClose).setOnClickListener(view -> dismiss());
    }
}
