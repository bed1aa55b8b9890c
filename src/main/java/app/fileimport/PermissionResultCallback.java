/*
 * Receives the result of ImportAddDialog's storage permission request and opens the file search in
 * Location mode when access was granted.
 */
package app.fileimport;

import androidx.activity.ComponentActivity;

import com.bralevio.new_print.ui.input.FunctionType;
import com.bralevio.print.ui.file.FileSearchActivity;
import com.dalbelia.basemodule.utils.PermissionUtils;

public class PermissionResultCallback implements PermissionUtils.PermissionCallback {

    public final ComponentActivity activity;

    public PermissionResultCallback(ImportAddDialog importAddDialog, ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(boolean isGranted) {
        // A denial does nothing, and the user stays on the current screen.
        if (isGranted) {
            FileSearchActivity.start(activity, FunctionType.Location);
        }
    }
}
