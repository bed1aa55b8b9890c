/*
 * Bottom-sliding dialog with a warning image and two buttons. Cancel only closes it. Open closes
 * it and then launches the system Wi-Fi settings screen.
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

public class WifiServiceHelpDialog extends BaseDialog {
    public WifiServiceHelpDialog(@NonNull Context context) {
        super(context, InOutAnimation.BOTTOM);
        setContentView(R.layout.dialog_wifi_service_help);

        ImageView imgWarn = findViewById(R.id.imgWarn);
        GlideUtils.load(context, R.drawable.pf_warn_wifi, imgWarn);

        findViewById(R.id.tvBtnCancel).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.tvBtnOpen).setOnClickListener(v -> {
            // Dismissing first means the dialog is gone when the user comes back from the settings
            // screen.
            dismiss();
            context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        });
    }
}
