/*
 * A Huawei store product as the VIP screens use it: id, price (text and micros), price type
 * (0 consumable, 1 non-consumable, 2 subscription) and the introductory-offer fields.
 */
package com.pritavo.pay.hw;

/**
 * Filled one setter at a time with no constructor, so any field never set keeps its Java default:
 * null for the strings and 0 for the int and long fields.
 */
public class ProductInfoHw {
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * Stored as given: setPriceType checks no range, so a value outside the three types in the
     * header passes through unchanged, and a product whose type was never set reads as 0.
     */
    private int priceType;
    private String price;
    /**
     * Set by its own setter, apart from the price text, so nothing in this class keeps the two in
     * step.
     */
    private long microsPrice;
    private String currency;
    private String originalLocalPrice;
    /**
     * Pairs with originalLocalPrice in the same way: the text and the number are set separately.
     */
    private long originalMicroPrice;
    /**
     * Defaults to 0 when never set, which the getter's comment reads as "offer unused", so a
     * product filled without this field looks as if its offer is still available.
     */
    private int offerUsedStatus;
    private int status;
    private String subFreeTrialPeriod;
    private String subGroupId;
    private String subGroupTitle;
    private String subPeriod;
    private int subProductLevel;
    /**
     * The four subSpecial fields describe the introductory offer; unless they are set they read as
     * null and 0, so code that reads getSubSpecialPrice or getSubSpecialPriceMicros must allow for
     * a product without one.
     */
    private String subSpecialPeriod;
    private int subSpecialPeriodCycles;
    private String subSpecialPrice;
    private long subSpecialPriceMicros;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getMicrosPrice() {
        return microsPrice;
    }

    public void setMicrosPrice(long microsPrice) {
        this.microsPrice = microsPrice;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOriginalLocalPrice(String originalLocalPrice) {
        this.originalLocalPrice = originalLocalPrice;
    }

    public void setOriginalMicroPrice(long originalMicroPrice) {
        this.originalMicroPrice = originalMicroPrice;
    }

    /**
     * 0：优惠未使用
     */
    public int getOfferUsedStatus() {
        return offerUsedStatus;
    }

    public void setOfferUsedStatus(int offerUsedStatus) {
        this.offerUsedStatus = offerUsedStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubFreeTrialPeriod(String subFreeTrialPeriod) {
        this.subFreeTrialPeriod = subFreeTrialPeriod;
    }

    public void setSubGroupId(String subGroupId) {
        this.subGroupId = subGroupId;
    }

    public void setSubGroupTitle(String subGroupTitle) {
        this.subGroupTitle = subGroupTitle;
    }

    public void setSubPeriod(String subPeriod) {
        this.subPeriod = subPeriod;
    }

    public void setSubProductLevel(int subProductLevel) {
        this.subProductLevel = subProductLevel;
    }

    public String getSubSpecialPeriod() {
        return subSpecialPeriod;
    }

    public void setSubSpecialPeriod(String subSpecialPeriod) {
        this.subSpecialPeriod = subSpecialPeriod;
    }

    public void setSubSpecialPeriodCycles(int subSpecialPeriodCycles) {
        this.subSpecialPeriodCycles = subSpecialPeriodCycles;
    }

    public String getSubSpecialPrice() {
        return subSpecialPrice;
    }

    public void setSubSpecialPrice(String subSpecialPrice) {
        this.subSpecialPrice = subSpecialPrice;
    }

    /**
     * Returns 0 when the special price in micros was never set.
     */
    public long getSubSpecialPriceMicros() {
        return subSpecialPriceMicros;
    }

    public void setSubSpecialPriceMicros(long subSpecialPriceMicros) {
        this.subSpecialPriceMicros = subSpecialPriceMicros;
    }
}
