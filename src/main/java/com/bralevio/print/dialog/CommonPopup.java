/*
 * Abstract popup that subclasses complete by supplying the action run when its confirm button is
 * tapped. Outside taps and the back key are disabled, so within this code the confirm button is
 * the only way to close it.
 */
package com.bralevio.print.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bralevio.printer.R;
import com.bralevio.printer.databinding.PopupTyckBinding;

import razerdp.basepopup.BasePopupWindow;

public abstract class CommonPopup extends BasePopupWindow {
    PopupTyckBinding binding;
    public CommonPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_tyck);
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        binding = PopupTyckBinding.bind(contentView);
        // Determine runs before dismiss, so the subclass action executes while the popup is still
        // showing.
        binding.tvDetermine.setOnClickListener(view -> {
            Determine();
            dismiss();
        });
    }

    public abstract void Determine();
}
