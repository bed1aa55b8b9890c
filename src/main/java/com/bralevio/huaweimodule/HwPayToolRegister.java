/*
 * Registers the Huawei channel with PayRegister: each command the pay layer issues for
 * PayTypeEnum.HW (sign-in, update check, purchase, product queries, owned-purchase queries,
 * consumption) is passed to HuaweiPayHelper, and the asynchronous result is converted by a parse
 * overload and reported through payApi.getPayResultListener(). Multi-step queries are chained
 * through callbacks, each step starting the next only after the previous one finishes, while one
 * list handed along collects every step's results. Nothing is kept between commands; all state
 * travels in the callback arguments.
 */
package com.bralevio.huaweimodule;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.pritavo.pay.PayApi;
import com.pritavo.pay.PayRegister;
import com.pritavo.pay.base.LoginResult;
import com.pritavo.pay.hw.PayOrderInfoHw;
import com.pritavo.pay.hw.PayResultInfoHw;
import com.pritavo.pay.hw.ProductInfoHw;
import com.pritavo.pay.utils.PayCommandListener;
import com.pritavo.pay.utils.PayType;
import com.pritavo.pay.utils.PayTypeEnum;

import order.PayOrderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Wiring for Huawei Pay Tool.
 */
public class HwPayToolRegister {

    /**
     * The helper methods below are public members of the anonymous PayCommandListener, so only
     * code inside it can call them by name.
     */
    public static void registerPayTool() {
        PayRegister.registerChannel( PayType.createPayType(PayTypeEnum.HW),new PayCommandListener() {



            @Override
            public void login(

                    PayApi payApi) {
                // A null AuthHuaweiId makes handleLogin report a null LoginResult.
                HuaweiPayHelper.signIn(payApi.getActivity(), (authHuaweiId) -> {
                    handleLogin(payApi, (AuthHuaweiId) authHuaweiId);
                });
            }

            @Override
            public void checkUpdate(

                    PayApi payApi) {
                // The listener is notified only when the check reports false; a true result sends
                // no callback.
                HuaweiPayHelper.checkAppUpdate(payApi.getActivity(), new HuaweiPayHelper.Callback2() {
                    public void onUpdateChecked(Boolean ok) {
                        if (!ok) {
                            payApi.getPayResultListener().hwCheckUpDate();
                        }
                    }

                    @Override
                    public void complete(Object result) {
                        // The helper hands back an untyped result, which this code expects to be a
                        // Boolean.
                        onUpdateChecked((Boolean) result);
                    }
                });
            }

            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
                HuaweiPayHelper.onActivityResult(activity, requestCode, resultCode, data);
            }


            @Override
            public void payHw(

                    PayApi payApi, @NonNull PayOrderInfoHw payOrderInfoHw) {
                logInfo("payHw --> " + new Gson().toJson(payOrderInfoHw));

                // Without product details the order is paid from its name, id, developer payload
                // and amount via parse; with them, the product id and price type drive the
                // purchase and the developer payload serves as the order id.
                if (payOrderInfoHw.getProductInfoHw() == null) {
                    //商品订单号
                    HuaweiPayHelper.startPurchase(payApi.getActivity(),
                            parse(payOrderInfoHw),
                            (payResult) -> {
                                // Both branches set the result's order id to the developer
                                // payload, so callers can match results to orders the same way.
                                handlePayResult(payOrderInfoHw,payApi, (HuaweiPayHelper.PayResult) payResult);
                            });
                } else {
                    ProductInfoHw productInfoHw = payOrderInfoHw.getProductInfoHw();
                    String orderId = payOrderInfoHw.getDeveloperPayload();
                    HuaweiPayHelper.createPurchaseIntent(payApi.getActivity(), productInfoHw.getProductId(),
                            orderId,
                            productInfoHw.getPriceType(),
                            (payResult) -> {
                                handleOrderPayResult(orderId,payApi, (HuaweiPayHelper.PayResult) payResult);
                            });
                }
            }

            @Override
            public void openAutoPayManagerHw(

                    PayApi payApi) {
                HuaweiPayHelper.jumpAutoPayManageActivity(payApi.getActivity());
            }

            @Override
            public void qryFullProductHw(

                    PayApi payApi, List<String> consumableList, List<String> nonConsumableList, List<String> autoRenewableList) {
                logInfo("qryFullVipPriceHw --> " + consumableList.size() + "_" + nonConsumableList.size() + "_" +autoRenewableList.size() );
                ArrayList<ProductInfoHw> arrayList = new ArrayList<>();


                // Queries run in a fixed chain: consumables (type 0), then non-consumables (type
                // 1), then subscriptions (type 2), all appending to arrayList, with one
                // hwVipPriceResult at the end. E.g. 2 consumables, no non-consumables, 1
                // subscription: stage 0 adds 2, stage 1 finishes at once because its list is
                // empty, stage 2 adds 1, and the listener gets true with 3 products. A failure
                // stops the chain with message "0", "1" or "2" naming the stage.
                queryProducts(payApi, arrayList, 0,consumableList,
                        (ok,list) -> handleSecondQueryResult(payApi, arrayList,nonConsumableList,autoRenewableList, ok,list));

            }

            @Override
            public void qryProductHw(

                    PayApi payApi, final int productType, List<String> productIdList) {
                // An empty id list succeeds at once with no products and an empty message, without
                // calling the helper.
                if (productIdList.size() == 0) {
                    payApi.getPayResultListener().hwVipPriceResult(true, new ArrayList<>(), "");
                    return;
                }
                HuaweiPayHelper.queryProductInfo(payApi.getActivity(),
                        productType,
                        productIdList,
                        (orProducts) -> handleProductList(payApi, orProducts));
            }

            @Override
            public void qryWaitSendProductHw(

                    PayApi payApi, Integer productType) {
                // No type, or one outside 0..2, means all types: owned purchases of types 0, 1 and
                // 2 are read one after another into productList and reported together once; a
                // valid type is read and reported alone.
                if (productType == null || productType < 0 || productType > 2) {
                    List<PayResultInfoHw> productList = new ArrayList<>();
                    HuaweiPayHelper.queryOwnedPurchases(payApi.getActivity(), 0,
                    (payResults) -> {
                        collectNonConsumableProducts(productList, payApi, (List<HuaweiPayHelper.PayResult>) payResults);
                    });
                } else {
                    HuaweiPayHelper.queryOwnedPurchases(payApi.getActivity(), productType,
                            (payResults) -> notifyWaitSendResults(payApi, (List<HuaweiPayHelper.PayResult>) payResults));
                }
            }

            @Override
            public void sendProductHw(

                    PayApi payApi, PayResultInfoHw payResultInfoHw) {
                // No result is reported back through the pay listener for a consumption.
                HuaweiPayHelper.consumePurchase(payApi.getActivity(), payResultInfoHw.getInAppPurchaseData());
            }

            // Only the open id is carried over; the other two LoginResult text fields are left
            // empty.
            public void handleLogin(PayApi payApi, AuthHuaweiId authHuaweiId) {
                LoginResult loginResult = authHuaweiId != null
                        ? new LoginResult(PayTypeEnum.HW, authHuaweiId.getOpenId(), "", "")
                        : null;
                payApi.getPayResultListener().loginResult(loginResult);
            }

            public void handleProductQuery(
                    @NonNull List<String> productIdList,
                    @NonNull List<ProductInfoHw> productList,
                    int productType,
                    @NonNull PayListCallback listener,
                    @Nullable List<ProductInfo> result) {

                // A count that differs from the requested ids fails the stage, e.g. 3 ids asked
                // and 2 returned; productList is passed on unchanged, still holding earlier
                // stages' products.
                if (result == null || result.size()!= productIdList.size()){
                    listener.onResult(false, productList);
                } else {
                    // Products are appended to the shared list in the helper's order; the id list
                    // feeds only the log line.
                    ArrayList<String> productIdArrayList = new ArrayList<>();
                    for (ProductInfo productInfo : result) {
                        productList.add(parse(productInfo));
                        productIdArrayList.add(productInfo.getProductId());
                    }
                    if (productType == 0){
                        logInfo("查询到消耗型商品：" + productIdArrayList);
                    }
                    if (productType == 1){
                        logInfo("查询到非消耗型商品：" + productIdArrayList);
                    }
                    if (productType == 2){
                        logInfo("查询到订阅型商品：" + productIdArrayList);
                    }
                    listener.onResult(true, productList);
                }

            }

            public void queryProducts(

                    PayApi payApi,
                    @NonNull List<ProductInfoHw> productList,
                    int productType,
                    @NonNull List<String> productIdList,
                    @NonNull PayListCallback listener
            ) {
                // An empty id list finishes the stage successfully without a query, letting the
                // chain skip a product type the caller has none of.
                if (productIdList.size() == 0) {
                    listener.onResult(true, productList);
                    return;
                }
                if (productType == 0){
                    logInfo("查询消耗型商品：" + productIdList);
                }
                if (productType == 1){
                    logInfo("查询非消耗型商品：" + productIdList);
                }
                if (productType == 2){
                    logInfo("查询订阅型商品：" + productIdList);
                }
                HuaweiPayHelper.queryProductInfo(payApi.getActivity(), productType, productIdList,
                        (List<ProductInfo> result) -> {
                            handleProductQuery(productIdList, productList, productType, listener, result);
                        });

            }

            // Last step of the all-types chain: appends the type 2 purchases and sends the whole
            // accumulated list once.
            public void notifyWaitSendProducts(

                    @NonNull List<PayResultInfoHw> productList, PayApi payApi, @Nullable List<HuaweiPayHelper.PayResult> payResults) {
                for (HuaweiPayHelper.PayResult payResult : payResults != null ? payResults : new ArrayList<HuaweiPayHelper.PayResult>()) {
                    productList.add(parse(payResult));
                }
                payApi.getPayResultListener().hwWaitSendProductResult(productList);
            }

            // Single-type path: builds a fresh list from one query and reports it.
            public void notifyWaitSendResults(PayApi payApi,@Nullable List<HuaweiPayHelper.PayResult> payResults) {
                List<PayResultInfoHw> productResultList = new ArrayList<>();
                for (HuaweiPayHelper.PayResult payResult : payResults != null ? payResults : new ArrayList<HuaweiPayHelper.PayResult>()) {
                    productResultList.add(parse(payResult));
                }
                payApi.getPayResultListener().hwWaitSendProductResult(productResultList);

            }

            // Appends the type 0 purchases, then queries type 1 with the same list.
            public void collectNonConsumableProducts(

                    @NonNull List<PayResultInfoHw> productList,
                    PayApi payApi,
                    @Nullable List<HuaweiPayHelper.PayResult> payResults) {
                for (HuaweiPayHelper.PayResult payResult : payResults != null ? payResults : new ArrayList<HuaweiPayHelper.PayResult>()) {
                    productList.add(parse(payResult));
                }
                HuaweiPayHelper.queryOwnedPurchases(payApi.getActivity(), 1,
                        (ownedPurchases) -> collectSubscriptionProducts(productList, payApi, (List<HuaweiPayHelper.PayResult>) ownedPurchases));
            }

            // Appends the type 1 purchases, then queries type 2 with the same list.
            public void collectSubscriptionProducts(

                    @NonNull List<PayResultInfoHw> productList,
                    PayApi payApi,
                    @Nullable List<HuaweiPayHelper.PayResult> payResults) {
                for (HuaweiPayHelper.PayResult payResult : payResults != null ? payResults : new ArrayList<HuaweiPayHelper.PayResult>()) {
                    productList.add(parse(payResult));
                }
                HuaweiPayHelper.queryOwnedPurchases(payApi.getActivity(), 2,
                        (ownedPurchases) -> notifyWaitSendProducts(productList, payApi, (List<HuaweiPayHelper.PayResult>) ownedPurchases));
            }


            public void handlePayResult(

                    PayOrderInfoHw payOrderInfoHw, PayApi payApi, HuaweiPayHelper.PayResult payResult) {
                PayResultInfoHw payResultInfoHw = parse(payResult);
                payResultInfoHw.setOrderId(payOrderInfoHw.developerPayload);
                payApi.getPayResultListener().hwPayResult(payResultInfoHw);
            }

            public void handleOrderPayResult( String orderId,PayApi payApi, HuaweiPayHelper.PayResult payResult) {
                PayResultInfoHw payResultInfoHw = parse(payResult);
                payResultInfoHw.setOrderId(orderId);
                payApi.getPayResultListener().hwPayResult(payResultInfoHw);
            }

            // Last stage of the full product query: success reports the accumulated list with a
            // null message, failure reports "2" for the subscription stage. resultList is the same
            // object as productList, since queryProducts hands its own list to the callback.
            public void handleVipPrice(

                    PayApi payApi,
                    @NonNull List<ProductInfoHw> productList,
                    boolean b,
                    @NonNull List<ProductInfoHw> resultList) {
                if (b) {
                    payApi.getPayResultListener().hwVipPriceResult(true, productList, null);
                } else {
                    payApi.getPayResultListener().hwVipPriceResult(false, productList, "2");
                }

            }

            // A null result fails with an empty list and an empty message; otherwise every product
            // is converted and reported with a null message. Unlike handleProductQuery, the count
            // is not compared against the requested ids.
            public void handleProductList(

                    PayApi payApi, @Nullable List<ProductInfo> orProducts) {
                if (orProducts == null) {
                    payApi.getPayResultListener().hwVipPriceResult(false, new ArrayList<>(), "");
                    return;
                }

                ArrayList<ProductInfoHw> arrayList = new ArrayList<>();
                for (ProductInfo productInfo : orProducts) {
                    arrayList.add(parse(productInfo));
                }

                payApi.getPayResultListener().hwVipPriceResult(true, arrayList, null);
            }

            // Runs after the non-consumable stage: success moves on to subscriptions (type 2),
            // failure reports "1" with the products gathered so far.
            public final void handleFirstQueryResult(

                    PayApi payApi,
                    @NonNull List<ProductInfoHw> productList,

                    @NonNull List<String> autoRenewableList,
                    boolean b, @NonNull List<ProductInfoHw> arrayList) {
                if (b) {
                    queryProducts(payApi,productList, 2,autoRenewableList,
                            (ok2,list2) -> handleVipPrice(payApi,productList, ok2,list2));
                } else {
                    payApi.getPayResultListener().hwVipPriceResult(false, productList, "1");
                }

            }

            // Runs after the consumable stage: success moves on to non-consumables (type 1),
            // failure reports "0"; productList is always the list created in qryFullProductHw.
            public final void handleSecondQueryResult(

                    PayApi payApi,
                    @NonNull List<ProductInfoHw> productList,

                    @NonNull List<String> nonConsumableList,
                    @NonNull List<String> autoRenewableList,
                    boolean b, @NonNull List<ProductInfoHw> arrayList) {
                if (b) {
                    queryProducts(payApi,productList, 1,nonConsumableList,
                            (ok1,list1) -> handleFirstQueryResult(payApi, productList,autoRenewableList, ok1,list1));
                } else {
                    payApi.getPayResultListener().hwVipPriceResult(false, productList, "0");
                }
            }
        });





    }


    /**
     * Public wrapper over the private logger, which writes at warning level tagged with this
     * class's simple name.
     */
    public static void logInfo(String info) {
        log(info);
    }

    private static void log(String info) {
        Log.w(HwPayToolRegister.class.getSimpleName(), info);
    }




    /**
     * Copies the SDK product's price, currency, description and subscription fields into
     * ProductInfoHw, the type every product callback of this class reports.
     */
    public static ProductInfoHw parse(ProductInfo productInfo) {
        ProductInfoHw productInfoHw = new ProductInfoHw();
        productInfoHw.setPrice(productInfo.getPrice());
        productInfoHw.setPriceType(productInfo.getPriceType());
        productInfoHw.setMicrosPrice(productInfo.getMicrosPrice());
        productInfoHw.setCurrency(productInfo.getCurrency());
        productInfoHw.setOriginalLocalPrice(productInfo.getOriginalLocalPrice());
        productInfoHw.setOfferUsedStatus(productInfo.getOfferUsedStatus());
        productInfoHw.setOriginalMicroPrice(productInfo.getOriginalMicroPrice());
        productInfoHw.setProductDesc(productInfo.getProductDesc());
        productInfoHw.setProductId(productInfo.getProductId());
        productInfoHw.setProductName(productInfo.getProductName());
        productInfoHw.setStatus(productInfo.getStatus());
        productInfoHw.setSubFreeTrialPeriod(productInfo.getSubFreeTrialPeriod());
        productInfoHw.setSubGroupId(productInfo.getSubGroupId());
        productInfoHw.setSubGroupTitle(productInfo.getSubGroupTitle());
        productInfoHw.setSubPeriod(productInfo.getSubPeriod());
        productInfoHw.setSubProductLevel(productInfo.getSubProductLevel());
        productInfoHw.setSubSpecialPeriod(productInfo.getSubSpecialPeriod());
        productInfoHw.setSubSpecialPeriodCycles(productInfo.getSubSpecialPeriodCycles());
        productInfoHw.setSubSpecialPrice(productInfo.getSubSpecialPrice());
        productInfoHw.setSubSpecialPriceMicros(productInfo.getSubSpecialPriceMicros());
        return productInfoHw;
    }


    /**
     * Carries the success flag, code, message, purchase data and signature across; the order id is
     * set afterwards by the callers that know it.
     */
    public static PayResultInfoHw parse(HuaweiPayHelper.PayResult payResult) {
        PayResultInfoHw payResultInfoHw = new PayResultInfoHw(
                payResult.isSuccess(),
                payResult.getCode(),
                payResult.getMessage(),
                payResult.getPurchaseData(),
                payResult.getSignature()
        );
        return payResultInfoHw;
    }

    /**
     * Builds the helper's order from name, id, developer payload and amount; used only when an
     * order has no product details.
     */
    public static PayOrderInfo parse(PayOrderInfoHw payOrderInfoHw) {
        PayOrderInfo payOrderinfo = new PayOrderInfo(
                payOrderInfoHw.productName,
                payOrderInfoHw.productId,
                payOrderInfoHw.developerPayload,
                payOrderInfoHw.amount
        );
        return payOrderinfo;
    }

    /**
     * Completion of one stage in the product query chain; ok false ends the chain, and the list is
     * the shared collection from every stage so far, not just this one's products.
     */
    public interface PayListCallback {
        /**
         * execute callback
         */
        void onResult(boolean ok, List<ProductInfoHw> productInfoHwList);

    }
}
