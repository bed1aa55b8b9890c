/*
 * A self-contained Android view that walks the user through printer discovery in three stages: a
 * location permission card, a two-row check of the print service and Wi-Fi, and a search panel
 * that shows one found printer. The host calls onResume, which registers a network listener and
 * starts refresh; refresh posts check messages to a MyHandler and, after one second, runs
 * printServiceRun, which checks Wi-Fi and then calls checkCachedDeviceThenScan. That method either
 * probes the stored bound device on an IO thread or starts a PrinterKit scan through
 * doStartFullScan. Every visible change is made in MyHandler.run, and background probes return
 * their results to it through the UI thread. The bound device, its Wi-Fi and the global model
 * filter live in NewPrintBridge, which this view reads and clears; onStop stops scanning and
 * unregisters the listener.
 */
package com.dalbelia.printfind.v3;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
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

import com.bralevio.printsupport.PrinterKit;
import com.bralevio.printsupport.api.callback.DeviceDiscoveryListener;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.infra.concurrency.PrintDispatcher;
import com.bralevio.printsupport.infra.network.NetChangeListener;
import com.bralevio.printsupport.infra.network.NetInfo;
import com.bralevio.printsupport.infra.network.NetManager;
import com.bralevio.printsupport.infra.network.NetworkProber;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.NewPrintBridge;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.PermissionUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;
import com.dalbelia.printfind.R;
import com.dalbelia.printfind.v1.PrintServiceHelpDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import permissions.PermissionUtils2;

/**
 * The panels llPermission, llCheck and llSearch act as alternative stages: each path that shows
 * one of them hides the others, and llSearch itself switches between searching, failure and result
 * sub-panels.
 */
public class PrintFindLayout extends RelativeLayout {

    private final ProgressBar mProgressBarService;
    private final ProgressBar mProgressBarWifi;
    private final ImageView imgService;
    private final ImageView imgWifi;
    private final TextView tvBtnService;
    private final TextView tvBtnWifi;
    /**
     * While true, every handler message except TYPE_PERMISSION_DENIED is stashed in tempMsg
     * instead of being drawn, so the guide overlay is not disturbed.
     */
    boolean isGuide;
    /**
     * Holds only the most recent deferred message, because each new stash replaces the previous
     * one; it is replayed once when setGuideIng(false) is called.
     */
    private Message tempMsg;
    private final TextView tvBtnHelp;
    private final TextView tvCheckPrint;
    private final TextView tvCheckWifi;
    private final LinearLayout llCheck;
    private final LinearLayout llSearch;
    private final LinearLayout llSearchPrint;
    private final LinearLayout llSearchPrintFail;
    private final LinearLayout llSearchPrintResult;
    private final LinearLayout llPermission;
    private final TextView tvBtnPermission;

    private final ImageView imgPrintIcon;
    private final TextView tvPrintType;
    private final TextView tvPrintName;
    private final TextView tvIpAddress;
    private final TextView tvPrintText;

    private boolean isFind = false;
    /**
     * Set to true just before PrinterKit.startScan and back to false by stopScan or the
     * onDiscoveryStopped callback; doStartFullScan reads it to stop a running scan before starting
     * another.
     */
    private boolean isDiscovery = false;
    /**
     * Devices seen in the current discovery round, deduplicated by name in onDeviceFound. It is
     * cleared on each full scan, network change and filter change, and the getter hands out this
     * same list rather than a copy.
     */
    private final ArrayList<PrinterDevice> foundPrinterDeviceList = new ArrayList<>();

    private final String mServerType = "_http._tcp.";

    private NetChangeListener netChangeListener;

    /**
     * Entries are compared case-insensitively, and the display loops stop at the first entry that
     * matches, so the order of this array decides which entry wins when several match.
     */
    private final String[] printTypeList = new String[]{"HP", "Brother", "Canon", "Lenovo", "Samsung", "epson"};

    /**
     * 是否首次扫描（首次扫描时执行全新的全网扫描，初始为 true）
     */
    private boolean isFirstScan = true;

    /**
     * 型号过滤名单
     */
    private final List<String> modelFilterList = new CopyOnWriteArrayList<>();

    /**
     * 是否强制全网实时扫描（不读取绑定设备）
     */
    private boolean forceFullScan = false;

    public PrintFindLayout(Context context) {
        this(context, null);
    }

    public PrintFindLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here. Whether the permission card or the search spinner is shown
     * first depends on the location permission at construction time; no scan starts until the host
     * calls onResume.
     */
    public PrintFindLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without a parent and only attached by addView at the end of the
        // constructor, after every view reference and listener has been set up.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_find_state_v3, null);
        mProgressBarService = view.findViewById(R.id.mProgressBarService);
        mProgressBarWifi = view.findViewById(R.id.mProgressBarWifi);
        imgService = view.findViewById(R.id.imgService);
        imgWifi = view.findViewById(R.id.imgWifi);
        tvBtnService = view.findViewById(R.id.tvBtnService);
        tvBtnWifi = view.findViewById(R.id.tvBtnWifi);
        tvBtnHelp = view.findViewById(R.id.tvBtnHelp);
        tvCheckPrint = view.findViewById(R.id.tvCheckPrint);
        tvCheckWifi = view.findViewById(R.id.tvCheckWifi);
        llCheck = view.findViewById(R.id.llCheck);
        llSearch = view.findViewById(R.id.llSearch);
        llSearchPrint = view.findViewById(R.id.llSearchPrint);
        llSearchPrintFail = view.findViewById(R.id.llSearchPrintFail);
        llSearchPrintResult = view.findViewById(R.id.llSearchPrintResult);
        llPermission = view.findViewById(R.id.llPermission);
        tvBtnPermission = view.findViewById(R.id.tvBtnPermission);

        imgPrintIcon = view.findViewById(R.id.imgPrintIcon);
        tvPrintType = view.findViewById(R.id.tvPrintType);
        tvPrintName = view.findViewById(R.id.tvPrintName);
        tvIpAddress = view.findViewById(R.id.tvIpAddress);
        tvPrintText = view.findViewById(R.id.tvPrintText);

        tvBtnService.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The service help dialog is built with the constructor's context, so that context
                // must be able to show a dialog.
                PrintServiceHelpDialog helpDialog = new PrintServiceHelpDialog(context);
                helpDialog.show();
            }
        });
        tvBtnWifi.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                context.startActivity(new Intent(context, WifiConnectHelpActivity.class));
            }
        });

        if (tvBtnPermission != null) {
            tvBtnPermission.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Prefer the activity held by the handler, and otherwise unwrap the view's own
                    // context. The permission request needs a real Activity and is silently
                    // skipped if neither source gives one.
                    Activity activity = myHandler != null ? myHandler.getActivity() : null;
                    if (activity == null) activity = findActivity(getContext());
                    if (activity != null) {
                        requestLocationPermission(activity);
                    }
                }
            });
        }

        llSearchPrintFail.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Tapping the failure panel retries the whole check sequence, but only after
                // onResume has created the handler and its activity is still alive.
                if (myHandler != null && myHandler.getActivity() != null) {
                    refresh(myHandler.getActivity());
                }
            }
        });

        // Result and failure sub-panels start hidden; only TYPE_SEARCH_PRINT_SUCCESS or
        // TYPE_SEARCH_PRINT_FAIL messages reveal them.
        llSearchPrintResult.setVisibility(GONE);
        llSearchPrintFail.setVisibility(GONE);

        // 初始化时根据动态权限实时拦截
        if (!isLocationPermissionGranted(context)) {
            llPermission.setVisibility(VISIBLE);
            llCheck.setVisibility(GONE);
            llSearch.setVisibility(GONE);
        } else {
            llPermission.setVisibility(GONE);
            llSearchPrint.setVisibility(VISIBLE);
        }

        addView(view);
    }

    /**
     * Either fine or coarse location is enough. A null context counts as not granted, so the
     * callers fall back to the permission card.
     */
    public static boolean isLocationPermissionGranted(Context context) {
        if (context == null) return false;
        return PermissionUtils2.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || PermissionUtils2.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * When the guide ends, the stashed message is cleared first and then passed straight to run.
     * This skips the handler queue and its live-activity check, so it is drawn at most once.
     */
    public void setGuideIng(boolean isGuide, Activity activity) {
        this.isGuide = isGuide;
        if (!isGuide && myHandler != null && tempMsg != null) {
            Message msg = tempMsg;
            tempMsg = null;
            myHandler.run(msg);
        }
    }

    /**
     * A copy is taken with Message.obtain because the Looper recycles the original after
     * handleMessage returns. A null message leaves any earlier stash in place.
     */
    public void setTempMsg(Message msg) {
        if (msg != null) {
            tempMsg = Message.obtain(msg);
        }
    }

    public void setHelpClickListener(OnClickListener onClickListener) {
        tvBtnHelp.setOnClickListener(onClickListener);
    }

    public void setPrintTestClickListener(OnClickListener onClickListener) {
        tvPrintText.setOnClickListener(onClickListener);
    }

    /**
     * Each refresh resets the pipeline: the permission gate comes first, then the network listener
     * starts, and then the service and Wi-Fi rows spin for one second before printServiceRun takes
     * over.
     */
    private void refresh(Activity activity) {
        // Must run before the permission branch, because that branch and everything below it
        // dereference myHandler.
        initMyHandler(activity);
        if (!isLocationPermissionGranted(activity)) {
            // 未授权动态权限，停止一切扫描，展示权限申请卡片
            stopScan();
            // Without permission, any pending printServiceRun is cancelled so that a one-second
            // timer queued earlier cannot start a scan behind the permission card.
            if (myHandler != null) {
                myHandler.removeCallbacks(printServiceRun);
                myHandler.sendEmptyMessage(MyHandler.TYPE_PERMISSION_DENIED);
            }
            return;
        }

        try {
            // A failure to start NetManager is only printed; the checks continue and fall back to
            // checkWifiConnect.
            NetManager.getInstance().startListener(getContext().getApplicationContext());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Removing the runnable first means that repeated refresh calls, for example from onResume
        // followed by a network callback, restart the one-second delay instead of queuing two
        // scans.
        myHandler.removeCallbacks(printServiceRun);

        myHandler.sendEmptyMessage(MyHandler.TYPE_CHECK_PRINT_SERVICE);

        // The one-second delay lets the spinners from TYPE_CHECK_PRINT_SERVICE stay visible before
        // the results replace them.
        myHandler.postDelayed(printServiceRun, 1000);
    }

    /**
     * Runs on the handler's thread one second after refresh. The service row is always marked as
     * enabled here; only the Wi-Fi check decides between searching and showing the failure panel.
     */
    private final Runnable printServiceRun = new Runnable() {
        @Override
        public void run() {
            myHandler.sendEmptyMessage(MyHandler.TYPE_CHECK_PRINT_SERVICE_SUCCESS);
            myHandler.sendEmptyMessage(MyHandler.TYPE_CHECK_WIFI_ENABLE);
            boolean isConnect = checkWifiConnect();
            if (isConnect) {
                myHandler.sendEmptyMessage(MyHandler.TYPE_CHECK_WIFI_ENABLE_SUCCESS);
                // With Wi-Fi up, control passes to the bound-device check, which either probes the
                // saved printer or starts a fresh scan.
                checkCachedDeviceThenScan();
            } else {
                // Without Wi-Fi, the failure panel is shown at once. That also clears the bound
                // device through the TYPE_SEARCH_PRINT_FAIL branch.
                myHandler.sendEmptyMessage(MyHandler.TYPE_CHECK_WIFI_ENABLE_FAIL);
                myHandler.sendEmptyMessage(MyHandler.TYPE_SEARCH_PRINT_FAIL);
            }
        }
    };

    /**
     * Created lazily by initMyHandler on the first refresh; most paths below assume it already
     * exists.
     */
    private MyHandler myHandler;

    @SuppressLint("HandlerLeak")
    private void initMyHandler(Activity activity) {
        if (myHandler == null) {
            myHandler = new MyHandler(activity) {
                @Override
                public void run(Message message) {
                    // Permission denial is drawn even during the guide, because it must override
                    // any stage that is showing.
                    if (message.what == MyHandler.TYPE_PERMISSION_DENIED) {
                        llPermission.setVisibility(VISIBLE);
                        llCheck.setVisibility(GONE);
                        llSearch.setVisibility(GONE);
                        return;
                    }
                    if (isGuide) {
                        if (message.what == MyHandler.TYPE_SEARCH_PRINT_SUCCESS) {
                            myHandler.removeMessages(MyHandler.TYPE_SEARCH_PRINT_FAIL);
                        }
                        setTempMsg(message);
                        return;
                    }
                    // Resets both check rows to their spinning state and hides the search panel
                    // and the test-print button before the delayed results arrive.
                    if (message.what == MyHandler.TYPE_CHECK_PRINT_SERVICE) {
                        llPermission.setVisibility(GONE);
                        llSearch.setVisibility(GONE);
                        llCheck.setVisibility(VISIBLE);
                        tvPrintText.setVisibility(GONE);
                        mProgressBarService.setVisibility(VISIBLE);
                        imgService.setVisibility(GONE);
                        tvBtnService.setVisibility(GONE);
                        tvCheckPrint.setText("检测系统默认打印服务");
                        mProgressBarWifi.setVisibility(VISIBLE);
                        imgWifi.setVisibility(GONE);
                        tvBtnWifi.setVisibility(GONE);
                        tvCheckWifi.setText("检测Wifi服务");
                    } else if (message.what == MyHandler.TYPE_CHECK_PRINT_SERVICE_SUCCESS) {
                        mProgressBarService.setVisibility(GONE);
                        imgService.setVisibility(VISIBLE);
                        tvCheckPrint.setText("已开启系统默认打印服务");
                        imgService.setImageResource(R.drawable.pf_gou);
                        tvBtnService.setVisibility(INVISIBLE);
                        imgService.setOnClickListener(null);
                    } else if (message.what == MyHandler.TYPE_CHECK_PRINT_SERVICE_FAIL) {
                        mProgressBarService.setVisibility(GONE);
                        imgService.setVisibility(VISIBLE);
                        tvCheckPrint.setText("未开启系统默认打印服务");
                        imgService.setImageResource(R.drawable.pf_gantan);
                        tvBtnService.setVisibility(VISIBLE);
                    } else if (message.what == MyHandler.TYPE_CHECK_WIFI_ENABLE_SUCCESS) {
                        mProgressBarWifi.setVisibility(GONE);
                        imgWifi.setVisibility(VISIBLE);
                        tvCheckWifi.setText("已开启Wifi服务");
                        imgWifi.setImageResource(R.drawable.pf_gou);
                        tvBtnWifi.setVisibility(INVISIBLE);
                    } else if (message.what == MyHandler.TYPE_CHECK_WIFI_ENABLE_FAIL) {
                        mProgressBarWifi.setVisibility(GONE);
                        imgWifi.setVisibility(VISIBLE);
                        tvCheckWifi.setText("未开启Wifi服务");
                        imgWifi.setImageResource(R.drawable.pf_cha);
                        tvBtnWifi.setVisibility(VISIBLE);
                    } else if (message.what == MyHandler.TYPE_SEARCH_PRINT) {
                        llPermission.setVisibility(GONE);
                        llCheck.setVisibility(GONE);
                        llSearch.setVisibility(VISIBLE);
                        llSearchPrint.setVisibility(VISIBLE);
                        llSearchPrintFail.setVisibility(GONE);
                        llSearchPrintResult.setVisibility(GONE);
                        tvPrintText.setVisibility(GONE);
                        imgPrintIcon.setImageResource(R.drawable.dyj);
                        tvPrintType.setText("");
                        tvPrintType.setVisibility(GONE);
                    } else if (message.what == MyHandler.TYPE_SEARCH_PRINT_FAIL) {
                        llPermission.setVisibility(GONE);
                        llSearchPrint.setVisibility(GONE);
                        llSearchPrintFail.setVisibility(VISIBLE);
                        llSearchPrintResult.setVisibility(GONE);
                        tvPrintText.setVisibility(GONE);
                        imgPrintIcon.setImageResource(R.drawable.dyj);
                        tvPrintType.setText("");
                        tvPrintType.setVisibility(GONE);

                        // 搜索失败（说明未在界面成功绑定到任何一台实时可用的打印结果），则立刻清空既有脏缓存数据
                        NewPrintBridge.clearBoundDevice();
                    } else if (message.what == MyHandler.TYPE_SEARCH_PRINT_SUCCESS) {
                        // Cancels the pending eight-second timeout so that it cannot later replace
                        // this result with the failure panel and clear the binding just made.
                        myHandler.removeMessages(MyHandler.TYPE_SEARCH_PRINT_FAIL);
                        llPermission.setVisibility(GONE);
                        llSearchPrint.setVisibility(GONE);
                        llSearchPrintFail.setVisibility(GONE);
                        llSearchPrintResult.setVisibility(VISIBLE);
                        String printName = "";
                        String ip = "";
                        String printType = null;
                        int port = 0;
                        boolean isSupport = false;
                        // If obj is not a PrinterDevice, the panel shows an empty name with
                        // "port:0" and the default icon.
                        if (message.obj instanceof PrinterDevice) {
                            final PrinterDevice device = (PrinterDevice) message.obj;
                            // Only a device that supports printing becomes the selected device,
                            // and finding one ends the scan; an unsupported device is still
                            // displayed but not bound.
                            isSupport = NewPrintBridge.checkDeviceSupportPrint(device);
                            if (isSupport) {
                                NewPrintBridge.setSelectedDevice(device);
                                stopScan();
                            }
                            printName = device.getName();
                            ip = device.getHost();
                            port = device.getPort();
                            String model = null;
                            try {
                                // The model is read from the TXT record keyed "mdl", or from "ty"
                                // when that one is empty; any exception while reading it leaves
                                // the model null.
                                if (device.getEndpoint() != null && device.getEndpoint().getTxtRecords() != null) {
                                    model = device.getEndpoint().getTxtRecords().get("mdl");
                                    if (TextUtils.isEmpty(model)) {
                                        model = device.getEndpoint().getTxtRecords().get("ty");
                                    }
                                }
                            } catch (Throwable ignored) {
                            }

                            // The brand enum's name is matched against the list entries with
                            // equalsIgnoreCase, so it must spell an entry exactly, apart from
                            // case.
                            String brand = device.getBrand() != null ? device.getBrand().name() : "";
                            String type = null;
                            // An entry is chosen when it equals the brand, or when the model or
                            // the advertised name contains it. The checks run entry by entry in
                            // array order, and the first hit wins.
                            for (String t : printTypeList) {
                                if (t.equalsIgnoreCase(brand) || (!TextUtils.isEmpty(model) && model.toLowerCase().contains(t.toLowerCase())) || (!TextUtils.isEmpty(printName) && printName.toLowerCase().contains(t.toLowerCase()))) {
                                    type = t;
                                    break;
                                }
                            }

                            // The model replaces the advertised name for display. If the chosen
                            // entry T is not already in it, T is prefixed: model "M200" becomes "T
                            // M200", while "T M200" stays as it is.
                            if (!TextUtils.isEmpty(model)) {
                                printName = model;
                            }
                            if (type != null && !TextUtils.isEmpty(printName) && !printName.toLowerCase().contains(type.toLowerCase())) {
                                printName = type + " " + printName;
                            }
                            printType = type;

                            final boolean finalIsSupport = isSupport;
                            final String finalDeviceDisplayName = printName;
                            // Tapping the result re-selects the device only if it supported
                            // printing when this message was handled; otherwise it only shows a
                            // toast.
                            llSearchPrintResult.setOnClickListener(new OnMultiClickListener() {
                                @Override
                                public void onMultiClick(View v) {
                                    if (finalIsSupport) {
                                        NewPrintBridge.setSelectedDevice(device);
                                        ToastUtil.showToast("已绑定默认打印机：" + finalDeviceDisplayName);
                                    } else {
                                        ToastUtil.showToast("该设备暂不支持驱动直连打印");
                                    }
                                }
                            });
                        }
                        tvPrintName.setText(printName);
                        if (!TextUtils.isEmpty(ip)) {
                            tvIpAddress.setText(ip + ":" + port);
                            // The test-print button is hidden for hosts whose text ends in ".1" or
                            // ".0". For example, a.b.c.1 hides it, while a.b.c.10 can show it,
                            // because its last two characters are "10".
                            if (ip.endsWith(".1") || ip.endsWith(".0")) {
                                tvPrintText.setVisibility(GONE);
                            } else {
                                if (isSupport) {
                                    tvPrintText.setVisibility(VISIBLE);
                                } else {
                                    tvPrintText.setVisibility(GONE);
                                }
                            }
                        } else {
                            // With no host, only the port is shown and test printing is never
                            // offered.
                            tvIpAddress.setText("port:" + port);
                            tvPrintText.setVisibility(GONE);
                        }
                        // When no entry was resolved earlier, the final display name is scanned
                        // again so a name that gained an entry still gets its icon; if none
                        // matches, the default icon is used and the label is hidden.
                        if (printType != null) {
                            setIcon(printType);
                        } else {
                            boolean exist = false;
                            if (!TextUtils.isEmpty(printName)) {
                                for (String t : printTypeList) {
                                    if (printName.toLowerCase().contains(t.toLowerCase())) {
                                        exist = true;
                                        setIcon(t);
                                        break;
                                    }
                                }
                            }
                            if (!exist) {
                                imgPrintIcon.setImageResource(R.drawable.dyj);
                                tvPrintType.setText("");
                                tvPrintType.setVisibility(GONE);
                            }
                        }
                    }
                }
            };
        }
    }

    /**
     * Walks the ContextWrapper chain, such as a themed wrapper around an Activity, until it
     * reaches an Activity, and returns null for application or service contexts.
     */
    private Activity findActivity(Context context) {
        if (context instanceof Activity) return (Activity) context;
        if (context instanceof ContextWrapper)
            return findActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }

    /**
     * Called when the host page becomes visible. It skips the one-second check sequence and goes
     * straight to the bound-device check, and it needs refresh to have created the handler
     * already.
     */
    public void onPageSelected(Activity activity) {
        if (activity != null && myHandler != null) {
            myHandler.setActivity(activity);
        }
        // Falls back to the view's context when no activity is passed, so the permission gate
        // still applies.
        boolean hasPermission = isLocationPermissionGranted(activity != null ? activity : getContext());
        if (!hasPermission) {
            stopScan();
            llPermission.setVisibility(VISIBLE);
            llCheck.setVisibility(GONE);
            llSearch.setVisibility(GONE);
            return;
        }
        checkCachedDeviceThenScan();
    }

    /**
     * The listener is registered before refresh so that network changes during the first check
     * also trigger a rescan.
     */
    public void onResume(Activity activity) {
        initNetListener(activity);
        refresh(activity);
    }

    /**
     * The listener object is kept after it is unregistered, so the next onResume registers the
     * same instance again.
     */
    public void onStop() {
        stopScan();
        if (netChangeListener != null) {
            try {
                NetManager.getInstance().unregister(netChangeListener);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The listener is created once and keeps the activity from its first call, and that activity
     * is used for every later UI-thread hop. Registration runs on every call.
     */
    private void initNetListener(Activity activity) {
        if (netChangeListener == null) {
            netChangeListener = new NetChangeListener() {
                @Override
                public void onAvailable(NetInfo info) {
                    String ssid = info != null ? info.getSsid() : "";
                    LogUtils.showLog("网络已连接/切换 -> " + ssid);
                    if (activity != null) {
                        activity.runOnUiThread(() -> {
                            String prevSsid = NewPrintBridge.getBoundWifiSsid();
                            // The binding is cleared only when both SSIDs are known and differ.
                            // For example, "A" to "B" clears it, but an empty previous SSID keeps
                            // it.
                            if (!TextUtils.isEmpty(prevSsid) && !TextUtils.isEmpty(ssid) && !TextUtils.equals(prevSsid, ssid)) {
                                LogUtils.showLog("【PrintFindLayout】Wi-Fi 切换（" + prevSsid + " -> " + ssid + "），清除旧绑定设备");
                                NewPrintBridge.clearBoundDevice();
                            }
                            // Earlier discoveries are dropped because they belong to the previous
                            // network, and refresh then restarts the whole check sequence.
                            foundPrinterDeviceList.clear();
                            refresh(activity);
                        });
                    }
                }

                @Override
                public void onLost(NetInfo info) {
                    LogUtils.showLog("网络已断开");
                    if (activity != null) {
                        activity.runOnUiThread(() -> {
                            stopScan();
                            foundPrinterDeviceList.clear();
                            NewPrintBridge.setSelectedDevice(null);
                            if (myHandler != null) {
                                // Clearing every callback and message cancels the pending
                                // printServiceRun and the eight-second failure timeout, so neither
                                // can redraw over the Wi-Fi failure state drawn below.
                                myHandler.removeCallbacksAndMessages(null);
                                llSearch.setVisibility(GONE);
                                llCheck.setVisibility(VISIBLE);

                                mProgressBarWifi.setVisibility(GONE);
                                imgWifi.setVisibility(VISIBLE);
                                tvCheckWifi.setText("未开启Wifi服务");
                                imgWifi.setImageResource(R.drawable.pf_cha);
                                tvBtnWifi.setVisibility(VISIBLE);
                            }
                        });
                    }
                }
            };
        }
        try {
            NetManager.getInstance().register(netChangeListener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void requestLocationPermission(Activity activity) {
        if (activity == null) return;
        // If permission already exists, no dialog is shown and the pipeline simply restarts.
        if (isLocationPermissionGranted(activity)) {
            refresh(activity);
            return;
        }

        // The explanatory tip names only fine location, although coarse location alone is enough
        // for isLocationPermissionGranted.
        List<PermissionUtils.PermissionTip> tips = new ArrayList<>();
        tips.add(new PermissionUtils.PermissionTip(
                Manifest.permission.ACCESS_FINE_LOCATION,
                "定位权限使用说明",
                LazyUtils.getAppName(BaseApplication.getApp()) + "申请向您获取定位权限，用于搜索发现并连接附近的打印机设备"
        ));

        PermissionUtils.requestPermission(activity, new PermissionUtils.PermissionCallback() {
            @Override
            public void callback(boolean isAllGranted) {
                // The real grant state is checked again instead of trusting isAllGranted, because
                // granting only coarse location is enough to continue.
                if (isLocationPermissionGranted(activity)) {
                    refresh(activity);
                } else {
                    ToastUtil.showToast("需要定位权限以发现附近的打印机");
                }
            }
        }, tips);
    }


    /**
     * 绑定生效设备实时校验逻辑：
     * 如果 forceFullScan 为 true，则完全跳过读取绑定的设备，强制触发全网实时扫描流程；
     * 否则只校验绑定设备是否“真实联网可用”：
     * - 在线 -> 仅显示，不触发重复扫描
     * - 离线 -> 清除旧绑定，立刻执行全网实时扫描
     */
    private boolean isCheckingCached = false;

    /**
     * Decides whether to reuse the stored binding or scan. The order is permission, forced scan,
     * first scan, a probe already running, Wi-Fi ownership, filter match, and only then a live
     * probe.
     */
    private void checkCachedDeviceThenScan() {
        Activity activity = myHandler != null ? myHandler.getActivity() : null;
        if (activity == null) activity = findActivity(getContext());
        if (!isLocationPermissionGranted(activity != null ? activity : getContext())) {
            LogUtils.showLog("【PrintFindLayout】定位权限尚未授予，停止任何设备搜索并展示权限申请卡片");
            stopScan();
            llPermission.setVisibility(VISIBLE);
            llCheck.setVisibility(GONE);
            llSearch.setVisibility(GONE);
            return;
        }

        // In forced mode, the selection is dropped but the stored binding is not cleared, unlike
        // the first-scan path.
        if (forceFullScan) {
            LogUtils.showLog("【PrintFindLayout】强制全网实时扫描模式（不读取绑定设备）");
            NewPrintBridge.setSelectedDevice(null);
            doStartFullScan();
            return;
        }

        // The first call on this instance always clears the stored binding and scans, so a stale
        // device from an earlier run is never shown first.
        if (isFirstScan) {
            isFirstScan = false;
            LogUtils.showLog("【PrintFindLayout】首次进入首页，执行全新的实时全网扫描（彻底清除历史缓存）");
            NewPrintBridge.clearBoundDevice();
            doStartFullScan();
            return;
        }

        // Prevents overlapping probes when onPageSelected and the network callbacks arrive close
        // together.
        if (isCheckingCached) {
            LogUtils.showLog("【PrintFindLayout】当前已有正在进行的设备探活任务，跳过重复探测");
            return;
        }

        PrinterDevice savedDevice = NewPrintBridge.getSelectedDevice();
        // A binding made on another Wi-Fi network is discarded before probing, so its host is
        // never contacted on this network.
        if (savedDevice != null && !NewPrintBridge.isBoundDeviceBelongCurrentWifi(getContext())) {
            LogUtils.showLog("【PrintFindLayout】当前绑定设备不属于当前 Wi-Fi，清除绑定并启动全盘扫描");
            NewPrintBridge.clearBoundDevice();
            savedDevice = null;
        }
        // A saved device that fails the model filter skips the probe and starts a full scan
        // without clearing the binding.
        if (savedDevice != null && isDeviceMatchFilter(savedDevice)) {
            isCheckingCached = true;
            LogUtils.showLog("【PrintFindLayout】页面切回，检测当前绑定设备: " + savedDevice.getName() + " (" + savedDevice.getHost() + ")，正在实时探测在线状态...");

            // The searching panel is shown while the probe runs, so the user sees activity even
            // though no discovery scan has started.
            myHandler.sendEmptyMessage(MyHandler.TYPE_SEARCH_PRINT);

            final PrinterDevice finalDevice = savedDevice;
            PrintDispatcher.getInstance().executeIO(() -> {
                boolean isReachable = false;
                try {
                    String host = finalDevice.getHost();
                    // The host is probed only if it lies in the current Wi-Fi subnet; otherwise
                    // isReachable stays false and a full scan follows.
                    if (!TextUtils.isEmpty(host) && NewPrintBridge.isIpInSameWifiSubnet(getContext(), host)) {
                        int port = finalDevice.getPort();
                        // The probes go in the order stored port, 9100, then 631, each with 350
                        // ms, and skip any port already tried. A device stored with port 631 is
                        // probed on 631 and then 9100; a port of 0 goes straight to 9100 and 631.
                        if (port > 0) {
                            isReachable = NetworkProber.isPortReachable(host, port, 350);
                        }
                        if (!isReachable && port != 9100) {
                            isReachable = NetworkProber.isPortReachable(host, 9100, 350);
                        }
                        if (!isReachable && port != 631) {
                            isReachable = NetworkProber.isPortReachable(host, 631, 350);
                        }
                    }
                } finally {
                    // The flag is cleared in finally so that an exception from a probe cannot
                    // block every later check.
                    isCheckingCached = false;
                }

                final boolean finalIsReachable = isReachable;
                final String name = finalDevice.getName();

                // Results go back to the UI thread through the activity; if none can be found, the
                // probe result is dropped.
                Activity act = myHandler != null ? myHandler.getActivity() : null;
                if (act == null) act = findActivity(getContext());
                if (act != null) {
                    act.runOnUiThread(() -> {
                        LogUtils.showLog("【PrintFindLayout】页面切回检测设备 [" + name + "] 实时在线状态: " + finalIsReachable);
                        // An online device is shown through TYPE_SEARCH_PRINT_SUCCESS and added to
                        // the found list, using PrinterDevice.equals to avoid adding it twice.
                        if (finalIsReachable) {
                            Message msg = Message.obtain();
                            msg.what = MyHandler.TYPE_SEARCH_PRINT_SUCCESS;
                            msg.obj = finalDevice;
                            if (myHandler != null) {
                                myHandler.sendMessage(msg);
                            }
                            if (finalDevice != null && !foundPrinterDeviceList.contains(finalDevice)) {
                                foundPrinterDeviceList.add(finalDevice);
                            }
                        } else {
                            // An offline binding is cleared before scanning, so the eight-second
                            // timeout starts fresh and a new device can be bound.
                            LogUtils.showLog("【PrintFindLayout】绑定的设备已离线，清除绑定并重新启动实时全盘扫描");
                            NewPrintBridge.clearBoundDevice();
                            doStartFullScan();
                        }
                    });
                }
            });
        } else {
            LogUtils.showLog("【PrintFindLayout】当前无有效绑定设备，启动实时全盘扫描");
            doStartFullScan();
        }
    }

    /**
     * Needs myHandler to exist. The found list is cleared and the searching panel shown before
     * discovery starts, so results from the new scan are never mixed with older ones.
     */
    private void doStartFullScan() {
        foundPrinterDeviceList.clear();
        myHandler.sendEmptyMessage(MyHandler.TYPE_SEARCH_PRINT);
        if (isDiscovery) stopScan();
        startScan();
        // Any earlier timeout is removed before a new one is queued, so exactly one failure
        // message is pending, eight seconds after the latest scan start.
        myHandler.removeMessages(MyHandler.TYPE_SEARCH_PRINT_FAIL);
        myHandler.sendEmptyMessageDelayed(MyHandler.TYPE_SEARCH_PRINT_FAIL, 8000);
    }

    private void startScan() {
        try {
            // PrinterKit is initialised on demand; any error during startup is printed and leaves
            // the panel spinning until the timeout fires.
            NewPrintBridge.ensurePrinterKitInit();
            isDiscovery = true;
            PrinterKit.getInstance().startScan(new DeviceDiscoveryListener() {
                @Override
                public void onDeviceFound(PrinterDevice device) {
                    LogUtils.showLog("PrinterKit 发现设备: " + device.getName() + " -> " + device.getHost());
                    // The model filter runs before deduplication, so filtered-out devices never
                    // enter foundPrinterDeviceList.
                    if (!isDeviceMatchFilter(device)) {
                        LogUtils.showLog("【PrintFindLayout】设备 [" + device.getName() + "] 不匹配型号过滤规则，已忽略");
                        return;
                    }
                    if (!NewPrintBridge.isValidIpv4Host(device)) {
                        LogUtils.showLog("[PrintFindLayout] 忽略非合法 IPv4 设备: " + device.getName() + " (" + device.getHost() + ")");
                        return;
                    }
                    // Deduplication is by name only: two printers that advertise the same name are
                    // recorded once, but each still goes through the binding checks below.
                    boolean isNew = true;
                    for (PrinterDevice d : foundPrinterDeviceList) {
                        if (TextUtils.equals(d.getName(), device.getName())) {
                            isNew = false;
                            break;
                        }
                    }
                    if (isNew) foundPrinterDeviceList.add(device);

                    // Devices that cannot print stay listed for getFoundPrinterDeviceList but are
                    // never probed or shown.
                    if (!NewPrintBridge.checkDeviceSupportPrint(device)) {
                        LogUtils.showLog("【PrintFindLayout】发现设备 [" + device.getName() + "] 暂不支持打印能力，跳过自动绑定");
                        return;
                    }

                    String oldId = SharedPrefUtil.getString(NewPrintBridge.KEY_BOUND_DEVICE_ID);
                    // A device counts as saved before when the stored key matches either its id or
                    // its host.
                    boolean isSavedBefore = !TextUtils.isEmpty(oldId) && (TextUtils.equals(oldId, device.getId()) || TextUtils.equals(oldId, device.getHost()));

                    PrinterDevice current = NewPrintBridge.getSelectedDevice();
                    // An active binding is good only if it can still print and passes the current
                    // filter; otherwise any newly found supported device may be probed and shown.
                    boolean hasGoodActive = (current != null &&
                            NewPrintBridge.checkDeviceSupportPrint(current) &&
                            isDeviceMatchFilter(current));

                    // 已有可用的绑定设备时，只对之前绑定过的设备做在线探测
                    if (isSavedBefore || !hasGoodActive) {
                        // The same three-port probe as for the bound device runs off the UI
                        // thread, but without the subnet check. Several probes can finish, and
                        // each success posts its own TYPE_SEARCH_PRINT_SUCCESS.
                        PrintDispatcher.getInstance().executeIO(() -> {
                            String host = device.getHost();
                            boolean isReachable = false;
                            if (!TextUtils.isEmpty(host)) {
                                int port = device.getPort();
                                if (port > 0) {
                                    isReachable = NetworkProber.isPortReachable(host, port, 350);
                                }
                                if (!isReachable && port != 9100) {
                                    isReachable = NetworkProber.isPortReachable(host, 9100, 350);
                                }
                                if (!isReachable && port != 631) {
                                    isReachable = NetworkProber.isPortReachable(host, 631, 350);
                                }
                            }
                            if (isReachable) {
                                LogUtils.showLog("【PrintFindLayout】设备 [" + device.getName() + "] 校验通过：支持打印且实时在线，执行绑定展示");
                                Activity act = myHandler != null ? myHandler.getActivity() : null;
                                if (act == null) act = findActivity(getContext());
                                if (act != null) {
                                    act.runOnUiThread(() -> {
                                        Message msg = Message.obtain();
                                        msg.what = MyHandler.TYPE_SEARCH_PRINT_SUCCESS;
                                        msg.obj = device;
                                        if (myHandler != null) {
                                            myHandler.sendMessage(msg);
                                        }
                                    });
                                }
                            } else {
                                // An unreachable device is only logged, so the eight-second
                                // timeout can still show the failure panel.
                                LogUtils.showLog("【PrintFindLayout】设备 [" + device.getName() + "] 端口不可达（可能离线/休眠），跳过自动绑定");
                            }
                        });
                    }
                }

                @Override
                public void onDeviceRefresh(PrinterDevice device) {
                    LogUtils.showLog("PrinterKit 刷新设备: " + device.getName());
                }

                @Override
                public void onDiscoveryStopped(DriverCode code) {
                    LogUtils.showLog("PrinterKit 扫描停止: " + code);
                    isDiscovery = false;
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides stopping PrinterKit, this cancels the pending printServiceRun and the failure
     * timeout, so a stopped search never later turns into a failure panel that clears the binding.
     */
    private void stopScan() {
        try {
            NewPrintBridge.ensurePrinterKitInit();
            PrinterKit.getInstance().stopScan();
        } catch (Throwable e) {
            LogUtils.showLog("PrinterKit stopScan 异常: " + e.getMessage());
        }
        isDiscovery = false;
        if (myHandler != null) {
            myHandler.removeCallbacks(printServiceRun);
            myHandler.removeMessages(MyHandler.TYPE_SEARCH_PRINT_FAIL);
        }
    }

    /**
     * The label is always set, but the icon changes only for exact, case-sensitive list entries;
     * any other key keeps the previous icon.
     */
    private void setIcon(String printKey) {
        tvPrintType.setText(printKey);
        tvPrintType.setVisibility(VISIBLE);
        if ("HP".equals(printKey)) {
            imgPrintIcon.setImageResource(R.drawable.pf_hp);
        } else if ("Brother".equals(printKey)) {
            imgPrintIcon.setImageResource(R.drawable.pf_xiongdi);
        } else if ("Canon".equals(printKey)) {
            imgPrintIcon.setImageResource(R.drawable.pf_jianeng);
        } else if ("Lenovo".equals(printKey)) {
            imgPrintIcon.setImageResource(R.drawable.pf_lianxiang);
        } else if ("Samsung".equals(printKey)) {
            imgPrintIcon.setImageResource(R.drawable.pf_sanxing);
        } else if ("epson".equals(printKey)) {
            imgPrintIcon.setImageResource(R.drawable.pf_aipusheng);
        }
    }

    private boolean checkWifiConnect() {
        try {
            String ssid = NetManager.getInstance().getCurrWifiSsid();
            // The placeholder "<unknown ssid>", which Android returns when the SSID cannot be
            // read, does not count as a connection.
            if (!TextUtils.isEmpty(ssid) && !"<unknown ssid>".equalsIgnoreCase(ssid)) {
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // When no SSID is available, the connectivity manager is asked instead, but only if the
        // network-state permission check returns an empty list and a live activity exists.
        try {
            if (myHandler != null && myHandler.getActivity() != null) {
                if (PermissionUtils.checkPermission(myHandler.getActivity(), new String[]{Manifest.permission.ACCESS_NETWORK_STATE}).size() == 0) {
                    ConnectivityManager cm = (ConnectivityManager) getContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (cm != null) {
                        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                        // Uses the older per-type NetworkInfo query for Wi-Fi and reports
                        // connected only when a Wi-Fi network is actually up.
                        return wifiInfo != null && wifiInfo.isConnected();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String qryPrintServiceName(Context context, String defaultValue) {
        return null;
    }

    public static String checkPrintService(Context context) {
        return "enable";
    }

    public ArrayList<PrinterDevice> getFoundPrinterDeviceList() {
        return foundPrinterDeviceList;
    }

    /**
     * 设置型号过滤。
     * 空列表或 null 表示不使用控件自身的过滤名单；非空列表时，只有型号/ty/设备名/品牌包含（忽略大小写）
     * 名单中任意细分型号的设备才会被展示和绑定。
     *
     * @param models 型号列表，如 Arrays.asList("G660", "G2010", "G1000", "G2800", "L360")
     */
    public void setModelFilter(List<String> models) {
        // Blank entries are dropped and the rest are trimmed: [" L360 ", "", null] becomes
        // ["L360"].
        List<String> filter = new ArrayList<>();
        if (models != null) {
            for (String m : models) {
                if (!TextUtils.isEmpty(m) && !TextUtils.isEmpty(m.trim())) {
                    filter.add(m.trim());
                }
            }
        }

        // An unchanged filter does nothing, which avoids a rescan. Order matters, so ["A", "B"]
        // after ["B", "A"] still counts as a change.
        if (modelFilterList.equals(filter)) return;

        modelFilterList.clear();
        modelFilterList.addAll(filter);

        // 同步通知全局与底层
        NewPrintBridge.setModelFilter(modelFilterList);

        // By this point the global filter in NewPrintBridge has been set to the same list, so both
        // the local and the global checks agree.
        LogUtils.showLog("【PrintFindLayout】设置控件型号过滤: " + modelFilterList);

        // 重新校验已绑定的设备
        PrinterDevice current = NewPrintBridge.getSelectedDevice();
        // A selected device that no longer passes the new filter is deselected before the rescan.
        if (current != null && !isDeviceMatchFilter(current)) {
            NewPrintBridge.setSelectedDevice(null);
        }

        // 清空已经发现的设备缓存，确保不会被未过滤前的设备误绑定
        foundPrinterDeviceList.clear();

        // 强制触发扫描以服从最新过滤策略
        Activity act = null;
        if (myHandler != null && myHandler.getActivity() != null) {
            act = myHandler.getActivity();
        }
        if (act == null) {
            act = findActivity(getContext());
        }
        // The rescan runs only when an activity can be found; otherwise the new filter waits for
        // the next refresh.
        if (act != null) {
            refresh(act);
        }
    }

    /**
     * 与 setModelFilter(List) 等价，接受变长字符串参数。
     */
    public void setModelFilter(String... models) {
        // Passing no arguments clears the local filter through the null path.
        if (models == null || models.length == 0) {
            setModelFilter((List<String>) null);
        } else {
            setModelFilter(Arrays.asList(models));
        }
    }

    /**
     * 获取当前实例特有的型号过滤名单。
     */
    public List<String> getModelFilter() {
        // Returns a copy, so callers cannot change the filter without going through
        // setModelFilter.
        return new ArrayList<>(modelFilterList);
    }

    /**
     * 判断设备是否属于当前配置的过滤清单。
     * 如果当前控件未配置过滤名单，则使用全局过滤规则判断。
     *
     * @param device 发现的设备
     * @return true 表示匹配过滤规则；false 表示不匹配，应忽略
     */
    public boolean isDeviceMatchFilter(PrinterDevice device) {
        // An empty local filter delegates to NewPrintBridge before the null check, so a null
        // device is judged by the global rule there.
        if (modelFilterList.isEmpty()) {
            // 若当前控件没有局部设置，则退回到全局查询
            return NewPrintBridge.isDeviceMatchFilter(device);
        }
        if (device == null) return false;

        String name = device.getName();
        String brand = device.getBrand() != null ? device.getBrand().name() : "";

        String model = null;
        try {
            if (device.getEndpoint() != null && device.getEndpoint().getTxtRecords() != null) {
                model = device.getEndpoint().getTxtRecords().get("mdl");
                if (TextUtils.isEmpty(model)) {
                    model = device.getEndpoint().getTxtRecords().get("ty");
                }
            }
        } catch (Throwable ignored) {
        }

        // A device matches if its name, model or brand contains any filter entry, ignoring case.
        // For example, filter "L360" matches a "ty" value of "XYZ L360 Series".
        for (String filterModel : modelFilterList) {
            if (TextUtils.isEmpty(filterModel)) continue;
            String filterModelLower = filterModel.toLowerCase().trim();

            // 匹配设备名称
            if (!TextUtils.isEmpty(name) && name.toLowerCase().contains(filterModelLower)) {
                return true;
            }
            // 匹配型号 mdl / ty
            if (!TextUtils.isEmpty(model) && model.toLowerCase().contains(filterModelLower)) {
                return true;
            }
            // 匹配品牌
            if (!TextUtils.isEmpty(brand) && brand.toLowerCase().contains(filterModelLower)) {
                return true;
            }
        }
        return false;
    }
    /**
     * 设置是否强制进行全网实时扫描（不读取缓存下来的绑定设备）。
     */
    public void setForceFullScan(boolean forceFullScan) {
        // Only read by the next checkCachedDeviceThenScan; setting it does not start a scan by
        // itself.
        this.forceFullScan = forceFullScan;
    }

    /**
     * 获取是否强制全网实时扫描。
     */
    public boolean isForceFullScan() {
        return forceFullScan;
    }

    /**
     * 设置全局型号过滤。
     */
    public static void setGlobalModelFilter(List<String> models) {
        // Changes only the global rule, which is used whenever an instance has no local filter.
        NewPrintBridge.setModelFilter(models);
    }

    /**
     * 设置全局型号过滤，接受不定长参数。
     */
    public static void setGlobalModelFilter(String... models) {
        NewPrintBridge.setModelFilter(models);
    }

    /**
     * 获取全局型号过滤名单。
     */
    public static List<String> getGlobalModelFilter() {
        return NewPrintBridge.getModelFilter();
    }

    /**
     * Subclassed inside initMyHandler, where run draws every state of the view. The message codes
     * group check-service, Wi-Fi, search and permission states by hundreds.
     */
    public abstract static class MyHandler extends Handler {
        public static int TYPE_CHECK_PRINT_SERVICE = 101;
        public static int TYPE_CHECK_PRINT_SERVICE_SUCCESS = 102;
        public static int TYPE_CHECK_PRINT_SERVICE_FAIL = 103;

        public static int TYPE_CHECK_WIFI_ENABLE = 201;
        public static int TYPE_CHECK_WIFI_ENABLE_SUCCESS = 202;
        public static int TYPE_CHECK_WIFI_ENABLE_FAIL = 203;

        public static int TYPE_SEARCH_PRINT = 301;
        public static int TYPE_SEARCH_PRINT_SUCCESS = 302;
        public static int TYPE_SEARCH_PRINT_FAIL = 303;

        public static int TYPE_PERMISSION_DENIED = 401;

        /**
         * A weak reference keeps the handler, and its delayed messages, from holding a finished
         * Activity alive.
         */
        private WeakReference<Activity> mAct;

        public Activity getActivity() {
            return mAct != null ? mAct.get() : null;
        }

        /**
         * A null argument keeps the previous activity instead of clearing it.
         */
        public void setActivity(Activity activity) {
            if (activity != null) {
                mAct = new WeakReference<Activity>(activity);
            }
        }

        /**
         * The no-argument Handler constructor binds to the Looper of the thread that creates it,
         * so refresh must first run on the UI thread for run to touch views.
         */
        public MyHandler(Activity activity) {
            if (activity != null) {
                mAct = new WeakReference<Activity>(activity);
            }
        }

        /**
         * The activity is read before dispatch, and run is skipped when it has been collected, so
         * messages that arrive after the Activity is gone are dropped silently.
         */
        @Override
        public void handleMessage(Message msg) {
            Activity act = getActivity();
            super.handleMessage(msg);
            if (act != null) {
                run(msg);
            }
        }

        /**
         * Receives each message on the handler's thread, and is also called directly from
         * setGuideIng when a stashed message is replayed.
         */
        public abstract void run(Message msg);
    }

    public interface PrintFindStateChanged {
        void StateChanged(int state);
    }
}
