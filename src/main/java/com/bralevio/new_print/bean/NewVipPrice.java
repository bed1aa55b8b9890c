/*
 * Holds a list of purchasable price options plus a priceType string. Each PriceInfo carries its
 * own text fields, a raw price string and, once setProductInfoHw is called, a ProductInfoHw
 * object. The price getters prefer values from that object and fall back to the raw price string
 * when it is null, so the object must be attached before prices are read if its values are wanted.
 */
package com.bralevio.new_print.bean;

import com.pritavo.pay.hw.ProductInfoHw;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NewVipPrice {


    @SerializedName(value = "data")
    private List<PriceInfo> data;
    @SerializedName(value = "priceType")
    private String priceType;


    public List<PriceInfo> getData() {
        // Creates and stores an empty list on first call when none was set, so callers never get
        // null and items added to the returned list stay in this object.
        if (data == null){
            data = new ArrayList<>();
        }
        return data;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setData(List<PriceInfo> data) {
        this.data = data;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public static class PriceInfo {


        @SerializedName(value = "appName")
        private String appName;
        @SerializedName(value = "bottomMsg")
        private String bottomMsg;

        @SerializedName(value = "couponState")
        private int couponState;
        @SerializedName(value = "designation")
        private String designation;
        @SerializedName(value = "headMsg")
        private String headMsg;
        @SerializedName(value = "leftTopMsg")
        private String leftTopMsg;
        @SerializedName(value = "market")
        private String market;
        @SerializedName(value = "oldPrice")
        private String oldPrice;
        @SerializedName(value = "price")
        private String price;

        @SerializedName(value = "subMsg")
        private String subMsg;
        @SerializedName(value = "timeMsg")
        private String timeMsg;
        @SerializedName(value = "vipId")
        private Integer vipId;

        @SerializedName(value = "validDay")
        private Integer validDay;

        @SerializedName(value = "versionCode")
        private String versionCode;

        @SerializedName(value = "goodsType")
        private Integer goodsType;

        @SerializedName(value = "priceType")
        private String priceType;

        @SerializedName(value = "hwGoodsId")
        private String hwGoodsId;

        /**
         * Not JSON-tagged; it is filled only through setProductInfoHw.
         */
        private ProductInfoHw productInfoHw;


        public String getBottomMsg() {
            // Null becomes an empty string; getTimeMsg below does the same.
            return bottomMsg == null ? "" : bottomMsg;
        }

        /**
         *
         * @return 是否有折扣
         */
        public boolean isHaveDiscounts(){
            // An offerUsedStatus of 0 is treated as a discount being available; a null
            // productInfoHw means no discount.
            return productInfoHw != null && productInfoHw.getOfferUsedStatus() == 0;
        }

        /**
         * @return 折扣
         */
        public double getDiscountsPrice(){
            if (isHaveDiscounts()){
                // Micros values are divided by one million; e.g. a price of 30000000 and a special
                // price of 18000000 give 12.0 before LazyUtils.keepTwoDec.
                return LazyUtils.keepTwoDec((productInfoHw.getMicrosPrice() - productInfoHw.getSubSpecialPriceMicros()) / (double)1000000);
            }
            return 0;
        }

        /**
         * @return 折扣期限
         */
        public String getDiscountsTime(){
            if (productInfoHw != null){
                String subSpecialPeriod = productInfoHw.getSubSpecialPeriod();
                // Only three-character periods are handled: the middle character is taken as the
                // count and the last as the unit, so a longer value such as P12M gives an empty
                // string.
                if (subSpecialPeriod == null || subSpecialPeriod.length() != 3){
                    return "";
                }else {
                    String time = "";
                    // Units other than W, M or Y leave time empty, so the result is just the count
                    // character.
                    switch (subSpecialPeriod.charAt(2)){
                        case 'W':
                            time = "周";
                            break;
                        case 'M':
                            time = "月";
                            break;
                        case 'Y':
                            time = "年";
                            break;
                    }
                    // e.g. P1M gives 1月.
                    return subSpecialPeriod.charAt(1) + time;
                }
            }else {
                return "";
            }
        }

        public float getFloatPrice(){
            if (productInfoHw != null){
                return productInfoHw.getMicrosPrice() / 1000000f;
            } else {
                // Float.parseFloat throws NullPointerException for a null price and
                // NumberFormatException for non-numeric text.
                return Float.parseFloat(price);
            }
        }

        public String getOriginalPrice() {
            if (productInfoHw != null){
                return productInfoHw.getPrice();
            }else {
                // Without productInfoHw, original and current price are the same: the yuan sign
                // prefixed to price, or the bare sign when price is null.
                return price != null ? "¥" + price : "¥";
            }
        }

        public String getPrice() {
            if (productInfoHw != null){
                // Same test as isHaveDiscounts, so the special price is shown exactly when a
                // discount is reported.
                if (productInfoHw.getOfferUsedStatus() == 0){
                    return productInfoHw.getSubSpecialPrice();
                }else {
                    return productInfoHw.getPrice();
                }
            }else {
                return price != null ? "¥" + price : "¥";
            }
        }

        public Integer getGoodsType() {
            return goodsType;
        }

        public String getHeadMsg() {
            return headMsg;
        }


        public String getHwGoodsId() {
            return hwGoodsId;
        }

        public ProductInfoHw getProductInfoHw() {
            return productInfoHw;
        }

        public String getLeftTopMsg() {
            return leftTopMsg;
        }

        public boolean isAutoBuy() {
            // A null goodsType gives false without unboxing; only the value 2 returns true.
            return goodsType != null && goodsType == 2;
        }


        public boolean isCoupon() {
            // couponState is a primitive int, so a missing value reads as 0 and returns false.
            return couponState == 1;
        }


        public String getSubMsg() {
            return subMsg;
        }

        public String getTimeMsg() {
            return timeMsg == null ? "" : timeMsg;
        }


        public Integer getVipId() {
            return vipId;
        }

        public void setProductInfoHw(ProductInfoHw productInfoHw) {
            this.productInfoHw = productInfoHw;
        }
    }


}
