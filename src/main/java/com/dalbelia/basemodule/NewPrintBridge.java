/*
 * Static bridge between the app's screens and the PrinterKit SDK, for Wi-Fi printers. It
 * initialises the kit once and holds one selected printer in memory, with its id and Wi-Fi SSID
 * saved to shared preferences. It also tracks one print job through shared static flags. Before
 * use, getSelectedDevice drops the selection if it fails the model filter, is not a plain IPv4
 * host, or belongs to another Wi-Fi. printWithPrinterKit opens the settings dialog, which then
 * calls doPrintFile. There a PrintJobListener drives loading and intervention dialogs on the UI
 * thread and clears the printing flag and job handle when the job ends. releaseOnAppTerminate
 * stops everything and allows init to run again.
 */
package com.dalbelia.basemodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bralevio.printsupport.PrinterKit;
import com.bralevio.printsupport.PrinterKitConfig;
import com.bralevio.printsupport.api.callback.ConfigListener;
import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.discovery.DiscoveryCoordinator;
import com.bralevio.printsupport.domain.model.InterventionReason;
import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.driver.PriorityDriverRouter;
import com.bralevio.printsupport.execution.PrintJobHandle;
import com.bralevio.printsupport.infra.network.NetManager;
import com.bralevio.ui.PrintSettingsDialog;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.LoadingDialog;
import com.dalbelia.basemodule.widget.MessageDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * All state is static and shared by every caller in the process; there is no instance to create.
 */
public class NewPrintBridge {

    /**
     * Preference key for the bound printer's id, or its host when the device has no id; cleared to
     * an empty string on unbind.
     */
    public static final String KEY_BOUND_DEVICE_ID = "key_printerkit_bound_device_id";
    /**
     * Preference key for the Wi-Fi SSID the printer was bound on; it is cached in sBoundWifiSsid
     * and compared with the current SSID in isBoundDeviceBelongCurrentWifi.
     */
    public static final String KEY_BOUND_WIFI_SSID = "key_printerkit_bound_wifi_ssid";
    /**
     * In-memory selection only; getSelectedDevice re-checks it on every read and can reset it to
     * null.
     */
    private static PrinterDevice sSelectedDevice = null;
    /** 打印机型号关键词过滤列表。为空则不过滤，连接所有 SDK 能扫到的打印机 */
    private static final List<String> sModelFilterList = new CopyOnWriteArrayList<>();

    /**
     * Receives the final result of a print request: true only when the job finished in the
     * COMPLETED state. Cancel, failure and settings-dialog errors all give false.
     */
    public interface IPrintCallback {
        void onComplete(boolean success);
    }

    // 打印状态标识
    private static volatile boolean sIsPrinting = false;
    /**
     * Job handle reported by the last intervention callback, kept so stopActivePrint can cancel it
     * from another screen; set to null when the job ends.
     */
    private static volatile PrintJobHandle sActiveJobHandle = null;
    /**
     * Weak reference so the bridge does not keep a dialog (and its Activity) alive after the
     * screen is gone; the "continue printing" path of the exit prompt reuses it.
     */
    private static WeakReference<LoadingDialog> sActiveLoadingDialogRef = null;
    /**
     * Lazy cache of the stored SSID: null means not yet read from preferences, while an empty
     * string means explicitly cleared.
     */
    private static volatile String sBoundWifiSsid = null;

    /**
     * Set only after init succeeds, so an early return or exception leaves it false and the next
     * call retries.
     */
    private static volatile boolean sPrinterKitInitialized = false;

    /*
     * 确保 PrinterKit 已初始化，并过滤发现引擎。
     * */
    public static synchronized void ensurePrinterKitInit() {
        // Synchronized with this flag check so two threads cannot both initialise the kit.
        if (sPrinterKitInitialized) {
            return;
        }
        try {
            BaseApplication app = BaseApplication.getApp();
            // Without the application object nothing can be set up; return quietly and leave the
            // flag false so a later call can try again.
            if (app == null) {
                return;
            }
            PrinterKitConfig config = PrinterKitConfig.builder(new ConfigListener() {
                @Override
                public Activity getCurrActivity() {
                    // The kit asks for the current Activity through this listener; the last entry
                    // in the app's activity list is treated as the foreground one, or null when
                    // the list is empty.
                    List<Activity> activityList = BaseApplication.getActivityList();
                    if (activityList != null && !activityList.isEmpty()) {
                        return activityList.get(activityList.size() - 1);
                    }
                    return null;
                }
            })
                    .setScanLoadCacheEnable(false)
                    .build();

            // Engine filtering runs only after this call; if init throws, the catch below logs it
            // and the flag stays false.
            PrinterKit.getInstance().init(app, config);
            
            // 移除 DnssdDiscoveryEngine 发现引擎
            optimizeFindEngines();

            // Reached only after init and engine filtering; optimizeFindEngines catches its own
            // errors, so a failure there does not stop the flag being set.
            sPrinterKitInitialized = true;
            LogUtils.showLog("【NewPrintBridge】ensurePrinterKitInit 初始化完成");
        } catch (Throwable e) {
            LogUtils.showLog("【NewPrintBridge】ensurePrinterKitInit 异常: " + e.getMessage());
        }
    }

    /**
     * 设置打印机型号过滤关键词。传空或 null 则清空过滤（连接所有打印机）
     *
     * @param modelKeywords 打印机型号匹配关键词，可变参数，支持多个
     *                      例如：setModelFilter("LBP", "Bluebird")
     */
    public static void setModelFilter(String... modelKeywords) {
        // An empty or null varargs call is routed to the list overload with an explicit cast,
        // which clears the filter.
        if (modelKeywords == null || modelKeywords.length == 0) {
            setModelFilter((List<String>) null);
        } else {
            setModelFilter(Arrays.asList(modelKeywords));
        }
    }

    /**
     * 设置打印机型号过滤关键词。传空或 null 则清空过滤（连接所有打印机）
     *
     * @param modelKeywords 打印机型号匹配关键词列表
     *                      例如：setModelFilter(Arrays.asList("LBP", "Bluebird"))
     */
    public static void setModelFilter(List<String> modelKeywords) {
        // Clear first so each call replaces the filter rather than adding to it; the copy-on-write
        // list lets isDeviceMatchFilter iterate while this runs.
        sModelFilterList.clear();
        if (modelKeywords != null) {
            for (String keyword : modelKeywords) {
                // Null, empty and whitespace-only keywords are dropped and the rest are stored
                // trimmed, e.g. (" LBP ", "", null) becomes [LBP].
                if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(keyword.trim())) {
                    sModelFilterList.add(keyword.trim());
                }
            }
        }
        LogUtils.showLog("【PrinterKit】已设置打印机型号过滤: " + sModelFilterList);
    }

    /**
     * 获取当前型号过滤列表
     */
    public static List<String> getModelFilter() {
        // Returns a copy, so callers cannot change the live filter through the result.
        return new ArrayList<>(sModelFilterList);
    }

    /**
     * 根据打印机型号判断设备是否匹配过滤关键词。
     * 匹配策略：设备名、Bonjour mdl/ty、品牌。
     * 关键词为空则不过滤，全部通过。
     *
     * @param device 待检查的 PrinterDevice
     * @return true 表示设备通过过滤（可以连接），false 表示被过滤。
     */
    public static boolean isDeviceMatchFilter(PrinterDevice device) {
        // An empty filter lets every device through, including null; a non-empty filter rejects
        // null.
        if (sModelFilterList.isEmpty()) {
            return true;
        }
        if (device == null) {
            return false;
        }
        String deviceName = device.getName();
        String brand = device.getBrand() != null ? device.getBrand().name() : "";
        // The model string comes from the endpoint TXT records: "mdl" first, falling back to "ty"
        // when "mdl" is missing or empty.
        String mdl = null;
        try {
            if (device.getEndpoint() != null && device.getEndpoint().getTxtRecords() != null) {
                mdl = device.getEndpoint().getTxtRecords().get("mdl");
                if (TextUtils.isEmpty(mdl)) {
                    mdl = device.getEndpoint().getTxtRecords().get("ty");
                }
            }
        } catch (Throwable ignored) {
        }
        // Case-insensitive substring match, and any one keyword matching any one field is enough.
        // Example: keyword "LBP" becomes "lbp", and a device named "XYZ-LBP100" lowercases to
        // "xyz-lbp100", which contains it, so the device passes.
        for (String keyword : sModelFilterList) {
            if (TextUtils.isEmpty(keyword)) continue;
            String kwLower = keyword.toLowerCase().trim();
            if (!TextUtils.isEmpty(deviceName)
                    && deviceName.toLowerCase().contains(kwLower)) return true;
            if (!TextUtils.isEmpty(mdl)
                    && mdl.toLowerCase().contains(kwLower)) return true;
            if (!TextUtils.isEmpty(brand)
                    && brand.toLowerCase().contains(kwLower)) return true;
        }
        return false;
    }

    /**
     * 设置当前选中的设备并绑定到 PrinterKit。
     * 传 null 表示清除选中设备。
     */
    public static void setSelectedDevice(PrinterDevice device) {
        // Passing null for the SSID means the current system Wi-Fi SSID is recorded instead.
        setSelectedDevice(device, null);
    }

    /**
     * 设置当前选中的设备并绑定到 PrinterKit。
     * 传 null 表示清除选中设备。
     * 在绑定设备后需要保存其所属的 WiFi SSID 到本地存储。
     * 
     * @param device 目标打印机设备
     * @param boundSsid 绑定时的局域网 WiFi SSID。如为空则尝试获取当前系统 Wi-Fi SSID。
     */
    public static void setSelectedDevice(PrinterDevice device, String boundSsid) {
        // A device whose host is not a dotted IPv4 address is turned into null, so the call
        // unbinds and clears the stored binding instead of selecting it.
        if (device != null && !isValidIpv4Host(device)) {
            LogUtils.showLog("[PrinterKit] 拒绝绑定非有效 IPv4 设备: "
                    + device.getName() + " (" + device.getHost() + ")");
            device = null;
        }
        // The selection is set before bindDevice, so it stays in memory even if binding throws
        // below.
        sSelectedDevice = device;
        if (device != null) {
            try {
                PrinterKit.getInstance().bindDevice(device);
                // 保存绑定的设备 ID（无 ID 时使用 host）
                String deviceId = device.getId();
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = device.getHost();
                }
                if (!TextUtils.isEmpty(deviceId)) {
                    SharedPrefUtil.saveString(KEY_BOUND_DEVICE_ID, deviceId);
                }
                // 记录设备归属的局域网 WiFi
                if (!TextUtils.isEmpty(boundSsid)) {
                    setBoundWifiSsid(boundSsid);
                } else {
                    try {
                        String currSsid = NetManager.getInstance().getCurrWifiSsid();
                        // "<unknown ssid>" is what Android reports when the SSID cannot be read;
                        // in that case, or when reading fails, the previously stored SSID is left
                        // unchanged.
                        if (!TextUtils.isEmpty(currSsid) && !"<unknown ssid>".equalsIgnoreCase(currSsid)) {
                            setBoundWifiSsid(currSsid);
                        }
                    } catch (Throwable e) {
                        // ignore
                    }
                }
                LogUtils.showLog("【PrinterKit】已绑定设备: " + device.getName()
                        + " (" + device.getHost() + ":" + device.getPort() + ")，归属WiFi: " + getBoundWifiSsid());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Unbinding clears the SDK binding and both stored keys, the same as
                // clearBoundDevice except for its log line.
                PrinterKit.getInstance().unbindDevice();
            } catch (Throwable ignored) {

            }
            SharedPrefUtil.saveString(KEY_BOUND_DEVICE_ID, "");
            setBoundWifiSsid("");
        }
    }

    /**
     * 获取当前选中的打印机设备。
     */
    public static PrinterDevice getSelectedDevice() {
        // 如果当前选中的设备与过滤列表不匹配，自动重置选中状态，确保只有允许型号的打印机可以连接
        if (sSelectedDevice != null && !isDeviceMatchFilter(sSelectedDevice)) {
            LogUtils.showLog("【PrinterKit】当前选中的设备 [" + sSelectedDevice.getName() + "] 不匹配型号过滤，已重置");
            // A filter set after binding makes an old selection invalid here;
            // setSelectedDevice(null) also clears the stored id and SSID.
            setSelectedDevice(null);
        }
        if (sSelectedDevice != null && !isValidIpv4Host(sSelectedDevice)) {
            LogUtils.showLog("[PrinterKit] 当前选中设备 IP 格式不合法(非IPv4): " + sSelectedDevice.getHost() + "，清理绑定");
            clearBoundDevice();
        }
        
        // 校验当前绑定的设备 IP 是否归属当前 Wi-Fi 局域网
        if (sSelectedDevice != null && !isBoundDeviceBelongCurrentWifi()) {
            LogUtils.showLog("【PrinterKit】检测到当前 WiFi 已切换（原归属: " + getBoundWifiSsid() + "），旧设备不再有效，重置绑定");
            clearBoundDevice();
        }
        
        return sSelectedDevice;
    }

    /**
     * 判断设备 host 是否为合法 IPv4。
     *
     * @param device 待校验的设备
     * @return true 表示为合法 IPv4；false 表示非法或为空
     */
    public static boolean isValidIpv4Host(PrinterDevice device) {
        // A null device is reported as invalid, so setSelectedDevice and printWithPrinterKit both
        // reject it.
        if (device == null) {
            return false;
        }
        return isValidIpv4Host(device.getHost());
    }

    /**
     * 判断给定字符串是否为合法 IPv4 地址（纯 IPv4，不含冒号/百分号）。
     * 格式：每段 0-255，共 4 段，用英文点分隔；IPv6、域名、空字符串一律返回 false。
     *
     * @param host 待校验的 host 字符串
     * @return true 表示为合法 IPv4；false 表示非法或为空
     */
    public static boolean isValidIpv4Host(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        String h = host.trim();
        // 显式排除 IPv6 (含冒号) 与 IPv6 作用域 ID (含百分号)
        if (h.contains(":") || h.contains("%")) {
            return false;
        }
        String[] parts = h.split("\\.");
        if (parts.length != 4) {
            return false;
        }
        for (String p : parts) {
            if (TextUtils.isEmpty(p)) {
                return false;
            }
            try {
                int n = Integer.parseInt(p);
                if (n < 0 || n > 255) {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * 设置当前打印状态标识的独立方法。
     */
    public static void setPrinting(boolean isPrinting) {
        // Written by the job listener and by the intervention cancel button;
        // checkAndShowExitPrintDialog reads it to decide whether to block leaving a screen.
        sIsPrinting = isPrinting;
    }

    /**
     * 设置当前正在进行的打印作业句柄。
     */
    public static void setActiveJobHandle(PrintJobHandle handle) {
        sActiveJobHandle = handle;
    }

    /**
     * 设置当前关联的弹窗弱引用。
     */
    public static void setActiveLoadingDialogRef(WeakReference ref) {
        sActiveLoadingDialogRef = ref;
    }

    /**
     * 清除当前绑定的设备及持久化的绑定信息。
     */
    public static void clearBoundDevice() {
        // Unlike setSelectedDevice(null), this skips the filter and IPv4 checks and always wipes
        // memory, the SDK binding and both preference entries.
        sSelectedDevice = null;
        try {
            // 清除 SDK 中的绑定状态
            PrinterKit.getInstance().unbindDevice();
        } catch (Throwable ignored) {
        }
        SharedPrefUtil.saveString(KEY_BOUND_DEVICE_ID, "");
        setBoundWifiSsid("");
        LogUtils.showLog("【PrinterKit】已完全清除绑定设备及持久化缓存（含WiFi归属）");
    }

    /**
     * 检查是否有有效的可通过 PrinterKit 打印的设备。
     */
    public static boolean canUsePrinterKit() {
        // Goes through getSelectedDevice, so this check can itself clear a stale binding as a side
        // effect.
        return getSelectedDevice() != null;
    }

    /**
     * 取消配网。
     */
    public static void cancelProvision() {
        try {
            PrinterKit.getInstance().cancelProvision();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查当前是否正在打印，如果是则弹出温馨提示弹窗，提醒用户停止。
     *
     * @param activity   调用方的 Activity（必须非空且未销毁）
     * @param onStopTask 如果用户选择停止任务，停止成功后需要执行的回调方法
     * @return true 表示当前正在打印中（拦截了业务），false 表示打印空闲可继续执行业务。
     */
    public static boolean checkAndShowExitPrintDialog(Activity activity, Runnable onStopTask) {
        // The prompt is shown only while a job is marked as printing and the Activity is still
        // alive; otherwise the caller gets false and carries on.
        if (sIsPrinting && activity != null && !activity.isFinishing()) {
            try {
                MessageDialog messageDialog = new MessageDialog(activity);
                messageDialog.setTitle("温馨提示");
                messageDialog.setMessage("当前打印任务正在进行中，退出将终止打印，是否确认退出？");
                // The left button stops the job before running the caller's callback, so the
                // callback sees the printing flag already cleared.
                messageDialog.setLeftBtn("终止并退出", v -> {
                    messageDialog.dismiss();
                    // 停止当前所有的打印进程
                    stopActivePrint();
                    ToastUtil.showToast("已终止打印任务");
                    if (onStopTask != null) {
                        onStopTask.run();
                    }
                });
                messageDialog.setRightBtn("继续打印", v -> {
                    messageDialog.dismiss();
                    // 恢复加载弹窗显示
                    if (activity != null && !activity.isFinishing()) {
                        try {
                            LoadingDialog loadingDialog = sActiveLoadingDialogRef != null ? sActiveLoadingDialogRef.get() : null;
                            if (loadingDialog != null && !loadingDialog.isShowing()) {
                                loadingDialog.showLoadView("正在打印中，请稍候...");
                            } else if (loadingDialog == null) {
                                LoadingDialog newDialog = new LoadingDialog(activity);
                                newDialog.showLoadView("正在打印中，请稍候...");
                                sActiveLoadingDialogRef = new WeakReference<>(newDialog);
                            }
                        } catch (Throwable ignore) {
                        }
                    }
                });
                // Not cancelable, so the user must pick one of the two buttons; true is returned
                // only after show succeeds.
                messageDialog.setCancelable(false);
                messageDialog.show();
                return true;
            } catch (Throwable e) {
                // If building or showing the prompt throws, the method falls through and reports
                // not printing.
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 停止当前打印任务并取消作业句柄。
     */
    public static void stopActivePrint() {
        // Clears the flag first so the UI stops treating the job as active even if the cancel
        // calls below throw.
        sIsPrinting = false;
        if (sActiveJobHandle != null) {
            try {
                // Cancels the handle from the last intervention, then also asks the kit to stop
                // its active job, because a job may have no stored handle.
                sActiveJobHandle.cancel();
            } catch (Throwable ignore) {
            }
            sActiveJobHandle = null;
        }
        try {
            PrinterKit.getInstance().stopActiveJob();
        } catch (Throwable ignore) {
        }
    }

    /**
     * 通过 PrinterKit 检查当前设备是否支持打印功能。
     *
     * @param device 待检查的设备
     * @return true 表示支持，false 表示不支持
     */
    public static boolean checkDeviceSupportPrint(PrinterDevice device) {
        if (device == null) {
            return false;
        }
        try {
            // Asks the kit's discovery layer whether the device supports the Print route; any
            // exception counts as unsupported.
            return PrinterKit.getInstance().discovery().checkSupport(device, PriorityDriverRouter.RouterType.Print);
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same as the four-argument form with no document password; the password can still be
     * collected in the settings dialog.
     */
    public static boolean printWithPrinterKit(Context context, String saveFilePath, IPrintCallback callback) {
        return printWithPrinterKit(context, saveFilePath, null, callback);
    }

    /**
     * Returns true once the settings dialog is shown, which does not mean anything was printed;
     * the outcome arrives later through the callback.
     */
    public static boolean printWithPrinterKit(Context context, String saveFilePath, String userDocPwd, IPrintCallback callback) {
        if (TextUtils.isEmpty(saveFilePath)) {
            return false;
        }

        File file = new File(saveFilePath);
        if (!file.exists()) {
            ToastUtil.showToast("文件不存在，无法打印");
            return false;
        }

        // Going through getSelectedDevice runs the filter, IPv4 and Wi-Fi checks, so a stale
        // binding is cleared here and the user is told to bind again.
        PrinterDevice selected = getSelectedDevice();
        if (selected == null) {
            ToastUtil.showToast("未绑定打印机设备，请先绑定");
            return false;
        }
        if (!isValidIpv4Host(selected)) {
            ToastUtil.showToast("当前设备 IP 格式异常，请重新搜索并绑定打印机");
            return false;
        }

        // 获取 Activity 上下文
        AppCompatActivity activity = null;
        // The dialog needs an AppCompatActivity, so wrapped contexts are unwrapped through
        // getBaseContext until one is found. A context with no Activity in its chain returns false
        // without a message.
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            while (baseContext instanceof ContextWrapper) {
                if (baseContext instanceof AppCompatActivity) {
                    activity = (AppCompatActivity) baseContext;
                    break;
                }
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
            }
            if (activity == null && baseContext instanceof AppCompatActivity) {
                activity = (AppCompatActivity) baseContext;
            }
        }

        if (activity != null) {
            try {
                // 预先绑定目标设备
                PrinterKit.getInstance().bindDevice(selected);
                LogUtils.showLog("【PrintSettingsDialog】预先绑定目标设备: " + selected.getName() + " (" + selected.getHost() + ")"
                        + (userDocPwd != null ? " [带密码]" : ""));
                AppCompatActivity finalActivity = activity;
                PrintSettingsDialog.showPrintSettingDialog(activity, file.getAbsolutePath(), userDocPwd, null, false, 0, new PrintSettingsDialog.OnPrintListener() {
                    @Override
                    public void onPrint(PrintSettingsDialog dialog, @NonNull PrintSetting setting) {
                        // 调用方未传密码时，取对话框中采集的密码
                        String finalPassword = userDocPwd;
                        // A password given by the caller wins; only when it is null is the one
                        // entered in the dialog used.
                        if (finalPassword == null && dialog != null) {
                            finalPassword = dialog.getDocumentPassword();
                        }
                        doPrintFile(finalActivity, file.getAbsolutePath(), finalPassword, selected, setting, callback);
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(PrintException printException) {
                        LogUtils.showLog("PrintSettingsDialog 错误: " + (printException != null ? printException.getMessage() : ""));
                        // The error text is built by formatPrintErrorMessage and shown on the UI
                        // thread, since this callback may arrive on another thread.
                        finalActivity.runOnUiThread(() -> ToastUtil.showToast(formatPrintErrorMessage(finalActivity, printException)));
                        if (callback != null) {
                            callback.onComplete(false);
                        }
                    }
                });
                return true;
            } catch (Throwable e) {
                LogUtils.showLog("PrintSettingsDialog 出错: " + e.getMessage());
                // A failure while opening the dialog shows a toast and falls through to return
                // false; the callback is not called in this path.
                ToastUtil.showToast("调起打印设置失败，请重试");
            }
        }
        return false;
    }

    /**
     * 辅助方法：直接发起打印任务
     */
    private static void doRealPrint(Activity activity, String filePath, PrinterDevice device, PrintSetting setting,
                                    IPrintCallback callback) {
        doRealPrint(activity, filePath, null, device, setting, callback);
    }

    public static void doPrintFile(Activity activity, String filePath, String userDocPwd, PrinterDevice device, PrintSetting setting,
                                   IPrintCallback callback) {
        // Public entry that the settings dialog callback uses; it just forwards to the private
        // implementation.
        doRealPrint(activity, filePath, userDocPwd, device, setting, callback);
    }

    private static void doRealPrint(Activity activity, String filePath, String userDocPwd, PrinterDevice device, PrintSetting setting,
                                    IPrintCallback callback) {
        // One-element arrays let the listener lambdas replace the current dialog; each callback
        // reads the latest dialog from them.
        final LoadingDialog[] loadingDialogHolder = new LoadingDialog[1];
        final MessageDialog[] interventionDialogHolder = new MessageDialog[1];

        // Marked as printing before any UI work, so an exit check made right away already sees a
        // running job.
        sIsPrinting = true;
        // The first loading dialog is created later on the UI thread, so early SDK callbacks may
        // find the holder still empty and create their own.
        activity.runOnUiThread(() -> {
            try {
                LoadingDialog loadingDialog = new LoadingDialog(activity);
                loadingDialog.showLoadView("正在发送打印任务，请稍候...");
                loadingDialogHolder[0] = loadingDialog;
                sActiveLoadingDialogRef = new WeakReference<>(loadingDialog);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });

        try {
            // Binds again right before print, so the job goes to the device passed in even if the
            // SDK binding changed since the dialog opened.
            PrinterKit.getInstance().bindDevice(device);
        } catch (Throwable ignore) {
        }

        PrinterKit.getInstance().print(filePath, userDocPwd, setting, new PrintJobListener() {
            @Override
            public void onJobStart(@Nullable Integer jobId) {
                activity.runOnUiThread(() -> {
                    Dialog dialog = loadingDialogHolder[0];
                    // Reuses the visible dialog and only changes its text; otherwise it makes a
                    // new one, unless the Activity is finishing.
                    if (dialog != null && dialog.isShowing()) {
                        loadingDialogHolder[0].showLoadView("正在打印中，请稍候...");
                    } else if (!activity.isFinishing()) {
                        try {
                            LoadingDialog newDialog = new LoadingDialog(activity);
                            newDialog.showLoadView("正在打印中，请稍候...");
                            loadingDialogHolder[0] = newDialog;
                        } catch (Throwable ignore) {
                        }
                    }
                });
            }

            @Override
            public void onJobProgress(@NonNull JobState state, int pageIndex, int pageCount) {
                LogUtils.showLog("PrinterKit onJobProgress: " + pageIndex + "/" + pageCount);
                activity.runOnUiThread(() -> {
                    // Any progress report closes an open intervention prompt, so it does not stay
                    // over a job that is printing pages again.
                    Dialog interventionDialog = interventionDialogHolder[0];
                    if (interventionDialog != null && interventionDialog.isShowing()) {
                        try {
                            interventionDialogHolder[0].dismiss();
                            interventionDialogHolder[0] = null;
                        } catch (Throwable ignore) {
                        }
                    }
                    Dialog dialog = loadingDialogHolder[0];
                    if (dialog == null || !dialog.isShowing()) {
                        if (!activity.isFinishing()) {
                            try {
                                loadingDialogHolder[0] = new LoadingDialog(activity);
                            } catch (Throwable ignore) {
                            }
                        }
                    }
                    LoadingDialog loadingDialog = loadingDialogHolder[0];
                    if (loadingDialog != null) {
                        // With a known page count the text shows the page, e.g. page 2 of 5 gives
                        // "正在打印第 2/5 页..."; a count of 0 or less falls back to the generic text.
                        if (pageCount > 0) {
                            loadingDialog.showLoadView("正在打印第 " + pageIndex + "/" + pageCount + " 页...");
                        } else {
                            loadingDialog.showLoadView("正在打印中，请稍候...");
                        }
                    }
                });
            }

            @Override
            public void onRetry(int attempt, int maxAttempts, @NonNull String reason) {
                LogUtils.showLog("PrinterKit onRetry: " + reason);
                activity.runOnUiThread(() -> {
                    Dialog dialog = loadingDialogHolder[0];
                    if (dialog != null && dialog.isShowing()) {
                        // Shows the retry count, e.g. attempt 2 of 3 gives "打印重试中 (2/3)...".
                        loadingDialogHolder[0].showLoadView("打印重试中 (" + attempt + "/" + maxAttempts + ")...");
                    } else if (!activity.isFinishing()) {
                        try {
                            loadingDialogHolder[0] = new LoadingDialog(activity);
                            loadingDialogHolder[0].showLoadView("打印重试中 (" + attempt + "/" + maxAttempts + ")...");
                        } catch (Throwable ignore) {
                        }
                    }
                });
            }

            @Override
            public void onInterventionRequired(@NonNull InterventionReason reason, @Nullable String message, @Nullable PrintJobHandle handle) {
                LogUtils.showLog("PrinterKit onInterventionRequired: " + reason.getDefaultDescription() + ", msg=" + message);
                // Stored globally so stopActivePrint, called from the exit prompt, can cancel this
                // job.
                sActiveJobHandle = handle;
                activity.runOnUiThread(() -> {
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.showToast(message);
                    }
                    // Both checks skip the prompt when the Activity is finishing or destroyed,
                    // because a dialog cannot be shown on it; the toast above is still shown.
                    if (activity.isFinishing()) {
                        return;
                    }
                    if (activity.isDestroyed()) {
                        return;
                    }
                    try {
                        Dialog dialog = loadingDialogHolder[0];
                        // The loading dialog is hidden while the prompt is up; "继续打印" creates a
                        // fresh one.
                        if (dialog != null && dialog.isShowing()) {
                            try {
                                loadingDialogHolder[0].dismiss();
                            } catch (Throwable ignore) {
                            }
                        }
                        Dialog oldInterventionDialog = interventionDialogHolder[0];
                        if (oldInterventionDialog != null && oldInterventionDialog.isShowing()) {
                            interventionDialogHolder[0].dismiss();
                        }
                        // Without an SDK message a generic "needs manual handling" text is shown.
                        String firstBtMsg = TextUtils.isEmpty(message) ? "打印机需要人工处理，请检查后继续" : message;
                        MessageDialog interventionDialog = new MessageDialog(activity);
                        interventionDialog.setTitle("温馨提示");
                        interventionDialog.setMessage(firstBtMsg);
                        interventionDialog.setLeftBtn("取消", v -> {
                            interventionDialog.dismiss();
                            interventionDialogHolder[0] = null;
                            // Cancel clears the shared flag and handle at once, then cancels
                            // through the handle and the kit. The final result is left to the
                            // listener's finish or error callback.
                            setPrinting(false);
                            setActiveJobHandle(null);
                            if (handle != null) {
                                handle.cancel();
                            }
                            try {
                                PrinterKit.getInstance().stopActiveJob();
                            } catch (Throwable ignore) {
                            }
                        });
                        interventionDialog.setRightBtn("继续打印", v -> {
                            interventionDialog.dismiss();
                            interventionDialogHolder[0] = null;
                            if (!activity.isFinishing()) {
                                try {
                                    loadingDialogHolder[0] = new LoadingDialog(activity);
                                    loadingDialogHolder[0].showLoadView("正在继续打印，请稍候...");
                                    sActiveLoadingDialogRef = new WeakReference<>(loadingDialogHolder[0]);
                                } catch (Throwable ignore) {
                                }
                            }
                            if (handle != null) {
                                // After showing a new loading dialog, continue calls probe on the
                                // handle when there is one; with a null handle only the dialog
                                // changes.
                                handle.probe();
                            }
                        });
                        interventionDialog.setCancelable(false);
                        interventionDialog.show();
                        // Stored after show so the next progress, finish or error callback can
                        // dismiss it.
                        interventionDialogHolder[0] = interventionDialog;
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onJobFinished(@NonNull JobState finalState, @NonNull String message) {
                // Shared state is reset on the callback thread before the UI work is posted, so
                // isPrinting() turns false as soon as the job ends.
                setPrinting(false);
                setActiveJobHandle(null);
                activity.runOnUiThread(() -> {
                    Dialog interventionDialog = interventionDialogHolder[0];
                    if (interventionDialog != null) {
                        try {
                            interventionDialog.dismiss();
                            interventionDialogHolder[0] = null;
                        } catch (Throwable ignore) {
                        }
                    }
                    Dialog dialog = loadingDialogHolder[0];
                    if (dialog != null) {
                        try {
                            dialog.dismiss();
                        } catch (Throwable ignore) {
                        }
                    }
                    // The weak reference is dropped so the exit prompt cannot bring back a dialog
                    // for a finished job.
                    sActiveLoadingDialogRef = null;

                    if (finalState == JobState.COMPLETED) {
                        ToastUtil.showToast("打印任务发送成功！");
                        if (callback != null) {
                            callback.onComplete(true);
                        }
                    } else if (finalState == JobState.CANCELLED) {
                        ToastUtil.showToast("打印已取消");
                        if (callback != null) {
                            callback.onComplete(false);
                        }
                    } else {
                        // Any final state other than COMPLETED or CANCELLED goes through onError
                        // with the SDK message, so the error toast and a false callback come from
                        // one place.
                        onError(new PrintException(ErrorCode.PRINT_GENERAL_ERROR, message));
                    }
                });
            }

            @Override
            public void onError(@NonNull PrintException exception) {
                LogUtils.showLog("PrinterKit onError: " + exception.getMessage());
                // Repeats the reset from onJobFinished because errors can arrive without a finish
                // callback; for an unknown final state these steps simply run twice.
                setPrinting(false);
                setActiveJobHandle(null);
                activity.runOnUiThread(() -> {
                    Dialog interventionDialog = interventionDialogHolder[0];
                    if (interventionDialog != null) {
                        try {
                            interventionDialog.dismiss();
                            interventionDialogHolder[0] = null;
                        } catch (Throwable ignore) {
                        }
                    }
                    Dialog dialog = loadingDialogHolder[0];
                    if (dialog != null) {
                        try {
                            dialog.dismiss();
                        } catch (Throwable ignore) {
                        }
                    }
                    sActiveLoadingDialogRef = null;

                    // The callback runs after the toast, once both dialogs are closed.
                    String errorMessage = formatPrintErrorMessage(activity, exception);
                    ToastUtil.showToast(errorMessage);

                    if (callback != null) {
                        callback.onComplete(false);
                    }
                });
            }
        });
    }

    public static String getBoundWifiSsid() {
        // Preferences are read only while the cache is null; after setBoundWifiSsid the cached
        // value, even an empty one, is returned without reading again.
        if (sBoundWifiSsid == null) {
            sBoundWifiSsid = SharedPrefUtil.getString(KEY_BOUND_WIFI_SSID);
        }
        return sBoundWifiSsid;
    }

    public static void setBoundWifiSsid(String ssid) {
        // Null is stored as an empty string, so clearing never makes the getter reload an old
        // value.
        sBoundWifiSsid = ssid == null ? "" : ssid;
        SharedPrefUtil.saveString(KEY_BOUND_WIFI_SSID, sBoundWifiSsid);
    }

    /**
     * 检查当前 Wi-Fi 是否已连接
     */
    public static boolean isWifiConnected(Context context) {
        try {
            // A readable SSID counts as connected; only when it is missing, unreadable or throws
            // does the older ConnectivityManager Wi-Fi check run.
            String ssid = NetManager.getInstance().getCurrWifiSsid();
            if (!TextUtils.isEmpty(ssid) && !"<unknown ssid>".equalsIgnoreCase(ssid)) {
                return true;
            }
        } catch (Throwable e) {
            // ignore
        }
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    // Without a context, or if the system service is unavailable, the method
                    // reports not connected.
                    return info != null && info.isConnected();
                }
            } catch (Throwable ignore) {
            }
        }
        return false;
    }

    /**
     * 校验当前绑定的设备是否归属于当前连接的 Wi-Fi SSID 下。
     */
    public static boolean isBoundDeviceBelongCurrentWifi() {
        return isBoundDeviceBelongCurrentWifi(null);
    }

    /**
     * 校验当前绑定的设备是否归属于当前连接的 Wi-Fi SSID 下。
     */
    public static boolean isBoundDeviceBelongCurrentWifi(Context context) {
        // No selection counts as not belonging, so getSelectedDevice never calls this with a null
        // device.
        if (sSelectedDevice == null) {
            return false;
        }
        try {
            String boundSsid = getBoundWifiSsid();
            String currentSsid = NetManager.getInstance().getCurrWifiSsid();
            // SSIDs are compared only when both are known; an empty stored SSID or an unknown
            // current one skips the comparison instead of failing it.
            if (!TextUtils.isEmpty(boundSsid) && !TextUtils.isEmpty(currentSsid)
                    && !"<unknown ssid>".equalsIgnoreCase(currentSsid)) {
                if (!TextUtils.equals(boundSsid, currentSsid)) {
                    return false;
                }
            }
            
            // 校验设备 IP 是否在局域网 Wi-Fi 的同一网段下
            if (context != null && !TextUtils.isEmpty(sSelectedDevice.getHost())) {
                if (!isIpInSameWifiSubnet(context, sSelectedDevice.getHost())) {
                    return false;
                }
            }
        } catch (Throwable e) {
            // 忽略异常
        }
        // 无法判定时视为归属当前 Wi-Fi
        return true;
    }

    public static boolean isIpInSameWifiSubnet(Context context, String ip) {
        if (TextUtils.isEmpty(ip)) {
            return false;
        }
        // With no local address, e.g. offline, the device is given the benefit of the doubt.
        String currentIp = getLocalWifiIpAddress(context);
        if (TextUtils.isEmpty(currentIp)) {
            return true; // 无法获取当前 IP 则不作强制校验
        }
        int lastDotIpIndex = ip.lastIndexOf('.');
        int lastDotCurrentIndex = currentIp.lastIndexOf('.');
        if (lastDotIpIndex > 0 && lastDotCurrentIndex > 0) {
            String ipPrefix = ip.substring(0, lastDotIpIndex);
            String currentPrefix = currentIp.substring(0, lastDotCurrentIndex);
            return ipPrefix.equals(currentPrefix);
        }
        // An address without an inner dot cannot be compared and is accepted.
        return true;
    }

    /**
     * 通过反射从 DiscoveryCoordinator 的发现引擎列表中移除 DnssdDiscoveryEngine，其余引擎保留。
     */
    @SuppressWarnings("unchecked")
    public static void optimizeFindEngines() {
        try {
            DiscoveryCoordinator coordinator = DiscoveryCoordinator.getInstance();
            Class<?> coordinatorClass = DiscoveryCoordinator.class;
            // Reads the coordinator's private "engines" field by reflection and removes in place
            // any engine whose class name contains DnssdDiscoveryEngine. Other engines and null
            // entries are left in place.
            Field enginesField = coordinatorClass.getDeclaredField("engines");
            enginesField.setAccessible(true);
            Object enginesObj = enginesField.get(coordinator);
            if (enginesObj instanceof List) {
                List<Object> engines = (List<Object>) enginesObj;
                Iterator<Object> it = engines.iterator();
                while (it.hasNext()) {
                    Object engine = it.next();
                    if (engine == null) continue;
                    String className = engine.getClass().getName();
                    if (className.contains("DnssdDiscoveryEngine")) {
                        // Removal goes through the iterator, so the list is edited while it is
                        // being walked.
                        it.remove();
                    }
                }
                LogUtils.showLog("【PrinterKit】已安全过滤 DnssdDiscoveryEngine 和 CanonFind 引擎");
            }
        } catch (Throwable e) {
            LogUtils.showLog("【PrinterKit】optimizeFindEngines 异常: " + e.getMessage());
        }
    }

    /**
     * App 彻底退出时，清理并释放 PrinterKit 占用的所有静态后台/能力/网络资源
     */
    public static void releaseOnAppTerminate() {
        LogUtils.showLog("【NewPrintBridge】执行 App 退出全局清理释放...");
        // Stops the print job first, then scanning, provisioning, the kit itself and the network
        // listener; each step catches its own errors so one failure does not skip the rest.
        stopActivePrint();
        try {
            PrinterKit.getInstance().stopScan();
        } catch (Throwable ignore) {
        }
        try {
            PrinterKit.getInstance().cancelProvision();
        } catch (Throwable ignore) {
        }
        try {
            PrinterKit.getInstance().release();
        } catch (Throwable ignore) {
        }
        try {
            NetManager.getInstance().stopListener();
        } catch (Throwable ignore) {
        }
        // Resetting the flag lets a later ensurePrinterKitInit start the kit again in the same
        // process.
        sPrinterKitInitialized = false;
    }

    /**
     * 获取当前设备在当前局域网下的 IP 地址。
     * 优先从系统的 Wi-Fi 接口获取（WifiInfo），失败时遍历网络接口取首个非回环 IPv4 地址。
     */
    public static String getLocalWifiIpAddress(Context context) {
        // 先通过系统 WifiManager 获取（需要 Context）
        if (context != null) {
            try {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo != null) {
                        int ip = wifiInfo.getIpAddress();
                        if (ip != 0) {
                            return String.format(Locale.US, "%d.%d.%d.%d",
                                    (ip & 0xff),
                                    (ip >> 8 & 0xff),
                                    (ip >> 16 & 0xff),
                                    (ip >> 24 & 0xff));
                        }
                    }
                }
            } catch (Throwable ignore) {
            }
        }

        // 回退：遍历已启用的非回环网络接口
        try {
            // Falls back to the first IPv4, non-loopback address on any interface that is up; this
            // is whichever enumerates first, not necessarily Wi-Fi.
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                if (!networkInterface.isLoopback() && networkInterface.isUp()) {
                    Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress address = inetAddresses.nextElement();
                        if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                            return address.getHostAddress();
                        }
                    }
                }
            }
        } catch (Throwable ignore) {
        }

        // Null tells isIpInSameWifiSubnet that no local address is known, and that method then
        // accepts the device.
        return null;
    }

    public static boolean isPrinting() {
        return sIsPrinting;
    }

    /**
     * 根据 PrintException 转换友好的错误提示文案
     */
    public static String formatPrintErrorMessage(Context context, PrintException e) {
        // The SDK error code is mapped first. If the code is null or not listed, keywords in the
        // lowercased message are tried in a fixed order, with a generic text as the last resort.
        if (e == null) {
            return "打印失败，请重试";
        }
        ErrorCode code = e.getErrorCode();
        if (code != null) {
            switch (code) {
                case PRINT_JOB_CANCELLED:
                    return "打印任务已取消";
                case DEVICE_NOT_BOUND:
                    return "未绑定打印机设备，请先搜索并绑定设备";
                case DEVICE_NOT_SUPPORTED:
                case PRINT_DEVICE_NOT_SUPPORTED:
                    return "当前设备不支持该打印能力，请更换打印机";
                case DEVICE_NOT_FIND:
                case DEVICE_OFFLINE:
                    return "打印机已离线或未找到，请确认打印机已开机并与手机连接同一Wi-Fi";
                case DEVICE_READY_TIMEOUT:
                    return "等待打印机就绪超时，请检查打印机状态";
                case PRINT_DEVICE_BUSY:
                    return "打印机正忙，正在处理其他任务，请稍后再试";
                case PRINT_DEVICE_HAS_ERROR:
                    return "打印机状态异常（如缺纸、卡纸或门盖打开），请检查打印机状态";
                case PRINT_IO_ERROR:
                case QUERY_IO_FAILED:
                    return "与打印机通信中断，请检查网络连接后重试";
                case PRINT_DOCUMENT_NOT_SUPPORTED:
                    return "当前打印机不支持打印该格式文档";
                case PRINT_DOCUMENT_NOT_FIND:
                    return "未找到待打印文件，请重新选择";
                case PRINT_DOCUMENT_ENCRYPTED:
                    return "文档受密码保护或密码错误，请解密后重试";
                case WIFI_NOT_CONNECTED:
                    return "当前未连接Wi-Fi网络，请先连接打印机所在的Wi-Fi";
                default:
                    break;
            }
        }
        String msg = e.getMessage();
        if (!TextUtils.isEmpty(msg)) {
            String lowerMsg = msg.toLowerCase();
            // Order matters: "busy" is checked before "connect", so "busy, cannot connect" gives
            // the busy text. A message like "Printer offline" reaches the second check and gives
            // the connection text.
            if (lowerMsg.contains("server-error-busy") || lowerMsg.contains("busy")) {
                return "打印机正忙，正在处理其他任务，请稍后重试";
            }
            if (lowerMsg.contains("offline") || lowerMsg.contains("connect")) {
                return "连接打印机失败，请确认打印机正常开机并连接同一Wi-Fi";
            }
            if (lowerMsg.contains("paper") || lowerMsg.contains("jam")) {
                return "打印机纸张异常（缺纸或卡纸），请检查纸盒";
            }
            if (lowerMsg.contains("cover") || lowerMsg.contains("door")) {
                return "打印机机盖未关闭，请检查机盖";
            }
            if (lowerMsg.contains("cancel")) {
                return "打印任务已取消";
            }
        }
        return "打印失败，请检查打印机状态并重试";
    }

}
