/*
 * Bottom-anchored dialog listing one explanation row, title and description, per distinct
 * permission name. The constructor inflates the container through initView and then fills it with
 * rows from createView. Width and window setup come from BaseDialog when the dialog is
 * shown.
 */
package com.dalbelia.basemodule.permissionx;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalbelia.basemodule.BaseDialog;
import com.dalbelia.basemodule.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionTipDialog extends BaseDialog {

    public interface PermissionListener {
        void requestPermission(boolean ok);
    }

    private LinearLayoutCompat llPermissionTip;


    public PermissionTipDialog(@NonNull Context context, PermissionListener listener, List<PermissionTip> noGranted) {
        super(context);
        // initView must run first because it assigns llPermissionTip, which the following lines
        // use.
        initView(context, listener, noGranted);
        llPermissionTip.removeAllViews();
        List<String> list = new ArrayList<>();

        for (PermissionTip tip : noGranted) {
            // Deduplicates by name and skips null tips: WRITE and READ external storage, both
            // named "存储权限使用说明", yield one row showing the first tip's description.
            if (tip != null && !list.contains(tip.getName())) {
                list.add(tip.getName());
                llPermissionTip.addView(createView(context, tip));
            }
        }
    }

    private View createView(Context context, PermissionTip permission) {
        // With a null parent the item root's layout attributes are not applied; addView gives it
        // the container's default parameters.
        View item = LayoutInflater.from(context).inflate(R.layout.base_dialog_permission_tip_item, null, false);
        TextView tvName = item.findViewById(R.id.tvName);
        TextView tvDes = item.findViewById(R.id.tvDes);
        tvName.setText(permission.getName());
        tvDes.setText(permission.getDes());
        return item;
    }

    private void initView(Context context, PermissionListener listener, List<PermissionTip> noGranted) {
        setGravity(Gravity.BOTTOM);

        View view = LayoutInflater.from(context).inflate(R.layout.base_dialog_permission_tip, null, false);

        llPermissionTip = view.findViewById(R.id.llPermissionTip);

        // Called at once with true during construction, before the dialog is ever shown.
        listener.requestPermission(true);
        setContentView(view);
    }

}
