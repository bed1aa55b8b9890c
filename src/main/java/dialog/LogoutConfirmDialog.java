/*
 * Asks once more before the account is cancelled; the confirm button runs the cancellation.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class LogoutConfirmDialog extends AlertDialog {

    public LogoutConfirmDialog(Activity activity, Runnable onConfirm) {
        super(activity);
        setTitle("注销账号");
        setMessage("注销后，账号信息、打印记录等数据将被清除且无法恢复，确定要注销账号吗？");
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (d, which) -> dismiss());
        setButton(DialogInterface.BUTTON_POSITIVE, "确定注销", (d, which) -> {
            dismiss();
            onConfirm.run();
        });
    }
}
