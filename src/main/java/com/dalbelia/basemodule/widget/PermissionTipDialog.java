/*
 * Bottom-anchored dialog that lists permission tips as one inflated row per distinct tip name,
 * each showing a name and a description. The constructor builds the layout through initView, then
 * fills llPermissionTip from the list. The listener is called with true inside initView, during
 * construction and before the dialog is ever shown.
 */
package com.dalbelia.basemodule.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalbelia.basemodule.BaseDialog;
import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionTipDialog extends BaseDialog {

    private LinearLayoutCompat llPermissionTip;

    public interface PermissionListener {
        void requestPermission(boolean go);
    }

    public PermissionTipDialog(@NonNull Context context, PermissionListener listener, List<PermissionUtils.PermissionTip> tips) {
        super(context);
        initView(context, listener, tips);
        llPermissionTip.removeAllViews();
        // Rows are de-duplicated by name. Null tips are skipped and the first tip with a given
        // name wins, so camera, null, camera, storage gives two rows, using the first camera
        // description. A null list throws at the loop.
        List<String> duplicateList = new ArrayList<>();
        for (PermissionUtils.PermissionTip tip : tips) {
            if (tip != null && !duplicateList.contains(tip.getName())) {
                duplicateList.add(tip.getName());
                llPermissionTip.addView(createPermissionItem(context, tip));
            }
        }

    }

    private View createPermissionItem(Context context, PermissionUtils.PermissionTip tip) {
        // Inflating with a null root drops the item layout's own root layout params, so addView
        // gives the row the container's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.base_dialog_permission_tip_item, null, false);
        TextView tvName = view.findViewById(R.id.tvName);
        TextView tvDes = view.findViewById(R.id.tvDes);
        tvName.setText(tip.getName());
        tvDes.setText(tip.getDes());
        return view;
    }

    private void initView(Context context, PermissionListener listener, List<PermissionUtils.PermissionTip> tips) {
        // Gravity.BOTTOM is passed to setGravity before the content is set.
        setGravity(Gravity.BOTTOM);
        View rootView = LayoutInflater.from(context).inflate(R.layout.base_dialog_permission_tip, null, false);
        llPermissionTip = rootView.findViewById(R.id.llPermissionTip);
        listener.requestPermission(true);
        setContentView(rootView);
    }
}
