/*
 * Wraps an optional coupon description, read under the SerializedName key coupon rather than the
 * field's own name, together with a couponState flag that has no setter.
 */
package com.bralevio.new_print.bean;

import com.google.gson.annotations.SerializedName;

public class CouponBean {


    @SerializedName(value = "coupon")
    private CouponInfo couponInfo;
    /**
     * Untagged and without a setter, so it keeps its false default unless changed inside this
     * class.
     */
    private boolean couponState = false;


    public CouponInfo getCouponInfo() {
        return couponInfo;
    }

    public boolean isCouponState() {
        return couponState;
    }

    public static CouponBean createNullCouponBean(){
        // The result has couponInfo left null, so callers must not read coupon details from it.
        CouponBean couponBean = new CouponBean();
        couponBean.couponState = false;
        return couponBean;
    }


    /**
     * No setters; the amounts are ints, so a missing value reads as 0 rather than null.
     */
    public static class CouponInfo {

        private int couponId;
        private int discountAmount;
        private int fullReduceAmount;
        private String title;

        public int getCouponId() {
            return couponId;
        }

        public int getDiscountAmount() {
            return discountAmount;
        }

        public int getFullReduceAmount() {
            return fullReduceAmount;
        }

        public String getTitle() {
            return title;
        }
    }
}
