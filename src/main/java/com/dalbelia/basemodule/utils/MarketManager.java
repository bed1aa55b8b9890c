package com.dalbelia.basemodule.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.List;

public class MarketManager {
    //通用市场包名及页面
    private static final String PACKAGE_TENCENT_MARKET = "com.tencent.android.qqdownloader";
    private static final String PACKAGE_OPPO_MARKET = "com.oppo.market";
    private static final String PACKAGE_VIVO_MARKET = "com.bbk.appstore";
    private static final String PACKAGE_HUAWEI_MARKET = "com.huawei.appmarket";
    private static final String PACKAGE_ZTE_MARKET = "zte.com.market";
    private static final String PACKAGE_COOL_MARKET = "com.coolapk.market";
    private static final String PACKAGE_360_MARKET = "com.qihoo.appstore";
    private static final String PACKAGE_MI_MARKET = "com.xiaomi.market";
    private static final String PACKAGE_MEIZU_MARKET = "com.meizu.mstore";
    private static final String PACKAGE_ALI_MARKET = "com.pp.assistant";
    private static final String PACKAGE_WANDOUJIA_MARKET = "com.wandoujia.phoenix2";
    private static final String PACKAGE_UCWEB_MARKET = "com.UCMobile";

    /**
     * Activity class names, each paired with its package constant by getKeys and getAutoKey: the
     * package goes into slot 0 and the class into slot 1, which Intent.setClassName then uses to
     * open that exact screen.
     */
    private static final String TENCENT_MARKET_PAGE = "com.tencent.pangu.link.LinkProxyActivity";
    private static final String OPPO_MARKET_PAGE = "a.a.a.aoz";
    private static final String VIVO_MARKET_PAGE = "com.bbk.appstore.ui.AppStoreTabActivity";
    private static final String HUAWEI_MARKET_PAGE = "com.huawei.appmarket.service.externalapi.view.ThirdApiActivity";
    private static final String ZTE_MARKET_PAGE = "zte.com.market.view.zte.drain.ZtDrainTrafficActivity";
    private static final String COOL_MARKET_PAGE = "com.coolapk.market.activity.AppViewActivity";
    private static final String PACKAGE_360_PAGE = "com.qihoo.appstore.distribute.SearchDistributionActivity";
    private static final String MI_MARKET_PAGE = "com.xiaomi.market.ui.AppDetailActivity";
    private static final String MEIZU_MARKET_PAGE = "com.meizu.flyme.appcenter.activitys.AppMainActivity";
    private static final String ALI_MARKET_PAGE = "com.pp.assistant.activity.DemoActivity";
    private static final String WANDOUJIA_MARKET_PAGE = "com.pp.assistant.activity.PPMainActivity";
    private static final String UCWEB_MARKET_PAGE = "com.pp.assistant.activity.PPMainActivity";


    /**
     * 跳转到第一应用市场
     *
     * @param context
     * @param packName
     */
    public static void toAutoMarket(Context context, String packName) {
        // An exception from the launches below, such as no activity resolving the intent, is
        // caught at the end, logged and turned into a toast. The pinned branch has its own inner
        // catch, so its failures never reach that toast.
        try {
            //按手机厂商选择跳转方式
            String manufacturer = android.os.Build.MANUFACTURER.toLowerCase();
            String mUri = "market://details?id=" + packName;
            if ("huawei".equals(manufacturer)) {
                // This branch never uses mUri. It targets the store by package, passes the package
                // name as an extra, and returns before the generic launch.
                Intent intent = new Intent("com.huawei.appmarket.intent.action.AppDetail");
                intent.setPackage("com.huawei.appmarket");
                intent.putExtra("APP_PACKAGENAME", packName);
                context.startActivity(intent);
                return;
            } else if ("xiaomi".equals(manufacturer)) {
                try {
                    LogUtils.i("包名： " + packName);
                    // NEW_TASK is needed because this intent is started from the application
                    // context, which has no task of its own.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packName));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // getAutoKey returns a fixed pair for this manufacturer without checking
                    // installation. If that activity is absent, startActivity throws and the inner
                    // catch only prints the trace.
                    String[] market_keys = getAutoKey(context);
                    if (market_keys != null) {
                        intent.setClassName(market_keys[0], market_keys[1]);
                        LogUtils.showLog("打开市场：" + market_keys[0] + " page: " + market_keys[1]);
                        context.getApplicationContext().startActivity(intent);
                    } else {
                        Toast.makeText(context, "未找到应用市场", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here skips the generic ACTION_VIEW launch at the end, even when the
                // pinned launch failed.
                return;
            } else if ("oppo".equals(manufacturer)) {
                mUri = "oaps://mk/developer/comment?pkg=" + packName;
            } else if ("vivo".equals(manufacturer)) {
                mUri = "market://details?id=" + packName + "&th_name=need_comment";
            } else if ("meizu".equals(manufacturer)) {
                mUri = "market://details?id=" + packName;
            }
            Uri uri = Uri.parse(mUri);
            // This intent has no NEW_TASK flag, so the context passed in must be able to start
            // activities directly, such as an Activity.
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("访问被拒绝");
        }
    }


    /**
     * Returns the first installed store in fixed priority order as {package, activity}, or null
     * when none is found. Each check is a separate PackageManager query, so twelve run when
     * nothing matches. For example, with only PACKAGE_COOL_MARKET and PACKAGE_TENCENT_MARKET
     * installed, the cool-market pair wins because it is tested earlier.
     */
    private static String[] getKeys(Context mContext) {
        String[] market_keys = new String[2];
        if (isPackageExist(mContext, PACKAGE_MI_MARKET)) {
            market_keys[0] = PACKAGE_MI_MARKET;
            market_keys[1] = MI_MARKET_PAGE;
        } else if (isPackageExist(mContext, PACKAGE_VIVO_MARKET)) {
            market_keys[0] = PACKAGE_VIVO_MARKET;
            market_keys[1] = VIVO_MARKET_PAGE;
        } else if (isPackageExist(mContext, PACKAGE_OPPO_MARKET)) {
            market_keys[0] = PACKAGE_OPPO_MARKET;
            market_keys[1] = OPPO_MARKET_PAGE;
        } else if (isPackageExist(mContext, PACKAGE_HUAWEI_MARKET)) {
            market_keys[0] = PACKAGE_HUAWEI_MARKET;
            market_keys[1] = HUAWEI_MARKET_PAGE;
        } else if (isPackageExist(mContext, PACKAGE_ZTE_MARKET)) {
            market_keys[0] = PACKAGE_ZTE_MARKET;
            market_keys[1] = ZTE_MARKET_PAGE;
        } else if (isPackageExist(mContext, PACKAGE_COOL_MARKET)) {
            market_keys[0] = PACKAGE_COOL_MARKET;
            market_keys[1] = COOL_MARKET_PAGE;
        } else if (isPackageExist(mContext, PACKAGE_360_MARKET)) {
            market_keys[0] = PACKAGE_360_MARKET;
            market_keys[1] = PACKAGE_360_PAGE;
        } else if (isPackageExist(mContext, PACKAGE_MEIZU_MARKET)) {
            market_keys[0] = PACKAGE_MEIZU_MARKET;
            market_keys[1] = MEIZU_MARKET_PAGE;
        } else if (isPackageExist(mContext, PACKAGE_TENCENT_MARKET)) {
            market_keys[0] = PACKAGE_TENCENT_MARKET;
            market_keys[1] = TENCENT_MARKET_PAGE;
        } else if (isPackageExist(mContext, PACKAGE_ALI_MARKET)) {
            market_keys[0] = PACKAGE_ALI_MARKET;
            market_keys[1] = ALI_MARKET_PAGE;
        } else if (isPackageExist(mContext, PACKAGE_WANDOUJIA_MARKET)) {
            market_keys[0] = PACKAGE_WANDOUJIA_MARKET;
            market_keys[1] = WANDOUJIA_MARKET_PAGE;
        } else if (isPackageExist(mContext, PACKAGE_UCWEB_MARKET)) {
            market_keys[0] = PACKAGE_UCWEB_MARKET;
            market_keys[1] = UCWEB_MARKET_PAGE;
        }

        // Slot 0 stays null when no branch matched, and TextUtils.isEmpty treats null as empty, so
        // a null return means no listed store is installed.
        if (TextUtils.isEmpty(market_keys[0])) {
            return null;
        } else {
            return market_keys;
        }
    }


    /**
     * Five listed manufacturers get a fixed pair with no install check, so the result is never
     * null for them. Any other manufacturer goes through getKeys and may get null, which callers
     * must check.
     */
    private static String[] getAutoKey(Context mContext) {
        String[] market_keys = new String[2];
        String name = android.os.Build.MANUFACTURER.toLowerCase();
        LogUtils.i("手机厂商--> " + name);
        if ("xiaomi".equals(name)) {
            LogUtils.i("跳xiaomi市场");
            market_keys[0] = PACKAGE_MI_MARKET;
            market_keys[1] = MI_MARKET_PAGE;
        } else if ("oppo".equals(name)) {
            LogUtils.i("跳oppo市场");
            market_keys[0] = PACKAGE_OPPO_MARKET;
            market_keys[1] = OPPO_MARKET_PAGE;
        } else if ("vivo".equals(name)) {
            LogUtils.i("跳vivo市场");
            market_keys[0] = PACKAGE_VIVO_MARKET;
            market_keys[1] = VIVO_MARKET_PAGE;
        } else if ("huawei".equals(name)) {
            LogUtils.i("跳huawei市场");
            market_keys[0] = PACKAGE_HUAWEI_MARKET;
            market_keys[1] = HUAWEI_MARKET_PAGE;
        } else if ("meizu".equals(name)) {
            LogUtils.i("跳meizu市场");
            market_keys[0] = PACKAGE_MEIZU_MARKET;
            market_keys[1] = MEIZU_MARKET_PAGE;
        } else {
            LogUtils.i("跳其他市场");
            market_keys = getKeys(mContext);
        }
        return market_keys;
    }


    //获取自身应用包名
    public static String getPackageName(Context context) {
        try {
            // Returns the app's own package name read from its PackageInfo. A
            // NameNotFoundException is swallowed and null is returned instead.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }

    /**
     * 判断是否有能处理该 Intent 的应用
     *
     * @param context
     * @param intent
     * @return
     */
    @SuppressLint("WrongConstant")
    public static boolean isIntentAvailable(Context context, Intent intent) {
        // True when at least one activity resolves the intent; an empty list gives false. The
        // WrongConstant suppression keeps lint from flagging GET_ACTIVITIES as the query flag.
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfo =
                packageManager.queryIntentActivities(intent,
                        PackageManager.GET_ACTIVITIES);
        if (resolveInfo.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否安装
     *
     * @param context
     * @param packName
     * @return
     */
    public static boolean isPackageExist(Context context, String packName) {
        // An intent with only a package set matches that package's activities, so any non-empty
        // result counts as installed; a null or empty list means not found.
        PackageManager manager = context.getPackageManager();
        Intent intent = new Intent().setPackage(packName);
        List<ResolveInfo> resolveinfo = manager.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
        if (resolveinfo == null || resolveinfo.size() < 1) {
            return false;
        }
        return true;
    }

}
