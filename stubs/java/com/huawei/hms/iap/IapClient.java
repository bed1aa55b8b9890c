/*
 * Stand-in for Huawei HMS (IAP): the store client. The store lives in this process: the HUAWEI ID signed in on the
 * device (SIGNED_IN_ACCOUNT, none by default) and that account's owned, not yet consumed
 * purchases (OWNED: purchase data JSON -> signature) and known products (PRODUCTS). With no account
 * every call that needs one fails with 60050 (HUAWEI ID not signed in); no purchase is ever paid
 * here (the cashier is not here). Only tests sign an account in or put purchases in the store.
 */
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.entity.StartIapActivityReq;
import com.huawei.hms.iap.entity.StartIapActivityResult;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IapClient {
    public static final int ORDER_STATE_CANCEL = 60000;
    public static final int ORDER_HWID_NOT_LOGIN = 60050;

    public static volatile String SIGNED_IN_ACCOUNT = null;
    public static final Map<String, String> OWNED = new LinkedHashMap<>();
    public static final List<ProductInfo> PRODUCTS = new ArrayList<>();

    /**
     * The activity argument is ignored, so every client made here shares the same static store and
     * signed-in account below.
     */
    IapClient(Activity activity) {
    }

    private static <T> Task<T> notSignedIn() {
        return Task.failed(new IapApiException(new Status(ORDER_HWID_NOT_LOGIN, "HUAWEI ID not signed in", true)));
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        return SIGNED_IN_ACCOUNT == null ? notSignedIn() : Task.succeeded(new IsEnvReadyResult());
    }

    /**
     * Both purchase calls ignore their request and never succeed: signed in, they fail with
     * ORDER_STATE_CANCEL, whereas HMS returns a result whose status opens the cashier.
     */
    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        return purchase();
    }

    public Task<PurchaseIntentResult> createPurchaseIntentWithPrice(PurchaseIntentWithPriceReq req) {
        return purchase();
    }

    private static Task<PurchaseIntentResult> purchase() {
        if (SIGNED_IN_ACCOUNT == null) return notSignedIn();
        return Task.failed(new IapApiException(new Status(ORDER_STATE_CANCEL, "cashier not available", false)));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        if (SIGNED_IN_ACCOUNT == null) return notSignedIn();
        List<String> data = new ArrayList<>();
        List<String> signatures = new ArrayList<>();
        synchronized (OWNED) {
            for (Map.Entry<String, String> e : OWNED.entrySet()) {
                try {
                    if (new InAppPurchaseData(e.getKey()).getKind() == req.getPriceType()) {
                        data.add(e.getKey());
                        signatures.add(e.getValue());
                    }
                } catch (JSONException ignored) {
                }
            }
        }
        return Task.succeeded(new OwnedPurchasesResult(data, signatures));
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        if (SIGNED_IN_ACCOUNT == null) return notSignedIn();
        synchronized (OWNED) {
            for (String data : new ArrayList<>(OWNED.keySet())) {
                try {
                    if (new InAppPurchaseData(data).getPurchaseToken().equals(req.getPurchaseToken())) {
                        OWNED.remove(data);
                        return Task.succeeded(new ConsumeOwnedPurchaseResult());
                    }
                } catch (JSONException ignored) {
                }
            }
        }
        return Task.failed(new IapApiException(new Status(60052, "purchase not owned", false)));
    }

    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        if (SIGNED_IN_ACCOUNT == null) return notSignedIn();
        List<ProductInfo> found = new ArrayList<>();
        synchronized (PRODUCTS) {
            for (ProductInfo p : PRODUCTS) {
                if (p.getPriceType() == req.getPriceType() && req.getProductIds().contains(p.getProductId())) {
                    found.add(p);
                }
            }
        }
        return Task.succeeded(new ProductInfoResult(found));
    }

    public Task<StartIapActivityResult> startIapActivity(StartIapActivityReq req) {
        if (SIGNED_IN_ACCOUNT == null) return notSignedIn();
        return Task.succeeded(new StartIapActivityResult(req.getType()));
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(data.getIntExtra("returnCode", ORDER_STATE_CANCEL),
                data.getStringExtra("inAppPurchaseData"), data.getStringExtra("inAppDataSignature"),
                data.getStringExtra("errMsg"));
    }
}
