/*
 * Shows coupons with their amount, name, validity text and a claim tag. refreshData recomputes
 * each coupon's validity text from its status and redraws the list. Used coupons, expired coupons
 * and coupons whose time has run out are reported through ICallback.couponTimeOut.
 */
package com.bralevio.print.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.print.bean.Coupon;
import com.bralevio.printer.R;

import java.util.Calendar;
import java.util.List;

public class VipCouponAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {
    private final ICallback iCallback;

    public VipCouponAdapter(@Nullable List<Coupon> data, @NonNull ICallback iCallback) {
        super(R.layout.item_coupon, data);
        this.iCallback = iCallback;
    }


    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Coupon coupon) {
        TextView tvCouponMoney = baseViewHolder.getView(R.id.tvCouponMoney);
        TextView tvCouponName = baseViewHolder.getView(R.id.tvCouponName);
        TextView tvCouponTime = baseViewHolder.getView(R.id.tvCouponTime);
        ImageView imgCouponTag = baseViewHolder.getView(R.id.imgCouponTag);

        tvCouponMoney.setText(String.valueOf(coupon.getOffMoney()));
        tvCouponName.setText(String.valueOf(coupon.getNameMsg()));
        tvCouponTime.setText(coupon.getValidTimeMsg());

        // Registers the tag for the adapter's child-click handling, so the claim tap goes to the
        // adapter's child-click listener. The call repeats on every bind.
        addChildClickViewIds(R.id.imgCouponTag);

        // A claimed coupon shows its claimed image and a disabled tag; an unclaimed one shows its
        // claim image and an enabled tag.
        if (coupon.isLink()) {
            imgCouponTag.setImageResource(R.drawable.ylq);
            imgCouponTag.setEnabled(false);
        } else {
            imgCouponTag.setImageResource(R.drawable.lq);
            imgCouponTag.setEnabled(true);
        }
    }

    /**
     * Status 0 shows a fixed day count, status 2 and 3 show fixed text and report the coupon, and
     * any other status counts down to getValidTimeLong. Reports repeat on every call for the same
     * coupons.
     */
    public void refreshData() {
        for (Coupon coupon : getData()) {
            if (coupon == null) continue;
            if (coupon.getStatus() == 0) {
                coupon.setValidTimeMsg("有效期" + coupon.getValidDay() + "天");
            } else if (coupon.getStatus() == 2) {
                coupon.setValidTimeMsg("已使用");
                iCallback.couponTimeOut(coupon);
            } else if (coupon.getStatus() == 3) {
                coupon.setValidTimeMsg("已过期");
                iCallback.couponTimeOut(coupon);
            } else {
                long validTime = coupon.getValidTimeLong();
                Calendar currentTime = Calendar.getInstance();

                // Remaining time shown as a hh:mm:ss countdown
                long diff = validTime - currentTime.getTimeInMillis();
                if (diff > 0) {
                    int hour = (int) (diff / (60 * 60 * 1000));
                    // The 60L makes the product long, so large hour counts do not overflow int.
                    diff = diff - (hour * 60L * 60 * 1000);

                    int minute = (int) (diff / (60 * 1000));
                    diff = diff - (minute * 60 * 1000);

                    int second = (int) (diff / 1000);

                    String strHour = (hour < 10) ? ("0" + hour) : ("" + hour);
                    String strMinute = (minute < 10) ? ("0" + minute) : ("" + minute);
                    String strSecond = (second < 10) ? ("0" + second) : ("" + second);

                    coupon.setValidTimeMsg("有效期：" + strHour + ":" + strMinute + ":" + strSecond);
                } else {
                    // A time at or before now marks the coupon through setTimeOut and reports it.
                    coupon.setValidTimeMsg("已失效");
                    coupon.setTimeOut();
                    iCallback.couponTimeOut(coupon);
                }
            }


        }
        // A single full redraw after the loop shows all the recomputed messages.
        notifyDataSetChanged();
    }


    public interface ICallback {
        void couponTimeOut(Coupon coupon);
    }

}
