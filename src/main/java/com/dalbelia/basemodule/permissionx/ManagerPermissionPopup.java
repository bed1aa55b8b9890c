/*
 * Popup explaining why the app needs file access, with the app name inserted into the message; its
 * two buttons call the abstract confirm() or cancel() hook and then dismiss. Callers subclass it
 * to decide what each choice does.
 */
package com.dalbelia.basemodule.permissionx;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.databinding.BaseDialogPermissionManagerPopupBinding;
import com.dalbelia.basemodule.utils.LazyUtils;

import razerdp.basepopup.BasePopupWindow;

public abstract class ManagerPermissionPopup extends BasePopupWindow {

    BaseDialogPermissionManagerPopupBinding binding;
    String[] permissions;

    public ManagerPermissionPopup(Context context) {
        super(context);
        setContentView(R.layout.base_dialog_permission_manager_popup);
    }


    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        // Bound here because the content view set in the constructor only exists once
        // onViewCreated runs.
        binding = BaseDialogPermissionManagerPopupBinding.bind(contentView);
        binding.tvContent.setText("为了保证正常打开、编辑和保存文档、照片，请允许"+ LazyUtils.getAppName(getContext())+"访问设备上的文件");
        binding.tvConfirmBtn.setOnClickListener(v -> {
            // The hook runs before dismiss(), so subclass code executes while the popup is still
            // visible.
            confirm();
            dismiss();
        });
        binding.tvCancelBtn.setOnClickListener(v -> {
            cancel();
            dismiss();
        });
    }

    public abstract void confirm();
    public abstract void cancel();

}
