/*
 * Bottom-sliding dialog with a warning image and two buttons. Cancel only closes it. Open closes
 * it and then launches the system print settings screen.
 */
package com.dalbelia.printfind.v1;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.BaseDialog;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.printfind.R;

public class PrintServiceHelpDialog extends BaseDialog {
    public PrintServiceHelpDialog(@NonNull Context context) {
        super(context, InOutAnimation.BOTTOM);
        setContentView(R.layout.dialog_print_service_help);

        ImageView imgWarn = findViewById(R.id.imgWarn);
        GlideUtils.load(context, R.drawable.pf_warn_print, imgWarn);

        findViewById(R.id.tvBtnCancel).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.tvBtnOpen).setOnClickListener(v -> {
            // Dismissing first means the dialog is gone when the user comes back from the settings
            // screen.
            dismiss();
            context.startActivity(new Intent(Settings.ACTION_PRINT_SETTINGS));
        });
    }
}
