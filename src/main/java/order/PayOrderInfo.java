/*
 * A Huawei non-PMS purchase (price set by the app): product name and id, the server order id as
 * developer payload, the amount, and the store settings the purchase request needs.
 */
package order;

public class PayOrderInfo {
    public String productName;
    public String productId;
    public String developerPayload;
    public String amount;
    /** 币种 */
    public String currency = "CNY";
    /** 国家/地区 */
    public String country = "CN";
    /** 0 消耗型 */
    public int priceType = 0;
    public String sdkChannel = "1";
    public String serviceCatalog = "X58";

    public PayOrderInfo(String productName, String productId, String developerPayload, String amount) {
        this.productName = productName;
        this.productId = productId;
        this.developerPayload = developerPayload;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "PayOrderInfo{productName=" + productName + ", productId=" + productId
                + ", developerPayload=" + developerPayload + ", amount=" + amount + "}";
    }
}
