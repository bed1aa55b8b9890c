/*
 * Dialog for choosing where to import from. WX, QQ and DD each open their help screen. The local
 * option launches the document picker that the activity registered and then closes the dialog. The
 * help handlers are static and leave the dialog open.
 */
package app.fileimport;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.bralevio.new_print.ui.input.ImportFileHelpActivity;
import com.bralevio.printer.R;
import com.dalbelia.basemodule.BaseDialog;

public class ImportSourceDialog extends BaseDialog {
    public ImportSourceDialog(AppCompatActivity activity, ActivityResultLauncher<String> documentPickerLauncher) {
        super(activity);

        setContentView(R.layout.dialog_import_file);

        View imgClose = findViewById(R.id.imgClose);
        View llWx = findViewById(R.id.llWx);
        View llQQ = findViewById(R.id.llQQ);
        View llDD = findViewById(R.id.llDD);
        View llLocal = findViewById(R.id.llLocal);

        imgClose.setOnClickListener(v -> dismiss());
        // These three never call dismiss, so the dialog is still showing when the user comes back
        // from the help screen.
        llQQ.setOnClickListener(v -> openQqHelp(activity, v));
        llWx.setOnClickListener(v -> openWxHelp(activity, v));
        llDD.setOnClickListener(v -> openDdHelp(activity, v));
        llLocal.setOnClickListener(v -> openLocalFile(documentPickerLauncher, v));
    }

    public static void openQqHelp(AppCompatActivity activity, View v) {
        ImportFileHelpActivity.startWithType(activity, "QQ");
    }

    public static void openWxHelp(AppCompatActivity activity, View v) {
        ImportFileHelpActivity.startWithType(activity, "WX");
    }

    public static void openDdHelp(AppCompatActivity activity, View v) {
        ImportFileHelpActivity.startWithType(activity, "DD");
    }

    public final void openLocalFile(ActivityResultLauncher<String> documentPickerLauncher, View v) {
        documentPickerLauncher.launch("*/*");
        dismiss();
    }
}
