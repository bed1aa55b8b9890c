/* Stand-in for Huawei HMS (IAP entity): the account can pay. */
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
}
