/*
 * Shows a dialog with a VIP price and duration, a fixed grid of four privileges and, when a coupon
 * is active, its discount with a live countdown. The buttons only forward to the caller's
 * callback, which decides whether to dismiss. The countdown is a Handler loop that reposts itself
 * every 23 ms, and dismiss stops it through release.
 */
package com.bralevio.print.utils;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bralevio.new_print.bean.CouponBean;
import com.bralevio.new_print.bean.NewVipPrice;
import com.bralevio.print.adapter.VipPrivilegeAdapter;
import com.bralevio.print.bean.VipPrivilege;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.DialogVipExitBinding;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseDialog;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.util.ArrayList;
import java.util.List;

public class VipExitDialog extends BaseDialog {
    private Handler handler = null;
    private Runnable runnable = null;
    /**
     * Keeps the countdown loop alive; cleared by release, or once CouponManager reports the coupon
     * no longer valid.
     */
    private boolean enable = true;
    NewVipPrice.PriceInfo vipPrice;

    public interface VipExitDialogCallback {
        void close(VipExitDialog vipExitDialog);

        void openVip(VipExitDialog vipExitDialog);
    }

    DialogVipExitBinding binding;

    public VipExitDialog(@NonNull BaseActivity activity, NewVipPrice.PriceInfo vipPrice, @NonNull CouponBean couponBean, VipExitDialogCallback callback) {
        super(activity);
        this.vipPrice = vipPrice;

        setFull(false);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_vip_exit, null);
        setContentView(view);
        binding = DialogVipExitBinding.bind(view);
        binding.tvVipTime.setText(vipPrice.getTimeMsg());
        // The currency sign is removed before formatting, so "¥19.90" reaches autoClearPoint as
        // "19.90".
        binding.tvPrice.setText(LazyUtils.autoClearPoint(vipPrice.getPrice().replace("¥", "")));

        List<VipPrivilege> list = new ArrayList<>();
        list.add(new VipPrivilege(R.drawable.vip_exit_icon1, "文件打印"));
        list.add(new VipPrivilege(R.drawable.vip_exit_icon2, "照片打印"));
        list.add(new VipPrivilege(R.drawable.vip_exit_icon3, "照片扫描"));
        list.add(new VipPrivilege(R.drawable.vip_exit_icon4, "证件打印"));
        // Four columns put all four privileges in one row, and turning off vertical scrolling
        // keeps the grid a static block.
        binding.rvPrivilege.setLayoutManager(new GridLayoutManager(activity, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rvPrivilege.setAdapter(new VipPrivilegeAdapter(R.layout.item_vip_privilege_suggest, list));

        // Neither button dismisses the dialog; the callback receives this instance and must call
        // dismiss, which also stops the countdown.
        binding.imgClose.setOnClickListener(v -> callback.close(this));
        binding.tvBtnOpenVip.setOnClickListener(v -> callback.openVip(this));

        AnimationManager.setOpenVipAnimation(binding.tvBtnOpenVip);
        initCoupon(couponBean);
    }


    private void initCoupon(CouponBean couponBean) {
        if (couponBean == null || !couponBean.isCouponState()) {
            binding.llCoupon.setVisibility(View.GONE);
            binding.llCouponTime.setVisibility(View.GONE);
        } else {
            binding.llCoupon.setVisibility(View.VISIBLE);
            binding.llCouponTime.setVisibility(View.VISIBLE);
            binding.tvCoupon.setText(couponBean.getCouponInfo().getDiscountAmount() + "");
            // Created on the thread that builds the dialog, so each tick runs on that thread's
            // Looper and can update views.
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Indices 0 to 3 fill hours, minutes, seconds and milliseconds, so the array
                    // needs at least four entries.
                    String[] clip = CouponManager.getInstance().getResidueValidityClip();
                    binding.tvHour.setText(clip[0]);
                    binding.tvMinute.setText(clip[1]);
                    binding.tvSecond.setText(clip[2]);
                    binding.tvMilliSecond.setText(clip[3]);

                    // Validity is read before reposting, so after it turns false one more tick
                    // shows the final values and then the loop stops.
                    if (enable) {
                        enable = CouponManager.getInstance().isValidity();
                        handler.postDelayed(this, 23);
                    }
                }
            };
            handler.post(runnable);
        }
    }


    /**
     * Clearing enable first stops a tick that is already running from reposting, and
     * removeCallbacks drops the queued one.
     */
    private void release() {
        enable = false;
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        release();
    }


    @Override
    public void show() {
        super.show();
        // Set after super.show, so back presses and outside taps never close the dialog; only the
        // callbacks lead to dismissal.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
