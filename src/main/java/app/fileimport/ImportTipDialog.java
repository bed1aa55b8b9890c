/*
 * Dialog that either closes or opens the detailed import instructions screen.
 */
package app.fileimport;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevio.new_print.ui.input.ImportTipActivity;
import com.bralevio.print.utils.AnimationManager;
import com.bralevio.printer.R;
import com.dalbelia.basemodule.BaseDialog;

public class ImportTipDialog extends BaseDialog {
    public ImportTipDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_import_tip);
        TextView tvImport = findViewById(R.id.tvImport);
        ImageView imgClose = findViewById(R.id.imgClose);
        imgClose.setOnClickListener(v -> {
            dismiss();
        });
        // The dialog closes before ImportTipActivity starts, so it is already gone when that
        // screen appears; the animation set just below belongs to this same button.
        tvImport.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(context, ImportTipActivity.class);
            context.startActivity(intent);
        });
        AnimationManager.setOpenVipAnimation(tvImport);
    }
}
