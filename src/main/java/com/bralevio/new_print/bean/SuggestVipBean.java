/*
 * Exposes a price flag and a NewVipPrice.PriceInfo read-only. Nothing here sets them, so their
 * defaults are false and null.
 */
package com.bralevio.new_print.bean;

public class SuggestVipBean {
    private boolean priceState;

    public NewVipPrice.PriceInfo getVipPrice() {
        return this.vipPrice;
    }

    public boolean isPriceState() {
        return this.priceState;
    }

    private NewVipPrice.PriceInfo vipPrice;
}
