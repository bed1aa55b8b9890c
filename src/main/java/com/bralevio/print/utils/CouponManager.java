/*
 * Keeps a 24-hour coupon window that starts when linkCoupon stores the current time in shared
 * preferences under the key "coupon". The countdown is read from that stored start, so qryCoupon,
 * isValidity and the display helpers all depend on linkCoupon having been called first. qryCoupon
 * asks the server only while the window is open, and getResidueValidityClip splits the remaining
 * time into display fields.
 */
package com.bralevio.print.utils;

import androidx.annotation.NonNull;

import com.bralevio.new_print.bean.CouponBean;
import com.bralevio.new_print.http.MyHttpRetrofit;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

public class CouponManager {
    private final String tag = "coupon";
    /**
     * Window length in milliseconds, 86,400,000.
     */
    private final long validityTime = 24 * 60 * 60 * 1000;
    /**
     * A value of 0 means the start time has not been read from preferences yet.
     */
    private long startTime = 0L;
    private static CouponManager couponManager;
    public static CouponManager getInstance() {
        if(couponManager == null){
            couponManager = new CouponManager();
        }
        return couponManager;
    }
    public interface CouponCallback{
        void result(@NonNull CouponBean couponBean);
    }

    /**
     * The callback always gets a non-null bean: outside the window, or when the request fails, it
     * gets CouponBean.createNullCouponBean() instead.
     */
    public static void qryCoupon(CouponCallback callback){
        if(getInstance().isValidity()){
            MyHttpRetrofit.qryCoupon(new BaseObserver<CouponBean>() {
                @Override
                public void onSuccess(CouponBean couponBean) {
                    callback.result(couponBean);
                }

                @Override
                public void onFailure(int i, @NonNull Throwable e) {
                    callback.result(CouponBean.createNullCouponBean());
                }
            });

        }else {
            callback.result(CouponBean.createNullCouponBean());
        }

    }
    public long getCouponStartTime(){
        // If nothing was ever saved, the stored value is 0, so preferences are read again on every
        // call.
        if(startTime == 0){
            startTime = SharedPrefUtil.getLong(tag,0);
        }
        return startTime;
    }
    /**
     * Returns hours, minutes, seconds and milliseconds zero-padded to 2, 2, 2 and 3 digits; for
     * example, 3,723,456 ms left gives {"01","02","03","456"}, and an expired window gives all
     * zeros.
     */
    public String[] getResidueValidityClip(){
        String[] ss = {"00","00","00","000"};
        long l = getResidueValidityLong();
        if(l > 0){
            long t = 1000 * 60 * 60;
            // Hours are not wrapped at 24, but the window never holds more than 23 of them.
            long hour = l / t;

            String s = "" + hour;
            if(hour >=10){
                s = "" + s;
            }else {
                s = "0" + s;
            }
            ss[0] = s;

            l = l - hour * t;
            t = 1000 * 60;
            long min = l / t;
            s = "" + min;
            if(min >=10){
                s = "" + s;
            }else {
                s = "0" + s;
            }
            ss[1] = s;

            l = l - min * t;
            t = 1000;
            long s2 = l / t;
            s = "" + s2;
            if(s2 >=10){
                s = "" + s;
            }else {
                s = "0" + s;
            }
            ss[2] = s;

            l = l - s2 * t;
            s2 = l;
            s = "" + s2;
            if(s2 >=100){
                s = "" + s;
            }else if(s2 >=10){
                s = "0" + s;
            }else {
                s = "00" + s;
            }
            ss[3] = s;
        }
        return ss;
    }
    public long getResidueValidityLong(){
        // If no start was ever linked, startTime is 0, so the elapsed time is the whole epoch time
        // and falls outside the window.
        long coudpnTime = System.currentTimeMillis() - getCouponStartTime();
        // A start time in the future makes the elapsed time negative, which also counts as
        // expired.
        if(coudpnTime > 0 && coudpnTime < validityTime){
            long l = validityTime - coudpnTime;
            return l;
        }else {
            LogUtils.showLog("优惠券剩余时间：" + 0);
            return 0;
        }
    }
    public boolean isValidity(){
        return getResidueValidityLong() > 0;
    }

    /**
     * Restarts the full 24-hour window from now and keeps the cached value in step with the stored
     * one.
     */
    public void linkCoupon(){
        startTime = System.currentTimeMillis();
        SharedPrefUtil.saveLong(tag,startTime);
    }

}
