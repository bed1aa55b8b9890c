/*
 * Declares the Retrofit endpoints the app calls: login and logout, home and catalogue content,
 * configuration, feedback, order creation and lookup for three payment channels, VIP pricing,
 * coupons and a questionnaire. Every method is a POST whose single @Body map is serialized into
 * the request body by the Retrofit instance's converter. Each method returns an RxJava Observable
 * wrapping HttpResult, with PageResult wherever the server returns a page or list. Retrofit
 * generates the implementation at runtime, and no request is sent until the returned Observable is
 * subscribed.
 */
package com.bralevio.new_print.http;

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
import com.bralevio.print.bean.OrderInfo;
import com.bralevio.print.bean.OrderPayInfo;
import com.bralevio.print.bean.QuesInfoBean;
import com.bralevio.print.bean.QuesInfoSubmit;
import com.dalbelia.basemodule.mode.ConfigBean;
import com.dalbelia.basemodule.mode.HttpResult;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.mode.PageResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 类描述：retrofir网络请求配置文件
 */
public interface MyServiceApi {

    /**
     * 登录
     */
    @POST("api/users/wxUserLogin")
    Observable<HttpResult<LoginBean>> login(@Body Map<String, Object> body);

    /**
     * 华为登录
     */
    @POST("api/users/huaWeiUserLogin")
    Observable<HttpResult<LoginBean>> huaweiLogin(@Body Map<String, Object> body);

    /**
     * 登出
     */
    @POST("api/users/userLogout")
    Observable<HttpResult<Object>> userLogout(@Body Map<String, Object> body);

    /**
     * 顶部栏数据
     */
    @POST("api/homeData/getHomeTopData")
    Observable<HttpResult<PageResult<TopDataBean>>>  getHomeTopData(@Body Map<String, Object> body);

    /**
     * 底部数据
     */
    @POST("api/homeData/getHomeBottomData")
    Observable<HttpResult<PageResult<ContentDetailsBean>>> getHomeBottomData(@Body Map<String, Object> body);

    /**
     * 隐私协议
     */
    @POST("api/getPrivacyAgreement/getPrivacyAgreement")
    Observable<HttpResult<PrivacySetBean>> getPrivacyAgreement(@Body Map<String, Object> body);

    /**
     * 更多数据
     */
    @POST("api/homeData/getSeeMoreData")
    Observable<HttpResult<ContentMoreBean>> getSeeMoreData(@Body Map<String, Object> body);


    /**
     * 左边数据
     */
    @POST("api/DatabaseLabelCatalog/getLeftLabel")
    Observable<HttpResult<PageResult<ContentDetailsBean>>> getLeftLabel(@Body Map<String, Object> body);

    /**
     * 年级数据
    */
     @POST("api/gradeType/getGradeType")
    Observable<HttpResult<PageResult<MainTypeBean>>> getGradeType(@Body Map<String, Object> body);

    /**
     * This has the same request and response shape as getLeftLabel, a paged list of
     * ContentDetailsBean, and the keys in the map are whatever the caller puts there.
     */
    @POST("api/DatabaseLabelCatalog/getDatabaseContents")
    Observable<HttpResult<PageResult<ContentDetailsBean>>> getDatabaseContents(@Body Map<String, Object> body);


    /**
     * The method name differs from its path: it posts to searchResourcesDataByIocId and gets back
     * a single ContentTypeBean rather than a page.
     */
    @POST("api/classify/searchResourcesDataByIocId")
    Observable<HttpResult<ContentTypeBean>> getIocMoreData(@Body Map<String, Object> body);

    @POST("api/classify/searchResourcesDataDetails")
    Observable<HttpResult<ContentTypeBean>> searchResourcesDataDetails(@Body Map<String, Object> body);

    /**
     * Names and paths are crossed here: loopSelectDetails posts to searchPrintList, while
     * printList below posts to searchPrintDetails and returns PrintDetailsBean.
     */
    @POST("api/classify/searchPrintList")
    Observable<HttpResult<ContentTypeBean>> loopSelectDetails(@Body Map<String, Object> body);

    @POST("api/classify/searchPrintDetails")
    Observable<HttpResult<PrintDetailsBean>> printList(@Body Map<String, Object> body);

    @POST("api/configAll/getConfigAll")
    Observable<HttpResult<ConfigBean>> getConfigAll(@Body Map<String, Object> body);


    @POST("api/feedback/complaint")
    Observable<HttpResult<Object>> complaint(@Body Map<String, Object> body);

    /**
     * Each channel comes as a pair, newOrder and then searchOrder under the same prefix, and each
     * pair has its own response beans.
     */
    @POST("api/aLiPay/newOrder")
    Observable<HttpResult<AliPayBean>> aLiPayOrder(@Body Map<String, Object> body);

    @POST("api/aLiPay/searchOrder")
    Observable<HttpResult<SearchOrderBean>> aLiPaySearchOrder(@Body Map<String, Object> body);

    @POST("api/wxPay/newOrder")
    Observable<HttpResult<WxPayBean>> newOrder(@Body Map<String, Object> body);


    @POST("api/wxPay/searchOrder")
    Observable<HttpResult<OrderPayInfo>> searchOrder(@Body Map<String, Object> body);


    /**
     * These paths carry no api/ segment, so Retrofit resolves them against the base URL into a
     * different path tree from the api/ endpoints.
     */
    @POST("huaWeiPay/newOrder")
    Observable<HttpResult<OrderInfo>> huaweiNewOrder(@Body Map<String, Object> body);

    /**
     * The response is deserialized as LoginBean, the same type the login calls return, not as an
     * order bean.
     */
    @POST("huaWeiPay/deliverOrder")
    Observable<HttpResult<LoginBean>> deliverOrder(@Body Map<String, Object> body);

    @POST("HuaWeiPayApi/searchOrder")
    Observable<HttpResult<PageResult<HuaWeiPayBean>>> getUndeliveredOrder(@Body Map<String, Object> body);

    /**
     * The result is parsed as a PageResult of Boolean values.
     */
    @POST("HuaWeiPayApi/replenishOrder")
    Observable<HttpResult<PageResult<Boolean>>>  replenishOrder(@Body Map<String, Object> body);


    @POST("api/vipPrice/getVipPriceList")
    Observable<HttpResult<PageResult<NewVipPrice>>> getVipPrice(@Body Map<String, Object> body);

    /**
     * wxLogin2, wxLogin and login all post to api/users/wxUserLogin and differ only in the
     * response type; wxLogin2 leaves the data untyped as Object.
     */
    @POST("api/users/wxUserLogin")
    Observable<HttpResult<Object>> wxLogin2(@Body Map<String, Object> body);

    @POST("api/users/wxUserLogin")
    Observable<HttpResult<LoginBean>> wxLogin(@Body Map<String, Object> body);

    @POST("api/commentConfig/getCommentConfig")
    Observable<HttpResult<CommentConfigBean>> getCommentConfig(@Body Map<String, Object> body);

    @POST("api/guideInfo/getGuideInfoList")
    Observable<HttpResult<QuesInfoBean>> qryQuestionnaire(@Body Map<String, Object> body);

    /**
     * Unlike the other endpoints, this body is typed as a map of QuesInfoSubmit lists, so every
     * value must be such a list.
     */
    @POST("api/guideInfo/addGuideRecord")
    Observable<HttpResult<Object>> submitQuesAnswer(@Body Map<String, List<QuesInfoSubmit>> body);

    /**
     * The body map here accepts only Integer values.
     */
    @POST("VipPriceApi/getHomeVipPrice")
    Observable<HttpResult<SuggestVipBean>> qrySuggestVIP(@Body Map<String, Integer> body);

    @POST("VipPriceApi/getCoupon")
    Observable<HttpResult<CouponBean>> qryCoupon(@Body Map<String, Object> body);
}
