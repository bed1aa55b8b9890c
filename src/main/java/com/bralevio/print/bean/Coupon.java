/*
 * Holds one coupon and its state as an integer status code, with boolean views derived from that
 * code. isLink, isUse, isTimeOut and canUse read only status, and setLink and setTimeOut move it
 * to 1 or 3. Status is therefore the single place where a coupon's state lives.
 */
package com.bralevio.print.bean;

public class Coupon {

    /**
     * These fields start with fixed defaults and have no setters in this class, so an instance
     * built with new reports these same values.
     */
    private int id = 1;
    private int couponId = 1;
    private int takeMoney = 88;
    private int offMoney = 10;
    private String msg = "满88减10元";
    private int validDay = 1;
    // 0 = not received, 1 = received, 2 = used, 3 = expired
    private int status = 0;
    private String receiveTime;
    private String validTime;

    private long validTimeLong;
    private String validTimeMsg;

    public long getValidTimeLong() {
        return validTimeLong;
    }

    public void setValidTimeLong(long validTimeLong) {
        this.validTimeLong = validTimeLong;
    }

    public String getValidTimeMsg() {
        return validTimeMsg == null ? "" : validTimeMsg;
    }

    public void setValidTimeMsg(String validTimeMsg) {
        this.validTimeMsg = validTimeMsg;
    }

    //是否是领取过的
    public boolean isLink() {
        // Any non-zero status counts, so used (2) and expired (3) coupons are also reported as
        // received here.
        return status != 0;
    }

    //是否过期
    public boolean isTimeOut() {
        return status == 3;
    }

    //是否使用过
    public boolean isUse() {
        return status == 2;
    }

    public boolean canUse() {
        // True only for status 1, meaning received and neither used nor expired.
        boolean isUse = false;
        if (status == 1)
            isUse = true;

        return isUse;
    }

    public void setTimeOut() {
        status = 3;
    }

    public void setLink() {
        status = 1;
    }


    public int getCouponId() {
        return couponId;
    }


    public int getTakeMoney() {
        return takeMoney;
    }


    public int getOffMoney() {
        return offMoney;
    }


    public String getNameMsg() {
        return msg == null ? "" : msg;
    }


    public int getValidDay() {
        return validDay;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getValidTime() {
        return validTime == null ? "" : validTime;
    }


}
