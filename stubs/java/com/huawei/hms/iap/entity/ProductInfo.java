/* Stand-in for Huawei HMS (IAP entity): one store product (only the fields the app reads). */
package com.huawei.hms.iap.entity;

public class ProductInfo {
    private final String productId;
    private final int priceType;
    private final String price;
    private final long microsPrice;

    public ProductInfo(String productId, int priceType, String price, long microsPrice) {
        this.productId = productId;
        this.priceType = priceType;
        this.price = price;
        this.microsPrice = microsPrice;
    }

    public String getProductId() { return productId; }
    public int getPriceType() { return priceType; }
    public String getPrice() { return price; }
    public long getMicrosPrice() { return microsPrice; }
    /**
     * Currency is fixed to CNY, and name and description repeat the id, where HMS fills each from
     * the store's product data.
     */
    public String getCurrency() { return "CNY"; }
    public String getOriginalLocalPrice() { return price; }
    public int getOfferUsedStatus() { return 1; }
    public long getOriginalMicroPrice() { return microsPrice; }
    public String getProductDesc() { return productId; }
    public String getProductName() { return productId; }
    public int getStatus() { return 0; }
    public String getSubFreeTrialPeriod() { return ""; }
    public String getSubGroupId() { return ""; }
    public String getSubGroupTitle() { return ""; }
    public String getSubPeriod() { return ""; }
    public int getSubProductLevel() { return 0; }
    public String getSubSpecialPeriod() { return ""; }
    public int getSubSpecialPeriodCycles() { return 0; }
    public String getSubSpecialPrice() { return price; }
    public long getSubSpecialPriceMicros() { return microsPrice; }
}
