/*
 * Checks whether the system's built-in print service and Wi-Fi are ready, then searches the local
 * network for printers over DNS-SD. Everything is drawn in one inflated state layout. The host
 * calls onResume, which shows the checking state and posts printServiceRun to run 2 s later. If
 * both checks pass, it starts NSD discovery and arms a 5 s failure timeout. Each found service is
 * resolved, and the first whose name holds a known brand is sent to myHandler as a success, which
 * shows the printer and stops the scan. All view changes go through myHandler, whose message codes
 * set which panels are visible.
 */
package com.dalbelia.printfind.v1;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.PermissionUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;
import com.dalbelia.printfind.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;

/**
 * Describe:搜索打印机
 */
public class PrintFindLayout extends RelativeLayout {

    private ProgressBar mProgressBarService;
    private ProgressBar mProgressBarWifi;
    private ImageView imgService;
    private ImageView imgWifi;
    private TextView tvBtnService;
    private TextView tvBtnWifi;
    private TextView tvBtnHelp;
    private TextView tvCheckPrint;
    private TextView tvCheckWifi;


    /**
     * llCheck holds the two check rows and llSearch holds the search states; the handler shows one
     * of them at a time, and inside llSearch one of the searching, fail and result panels.
     */
    private LinearLayout llCheck;
    private LinearLayout llSearch;
    private LinearLayout llSearchPrint;
    private LinearLayout llSearchPrintFail;
    private LinearLayout llSearchPrintResult;

    private ImageView imgPrintIcon;
    private TextView tvPrintType;
    private TextView tvPrintName;
    private TextView tvIpAddress;

    /**
     * Created on the first onResume and reused afterwards; every state change, the delayed check
     * and the timeout pass through it, so stopScan and the handlers need it to exist.
     */
    private MyHandler myHandler;
    private boolean isFind = false;//是否找到打印机了

    public PrintFindLayout(Context context) {
        this(context, null);
    }

    public PrintFindLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrintFindLayout(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with no parent, so the root layout params in the XML are not
        // applied; the view is attached with addView at the end of the constructor.
        View info = LayoutInflater.from(context).inflate(R.layout.layout_find_state, null);
        mProgressBarService = info.findViewById(R.id.mProgressBarService);
        mProgressBarWifi = info.findViewById(R.id.mProgressBarWifi);
        imgService = info.findViewById(R.id.imgService);
        imgWifi = info.findViewById(R.id.imgWifi);
        tvBtnService = info.findViewById(R.id.tvBtnService);
        tvBtnWifi = info.findViewById(R.id.tvBtnWifi);
        tvBtnHelp = info.findViewById(R.id.tvBtnHelp);
        tvCheckPrint = info.findViewById(R.id.tvCheckPrint);
        tvCheckWifi = info.findViewById(R.id.tvCheckWifi);
        llCheck = info.findViewById(R.id.llCheck);
        llSearch = info.findViewById(R.id.llSearch);
        llSearchPrint = info.findViewById(R.id.llSearchPrint);
        llSearchPrintFail = info.findViewById(R.id.llSearchPrintFail);
        llSearchPrintResult = info.findViewById(R.id.llSearchPrintResult);
        imgPrintIcon = info.findViewById(R.id.imgPrintIcon);
        tvPrintType = info.findViewById(R.id.tvPrintType);
        tvPrintName = info.findViewById(R.id.tvPrintName);
        tvIpAddress = info.findViewById(R.id.tvIpAddress);

        // The service and Wi-Fi buttons open help dialogs explaining how to turn on the missing
        // service; the handler shows them only after a check fails.
        tvBtnService.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                new PrintServiceHelpDialog(context).show();
            }
        });
        tvBtnWifi.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                new WifiServiceHelpDialog(context).show();
            }
        });

        this.addView(info);
    }

    /**
     * 系统默认的打印服务是否启用
     */
    public static String checkPrintService(Context context) {
        // Reads the enabled and disabled print-service settings and looks for the built-in
        // service's component name, with slashes removed so
        // "com.android.bips/.BuiltInPrintService" matches as
        // "com.android.bips.BuiltInPrintService".
        String enabledPrintService = qryPrintServiceName(context, "ENABLED_PRINT_SERVICES");
        LogUtils.showLog("启用中的打印机服务：" + enabledPrintService);
        if (!TextUtils.isEmpty(enabledPrintService) && enabledPrintService.replaceAll("/", "").contains("com.android.bips.BuiltInPrintService")) {
            return "enable";
        }
        // Reached only if the enabled list lacks the built-in service; "disable" is returned only
        // when the service is named in the disabled list.
        String disabledPrintService = qryPrintServiceName(context, "DISABLED_PRINT_SERVICES");
        LogUtils.showLog("未启用的打印机服务：" + disabledPrintService);
        if (!TextUtils.isEmpty(disabledPrintService) && disabledPrintService.replaceAll("/", "").contains("com.android.bips.BuiltInPrintService")) {
            return "disable";
        }
        // When neither setting names the service, or both reads return null, it is treated as
        // enabled, so the search is not blocked.
        return "enable";
    }

    /**
     * Looks up a static String field of Settings.Secure by name through reflection and uses that
     * field's value as the settings key. It returns null when the field is missing or cannot be
     * read, and it also returns null if the setting itself has no value.
     */
    public static String qryPrintServiceName(Context context, String name) {
        try {
            // setAccessible lets the lookup read the field even when it is not public on the
            // device's framework.
            Field declaredField = Settings.Secure.class.getDeclaredField(name);
            declaredField.setAccessible(true);
            return Settings.Secure.getString(context.getContentResolver(), (String) declaredField.get(null));
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
        LogUtils.showLog("Failed to find Print Service field");
        return null;
    }

    /**
     * 初始化handler
     */
    @SuppressLint("HandlerLeak")
    private void initMyHandler(Activity activity) {
        // The handler is built once, and the Activity from the first call is the one it holds
        // weakly; later calls with another Activity do not replace it.
        if (myHandler == null) {
            myHandler = new MyHandler(activity) {
                @Override
                public void run(Message msg) {
                    // Checking state: both rows show spinners and hide their result icons and help
                    // buttons until the delayed check reports back.
                    if (msg.what == TYPE_CHECK_PRINT_SERVICE) {//检测打印服务
                        llSearch.setVisibility(GONE);
                        llCheck.setVisibility(VISIBLE);

                        mProgressBarService.setVisibility(VISIBLE);
                        imgService.setVisibility(GONE);
                        tvBtnService.setVisibility(GONE);
                        tvCheckPrint.setText("检测系统默认打印服务");

                        mProgressBarWifi.setVisibility(VISIBLE);
                        imgWifi.setVisibility(GONE);
                        tvBtnWifi.setVisibility(GONE);
                        tvCheckWifi.setText("检测Wifi服务");

                    } else if (msg.what == TYPE_CHECK_PRINT_SERVICE_SUCCESS) {//打印服务成功
                        mProgressBarService.setVisibility(GONE);
                        imgService.setVisibility(VISIBLE);

                        tvCheckPrint.setText("已开启系统默认打印服务");
                        imgService.setImageResource(R.drawable.pf_gou);
                        tvBtnService.setVisibility(View.INVISIBLE);

                        // Drops any click listener on the icon so the success tick is not
                        // clickable.
                        imgService.setOnClickListener(null);
                    } else if (msg.what == TYPE_CHECK_PRINT_SERVICE_FAIL) {//打印服务失败
                        mProgressBarService.setVisibility(GONE);
                        imgService.setVisibility(VISIBLE);

                        tvCheckPrint.setText("未开启系统默认打印服务");
                        imgService.setImageResource(R.drawable.pf_gantan);
                        tvBtnService.setVisibility(VISIBLE);

                    } else if (msg.what == TYPE_CHECK_WIFI_ENABLE_SUCCESS) {//Wifi服务成功
                        mProgressBarWifi.setVisibility(GONE);
                        imgWifi.setVisibility(VISIBLE);

                        tvCheckWifi.setText("已开启Wifi服务");
                        imgWifi.setImageResource(R.drawable.pf_gou);
                        tvBtnWifi.setVisibility(View.INVISIBLE);
                    } else if (msg.what == TYPE_CHECK_WIFI_ENABLE_FAIL) {//Wifi服务失败
                        mProgressBarWifi.setVisibility(GONE);
                        imgWifi.setVisibility(VISIBLE);

                        tvCheckWifi.setText("未开启Wifi服务");
                        imgWifi.setImageResource(R.drawable.pf_cha);
                        tvBtnWifi.setVisibility(VISIBLE);
                    } else if (msg.what == TYPE_SEARCH_PRINT) {//搜寻打印机
                        llCheck.setVisibility(GONE);
                        llSearch.setVisibility(VISIBLE);
                        llSearchPrint.setVisibility(VISIBLE);
                        llSearchPrintFail.setVisibility(GONE);
                        llSearchPrintResult.setVisibility(GONE);
                    } else if (msg.what == TYPE_SEARCH_PRINT_FAIL) {//搜索打印机失败
                        llSearchPrint.setVisibility(GONE);
                        llSearchPrintFail.setVisibility(VISIBLE);
                        llSearchPrintResult.setVisibility(GONE);
                    } else if (msg.what == TYPE_SEARCH_PRINT_SUCCESS) {//搜索打印机成功
                        llSearchPrint.setVisibility(GONE);
                        llSearchPrintFail.setVisibility(GONE);
                        llSearchPrintResult.setVisibility(VISIBLE);

                        // Stopping here ends discovery and removes the pending failure message and
                        // check runnable, so later found services do not replace the shown
                        // printer.
                        stopScan();//停止搜寻

                        // obj carries the resolved NsdServiceInfo and arg1 the index of the
                        // matched brand in printTypeList; both are set in onServiceResolved.
                        NsdServiceInfo serviceInfo = (NsdServiceInfo) msg.obj;
                        tvPrintName.setText(serviceInfo.getServiceName());
                        InetAddress info = serviceInfo.getHost();
                        if (info != null) {
                            // Shows "address:port" when the service resolved a host; otherwise
                            // only the port is shown.
                            tvIpAddress.setText(info.getHostAddress() + ":" + serviceInfo.getPort());
                        } else {
                            tvIpAddress.setText("port:" + serviceInfo.getPort());
                        }
                        setIcon(printTypeList[msg.arg1]);
                    }
                }
            };
        }
    }

    /**
     * 设置按钮点击
     */
    public void setHelpClickListener(OnClickListener clickListener) {
        // tvBtnHelp is the only button whose action is set from outside; the two check buttons
        // open their dialogs from the constructor.
        tvBtnHelp.setOnClickListener(clickListener);
    }

    /**
     * Base handler that holds the Activity weakly and sends each message to run only while that
     * Activity is still reachable. Subclasses match msg.what against the TYPE_ codes.
     */
    public abstract static class MyHandler extends Handler {
        private final WeakReference<Activity> mAct;
        /**
         * Codes are grouped by hundreds: 1xx print-service check, 2xx Wi-Fi check, 3xx printer
         * search.
         */
        public static int TYPE_CHECK_PRINT_SERVICE = 101;//正在检测打印服务
        public static int TYPE_CHECK_PRINT_SERVICE_SUCCESS = 102;//检测打印服务成功
        public static int TYPE_CHECK_PRINT_SERVICE_FAIL = 103;//检测打印服务失败

        public static int TYPE_CHECK_WIFI_ENABLE = 201;//检测Wifi服务
        public static int TYPE_CHECK_WIFI_ENABLE_SUCCESS = 202;//检测Wifi服务成功
        public static int TYPE_CHECK_WIFI_ENABLE_FAIL = 203;//检测Wifi服务失败

        public static int TYPE_SEARCH_PRINT = 301;//正在搜索打印机
        public static int TYPE_SEARCH_PRINT_SUCCESS = 302;//搜索打印机成功
        public static int TYPE_SEARCH_PRINT_FAIL = 303;//搜索打印机失败

        public MyHandler(Activity activity) {
            mAct = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the Activity has been collected, messages are still taken off the queue but run
            // is skipped, so no view is updated.
            Activity activity = mAct.get();
            super.handleMessage(msg);
            if (activity != null) {
                run(msg);
            }
        }

        public abstract void run(Message msg);
    }

    /**
     * Runs on every onResume. The handler and NSD objects are made only once, but the check is
     * always restarted from the checking state.
     */
    private void refresh(Activity activity) {
        initMyHandler(activity);
        initNSD();

        myHandler.sendEmptyMessage(MyHandler.TYPE_CHECK_PRINT_SERVICE);//检测打印服务
        // The check runs 2 s later on the handler's thread, which leaves the spinners visible for
        // a moment before results appear.
        myHandler.postDelayed(printServiceRun, 2000);
    }

    private Runnable printServiceRun = new Runnable() {
        @Override
        public void run() {
            // The service check and the Wi-Fi check both run in full even if the first fails, so
            // both rows always get a result.
            boolean printService = "enable".equals(checkPrintService(getContext()));
            if (printService) {
                myHandler.sendEmptyMessage(MyHandler.TYPE_CHECK_PRINT_SERVICE_SUCCESS);
            } else {
                myHandler.sendEmptyMessage(MyHandler.TYPE_CHECK_PRINT_SERVICE_FAIL);
            }
            myHandler.sendEmptyMessage(MyHandler.TYPE_CHECK_WIFI_ENABLE);
            WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Wi-Fi counts as ready only when the radio is on and a Wi-Fi network is connected;
            // the search starts only when this and the print service both pass.
            boolean isWifiEnabled = wifiManager.isWifiEnabled() && checkWifiConnect();

            if (isWifiEnabled) {
                myHandler.sendEmptyMessage(MyHandler.TYPE_CHECK_WIFI_ENABLE_SUCCESS);
                if (printService) {
                    myHandler.sendEmptyMessage(MyHandler.TYPE_SEARCH_PRINT);
                    // A discovery still running from an earlier resume is kept, because NsdManager
                    // rejects a listener that is already registered. Only its pending timeout is
                    // removed, so the one armed below replaces it.
                    if (isDiscovery) {
                        myHandler.removeMessages(MyHandler.TYPE_SEARCH_PRINT_FAIL);
                    } else {
                        startScan();
                    }
                    // Armed after startScan. If no brand-matching service resolves within 5 s, the
                    // fail panel is shown, but discovery keeps running until stopScan.
                    myHandler.sendEmptyMessageDelayed(MyHandler.TYPE_SEARCH_PRINT_FAIL, 5000);
                }
            } else {
                myHandler.sendEmptyMessage(MyHandler.TYPE_CHECK_WIFI_ENABLE_FAIL);
            }

        }

        // Returns false when the held Activity is gone or PermissionUtils reports missing
        // ACCESS_NETWORK_STATE; the code treats an empty list as meaning every permission is
        // granted.
        private boolean checkWifiConnect() {
            if (myHandler.mAct.get() != null
                    && PermissionUtils.checkPermission(myHandler.mAct.get(),
                    new String[]{Manifest.permission.ACCESS_NETWORK_STATE}).size() == 0) {
                ConnectivityManager connectManager = (ConnectivityManager) getContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mWiFiInfo = connectManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                return mWiFiInfo.isConnected();
            }
            return false;
        }
    };

    /**
     * The host should call this from its own onResume; it is the only entry point that starts
     * checking and searching.
     */
    public void onResume(Activity activity) {
        refresh(activity);
    }

    /**
     * Ends discovery and cancels the pending check and timeout; it uses myHandler, so it depends
     * on onResume having run first.
     */
    public void onStop() {
        stopScan();
    }

    /**
     * ------------------------------------------------------------------------------------------------------
     * --------------------------------------------------
     * --------------------------------------------------
     * ====================================================
     * ------------------------- NSD实现打印机搜索 ---------------------------------------------
     * ====================================================
     * --------------------------------------------------
     * --------------------------------------------------
     * ------------------------------------------------------------------------------------------------------
     */
    private final String mServerType = "_http._tcp.";
    /**
     * Created once by initNSD; the single discovery listener is reused across every start and stop
     * of discovery.
     */
    private NsdManager mNsdManager = null;//nsd相关
    private NsdManager.DiscoveryListener mNSDDiscoveryListener = null;//nsd相关
    /**
     * Set by startScan and cleared by stopScan, so stopServiceDiscovery is called only for a
     * discovery this view started.
     */
    private boolean isDiscovery = false;
    /**
     * Holds found services so a later resolve can fill in host, port and type, and so a lost
     * service can be removed by name.
     */
    private final ArrayList<NsdServiceInfo> nsdServiceInfoList = new ArrayList<>();

    //发现的一些打印机类型
    private final String[] printTypeList = {"HP", "Brother", "Canon", "Lenovo", "Samsung", "epson"};

    /**
     * Returns early on later calls so the same manager and listener stay paired across resumes.
     */
    private void initNSD() {
        if (mNsdManager != null) {
            return;
        }
        mNsdManager = (NsdManager) getContext().getSystemService(Context.NSD_SERVICE);//nsd相关
        mNSDDiscoveryListener = new NsdManager.DiscoveryListener() {
            @Override
            public void onDiscoveryStarted(String s) {
                LogUtils.showLog("onDiscoveryStarted--> " + s);
            }

            @Override
            public void onDiscoveryStopped(String s) {
                LogUtils.showLog("onDiscoveryStopped--> " + s);
            }

            @Override
            public void onServiceFound(NsdServiceInfo serviceInfo) {
                LogUtils.showLog("onServiceFound Info: --> " + serviceInfo.getServiceName());
                // Each found service is stored first and then resolved; only a resolved service
                // can be matched to a brand and shown.
                nsdServiceInfoList.add(serviceInfo);
                resoleServer(serviceInfo);
            }

            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
                LogUtils.showLog("onServiceLost--> " + serviceInfo);
                // Removes only the first entry with that name; breaking right after the remove
                // keeps the for-each from going on over a list that was just changed.
                for (NsdServiceInfo info : nsdServiceInfoList) {
                    if (info.getServiceName().equals(serviceInfo.getServiceName())) {
                        nsdServiceInfoList.remove(info);
                        break;
                    }
                }
            }

            @Override
            public void onStartDiscoveryFailed(String s, int i) {
                LogUtils.showLog("onStartDiscoveryFailed--> " + s + ":" + i);
            }

            @Override
            public void onStopDiscoveryFailed(String s, int i) {
                LogUtils.showLog("onStopDiscoveryFailed--> " + s + ":" + i);
            }
        };
    }

    /**
     * Resolves one found service. On success it updates the stored entry and, if the name holds a
     * known brand, sends that service to myHandler, which does the view updates on its own thread.
     */
    public void resoleServer(NsdServiceInfo hInfo) {
        NsdManager.ResolveListener resolveListener = new NsdManager.ResolveListener() {
            @Override
            public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                // Only failures with this code start a new resolve of the same service; any other
                // code drops it.
                if (errorCode == 3) {
                    resoleServer(serviceInfo);//重新尝试请求地址
                }
            }

            @Override
            public void onServiceResolved(NsdServiceInfo serviceInfo) {

                for (int i = 0; i < nsdServiceInfoList.size(); i++) {
                    NsdServiceInfo item = nsdServiceInfoList.get(i);
                    // Fills in the first stored entry with the same name that has no host yet;
                    // entries that already resolved are left as they are.
                    if (item.getServiceName().equals(serviceInfo.getServiceName()) && item.getHost() == null) {
                        item.setHost(serviceInfo.getHost());
                        item.setPort(serviceInfo.getPort());
                        item.setServiceType(serviceInfo.getServiceType());
                        break;
                    }
                }

                // Brand matching ignores case and looks for substrings, checked in printTypeList
                // order. For example, "HP LaserJet" becomes "hp laserjet", matches "HP" at index
                // 0, and sends arg1 = 0.
                String mServiceName = serviceInfo.getServiceName().toLowerCase();
                for (int i = 0; i < printTypeList.length; i++) {
                    String type = printTypeList[i];

                    if (mServiceName.contains(type.toLowerCase())) {
                        Message msg = Message.obtain();
                        msg.what = MyHandler.TYPE_SEARCH_PRINT_SUCCESS;
                        msg.obj = serviceInfo;
                        msg.arg1 = i;
                        myHandler.sendMessage(msg);
                        // Only the first matching brand is sent; a service with no brand in its
                        // name sends nothing, so the timeout can still show the fail state.
                        break;
                    }
                }
            }
        };
        mNsdManager.resolveService(hInfo, resolveListener);
    }

    /**
     * 启动搜寻打印机
     */
    private void startScan() {
        // Uses the HTTP-over-TCP service type held in mServerType, so the search finds printers
        // that advertise a web service.
        mNsdManager.discoverServices(mServerType, 1, mNSDDiscoveryListener);
        isDiscovery = true;
    }

    /**
     * 停止搜索打印机
     */
    private void stopScan() {
        if (isDiscovery) {
            mNsdManager.stopServiceDiscovery(mNSDDiscoveryListener);
            isDiscovery = false;
        }
        // Cancels a queued or pending check so it cannot start a new scan after this stop.
        myHandler.removeCallbacks(printServiceRun);
        // Removing the timeout keeps a successful result from being replaced by the fail panel.
        myHandler.removeMessages(MyHandler.TYPE_SEARCH_PRINT_FAIL);
    }

    /**
     * 是否找到了打印机
     */
    private void setPrint(NsdServiceInfo serviceInfo) {
        ((Activity) getContext()).runOnUiThread(() -> {
            // Does the same brand match and result display as the success message, but posts
            // itself with the Activity's runOnUiThread; this needs the view's Context to be an
            // Activity, or the cast throws.
            String mServiceName = serviceInfo.getServiceName().toLowerCase();
            for (String type : printTypeList) {
                if (mServiceName.contains(type.toLowerCase())) {

                    // Stops discovery before filling in the result, so no other found service
                    // replaces this one.
                    stopScan();//停止搜寻

                    isFind = true;
                    llSearchPrintResult.setVisibility(VISIBLE);

                    tvPrintName.setText(serviceInfo.getServiceName());
                    InetAddress info = serviceInfo.getHost();
                    if (info != null) {
                        tvIpAddress.setText(info.getHostAddress() + ":" + serviceInfo.getPort());
                    } else {
                        tvIpAddress.setText("port:" + serviceInfo.getPort());
                    }
                    setIcon(type);
                    return;
                }
            }
        });
    }

    /**
     * 设置打印机品牌图标
     */
    private void setIcon(String printType) {
        // Always shows the brand label; a label with no matching branch keeps whatever icon the
        // image view already had.
        tvPrintType.setText(printType);
        tvPrintType.setVisibility(View.VISIBLE);
        // Compares against the exact strings in printTypeList, including the lowercase "epson", so
        // the labels there and here must stay the same.
        if ("HP".equals(printType)) {
            imgPrintIcon.setImageResource(R.drawable.pf_hp);
        } else if ("Brother".equals(printType)) {
            imgPrintIcon.setImageResource(R.drawable.pf_xiongdi);
        } else if ("Canon".equals(printType)) {
            imgPrintIcon.setImageResource(R.drawable.pf_jianeng);
        } else if ("Lenovo".equals(printType)) {
            imgPrintIcon.setImageResource(R.drawable.pf_lianxiang);
        } else if ("Samsung".equals(printType)) {
            imgPrintIcon.setImageResource(R.drawable.pf_sanxing);
        } else if ("epson".equals(printType)) {
            imgPrintIcon.setImageResource(R.drawable.pf_aipusheng);
        }
    }
}
