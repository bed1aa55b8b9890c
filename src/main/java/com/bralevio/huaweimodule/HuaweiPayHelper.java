/*
 * Wraps the HMS account, in-app purchase and app-update SDKs behind static methods that an
 * activity calls directly. Purchases go either through startPurchase, which checks the environment
 * and then calls launchPurchase, or through createPurchaseIntent. Either way the SDK returns a
 * status whose resolution opens a checkout screen under a request code. The host activity must
 * forward its onActivityResult here, so the handler for that code can turn the outcome into a
 * PayResult for the stored callback. Callbacks and the current order sit in static fields, so each
 * new call replaces the callback of the one before it.
 */
package com.bralevio.huaweimodule;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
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
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.log.common.Base64;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;

import order.PayOrderInfo;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class HuaweiPayHelper {
    public static final String TAG = "HuaweiHelp";

    /**
     * Re-entry guard for jumpAutoPayManageActivity. It is set before the SDK task starts and
     * cleared in both of that task's listeners. While it is true, further calls return at once.
     */
    public static boolean autoPayRunning;
    /**
     * Set by signIn and read when a request-code 1111 result is forwarded. It receives an
     * AuthHuaweiId on success or null on failure.
     */
    public static Callback2 signInCallback;

    /**
     * Read only by handlePaymentResult for request code 8888, which calls it directly. It must
     * therefore be assigned before such a result is forwarded.
     */
    public static Callback2 orderCallback;

    /**
     * 华为支付
     */
    public static Callback2 payCallback;

    /**
     * 道具购买信息载体
     */
    public static PayOrderInfo purchaseInfo;

    /**
     * 获取当前用户登录AuthHuaweiId
     *
     * @param activity activity
     * @param callback AuthHuaweiId
     */
    public static void signIn(Activity activity, Callback2 callback) {
        // Stored before the sign-in screen opens so handleSignInResult can find it later. A second
        // signIn before the first result arrives replaces it.
        signInCallback = callback;
        // Default sign-in parameters with an ID token requested, so the returned AuthHuaweiId
        // carries one.
        HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setIdToken().createParams();
        // 1111 is the request code that handleSignInResult matches. The host activity must pass
        // its result to onActivityResult for the callback to fire.
        activity.startActivityForResult(HuaweiIdAuthManager.getService(activity, authParams).getSignInIntent(), 1111);
    }

    /**
     * Single entry point the host activity calls from its own onActivityResult. All three handlers
     * run for every result, and each ignores request codes that are not its own, so their order
     * does not change the outcome.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        HuaweiPayHelper.handleSignInResult(requestCode, resultCode, data);
        HuaweiPayHelper.handleOrderResultCodes(activity, requestCode, resultCode, data);
        HuaweiPayHelper.handlePaymentResult(activity, requestCode, resultCode, data);
    }

    /**
     * Acts only on request code 1111 and ignores resultCode. It parses the sign-in intent and
     * passes the account or null to signInCallback.
     */
    public static void handleSignInResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1111) {
            Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
            if (authHuaweiIdTask.isSuccessful()) {
                AuthHuaweiId authHuaweiId = authHuaweiIdTask.getResult();
                Log.i(TAG, "openId:" + authHuaweiId.getOpenId());

                if (null != signInCallback) {
                    signInCallback.complete(authHuaweiId);
                }

            } else {
                // On failure the task's exception is cast to ApiException so its status code and
                // message can be logged before the callback receives null.
                Log.e(TAG, "sign in failed : " + ((ApiException) authHuaweiIdTask.getException()).getStatusCode());
                Log.e(TAG, "sign in failed : " + ((ApiException) authHuaweiIdTask.getException()).getStatusMessage());
                if (null != signInCallback) {
                    signInCallback.complete(null);
                }
            }
        }
    }

    /**
     * Handles request code 8888 and reports to orderCallback. Return code 0 gives a success
     * PayResult carrying the purchase data and signature. 60000 is a cancel, -1 and 60051 share
     * the restart-app message, and any other code gets the generic pay-fail text. A null intent is
     * only logged, and no callback fires.
     */
    public static void handlePaymentResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == 8888) {
            if (data == null) {
                Log.e("onActivityResult", "data is null");
            } else {
                PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(data);
                switch (purchaseResultInfo.getReturnCode()) {
                    case 0:
                        String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                        String inAppPurchaseDataSignature = purchaseResultInfo.getInAppDataSignature();
                        // This path passes the data and signature through as they are, without the
                        // verifySignature check used for request code 6666.
                        orderCallback.complete(new PayResult(inAppPurchaseData, inAppPurchaseDataSignature));
                        break;
                    case 60000:
                        orderCallback.complete(new PayResult(purchaseResultInfo.getReturnCode(), activity.getString(R.string.hw_order_cancel)));
                        break;
                    case -1: // 支付失败
                    case 60051: // 商品已拥有
                        orderCallback.complete(new PayResult(purchaseResultInfo.getReturnCode(), activity.getString(R.string.hw_pay_cannot_restart_app)));
                        break;
                    default: // 其他状态，当做支付失败处理
                        orderCallback.complete(new PayResult(purchaseResultInfo.getReturnCode(), activity.getString(R.string.hw_pay_fail)));
                        break;
                }
            }
        }
    }

    /**
     * 从应用内购买PMS商品的方法
     *
     * @param activity
     * @param productId  商品ID
     * @param orderId    订单ID
     * @param priceType  商品类型
     * @param callback
     */
    public static void createPurchaseIntent(Activity activity, String productId, String orderId, Integer priceType, Callback2 callback) {
        // Stored so the checkout result, which arrives later under request code 6666, reaches this
        // caller through handleOrderResultCodes.
        HuaweiPayHelper.payCallback = callback;

        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(productId);

        HuaweiPayHelper.logError(String.format("购买PMS商品 productId(%s), orderId(%s), priceType(%s)", productId, orderId, priceType + ""));

        req.setPriceType(priceType);
        // The caller's order ID goes in as the developer payload, so it is carried along with the
        // purchase request.
        req.setDeveloperPayload(orderId);

        // The success listener below reports nothing when the status has no resolution. In that
        // case neither callback fires on this path.
        Task<PurchaseIntentResult> task = Iap.getIapClient(activity).createPurchaseIntent(req);
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                Status status = result.getStatus();
                // A resolution opens the checkout screen. Its outcome returns under request code
                // 6666, not through this listener.
                if (status.hasResolution()) {
                    try {
                        // 6666为startResolutionForResult请求的结果标识，该常量需要在onActivityResult方法中被引用。
                        status.startResolutionForResult(activity, 6666);
                    } catch (IntentSender.SendIntentException exp) {
                        // If the checkout screen cannot be launched, the caller gets the status
                        // code with an empty message.
                        exp.printStackTrace();
                        //解析错误则完成订单
                        callback.complete(new PayResult(status.getStatusCode(), ""));
                    }

                }

            }

        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // SDK errors keep their own status code and exception message. Any other exception
                // becomes code -1 with the unknown-failure text.
                if (e instanceof IapApiException) {
                    IapApiException exception = (IapApiException) e;
                    int returnCode = exception.getStatusCode();
                    callback.complete(new PayResult(returnCode, exception.getMessage()));
                } else {
                    callback.complete(new PayResult(-1, activity.getString(R.string.hw_unknown_fail)));
                }
            }
        });
    }

    /**
     * 华为支付
     *
     * @param activity 界面
     * @param orderInfo 订单信息
     * @param callback 支付回调
     */
    public static void startPurchase(Activity activity, PayOrderInfo orderInfo, Callback2 callback) {
        // launchPurchase reads this static order after the environment check succeeds, so it must
        // be set before the task below starts.
        HuaweiPayHelper.purchaseInfo = orderInfo;
        HuaweiPayHelper.payCallback = callback;
        // Relies on PayOrderInfo.toString for the log text. A null orderInfo would throw here,
        // before any SDK call.
        HuaweiPayHelper.logError("购买非PMS商品 " + orderInfo.toString());

        //判断手机帐号是否支持iap
        Task<IsEnvReadyResult> task = Iap.getIapClient(activity).isEnvReady();
        // The success path goes through onEnvReady to launchPurchase. The failure path maps the
        // error to a PayResult in handleEnvReadyFailure using this call's callback.
        task.addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                // Obtain the execution result.
                HuaweiPayHelper.onEnvReady(activity, result);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                HuaweiPayHelper.handleEnvReadyFailure(activity, callback, e);
            }
        });
    }

    /**
     * @param activity
     * @param priceType 商品类型
     */
    public static void queryOwnedPurchases(Activity activity, int priceType, Callback2 callback) {
        // The price type is passed through unchanged and is also logged, so query results can be
        // matched to their type in the log.
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        HuaweiPayHelper.logError("开始查询已购买/未发货订单: " + priceType);
        req.setPriceType(priceType);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(activity).obtainOwnedPurchases(req);
        // onOwnedPurchasesResult pairs each purchase data string with its signature.
        // onOwnedPurchasesFailure reports an empty list.
        task.addOnSuccessListener(result -> {
            HuaweiPayHelper.onOwnedPurchasesResult(priceType, callback, result);
        })
                .addOnFailureListener(e -> {
                    HuaweiPayHelper.onOwnedPurchasesFailure(callback, e);
                });
    }

    /**
     * Extracts the purchase token from the JSON purchase data and asks the SDK to consume it. Both
     * outcomes are only logged, so the caller gets no signal of success or failure.
     */
    public static void consumePurchase(Activity activity, String inAppPurchaseData) {
        String purchaseToken = "";
        try {
            // If the JSON cannot be parsed, the exception is swallowed and the consume request is
            // still sent with the token left at its initial value.
            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
            purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
        } catch (JSONException e) {
        }

        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(purchaseToken);
        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(activity).consumeOwnedPurchase(req);
        task.addOnSuccessListener(result -> {
            HuaweiPayHelper.onConsumeSuccess(result);
        }).addOnFailureListener(e -> {
            HuaweiPayHelper.onConsumeFailure(e);
        });
    }

    /**
     * 查询产品信息
     *
     * @param activity     界面
     * @param priceType    商品类型
     * @param productIdArr 商品ID列表
     * @param callback
     */
    public static void queryProductInfo(Activity activity, int priceType, List<String> productIdArr, ProductListCallback callback) {
        // The price type and ID list go into one request. On success the callback gets the SDK's
        // product list; on failure it gets null.
        ProductInfoReq req = new ProductInfoReq();
        req.setPriceType(priceType);

        req.setProductIds(productIdArr);
        Task<ProductInfoResult> task = Iap.getIapClient(activity).obtainProductInfo(req);
        task.addOnSuccessListener(new OnSuccessListener<ProductInfoResult>() {
            @Override
            public void onSuccess(ProductInfoResult result) {
                // Obtain the product information.
                List<ProductInfo> productList = result.getProductInfoList();
                callback.onProductsReceived(productList);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                // Null is the only failure signal, so callers must check for it before using the
                // list.
                callback.onProductsReceived(null);
            }
        });
    }

    /**
     * 拉起支付页面
     *
     * @param activity
     */
    public static void launchPurchase(Activity activity) {

        // Requires purchaseInfo to be non-null, which startPurchase ensures. Each public field of
        // the order is copied into the priced purchase request, and Gson logs the whole order
        // first.
        HuaweiPayHelper.logError("购买道具 --> " + new Gson().toJson(HuaweiPayHelper.purchaseInfo));
        PurchaseIntentWithPriceReq req = new PurchaseIntentWithPriceReq();
        req.setCurrency(HuaweiPayHelper.purchaseInfo.currency);
        req.setDeveloperPayload(HuaweiPayHelper.purchaseInfo.developerPayload);
        req.setPriceType(HuaweiPayHelper.purchaseInfo.priceType);
        req.setSdkChannel(HuaweiPayHelper.purchaseInfo.sdkChannel);
        req.setProductName(HuaweiPayHelper.purchaseInfo.productName);
        req.setAmount(HuaweiPayHelper.purchaseInfo.amount);
        req.setProductId(HuaweiPayHelper.purchaseInfo.productId);

        req.setServiceCatalog(HuaweiPayHelper.purchaseInfo.serviceCatalog);
        // 当地国家信息
        req.setCountry(HuaweiPayHelper.purchaseInfo.country);

        // The success path opens checkout under request code 6666 in onPurchaseIntentResult. The
        // failure path maps error codes in onPurchaseIntentFailure.
        Task<PurchaseIntentResult> task = Iap.getIapClient(activity).createPurchaseIntentWithPrice(req);
        task.addOnSuccessListener(result -> onPurchaseIntentResult(activity, result)).addOnFailureListener(
                e -> onPurchaseIntentFailure(activity, e));
    }

    /**
     * Opens the SDK page that the comment below names, and drops repeated calls while one is
     * pending.
     */
    public static void jumpAutoPayManageActivity(Activity activity) {
        if (autoPayRunning) {
            Log.d("HwHelp", "jumpAutoPayManageActivity 正在执行中, 不再重复执行");
            return;
        }
        autoPayRunning = true;

        // Weak reference, so the pending listeners do not keep the activity alive. Each listener
        // checks it before use.
        WeakReference<Activity> activityRef = new WeakReference<Activity>(activity);
        StartIapActivityReq startIapActivityReq = new StartIapActivityReq();
        // jump to the managing subscriptions page
        startIapActivityReq.setType(2);

        Task<StartIapActivityResult> task = Iap.getIapClient(activity).startIapActivity(startIapActivityReq);
        task.addOnSuccessListener(new OnSuccessListener<StartIapActivityResult>() {
            @Override
            public void onSuccess(StartIapActivityResult result) {
                // Cleared first so that the early returns below still leave later calls free to
                // run.
                autoPayRunning = false;
                //Pull up the managing subscriptions page when it is successfully called
                Log.i("startIapActivity", "onSuccess");
                if (result == null)
                    return;
                if (activityRef.get() == null)
                    return;
                // The result carries the page to open and needs a live activity to start it.
                result.startActivity(activityRef.get());
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                autoPayRunning = false;
                //Do some processing in case jump fails
                Log.e("startIapActivity", "onFailure");
                // The error toast is skipped if the activity is gone or already finishing.
                if (activityRef.get() == null || activityRef.get().isFinishing())
                    return;

                Toast.makeText(activityRef.get(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the update service for the app's upgrade status. The callback receives true only when
     * the update dialog is shown, and false on store errors or when the conditions below fail. A
     * null intent or a missing status gives no callback at all.
     */
    public static void checkAppUpdate(Activity activity, Callback2 callback) {
        WeakReference<Activity> activityRef = new WeakReference<Activity>(activity);
        AppUpdateClient appUpdateClient = JosApps.getAppUpdateClient(activity);
        appUpdateClient.checkAppUpdate(activity, new CheckUpdateCallBack() {
            /**
             * 华为市场调用本方法返回升级信息。
             *
             * @param intent 返回升级版本信息的意图。
             */
            @Override
            public void onUpdateInfo(Intent intent) {
                // Logs whether the intent is null: "true" means there is no intent and nothing
                // further happens.
                HuaweiPayHelper.logMessage("onUpdateInfo  --> " + (intent == null));
                if (intent != null) {
                    // Obtain the status code by using the key: status.
                    int status = intent.getIntExtra("status", -1);
                    //  Obtain the error code by using the key: failcause.
                    int rtnCode = intent.getIntExtra("failcause", -1);
                    // Obtain the error information by using the key: failreason.
                    String rtnMessage = intent.getStringExtra("failreason");

                    HuaweiPayHelper.logMessage("UpdateCode STATUS --> " + status);
                    HuaweiPayHelper.logMessage("UpdateCode FAIL_CODE --> " + rtnCode);
                    HuaweiPayHelper.logMessage("UpdateCode FAIL_REASON --> " + rtnMessage);

                    // -1 is the default passed to getIntExtra, so it means the intent had no
                    // status extra. The method returns without calling the callback.
                    if (status == -1) {
                        HuaweiPayHelper.logMessage("UpdateCode 垃圾数据，不处理");
                        return;
                    }

                    // 用户取消了强制更新则退出
                    if (intent.getBooleanExtra("compulsoryUpdateCancel", false)) {
                        // Cancelling a compulsory update ends the whole process. The return after
                        // it is never reached.
                        System.exit(0);
                        return;
                    }

                    // Obtain the version information.
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    // All three conditions must hold: status 7, an ApkUpgradeInfo extra, and a
                    // live activity. Any other combination reports false.
                    if (status == 7 && info instanceof ApkUpgradeInfo && activityRef.get() != null) {
                        appUpdateClient.showUpdateDialog(activityRef.get(), (ApkUpgradeInfo) info, false);
                        if (callback != null)
                            callback.complete(true);
                        // Display a pop-up window to ask the user whether to update the version.
                    } else {
                        if (callback != null)
                            callback.complete(false);
                    }
                }
            }

            @Override
            public void onMarketInstallInfo(Intent intent) {

            }

            @Override
            public void onMarketStoreError(int responseCode) {
                // Market store errors are logged with their response code and reported as false,
                // the same as no update.
                HuaweiPayHelper.logMessage("onMarketStoreError --> " + responseCode);
                if (callback != null) {
                    callback.complete(false);
                }
            }

            @Override
            public void onUpdateStoreError(int responseCode) {
                // Update store errors take the same path: they are logged and reported as false.
                HuaweiPayHelper.logMessage("onUpdateStoreError --> " + responseCode);
                if (callback != null) {
                    callback.complete(false);
                }

            }
        });
    }

    /**
     * Delegates to logError, so general messages are also written at error level under TAG.
     */
    public static void logMessage(String message) {
        logError(message);
    }

    /**
     * Reached from startPurchase's success listener. It goes straight on to launchPurchase, which
     * reads the stored purchaseInfo.
     */
    public static void onEnvReady(Activity activity, IsEnvReadyResult result) {
        HuaweiPayHelper.logError("isEnvReady 验证通过，调起支付台");
        // 拉起支付页面
        launchPurchase(activity);
    }

    /**
     * Maps environment-check failures to PayResults. 60050 with a resolution opens the sign-in
     * screen under request code 5555 and reports not-logged-in at once. That request code is only
     * logged in handleOrderResultCodes, so the caller must retry the purchase itself. 60054 gets
     * the location message; other codes and non-SDK exceptions get the unknown-failure text.
     */
    public static void handleEnvReadyFailure(Activity activity, Callback2 callback, Exception e) {
        if (e instanceof IapApiException) {
            IapApiException apiException = (IapApiException) e;
            Status status = apiException.getStatus();
            int returnCode = status.getStatusCode();
            HuaweiPayHelper.logError("isEnvReady code --> " + returnCode);

            // Whether the app is logged in to HUAWEI ID.
            if (returnCode == 60050) {
                HuaweiPayHelper.logError("isEnvReady hasResolution --> " + status.hasResolution());
                if (status.hasResolution()) {
                    try {
                        // 5555为startResolutionForResult请求的结果标识，该常量需要在onActivityResult方法中被引用。
                        status.startResolutionForResult(activity, 5555);
                    } catch (IntentSender.SendIntentException exp) {
                        exp.printStackTrace();
                    }
                    // Reported right after the launch attempt, whether or not the screen actually
                    // opened.
                    callback.complete(new PayResult(returnCode, activity.getString(R.string.hw_not_login)));
                } else {
                    callback.complete(new PayResult(returnCode, activity.getString(R.string.hw_unknown_fail)));
                }
            }

            else if (returnCode == 60054) {
                // 国家或地区不支持华为IAP SDK提供的服务。
                callback.complete(new PayResult(returnCode, activity.getString(R.string.hw_location_cannot_pay)));
            } else {
                // Address other service errors.
                callback.complete(new PayResult(returnCode, activity.getString(R.string.hw_unknown_fail)));
            }
        } else {
            callback.complete(new PayResult(-1, activity.getString(R.string.hw_unknown_fail)));
        }

    }

    /**
     * When the status has a resolution, checkout opens under request code 6666 and the outcome
     * comes back through handleOrderResultCodes. Without a resolution, payCallback at once
     * receives a non-success PayResult carrying the status code and message.
     */
    public static void onPurchaseIntentResult(Activity activity, PurchaseIntentResult result2) {
        Status status = result2.getStatus();
        int returnCode = status.getStatusCode();
        HuaweiPayHelper.logError("购买道具 调起支付台成功 --> " + status.getStatusCode());

        if (status.hasResolution()) {
            try {
                // 6666为startResolutionForResult请求的结果标识，该常量需要在onActivityResult方法中被引用。
                status.startResolutionForResult(activity, 6666);
            } catch (IntentSender.SendIntentException exp) {
                // If the checkout screen fails to launch, the exception is only printed and
                // payCallback is not called.
                exp.printStackTrace();
            }
        } else {
            if (HuaweiPayHelper.payCallback != null) {
                HuaweiPayHelper.payCallback.complete(new PayResult(returnCode, status.getStatusMessage()));
            }
        }
    }

    /**
     * Turns a failed priced-purchase request into a PayResult for payCallback, chosen by SDK
     * return code. Non-SDK exceptions become code -1 with the pay-fail text.
     */
    public static void onPurchaseIntentFailure(Activity activity, Exception e3) {
        HuaweiPayHelper.logError("购买道具 调起支付台失败");
        if (e3 instanceof IapApiException) {
            IapApiException apiException = (IapApiException) e3;
            Status status = apiException.getStatus();
            int returnCode = apiException.getStatusCode();

            HuaweiPayHelper.logError("购买道具 调起支付台失败status -> " + status);
            HuaweiPayHelper.logError("购买道具 调起支付台失败returnCode -> " + returnCode);

            // The code comment marks 60051 as product already owned. It is reported with the
            // order-not-complete message.
            if (returnCode == 60051) {
                // 商品已经拥有
                if (HuaweiPayHelper.payCallback != null) {
                    // Reports 60051 to payCallback with that message and launches no further
                    // screen.
                    HuaweiPayHelper.payCallback.complete(new PayResult(returnCode, activity.getString(R.string.hw_order_not_complete)));
                }
            } else if (returnCode == 60055) {
                // 触发弹框处理
                try {
                    // 7777为startResolutionForResult请求的结果标识，该常量需要在onActivityResult方法中被引用。
                    status.startResolutionForResult(activity, 7777);
                } catch (IntentSender.SendIntentException exp) {
                    // 60055 opens its dialog under request code 7777 and reports right away. The
                    // 7777 handler also completes payCallback later, so one purchase can produce
                    // two results.
                    exp.printStackTrace();
                }
                if (HuaweiPayHelper.payCallback != null) {
                    // This first result is sent whether or not the dialog opened.
                    HuaweiPayHelper.payCallback.complete(new PayResult(returnCode, activity.getString(R.string.hw_not_agree_yy)));
                }
            } else if (returnCode == 60050) {
                // 请先登录华为账号
                try {
                    // 5555为startResolutionForResult请求的结果标识，该常量需要在onActivityResult方法中被引用。
                    status.startResolutionForResult(activity, 5555);
                } catch (IntentSender.SendIntentException exp) {
                    // 60050 opens sign-in under request code 5555, which is only logged later. The
                    // caller is told to sign in and must start the purchase again.
                    exp.printStackTrace();
                }
                if (HuaweiPayHelper.payCallback != null) {
                    HuaweiPayHelper.payCallback.complete(new PayResult(returnCode, activity.getString(R.string.hw_please_hw_account)));
                }

            } else {
                // 无法支付
                if (HuaweiPayHelper.payCallback != null) {
                    // Every other SDK code gets the generic cannot-pay message along with its own
                    // return code.
                    HuaweiPayHelper.payCallback.complete(new PayResult(returnCode, activity.getString(R.string.hw_cannot_pay)));
                }
            }

        } else {
            if (HuaweiPayHelper.payCallback != null) {
                // Non-SDK exceptions become code -1 with the pay-fail text.
                HuaweiPayHelper.payCallback.complete(new PayResult(-1, activity.getString(R.string.hw_pay_fail)));
            }
        }
    }

    /**
     * Pairs each purchase data string with the signature at the same index. For example, two data
     * entries give a list of two success PayResults. When the result or its data list is null, the
     * callback is never called.
     */
    public static void onOwnedPurchasesResult(int priceType, Callback2 callback, OwnedPurchasesResult result) {
        if (result != null && result.getInAppPurchaseDataList() != null) {
            int size = result.getInAppPurchaseDataList().size();
            HuaweiPayHelper.logError("查询到已购买/未发货订单: " + priceType + "（数量" + size + "）");

            List<PayResult> results = new ArrayList<>();

            for (int i = 0; i < size; i++) {
                String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                // Assumes the signature list is at least as long as the data list, since both are
                // read with the same index.
                String inAppPurchaseDataSignature = result.getInAppSignature().get(i);
                results.add(new PayResult(inAppPurchaseData, inAppPurchaseDataSignature));
            }
            if (callback != null) {
                callback.complete(results);
            }
        }
    }

    public static void onOwnedPurchasesFailure(Callback2 callback, Exception e) {
        if (e instanceof IapApiException) {
            IapApiException exp = (IapApiException) e;
            Status status = exp.getStatus();
            Log.w(TAG, "查询补发订单失败 --> " + exp.getStatusCode() + "  " + status.getErrorString());
        } else {
            Log.w(TAG, "查询补发订单失败 --> 未知错误");
        }
        // Failure is reported as an empty list, the same shape as having nothing owned. The
        // callback must be non-null here.
        callback.complete(new ArrayList<PayResult>());
    }

    public static void onConsumeSuccess(ConsumeOwnedPurchaseResult result) {
        // Consumption success is only logged; no caller is told.
        Log.e(TAG, "已通知华为成功发货");
    }

    /**
     * SDK errors log their status and return code; anything else logs an unknown-error line.
     * Nothing is reported to a caller.
     */
    public static void onConsumeFailure(Exception e) {
        if (e instanceof IapApiException) {
            IapApiException exp = (IapApiException) e;
            Status status = exp.getStatus();
            int returnCode = exp.getStatusCode();

            Log.e(TAG, "发货失败 status --> " + status);
            Log.e(TAG, "发货失败 returnCode --> " + returnCode);
        } else {
            HuaweiPayHelper.logError("发货失败 status --> " + "未知错误");
        }
    }

    public static void logError(String message) {
        // Every log helper in this class ends here, writing at error level under TAG.
        Log.e(HuaweiPayHelper.TAG, message);
    }

    /**
     * Handles request codes 5555, 6666 and 7777 in separate, independent checks. Only 6666 and
     * 7777 report to payCallback.
     */
    public static void handleOrderResultCodes(Activity activity, int requestCode, int resultCode,
                                               Intent data) {
        // The sign-in resolution result is logged but not reported to any caller.
        if (requestCode == 5555) {
            if (data == null) {
                HuaweiPayHelper.logError("isEnvReady 结果 data is null");
            } else {
                PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(activity).
                        parsePurchaseResultInfoFromIntent(data);
                HuaweiPayHelper.logError("isEnvReady 结果 " + purchaseResultInfo.getReturnCode());
            }
        }

        // Handles the checkout result. Return code 0 succeeds only if verifySignature accepts the
        // data; 60000, -1, 60051 and 60050 each get their own message; any other code is a pay
        // failure. A null intent is only logged.
        if (requestCode == 6666) {
            // Handle data returned for the purchase request.
            if (data == null) {
                HuaweiPayHelper.logError("订单结果 data is null");
            } else {
                PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(activity).
                        parsePurchaseResultInfoFromIntent(data);

                HuaweiPayHelper.logError("订单结果 getReturnCode --> " + purchaseResultInfo.getReturnCode());
                switch (purchaseResultInfo.getReturnCode()) {
                    case 0:
                        // 处理购买成功
                        String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                        String inAppPurchaseDataSignature = purchaseResultInfo.getInAppDataSignature();

                        // A failed check turns a paid result into code -1, so the caller never
                        // receives data that did not verify.
                        boolean signatureValid = verifySignature(inAppPurchaseData, inAppPurchaseDataSignature);
                        HuaweiPayHelper.logError("订单完成 签名效验 --> " + signatureValid);
                        if (HuaweiPayHelper.payCallback != null) {
                            if (signatureValid) {
                                // 支付成功
                                HuaweiPayHelper.payCallback.complete(new PayResult(inAppPurchaseData, inAppPurchaseDataSignature));
                            } else {
                                HuaweiPayHelper.payCallback.complete(new PayResult(-1, activity.getString(R.string.hw_pay_fail)));
                            }
                        }

                        break;
                    case 60000:
                        HuaweiPayHelper.logError("订单取消 ORDER_STATE_CANCEL");

                        if (HuaweiPayHelper.payCallback != null) {
                            HuaweiPayHelper.payCallback.complete(new PayResult(purchaseResultInfo.getReturnCode(), activity.getString(R.string.hw_order_cancel)));
                        }
                        break;
                    case -1:
                        // 支付失败
                        HuaweiPayHelper.logError("订单取消 ORDER_STATE_FAILED : " + purchaseResultInfo.getErrMsg());
                        if (HuaweiPayHelper.payCallback != null) {
                            HuaweiPayHelper.payCallback.complete(new PayResult(purchaseResultInfo.getReturnCode(), activity.getString(R.string.hw_pay_fail)));
                        }
                        break;
                    case 60051:
                        HuaweiPayHelper.logError("订单取消 ORDER_PRODUCT_OWNED");
                        if (HuaweiPayHelper.payCallback != null) {
                            // 60051 is reported with the repeat-purchase message.
                            HuaweiPayHelper.payCallback.complete(new PayResult(purchaseResultInfo.getReturnCode(), activity.getString(R.string.hw_pay_repetition)));
                        }
                        break;
                    case 60050:
                        HuaweiPayHelper.logError("订单取消 ORDER_HWID_NOT_LOGIN : " + purchaseResultInfo.getErrMsg());
                        if (HuaweiPayHelper.payCallback != null) {
                            // 60050 asks the user to sign in, with the SDK's error message logged
                            // first.
                            HuaweiPayHelper.payCallback.complete(new PayResult(purchaseResultInfo.getReturnCode(), activity.getString(R.string.hw_please_hw_account)));
                        }
                        break;
                    default:
                        HuaweiPayHelper.logError("支付失败 ---> " + purchaseResultInfo.getErrMsg());
                        if (HuaweiPayHelper.payCallback != null) {
                            HuaweiPayHelper.payCallback.complete(new PayResult(purchaseResultInfo.getReturnCode(), activity.getString(R.string.hw_pay_fail)));
                        }
                        break;
                }
            }
        }

        // 这里只是授权的弹框
        if (requestCode == 7777) {
            if (HuaweiPayHelper.payCallback != null) {
                // Reports the activity resultCode, not an IAP return code, with the
                // wait-for-result message. This happens every time, even when data is null and
                // before any parsing.
                HuaweiPayHelper.payCallback.complete(new PayResult(resultCode, activity.getString(R.string.hw_wait_result)));
            }

            if (data == null) {
                HuaweiPayHelper.logError("订单结果 data is null");
            } else {
                PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(activity).
                        parsePurchaseResultInfoFromIntent(data);
                HuaweiPayHelper.logError("授权支付结果 " + purchaseResultInfo.getReturnCode());
            }
        }
    }

    /**
     * Checks an SHA256withRSA signature over the UTF-8 bytes of content, using the embedded base64
     * X.509 public key. A null sign returns false at once. Checked failures, such as a bad key
     * spec or a signature error, print and return false. Unchecked ones, including those from a
     * null content, are rethrown to the caller.
     */
    public static boolean verifySignature(String content, String sign) {
        if (sign == null) {
            return false;
        }
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            String pUKey = "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAuPvZa/rKl8kWGKhwoDHri15fCZsYfl72HbNxJO21jqr+JIMhBlN4JaaHKI3E28CoSoSBAqPe4gF4PT7cFOPyfAUYlEepPmpDTE8bwRSPrVj89hKdXE9mMkft4bFgbL4Ak+FWB8FBEV3R98aW0zglYgjvoWPHDc6pGdEALEfjcTwaYe3YkUcBlvANyxwl2ty0pBQtlQaTvtV/5qaB0JCdKZzYLv3l3axeVxw1+gXHkLGDn8UtiM1Qwk4X8C8Xsv+LblzmrTpvSt+qJ4lyzg3GRtJOW1Yh/Ca0NHJGAf4mIiLrjibNhkoWeOwwx66ebrCDxrQgG7eZl6UGxAqv6gNSatYWfgBFGK1zFBYM+fGj0Zb2dqR8xi6NIo3IUHckZDHyBloDjXmZXmVCqekaCnHWH33BfR+U4F8Hk+wcXZF8DbGiabNW0ha5TKEfvKrXnj5uVUsioSB5DGcxVAGYTXKR1PnRYuLb6MsPe3UTlqcwzTJEjw7MWr/R/Gg9zuUpPi8TAgMBAAE=";

            // 公钥串
            byte[] decodedKey = Base64.decode(pUKey);

            // The decoded bytes must be an X.509 SubjectPublicKeyInfo for generatePublic to accept
            // them.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decodedKey);
            PublicKey key = keyFactory.generatePublic(keySpec);
            // SHA256WithRSA 验签
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initVerify(key);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            // The signature string is base64 decoded before verification, so the caller passes it
            // exactly as the SDK returned it.
            return signature.verify(Base64.decode(sign));
        } catch (RuntimeException e) {
            // Runtime exceptions are rethrown so that only checked exceptions are turned into
            // false.
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Receives the product list on success and null on failure.
     */
    public interface ProductListCallback {
        void onProductsReceived(List<ProductInfo> productList);
    }

    /**
     * Result passed to pay callbacks. The (code, message) constructor leaves success false. The
     * (data, signature) constructor sets success true and leaves code at 0. Getters return empty
     * strings for null text fields, so new PayResult(60000, msg).getPurchaseData() returns "".
     */
    public static class PayResult {

        public int code;
        public String purchaseData;
        public String signature;
        public String message;

        /**
         * Set to true only by the purchase-data constructor, and never changed afterwards.
         */
        public boolean success = false;

        public PayResult(int code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * Used for verified or owned purchases. code keeps its default of 0 and message stays
         * null.
         */
        public PayResult(String purchaseData, String signature) {
            this.success = true;
            this.purchaseData = purchaseData;
            this.signature = signature;
        }

        public int getCode() {
            return code;
        }

        public String getPurchaseData() {
            // Failure results never set purchaseData, so callers always get a string back instead
            // of null.
            return purchaseData == null ? "" : purchaseData;
        }

        public String getSignature() {
            return signature == null ? "" : signature;
        }

        public String getMessage() {
            return message == null ? "" : message;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    /**
     * The response type depends on the caller: AuthHuaweiId or null for sign-in, PayResult for
     * purchases, a List of PayResult for owned purchases, and Boolean for the update check.
     */
    public interface Callback2 {
        void complete(Object response);
    }
}
