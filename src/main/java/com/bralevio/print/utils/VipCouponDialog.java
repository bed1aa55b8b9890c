/*
 * Shows a coupon's discount amount in a dialog and reports the user's choice through
 * VipCouponLinkCallback. The close icon and the link button both dismiss the dialog and then call
 * link(), so either tap is handled the same way.
 */
package com.bralevio.print.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bralevio.new_print.bean.CouponBean;
import com.bralevio.printer.R;
import com.dalbelia.basemodule.BaseDialog;

public class VipCouponDialog extends BaseDialog {
    public VipCouponDialog(@NonNull Context context, CouponBean couponBean, VipCouponLinkCallback callback) {
        super(context);
        setContentView(R.layout.dialog_vip_coupon);
        TextView tvCoupon = findViewById(R.id.tvCoupon);
        View tvLink = findViewById(R.id.tvLink);
        View imgClose = findViewById(R.id.imgClose);
        // Needs a coupon bean with non-null coupon info; the amount is turned into text by joining
        // it with an empty string.
        tvCoupon.setText(couponBean.getCouponInfo().getDiscountAmount() + "");
        imgClose.setOnClickListener(v->{
            // The dialog is dismissed before the callback runs, so the callback can open another
            // screen or dialog.
            dismiss();
            callback.link();
        });
        tvLink.setOnClickListener(v ->{
            dismiss();
            callback.link();
        });
    }
    public interface VipCouponLinkCallback{
        void link();
    }
}
