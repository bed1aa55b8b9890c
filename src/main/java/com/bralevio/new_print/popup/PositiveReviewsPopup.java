/*
 * Shows a popup that can be closed only through its confirm or cancel control, because outside
 * taps and the back key are disabled, and each click runs the subclass's Determine or Cancel hook
 * before dismissing.
 */
package com.bralevio.new_print.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bralevio.printer.R;
import com.bralevio.printer.databinding.PopupPositiveReviewsBinding;

import razerdp.basepopup.BasePopupWindow;

public abstract class PositiveReviewsPopup extends BasePopupWindow {
    PopupPositiveReviewsBinding binding;

    public PositiveReviewsPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_positive_reviews);
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    public abstract void Determine();
    public abstract void Cancel();

    @Override
    public void onViewCreated(@NonNull View contentView) {
        binding = PopupPositiveReviewsBinding.bind(contentView);
        binding.tvDetermine.setOnClickListener(v -> {
            Determine();
            // dismiss comes after the hook, so the hook runs while the popup is still showing.
            dismiss();
        });
        binding.tvCancel.setOnClickListener(v -> {
            Cancel();
            dismiss();
        });

    }
}
