/*
 * Abstract popup that explains file access using the app name and passes the confirm tap to a
 * subclass through Confirm; the cancel button calls Refuse and then dismisses it.
 */
package com.dalbelia.basemodule.utils;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.databinding.PopupPermissionsBinding;

import razerdp.basepopup.BasePopupWindow;

public abstract class PermissionPopup extends BasePopupWindow {
    PopupPermissionsBinding binding;

    /**
     * Empty selects the built-in text. It must not be null, because onViewCreated calls
     * content.equals on it.
     */
    private String content = "";

    public abstract void Confirm();

    public abstract void Refuse();

    public PermissionPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_permissions);
    }

    public PermissionPopup(Context context, String content) {
        super(context);
        this.content = content;
        setContentView(R.layout.popup_permissions);
    }


    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        binding = PopupPermissionsBinding.bind(contentView);


        if (content.equals("")) {
            binding.tvContent.setText("为了保证正常打开、编辑和保存文档、照片，请允许" + LazyUtils.getAppName(getContext()) + "访问设备上的文件");
        } else {
            // Custom content becomes a prefix: content "X" yields "X", then the app name, then the
            // fixed suffix.
            binding.tvContent.setText(content + LazyUtils.getAppName(getContext()) + "访问设备上的文件");
        }

        binding.tvConfirmBtn.setOnClickListener(v -> {
            Confirm();
            // Confirm runs before dismiss, so any work it starts begins while the popup is still
            // showing.
            dismiss();
        });
        binding.tvCancelBtn.setOnClickListener(v -> {
            Refuse();
            dismiss();
        });

    }
}
