/*
 * Shows a printer-finding panel that, on each resume, checks that the system's built-in print
 * service is enabled and that Wi-Fi is connected. It then browses the local network for HTTP
 * services over DNS-SD and displays the first resolved one whose name contains a known brand
 * keyword. Control runs from refresh to a delayed Runnable, then to the NsdManager discovery and
 * resolve callbacks. Those callbacks report back through a MyHandler, which switches the visible
 * sub-views. onResume must run before any scan, because it creates the handler and NsdManager that
 * every later step uses. onPause stops discovery and drops any pending checks.
 */
package com.dalbelia.printfind.v2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.PermissionUtils;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;
import com.dalbelia.printfind.R;
import com.dalbelia.printfind.v1.PrintServiceHelpDialog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;

public class PrintFindLayout extends FrameLayout {

    private final LoadView mLoadView;
    private final View llLoading;
    private final View llSearch;
    private final ImageView imgPrintIcon;
    private final TextView tvPrintType;
    private final LinearLayout llSearchPrint;
    private final LinearLayout llSearchPrintFail;//搜索失败
    private final TextView tvBtnHelp;
    private final LinearLayout llSearchPrintResult;
    private final TextView tvPrintName;
    private final TextView tvIpAddress;
    private final View llWifi;
    private final View llService;
    private final View llSet;

    /**
     * Created on the first onResume and kept after that. Every status message, the delayed check
     * and the 10-second timeout go through it.
     */
    private MyHandler myHandler;
    private boolean isFind = false;

    private interface PrintType {
        String HP = "HP";
        String Brother = "Brother";
        String Canon = "Canon";
        String Lenovo = "Lenovo";
        String Samsung = "Samsung";
        String epson = "epson";
    }

    /**
     * Order matters here. The index of the matched keyword travels as msg.arg1 and is looked up in
     * this array again in the handler's success branch.
     */
    private final String[] printTypeList = {PrintType.HP, PrintType.Brother, PrintType.Canon, PrintType.Lenovo, PrintType.Samsung, PrintType.epson};

    public PrintFindLayout(Context context) {
        this(context, null);
    }

    public PrintFindLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrintFindLayout(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated without a parent and then added with addView. Any layout_
        // attributes on the inflated root are therefore not applied.
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_find_state_v2, null);
        mLoadView = mView.findViewById(R.id.mLoadView);

        llLoading = mView.findViewById(R.id.llLoading);
        llSearch = mView.findViewById(R.id.llSearch);
        imgPrintIcon = mView.findViewById(R.id.imgPrintIcon);
        tvPrintType = mView.findViewById(R.id.tvPrintType);
        llSearchPrint = mView.findViewById(R.id.llSearchPrint);
        llSearchPrintFail = mView.findViewById(R.id.llSearchPrintFail);
        tvBtnHelp = mView.findViewById(R.id.tvBtnHelp);
        llSearchPrintResult = mView.findViewById(R.id.llSearchPrintResult);
        tvPrintName = mView.findViewById(R.id.tvPrintName);
        tvIpAddress = mView.findViewById(R.id.tvIpAddress);

        llWifi = mView.findViewById(R.id.llWifi);
        TextView tvBtnWifi = mView.findViewById(R.id.tvBtnWifi);
        llService = mView.findViewById(R.id.llService);
        TextView tvBtnService = mView.findViewById(R.id.tvBtnService);
        llSet = mView.findViewById(R.id.llSet);
        TextView tvBtnSet = mView.findViewById(R.id.tvBtnSet);

        tvBtnService.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                new PrintServiceHelpDialog(context).show();
            }
        });
        tvBtnWifi.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                context.startActivity(new Intent(context, WifiHelpActivity.class));
            }
        });
        tvBtnSet.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // currNsdServiceInfo is set only by the unconfigured-device branch of the resolve
                // callback. This button therefore acts only after such a device has been seen, and
                // it hands that device's resolved host address to LazyUtils.openUrlToWeb.
                if (currNsdServiceInfo != null) {
                    LazyUtils.openUrlToWeb(context, currNsdServiceInfo.getHost().getHostAddress());
                } else {
                    ToastUtil.showToast("未找到打印机");
                }
            }
        });

        addView(mView);
    }

    @SuppressLint("HandlerLeak")
    private void initMyHandler(final Activity act) {
        if (myHandler == null) {
            myHandler = new MyHandler(act) {
                @Override
                public void run(Message msg) {
                    if (msg.what == MyHandler.TYPE_CHECK_PRINT_SERVICE_FAIL) {//检查打印机服务失败
                        llService.setVisibility(View.VISIBLE);
                    } else if (msg.what == MyHandler.TYPE_CHECK_WIFI_ENABLE_FAIL) {//检查wifi失败
                        llWifi.setVisibility(View.VISIBLE);
                    } else if (msg.what == MyHandler.TYPE_SEARCH_PRINT_FAIL) {//搜索打印机失败
                        // Reached when the 10-second timeout scheduled by printServiceRun fires
                        // before any success or no-setup result cancels it.
                        llLoading.setVisibility(GONE);
                        llSearch.setVisibility(VISIBLE);
                        llSearchPrintFail.setVisibility(VISIBLE);
                        llSearchPrintResult.setVisibility(GONE);
                    } else if (msg.what == MyHandler.TYPE_SEARCH_PRINT_FAIL_NO_SET) {
                        llSet.setVisibility(View.VISIBLE);
                        // Stopping here also cancels the pending timeout, so the settings hint is
                        // not replaced by the failure panel.
                        stopScan();
                    } else if (msg.what == MyHandler.TYPE_SEARCH_PRINT_SUCCESS) {//搜索打印机成功
                        llLoading.setVisibility(GONE);
                        llSearch.setVisibility(VISIBLE);
                        llSearchPrintFail.setVisibility(GONE);
                        llSearchPrintResult.setVisibility(VISIBLE);
                        // stopScan removes the queued TYPE_SEARCH_PRINT_FAIL message, so a success
                        // that arrives first is not overwritten 10 seconds later by the failure
                        // panel.
                        stopScan();
                        NsdServiceInfo info = (NsdServiceInfo) msg.obj;
                        tvPrintName.setText(info.getServiceName());
                        InetAddress addr = info.getHost();
                        if (addr != null) {
                            tvIpAddress.setText(addr.getHostAddress() + ":" + info.getPort());
                        } else {
                            // A service with no resolved host still shows its port, for example
                            // "port:80".
                            tvIpAddress.setText("port:" + info.getPort());
                        }
                        // arg1 is the index i from the resolve callback's keyword loop. For a name
                        // matched by the first keyword, arg1 is 0 and the first icon is chosen.
                        setIcon(printTypeList[msg.arg1]);
                    }
                }
            };
        }
    }

    private NsdManager mNsdManager = null;
    private boolean isDiscovery = false;
    /**
     * Holds every service seen during discovery. Entries are matched by service name when a
     * service is resolved or lost.
     */
    private final ArrayList<NsdServiceInfo> nsdServiceInfoList = new ArrayList<>();
    /**
     * DNS-SD type that is browsed. Only devices advertising an HTTP service are found.
     */
    private final String mServerType = "_http._tcp.";
    private NsdManager.DiscoveryListener mNSDDiscoveryListener = null;

    /**
     * Runs once per view. The same listener object is reused by every startScan and stopScan,
     * because NsdManager stops a discovery by the listener that started it.
     */
    private void initNSD() {
        if (mNsdManager != null) {
            return;
        }
        final Context context = getContext();
        mNsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        mNSDDiscoveryListener = new NsdManager.DiscoveryListener() {
            @Override
            public void onDiscoveryStarted(String serviceType) {
                LogUtils.showLog("onDiscoveryStarted--> " + serviceType);
            }

            @Override
            public void onServiceFound(NsdServiceInfo nsdServiceInfo) {
                LogUtils.showLog("onServiceFound Info: --> " + nsdServiceInfo.getServiceName());
                // Every found service is stored and resolved at once. Resolving is what supplies
                // the host and port used by the matching below.
                nsdServiceInfoList.add(nsdServiceInfo);
                resoleServer(nsdServiceInfo);
            }

            @Override
            public void onServiceLost(NsdServiceInfo nsdServiceInfo) {
                LogUtils.showLog("onServiceLost--> " + nsdServiceInfo);
                // Removes the first stored entry with the same name. The break ends iteration
                // right after the removal, which keeps the for-each loop from failing on the
                // modified list.
                for (NsdServiceInfo serviceInfo : nsdServiceInfoList) {
                    if (serviceInfo.getServiceName().equals(nsdServiceInfo.getServiceName())) {
                        nsdServiceInfoList.remove(serviceInfo);
                        break;
                    }
                }
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
                LogUtils.showLog("onDiscoveryStopped--> " + serviceType);
            }

            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                LogUtils.showLog("onStartDiscoveryFailed--> " + serviceType + ":" + errorCode);
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                LogUtils.showLog("onStopDiscoveryFailed--> " + serviceType + ":" + errorCode);
            }
        };
    }

    private NsdServiceInfo currNsdServiceInfo = null;

    /**
     * Builds a new ResolveListener on every call, including retries, so no listener object is ever
     * passed to resolveService twice.
     */
    public void resoleServer(final NsdServiceInfo nsdServiceInfo) {
        NsdManager.ResolveListener rl = new NsdManager.ResolveListener() {
            @Override
            public void onResolveFailed(NsdServiceInfo nsdServiceInfo, int i) {
                // When another resolve is still running, the same request is issued again at once.
                // Any other error code drops the service without a message.
                if (i == NsdManager.FAILURE_ALREADY_ACTIVE) {
                    resoleServer(nsdServiceInfo);
                }
            }

            @Override
            public void onServiceResolved(NsdServiceInfo nsdServiceInfo) {
                // Copies the host, port and type into the first stored entry that has the same
                // name and no host yet, so the list ends up holding resolved data.
                for (int k = 0; k < nsdServiceInfoList.size(); k++) {
                    NsdServiceInfo info = nsdServiceInfoList.get(k);
                    if (info.getServiceName().equals(nsdServiceInfo.getServiceName()) && info.getHost() == null) {
                        info.setHost(nsdServiceInfo.getHost());
                        info.setPort(nsdServiceInfo.getPort());
                        info.setServiceType(nsdServiceInfo.getServiceType());
                        break;
                    }
                }
                //忽略大小写匹配品牌名
                String serviceName = nsdServiceInfo.getServiceName().toLowerCase();
                // Only the first matching keyword counts. A name such as "ABC Printer", lowercased
                // to "abc printer", is tested against each keyword in array order, and the loop
                // breaks on the first hit.
                for (int i = 0; i < printTypeList.length; i++) {
                    if (serviceName.contains(printTypeList[i].toLowerCase())) {
                        byte[] ips = nsdServiceInfo.getHost().getAddress();
                        LogUtils.showLog(Arrays.toString(ips));
                        if (ips.length > 3 && ips[3] == 0 || ips[3] == 1) {
                            // In this branch the service is remembered for the settings button,
                            // and the handler shows the settings hint and stops scanning.
                            currNsdServiceInfo = nsdServiceInfo;
                            myHandler.sendEmptyMessage(MyHandler.TYPE_SEARCH_PRINT_FAIL_NO_SET);
                            LogUtils.showLog("未配置打印机: " + nsdServiceInfo.getHost().getHostAddress());
                        } else {
                            LogUtils.showLog("扫描到打印机: " + nsdServiceInfo.getHost().getHostAddress());
                            // Message.obtain takes a message from the pool. The service info rides
                            // in obj and the keyword index in arg1.
                            Message msg = Message.obtain();
                            msg.what = MyHandler.TYPE_SEARCH_PRINT_SUCCESS;
                            msg.obj = nsdServiceInfo;
                            msg.arg1 = i;
                            myHandler.sendMessage(msg);
                        }
                        break;
                    }
                }
            }
        };
        mNsdManager.resolveService(nsdServiceInfo, rl);
    }

    //在主线程显示匹配到品牌的打印机
    private void setPrint(final NsdServiceInfo info) {
        ((Activity) getContext()).runOnUiThread(() -> {
            String serviceName = info.getServiceName().toLowerCase();
            for (String type : printTypeList) {
                if (serviceName.contains(type.toLowerCase())) {
                    stopScan();
                    isFind = true;
                    llSearchPrintResult.setVisibility(VISIBLE);
                    tvPrintName.setText(info.getServiceName());
                    InetAddress addr = info.getHost();
                    if (addr != null) {
                        tvIpAddress.setText(addr.getHostAddress() + ":" + info.getPort());
                    } else {
                        tvIpAddress.setText("port:" + info.getPort());
                    }
                    setIcon(type);
                    return;
                }
            }
        });
    }

    /**
     * Resets every panel to the loading state before the checks run, so results from the previous
     * resume are cleared.
     */
    private void refresh(final Activity act) {
        initMyHandler(act);
        initNSD();//初始化NSD

        llLoading.setVisibility(View.VISIBLE);
        llWifi.setVisibility(GONE);
        llService.setVisibility(GONE);
        llSet.setVisibility(GONE);
        llSearch.setVisibility(GONE);
        llSearchPrint.setVisibility(GONE);
        llSearchPrintFail.setVisibility(GONE);
        llSearchPrintResult.setVisibility(GONE);
        tvPrintType.setVisibility(GONE);

        myHandler.sendEmptyMessage(MyHandler.TYPE_CHECK_PRINT_SERVICE);
        // The real checks start 2 seconds later in printServiceRun. If the view is paused before
        // then, stopScan removes this callback.
        myHandler.postDelayed(printServiceRun, 2000);
    }

    /**
     * Sets the label to the keyword and picks the drawable by exact keyword. A string that matches
     * none of the keywords updates the label but leaves the previous image.
     */
    private void setIcon(String type) {
        tvPrintType.setText(type);
        tvPrintType.setVisibility(VISIBLE);
        if (PrintType.HP.equals(type)) {
            imgPrintIcon.setImageResource(R.drawable.pf_hp);
        } else if (PrintType.Brother.equals(type)) {
            imgPrintIcon.setImageResource(R.drawable.pf_xiongdi);
        } else if (PrintType.Canon.equals(type)) {
            imgPrintIcon.setImageResource(R.drawable.pf_jianeng);
        } else if (PrintType.Lenovo.equals(type)) {
            imgPrintIcon.setImageResource(R.drawable.pf_lianxiang);
        } else if (PrintType.Samsung.equals(type)) {
            imgPrintIcon.setImageResource(R.drawable.pf_sanxing);
        } else if (PrintType.epson.equals(type)) {
            imgPrintIcon.setImageResource(R.drawable.pf_aipusheng);
        }
    }

    /**
     * Performs the print-service and Wi-Fi checks and, only when both pass, starts discovery with
     * a 10-second timeout.
     */
    private final Runnable printServiceRun = new Runnable() {
        private boolean checkWifiConnect() {
            // Reports "not connected" when the Activity has been collected. It does the same when
            // PermissionUtils.checkPermission returns a non-empty list for ACCESS_NETWORK_STATE.
            if (myHandler.mAct.get() == null || PermissionUtils.checkPermission(myHandler.mAct.get(), new String[]{Manifest.permission.ACCESS_NETWORK_STATE}).size() != 0) {
                return false;
            }
            ConnectivityManager cManager = (ConnectivityManager) getContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            return cManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
        }

        @Override
        public void run() {
            //检测打印机服务
            String printcheck = checkPrintService(getContext());
            // Wi-Fi is checked whether or not the print service is enabled, so that both warnings
            // can appear together, but scanning starts only when both checks pass.
            boolean printServiceEnabled = false;
            if ("enable".equals(printcheck)) {
                printServiceEnabled = true;
                myHandler.sendEmptyMessage(MyHandler.TYPE_CHECK_PRINT_SERVICE_SUCCESS);
                LogUtils.showLog("已启用打印服务");
            } else {
                myHandler.sendEmptyMessage(MyHandler.TYPE_CHECK_PRINT_SERVICE_FAIL);
                LogUtils.showLog("未启用打印服务");
            }
            myHandler.sendEmptyMessage(MyHandler.TYPE_CHECK_WIFI_ENABLE);
            WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.isWifiEnabled() && checkWifiConnect()) {
                myHandler.sendEmptyMessage(MyHandler.TYPE_CHECK_WIFI_ENABLE_SUCCESS);
                LogUtils.showLog("WIFI服务已连接");
                if (printServiceEnabled) {
                    myHandler.sendEmptyMessage(MyHandler.TYPE_SEARCH_PRINT);//搜索打印机
                    startScan();
                    // If no success or no-setup result cancels this message within 10 seconds, the
                    // handler switches to the failure panel.
                    myHandler.sendEmptyMessageDelayed(MyHandler.TYPE_SEARCH_PRINT_FAIL, 10000);
                }
            } else {
                myHandler.sendEmptyMessage(MyHandler.TYPE_CHECK_WIFI_ENABLE_FAIL);
                LogUtils.showLog("WIFI服务未连接");
            }

        }
    };

    //检测打印机服务是否已启动
    public static String checkPrintService(Context context) {
        // Returns "disable" only when the built-in service is missing from the enabled list and
        // present in the disabled list. A missing or empty value in both settings counts as
        // "enable".
        String printserv = qryPrintServiceName(context, "ENABLED_PRINT_SERVICES");
        LogUtils.showLog("启用中的打印机服务：" + printserv);
        // Slashes are removed before matching. For example,
        // "com.android.bips/.BuiltInPrintService" becomes "com.android.bips.BuiltInPrintService"
        // and matches.
        if (!TextUtils.isEmpty(printserv) && printserv.replaceAll("/", "").contains("com.android.bips.BuiltInPrintService")) {
            return "enable";
        }
        printserv = qryPrintServiceName(context, "DISABLED_PRINT_SERVICES");
        LogUtils.showLog("未启用的打印机服务：" + printserv);
        if (!TextUtils.isEmpty(printserv) && printserv.replaceAll("/", "").contains("com.android.bips.BuiltInPrintService")) {
            return "disable";
        }
        return "enable";
    }

    /*
     * fieldName有两个参数，静态区定义了。
     * ENABLED_PRINT_SERVICES 返回enable的打印机服务
     * DISABLED_PRINT_SERVICES 返回disable
     * */
    public static String qryPrintServiceName(Context context, String fieldName) {
        // The setting key is read from a Settings.Secure constant by reflection, using its field
        // name, and that key's value is then fetched from the content resolver.
        try {
            Class<Settings.Secure> clazz = Settings.Secure.class;
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            // The constant is static, so get takes null as its instance. The result is the key
            // string passed to getString.
            String name = (String) field.get(null);
            return Settings.Secure.getString(context.getContentResolver(), name);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
            LogUtils.showLog("Failed to find Print Service field");
        }

        // Returns null when the field cannot be found or read. checkPrintService treats null the
        // same as an empty setting.
        return null;
    }

    private void startScan() {
        // Stops a running discovery first, so that the single listener is not registered for two
        // discoveries at once.
        if (isDiscovery) {
            mNsdManager.stopServiceDiscovery(mNSDDiscoveryListener);
        }
        mNsdManager.discoverServices(mServerType, NsdManager.PROTOCOL_DNS_SD, mNSDDiscoveryListener);
        isDiscovery = true;
    }

    private void stopScan() {
        // isDiscovery guards the stop call, so calling stopScan when nothing is running only
        // clears the pending callbacks.
        if (isDiscovery) {
            mNsdManager.stopServiceDiscovery(mNSDDiscoveryListener);
            isDiscovery = false;
        }

        // Drops both the delayed start of the checks and the search timeout, so no stale result
        // reaches the panels after a pause or a result.
        myHandler.removeCallbacks(printServiceRun);
        myHandler.removeMessages(MyHandler.TYPE_SEARCH_PRINT_FAIL);
    }

    /**
     * Must be paired with onResume. It stops discovery and the pending checks, and it pauses the
     * loading animation view.
     */
    public void onPause() {
        stopScan();
        mLoadView.onPause();
    }

    /**
     * Starts the whole check-and-scan sequence again each time. It also creates the handler and
     * NsdManager on the first call.
     */
    public void onResume(Activity activity) {
        refresh(activity);
        mLoadView.onResume();
    }

    /**
     * Only the help button on the failure panel is wired by the caller. The other buttons are
     * wired in the constructor.
     */
    public void setHelpClickListener(OnClickListener listener) {
        tvBtnHelp.setOnClickListener(listener);
    }

    /**
     * Message codes are grouped by hundreds: 1xx for the print-service check, 2xx for the Wi-Fi
     * check and 3xx for the printer search.
     */
    public abstract static class MyHandler extends Handler {
        private final WeakReference<Activity> mAct;

        public static int TYPE_CHECK_PRINT_SERVICE = 101;
        public static int TYPE_CHECK_PRINT_SERVICE_SUCCESS = 102;
        public static int TYPE_CHECK_PRINT_SERVICE_FAIL = 103;

        public static int TYPE_CHECK_WIFI_ENABLE = 201;
        public static int TYPE_CHECK_WIFI_ENABLE_SUCCESS = 202;
        public static int TYPE_CHECK_WIFI_ENABLE_FAIL = 203;

        public static int TYPE_SEARCH_PRINT = 301;
        public static int TYPE_SEARCH_PRINT_SUCCESS = 302;
        public static int TYPE_SEARCH_PRINT_FAIL = 303;
        public static int TYPE_SEARCH_PRINT_FAIL_NO_SET = 304;

        public MyHandler(Activity act) {
            this.mAct = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            // The Activity is read from the weak reference before dispatch. Once it has been
            // collected, run is never called and the message is ignored.
            Activity act = mAct.get();
            super.handleMessage(msg);
            if (act != null) {
                run(msg);
            }
        }

        public abstract void run(Message msg);

    }
}
