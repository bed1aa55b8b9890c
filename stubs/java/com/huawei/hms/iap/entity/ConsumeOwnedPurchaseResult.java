/* Stand-in for Huawei HMS (IAP entity): a consumed purchase. */
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
