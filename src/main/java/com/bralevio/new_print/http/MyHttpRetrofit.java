/*
 * Turns typed arguments into a parameter map and sends it through one of two lazily built
 * MyServiceApi proxies, handing each response to the caller's BaseObserver. Every request follows
 * the same chain: the map is built on the calling thread, the request runs on the io scheduler,
 * and the observer's callbacks arrive on the Android main thread. Account, payment, coupon,
 * questionnaire, configuration and privacy calls go through getInstance, while content library
 * calls go through getInstanceZiliao. Some calls read the user id or the saved gradeId from
 * SharedPrefUtil at call time instead of taking them as arguments. The three start...Activity
 * helpers chain a content request to navigation, choosing the activity from the tag in the
 * response.
 */
package com.bralevio.new_print.http;

import android.content.Context;
import android.content.Intent;

import com.bralevio.new_print.bean.AliPayBean;
import com.bralevio.new_print.bean.CommentConfigBean;
import com.bralevio.new_print.bean.ContentDetailsBean;
import com.bralevio.new_print.bean.ContentMoreBean;
import com.bralevio.new_print.bean.ContentTypeBean;
import com.bralevio.new_print.bean.CouponBean;
import com.bralevio.new_print.bean.HuaWeiPayBean;
import com.bralevio.new_print.bean.MainTypeBean;
import com.bralevio.new_print.bean.NewVipPrice;
import com.bralevio.new_print.bean.PrintDetailsBean;
import com.bralevio.new_print.bean.PrivacySetBean;
import com.bralevio.new_print.bean.SearchOrderBean;
import com.bralevio.new_print.bean.SuggestVipBean;
import com.bralevio.new_print.bean.TopDataBean;
import com.bralevio.new_print.bean.WxPayBean;
import com.bralevio.new_print.ui.activity.ContentDetailsActivity;
import com.bralevio.new_print.ui.activity.ContentType1Activity;
import com.bralevio.new_print.ui.activity.ContentType2Activity;
import com.bralevio.new_print.ui.activity.ContentType3Activity;
import com.bralevio.new_print.ui.activity.ContentType9Activity;
import com.bralevio.print.bean.OrderInfo;
import com.bralevio.print.bean.OrderPayInfo;
import com.bralevio.print.bean.QuesInfo;
import com.bralevio.print.bean.QuesInfoBean;
import com.bralevio.print.bean.QuesInfoSubmit;
import com.pritavo.pay.base.LoginResult;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.mode.ConfigBean;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.mode.PageResult;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.request.HttpRetrofit;
import com.dalbelia.basemodule.request.HttpRetrofitZiliao;
import com.dalbelia.basemodule.utils.InternetCheckUtil;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyHttpRetrofit {

    /**
     * Cached proxy for the HttpRetrofit client; it stays null until the first getInstance call and
     * is then shared by every request method that uses that client.
     */
    private static MyServiceApi serviceApi;

    /**
     * Returns the HttpRetrofit proxy, creating it on the first call and returning the same object
     * on every later call.
     */
    private static MyServiceApi getInstance() {
        if (serviceApi == null) {
            serviceApi = HttpRetrofit.getInstance().getApi(MyServiceApi.class);
        }

        return serviceApi;
    }

    /**
     * A second cached proxy of the same MyServiceApi interface, obtained from HttpRetrofitZiliao
     * instead, so the same interface methods go out through a different client; the content
     * library calls use this one.
     */
    private static MyServiceApi serviceApiZiliao;

    private static MyServiceApi getInstanceZiliao() {
        // Same lazy pattern as getInstance; the two fields are independent, so using one never
        // creates the other.
        if (serviceApiZiliao == null) {
            serviceApiZiliao = HttpRetrofitZiliao.getInstance().getApi(MyServiceApi.class);
        }

        return serviceApiZiliao;
    }

    /**
     * 阿里支付下单
     *
     * @param vipPriceId
     * @param baseObserver
     */
    public static void aLiPayOrder(int vipPriceId, BaseObserver<AliPayBean> baseObserver) {
        // vipPriceId goes into the map as a boxed Integer here, whereas huaweiNewOrder and
        // newOrder take it as a String, so the same key carries different value types depending on
        // the route.
        Map<String, Object> params = new HashMap<>();
        params.put("vipPriceId", vipPriceId);
        // subscribeOn(Schedulers.io()) moves the request off the caller's thread wherever it sits
        // in the chain, and observeOn(AndroidSchedulers.mainThread()) delivers the BaseObserver
        // callbacks on the main thread so they can touch views; every method in this class repeats
        // this chain.
        getInstance().aLiPayOrder(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 阿里支付查询支付结果
     *
     * @param orderId
     * @param baseObserver
     */
    public static void aLiPaySearchOrder(String orderId, BaseObserver<SearchOrderBean> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        // One query per call; nothing here polls or retries, so a caller that wants to check the
        // result repeatedly must call this again.
        params.put("orderId", orderId);
        getInstance().aLiPaySearchOrder(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }


    /**
     * 华为支付查询待发货订单
     *
     * @param baseObserver
     */
    public static void getUndeliveredOrder(BaseObserver<PageResult<HuaWeiPayBean>> baseObserver) {
        // The endpoint takes a parameter map even when there are no filters, so an empty one is
        // sent; results come back wrapped in a PageResult of HuaWeiPayBean.
        HashMap<String, Object> params = new HashMap<>();
        getInstance().getUndeliveredOrder(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 华为支付购买成功确认发货
     *
     * @param baseObserver
     */
    public static void deliverOrder(String orderId, String content, String sign, BaseObserver<LoginBean> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        // The three values are forwarded exactly as given; no signing or checking of content
        // against sign happens in this method.
        params.put("orderId", orderId);
        params.put("content", content);
        params.put("sign", sign);
        getInstance().deliverOrder(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 华为登录
     *
     * @param huaWeiId
     * @param baseObserver
     */
    public static void huaweiLogin(String huaWeiId, BaseObserver<LoginBean> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        // The server sees the map key huaWeiId as spelled here; renaming the Java parameter does
        // not change what is sent.
        params.put("huaWeiId", huaWeiId);
        getInstance().huaweiLogin(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 华为下单
     *
     * @param vipPriceId
     * @param baseObserver
     */
    public static void huaweiNewOrder(String vipPriceId, BaseObserver<OrderInfo> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        params.put("vipPriceId", vipPriceId);
        // The user id is not a parameter: it is read from the stored login info at call time, so
        // the order goes out under whichever account SharedPrefUtil holds at that moment.
        params.put("userId",SharedPrefUtil.getLoginInfo().getUserId());
        getInstance().huaweiNewOrder(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 投诉反馈
     *
     * @param content
     * @param model
     * @param orderId
     * @param packageName
     * @param phone
     * @param baseObserver
     */
    public static void complaint(String content, String model, String orderId, String packageName, String phone, BaseObserver<Object> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        // Each argument becomes one entry under its own name; a null argument is stored as a null
        // map value, since HashMap accepts nulls.
        params.put("content", content);
        params.put("model", model);
        params.put("orderId", orderId);
        params.put("packageName", packageName);
        params.put("phone", phone);
        getInstance().complaint(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 查询优惠券
     *
     * @param baseObserver
     */
    public static void qryCoupon(BaseObserver<CouponBean> baseObserver) {
        // Parameterless call: an empty map is sent through getInstance and the coupon data arrives
        // as CouponBean.
        HashMap<String, Object> params = new HashMap<>();
        getInstance().qryCoupon(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 查询问卷
     *
     * @param baseObserver
     */
    public static void qryQuestionnaire(BaseObserver<QuesInfoBean> baseObserver) {
        // Also parameterless; the questionnaire comes back as QuesInfoBean, and answers go back
        // through submitQuesAnswer.
        HashMap<String, Object> params = new HashMap<>();
        getInstance().qryQuestionnaire(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 查询推荐会员vip
     *
     * @param baseObserver
     */
    public static void qrySuggestVIP(boolean couponState, BaseObserver<SuggestVipBean> baseObserver) {
        // This map is typed Map<String, Integer> to match the int flag; true is sent as 1 and
        // false as 0, so qrySuggestVIP(true, o) sends {couponState=1}.
        Map<String, Integer> params = new HashMap<>();
        params.put("couponState", couponState ? 1 : 0);
        getInstance().qrySuggestVIP(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 会员价格列表
     *
     * @param couponState
     * @param baseObserver
     */
    public static void getVipPrice(boolean couponState, BaseObserver<PageResult<NewVipPrice>> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        // Same boolean-to-int conversion as qrySuggestVIP, so both endpoints receive the coupon
        // flag in the same form.
        params.put("couponState", couponState ? 1 : 0);
        getInstance().getVipPrice(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 微信下单
     *
     * @param vipPriceId
     * @param money
     * @param baseObserver
     */
    public static void newOrder(String vipPriceId, int money, BaseObserver<WxPayBean> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        params.put("vipPriceId", vipPriceId);
        // money is forwarded as given; this method does not compare it with the price belonging to
        // vipPriceId.
        params.put("money", money);
        // As in huaweiNewOrder, the user id comes from the stored login info at the moment of the
        // call.
        params.put("userId",SharedPrefUtil.getLoginInfo().getUserId());
        getInstance().newOrder(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 搜索订单
     *
     * @param orderId
     * @param baseObserver
     */
    public static void searchOrder(String orderId, BaseObserver<OrderPayInfo> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        getInstance().searchOrder(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 微信登录
     *
     * @param result
     * @param baseObserver
     */
    public static void wxLogin(LoginResult result, BaseObserver<LoginBean> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        // Maps LoginResult fields to the server's names: getHeadIcon goes to img, getNickName to
        // name, and getId to openId.
        params.put("img", result.getHeadIcon());
        params.put("name", result.getNickName());
        params.put("openId", result.getId());
        getInstance().wxLogin(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 微信登录
     *
     * @param baseObserver
     */
    public static void wxLogin(String img,String name,String openId, BaseObserver<LoginBean> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        // Same three keys as the LoginResult overload, for callers that hold the values
        // separately; both overloads hit the same wxLogin endpoint and yield a LoginBean.
        params.put("img", img);
        params.put("name", name);
        params.put("openId", openId);
        getInstance().wxLogin(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 微信登录
     * @param baseObserver
     */
    public static void wxLogin2(LoginResult result, BaseObserver<Object> baseObserver){
        Map<String, Object> params = new HashMap<>();
        // Builds the same map as wxLogin but sends it to wxLogin2, and the observer receives an
        // untyped Object instead of a LoginBean.
        params.put("img", result.getHeadIcon());
        params.put("name", result.getNickName());
        params.put("openId", result.getId());
        getInstance().wxLogin2(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 用户登录
     *
     * @param userId
     * @param baseObserver
     */
    public static void login(String userId, BaseObserver<LoginBean> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        // userId is the only value sent; no token or other credential is added in this method.
        params.put("userId", userId);
        getInstance().login(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 用户登出
     *
     * @param baseObserver
     */
    public static void userLogout(BaseObserver<Object> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        // The user id is read from the stored login info instead of being passed in, so this must
        // run before that stored info is cleared if the logout is to name the current user.
        params.put("userId", SharedPrefUtil.getLoginInfo().getUserId());
        getInstance().userLogout(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 获取资源库分类标题
     *
     * @param baseObserver
     */
    public static void getGradeType(BaseObserver<PageResult<MainTypeBean>> baseObserver) {
        HashMap<String, Object> params = new HashMap<>();
        // First of the content library calls, which go through getInstanceZiliao rather than
        // getInstance.
        getInstanceZiliao().getGradeType(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 查询运营后台侧边List
     *
     * @param sceneId
     * @param baseObserver
     */
    public static void getLeftLabel(String sceneId, BaseObserver<PageResult<ContentDetailsBean>> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        // sceneId is forwarded unchanged; the side list arrives as a PageResult of
        // ContentDetailsBean.
        params.put("sceneId", sceneId);
        getInstanceZiliao().getLeftLabel(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 查询顶部数据
     *
     * @param baseObserver
     */
    public static void getHomeTopData(BaseObserver<PageResult<TopDataBean>> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        // gradeId is not a parameter: it is read from SharedPrefUtil under the key gradeId, with
        // the default given here used when none is stored, so changing the saved grade changes
        // what later calls return.
        params.put("gradeId", SharedPrefUtil.getString("gradeId", ""));
        getInstanceZiliao().getHomeTopData(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 查询底部数据
     *
     * @param topDataId
     * @param baseObserver
     */
    public static void getHomeBottomData(String topDataId, BaseObserver<PageResult<ContentDetailsBean>> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        params.put("topDataId", topDataId);
        // Both the explicit topDataId and the saved gradeId are sent, so the bottom data depends
        // on the chosen top item and on the current saved grade.
        params.put("gradeId", SharedPrefUtil.getString("gradeId", ""));
        getInstanceZiliao().getHomeBottomData(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 获取该资料库数据
     *
     * @param id
     * @param baseObserver
     */
    public static void getDatabaseContents(String id, BaseObserver<PageResult<ContentDetailsBean>> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        // The key here is upper-case ID, unlike the lower-case id used by the other content calls;
        // the server receives exactly this spelling.
        params.put("ID", id);
        params.put("gradeId", SharedPrefUtil.getString("gradeId", ""));
        getInstanceZiliao().getDatabaseContents(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 根据iconId获取更多数据
     *
     * @param id
     * @param baseObserver
     */
    public static void getIocMoreData(String id, int gradeId, int subject, BaseObserver<ContentTypeBean> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Zero counts as not set: a zero gradeId or subject is left out of the map instead of
        // being sent. For example, id a, gradeId 3 and subject 0 send {id=a, gradeId=3}.
        if (gradeId != 0) {
            params.put("gradeId", gradeId);
        }
        if (subject != 0) {
            params.put("subject", subject);
        }
        getInstanceZiliao().getIocMoreData(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 根据iconId获取更多数据
     *
     * @param id
     * @param baseObserver
     */
    public static void getIocMoreData(String id, BaseObserver<ContentTypeBean> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        // Sends only id, which matches calling the longer overload with gradeId and subject both
        // 0; startIconTypeActivity uses this form.
        params.put("id", id);
        getInstanceZiliao().getIocMoreData(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 查看该ID更多数据
     *
     * @param id
     * @param baseObserver
     */
    public static void getSeeMoreData(String id, BaseObserver<ContentMoreBean> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        // id is forwarded unchanged to getSeeMoreData on the Ziliao proxy, and the result arrives
        // as ContentMoreBean.
        params.put("id", id);
        getInstanceZiliao().getSeeMoreData(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 版本配置文件
     *
     * @param baseObserver
     */
    public static void getConfigAll(BaseObserver<ConfigBean> baseObserver) {
        // Parameterless call through getInstance; the configuration arrives as ConfigBean.
        HashMap<String, Object> params = new HashMap<>();
        getInstance().getConfigAll(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 搜索资料库数据
     *
     * @param id
     * @param baseObserver
     */
    public static void searchResourcesDataDetails(String id, int gradeId, int subject, String pageType, BaseObserver<ContentTypeBean> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Same zero-means-absent rule as getIocMoreData for gradeId and subject, while pageType is
        // always put, even when it is null.
        if (gradeId != 0) {
            params.put("gradeId", gradeId);
        }
        if (subject != 0) {
            params.put("subject", subject);
        }
        params.put("pageType", pageType);
        getInstanceZiliao().searchResourcesDataDetails(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 搜索资料库数据
     *
     * @param id
     * @param baseObserver
     */
    public static void searchResourcesDataDetails(String id, String pageType, BaseObserver<ContentTypeBean> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        // Sends only id and pageType, which matches the longer overload with zero gradeId and
        // subject; startTypeActivity uses this form.
        params.put("id", id);
        params.put("pageType", pageType);
        getInstanceZiliao().searchResourcesDataDetails(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 搜索资料库数据
     *
     * @param id
     * @param baseObserver
     */
    public static void loopSelectDetails(String id, BaseObserver<ContentTypeBean> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        // Despite the shared javadoc wording, this calls the loopSelectDetails endpoint, which
        // startTypeDetailsActivity relies on.
        params.put("id", id);
        getInstanceZiliao().loopSelectDetails(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 隐私协议
     *
     * @param baseObserver
     */
    public static void getPrivacyAgreement(BaseObserver<PrivacySetBean> baseObserver) {
        // Parameterless like getConfigAll: an empty map goes through getInstance, not the Ziliao
        // proxy.
        HashMap<String, Object> params = new HashMap<>();
        getInstance().getPrivacyAgreement(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 上报打印记录
     *
     * @param baseObserver
     */
    public static void printList(String id, BaseObserver<PrintDetailsBean> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        // id is sent under the lower-case key id to printList on the Ziliao proxy, and the reply
        // arrives as PrintDetailsBean.
        params.put("id", id);
        getInstanceZiliao().printList(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 提交问卷答案
     *
     * @param baseObserver
     */
    public static void submitQuesAnswer(QuesInfo.QuesAnswer answer, BaseObserver<Object> baseObserver) {
        // The map holds a list rather than a single value because the endpoint reads idList; one
        // answer is wrapped as a one-element list.
        Map<String, List<QuesInfoSubmit>> params = new HashMap<>();
        List<QuesInfoSubmit> list = new ArrayList<>();
        // Each entry pairs the answer's parentId with its own id, so one call submits exactly one
        // parentId and id pair.
        list.add(new QuesInfoSubmit(answer.getParentId(), answer.getId()));
        params.put("idList", list);
        getInstance().submitQuesAnswer(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 补单
     *
     * @param baseObserver
     */
    public static void replenishOrder(String id, BaseObserver<PageResult<Boolean>> baseObserver) {
        Map<String, Object> params = new HashMap<>();
        // The single id string is put under the key list as it stands; no list is built and the
        // string is not split.
        params.put("list", id);
        getInstance().replenishOrder(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /***
     * 获取打印评价配置
     */
    public static void getCommentConfig(BaseObserver<CommentConfigBean> baseObserver) {
        HashMap<String, Object> params = new HashMap<>();
        // Parameterless call; the print comment configuration arrives as CommentConfigBean.
        getInstance().getCommentConfig(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * 根据iconId获取更多数据
     *
     * @param id
     */
    public static void startIconTypeActivity(Context context, String id, String title) {
        ((BaseActivity) context).showLoadView();
        // context must be a BaseActivity because it is cast to one here and in both callbacks; any
        // other Context throws ClassCastException before the request starts. The load view shown
        // above stays up until onSuccess or onFailure hides it.
        MyHttpRetrofit.getIocMoreData(id, new BaseObserver<ContentTypeBean>() {
            @Override
            public void onSuccess(ContentTypeBean s) {
                ((BaseActivity) context).hideLoadView();
                // The response tag picks the screen: 1, 5, 6 and 7 open ContentType1Activity; 2,
                // 4, 11, 13 and 15 open ContentType2Activity; 3 opens ContentType3Activity; 8
                // opens ContentDetailsActivity; 9 and 12 open ContentType9Activity. Tags are
                // compared with literal.equals, so a null tag cannot throw; any other tag opens
                // nothing, though the load view is already hidden.
                if ("1".equals(s.getTag()) || "5".equals(s.getTag()) || "6".equals(s.getTag()) || "7".equals(s.getTag())) {
                    Intent intent = new Intent(context, ContentType1Activity.class);
                    // Every branch passes the response data, the caller's title and the tag as
                    // extras.
                    intent.putExtra("data", s.getData());
                    intent.putExtra("title", title);
                    intent.putExtra("tag", s.getTag());
                    context.startActivity(intent);
                } else if ("2".equals(s.getTag()) || "4".equals(s.getTag()) || "11".equals(s.getTag()) || "13".equals(s.getTag()) || "15".equals(s.getTag())) {
                    Intent intent = new Intent(context, ContentType2Activity.class);
                    intent.putExtra("data", s.getData());
                    intent.putExtra("title", title);
                    // Only this branch and the ContentType9Activity branch add the original id as
                    // an extra; the other branches leave it out.
                    intent.putExtra("id", id);
                    intent.putExtra("tag", s.getTag());
                    context.startActivity(intent);
                } else if ("3".equals(s.getTag())) {
                    Intent intent = new Intent(context, ContentType3Activity.class);
                    intent.putExtra("data", s.getData());
                    intent.putExtra("title", title);
                    intent.putExtra("tag", s.getTag());
                    context.startActivity(intent);
                } else if ("8".equals(s.getTag())) {
                    Intent intent = new Intent(context, ContentDetailsActivity.class);
                    intent.putExtra("data", s.getData());
                    intent.putExtra("title", title);
                    intent.putExtra("tag", s.getTag());
                    context.startActivity(intent);
                } else if ("9".equals(s.getTag()) || "12".equals(s.getTag())) {
                    Intent intent = new Intent(context, ContentType9Activity.class);
                    intent.putExtra("data", s.getData());
                    intent.putExtra("title", title);
                    intent.putExtra("id", id);
                    // page is set to false only when the response page equals database; for any
                    // other value, or null, no page extra is added and the receiving activity uses
                    // its own default.
                    if ("database".equals(s.getPage())) {
                        intent.putExtra("page", false);
                    }
                    intent.putExtra("tag", s.getTag());
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFailure(int code, Throwable e) {
                // checkInternet chooses the message: with a connection the error's own message is
                // shown, without one a fixed no-network message is shown. The load view is hidden
                // right after the check is started, not inside its callback, so hiding does not
                // depend on when the callback runs.
                InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                    @Override
                    public void result(boolean b) {
                        if (b) {
                            ToastUtil.showToast(e.getMessage());
                        } else {
                            ToastUtil.showToast("无网络，请检查网络");
                        }
                    }
                });
                ((BaseActivity) context).hideLoadView();
            }

            // Nothing happens on completion; all cleanup is done in onSuccess and onFailure.
            @Override
            public void onComplete(boolean complete) {

            }
        });
    }

    /**
     * 搜索资料库数据并打开对应页面
     *
     * @param id
     */
    public static void startTypeActivity(Context context, String id, String title, String pageType) {
        ((BaseActivity) context).showLoadView();
        // Same routing as startIconTypeActivity, but the data comes from
        // searchResourcesDataDetails with the caller's pageType instead of from getIocMoreData.
        MyHttpRetrofit.searchResourcesDataDetails(id, pageType, new BaseObserver<ContentTypeBean>() {
            @Override
            public void onSuccess(ContentTypeBean s) {
                ((BaseActivity) context).hideLoadView();
                // Same tag-to-screen table as startIconTypeActivity, with the same extras per
                // branch.
                if ("1".equals(s.getTag()) || "5".equals(s.getTag()) || "6".equals(s.getTag()) || "7".equals(s.getTag())) {
                    Intent intent = new Intent(context, ContentType1Activity.class);
                    intent.putExtra("data", s.getData());
                    intent.putExtra("title", title);
                    intent.putExtra("tag", s.getTag());
                    context.startActivity(intent);
                } else if ("2".equals(s.getTag()) || "4".equals(s.getTag()) || "11".equals(s.getTag()) || "13".equals(s.getTag()) || "15".equals(s.getTag())) {
                    Intent intent = new Intent(context, ContentType2Activity.class);
                    intent.putExtra("data", s.getData());
                    intent.putExtra("title", title);
                    intent.putExtra("id", id);
                    intent.putExtra("tag", s.getTag());
                    context.startActivity(intent);
                } else if ("3".equals(s.getTag())) {
                    Intent intent = new Intent(context, ContentType3Activity.class);
                    intent.putExtra("data", s.getData());
                    intent.putExtra("title", title);
                    intent.putExtra("tag", s.getTag());
                    context.startActivity(intent);
                } else if ("8".equals(s.getTag())) {
                    Intent intent = new Intent(context, ContentDetailsActivity.class);
                    intent.putExtra("data", s.getData());
                    intent.putExtra("title", title);
                    intent.putExtra("tag", s.getTag());
                    context.startActivity(intent);
                } else if ("9".equals(s.getTag()) || "12".equals(s.getTag())) {
                    Intent intent = new Intent(context, ContentType9Activity.class);
                    intent.putExtra("data", s.getData());
                    intent.putExtra("title", title);
                    intent.putExtra("id", id);
                    // Same page rule as in startIconTypeActivity: false only for a database page,
                    // otherwise no page extra.
                    if ("database".equals(s.getPage())) {
                        intent.putExtra("page", false);
                    }
                    intent.putExtra("tag", s.getTag());
                    context.startActivity(intent);
                } else if ("7".equals(s.getTag())) {
                    Intent intent = new Intent(context, ContentType1Activity.class);
                    intent.putExtra("data", s.getData());
                    intent.putExtra("title", title);
                    intent.putExtra("tag", s.getTag());
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFailure(int code, Throwable e) {
                // Same failure handling as the other helpers: connection check, message toast,
                // then the load view is hidden.
                InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                    @Override
                    public void result(boolean b) {
                        if (b) {
                            ToastUtil.showToast(e.getMessage());
                        } else {
                            ToastUtil.showToast("无网络，请检查网络");
                        }
                    }
                });
                ((BaseActivity) context).hideLoadView();
            }

            // Completion is ignored, as in the other helpers.
            @Override
            public void onComplete(boolean complete) {

            }
        });
    }

    /**
     * 查询详情并打开对应页面
     *
     * @param id
     */
    public static void startTypeDetailsActivity(Context context, String id, String title) {
        ((BaseActivity) context).showLoadView();
        // Narrower routing than the other two helpers: the loopSelectDetails response opens a
        // screen only for tag 7, which opens ContentType1Activity, or tag 8, which opens
        // ContentDetailsActivity; every other tag only hides the load view.
        MyHttpRetrofit.loopSelectDetails(id, new BaseObserver<ContentTypeBean>() {
            @Override
            public void onSuccess(ContentTypeBean s) {
                ((BaseActivity) context).hideLoadView();
                if ("7".equals(s.getTag())) {
                    Intent intent = new Intent(context, ContentType1Activity.class);
                    intent.putExtra("data", s.getData());
                    intent.putExtra("title", title);
                    intent.putExtra("tag", s.getTag());
                    context.startActivity(intent);
                } else if ("8".equals(s.getTag())) {
                    Intent intent = new Intent(context, ContentDetailsActivity.class);
                    intent.putExtra("data", s.getData());
                    intent.putExtra("title", title);
                    intent.putExtra("tag", s.getTag());
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFailure(int code, Throwable e) {
                // Failure path matches the other helpers: the toast text depends on the connection
                // check, and the load view is hidden either way.
                InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                    @Override
                    public void result(boolean b) {
                        if (b) {
                            ToastUtil.showToast(e.getMessage());
                        } else {
                            ToastUtil.showToast("无网络，请检查网络");
                        }
                    }
                });
                ((BaseActivity) context).hideLoadView();
            }

            // Completion is ignored here too; the load view is already handled by the other two
            // callbacks.
            @Override
            public void onComplete(boolean complete) {

            }
        });
    }
}
