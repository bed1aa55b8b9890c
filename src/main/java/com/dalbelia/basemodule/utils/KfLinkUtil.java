/*
 * Keeps customer-service contact info current. loadKfInfo fetches JSON at most once per ten
 * minutes and stores it in SharedPrefUtil under "kf_info", with the fetch time under
 * "kf_info_time". parseKfInfo then pushes the phone and wx values into BaseConstants. The static
 * lastTime and loading fields are the state that throttles requests across callers. On failure the
 * stored JSON, or "{}" if none, is applied instead. KfLinkBean holds the parsed fields and formats
 * the working hours.
 */
package com.dalbelia.basemodule.utils;

import android.text.TextUtils;

import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.http.HttpUtil;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KfLinkUtil {
    private static long lastTime; //上次请求的时间
    private static boolean loading = false; //是否正在请求

    public static long getLastTime() {
        return lastTime;
    }

    public static void setLastTime(long lastTime) {
        KfLinkUtil.lastTime = lastTime;
    }

    public static void setLoading(boolean loading) {
        KfLinkUtil.loading = loading;
    }

    public static String getKfInfoJson(){
        return getKfLink();
    }

    public static void applyKfInfo(String json){
        parseKfInfo(json);
    }
    public static void storeKfInfo(String json){
        saveKfLink(json);
    }

    private static String getKfLink() {
        return SharedPrefUtil.getString("kf_info", "{}");
    }

    public static KfLinkUtil.KfLinkBean getKfLinkBean() {
        return GsonUtils.fromJson(getKfLink(), KfLinkUtil.KfLinkBean.class);
    }

    /**
     * 获取客服信息，10分钟内不重复请求
     */
    public static void loadKfInfo() {
        // A lastTime of 0 means nothing is known in this process yet, so the persisted time is
        // read and the throttle carries over restarts.
        if (lastTime == 0) lastTime = SharedPrefUtil.getLong("kf_info_time");
        // For example, a fetch 5 minutes ago gives 300000 < 600000, so the method returns without
        // requesting or applying anything.
        if (System.currentTimeMillis() - lastTime < 10 * 60 * 1000)
            return;
        if (loading) return; //如果正在调用该接口，则直接返回
        // loading is cleared only in complete(), so later calls are skipped until that callback
        // runs.
        loading = true;
        //加时间戳避免缓存
        HttpUtil.baseGet(System.getProperty("app.kfinfo.url", "https://app-store.example/AndroidInfo/kf_info.json") + "?time="
                + System.currentTimeMillis(), new HttpUtil.HttpRequestCallback() {
            @Override
            public void complete() {
                setLoading(false);
            }

            @Override
            public void success(String result) {
                LogUtils.showLog("获取最新客服信息成功：" + result);
                setLastTime(System.currentTimeMillis());
                SharedPrefUtil.saveLong("kf_info_time", getLastTime());
                storeKfInfo(result);
                applyKfInfo(result);
            }

            @Override
            public void fail(String reason) {
                LogUtils.showLog("获取最新客服信息失败：" + reason);
                applyKfInfo(getKfInfoJson());
            }
        });
    }

    private static void parseKfInfo(String result) {
        if (TextUtils.isEmpty(result)) return;
        // Bad JSON yields a default bean, whose getters give "", so both constants are then set to
        // empty strings.
        KfLinkBean bean = GsonUtils.fromJson(result, KfLinkBean.class);
        BaseConstants.setKfTell(bean.getKf_tell());
        BaseConstants.setKfWx(bean.getKf_wx());
    }

    private static void saveKfLink(String kf_info) {
        SharedPrefUtil.saveString("kf_info", kf_info);
    }

    public static class KfLinkBean {
        @SerializedName("kf_tell")
        String kf_tell;
        @SerializedName("kf_wx")
        String kf_wx;
        @SerializedName("kf_work_time")
        List<Integer> kf_work_time;

        public String getKf_tell() {
            return kf_tell == null ? "" : kf_tell;
        }

        public String getKf_wx() {
            return kf_wx == null ? "" : kf_wx;
        }

        public String getWorkTimeMsg() {
            if (kf_work_time == null || kf_work_time.size() < 4)
                return "";

            // Hours are not padded, while minutes are shown as two digits: [9, 0, 22, 5] gives
            // "9:00-22:05".
            return kf_work_time.get(0) + ":" +
                    (kf_work_time.get(1) == 0 ? "00" : kf_work_time.get(1) < 10 ? "0" + kf_work_time.get(1) : kf_work_time.get(1))
                    + "-" + kf_work_time.get(2) + ":" +
                    (kf_work_time.get(3) == 0 ? "00" : kf_work_time.get(3) < 10 ? "0" + kf_work_time.get(3) : kf_work_time.get(3));
        }

        /**
         * Needs four entries and otherwise falls back to 22:00; the start getter needs only two
         * entries and falls back to 9:00.
         */
        public int[] getKf_work_time_end() {
            if (kf_work_time != null && kf_work_time.size() >= 4)
                return new int[]{kf_work_time.get(2), kf_work_time.get(3)};
            return new int[]{22, 0};
        }

        public int[] getKf_work_time_start() {
            if (kf_work_time != null && kf_work_time.size() >= 2)
                return new int[]{kf_work_time.get(0), kf_work_time.get(1)};
            return new int[]{9, 0};
        }
    }
}
