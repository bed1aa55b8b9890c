/*
 * Walks a printer through Wi-Fi setup. qryApList runs loadDeviceInfo on a single worker thread,
 * which reads the device ID over SNMP, reads the firmware version, picks a matching SetupExecutor
 * and fetches the printer's access-point list. linkAp then checks the state and the password and
 * sends the chosen AP to the printer. Unless the caller's onCheckResult returns true, the class
 * watches the phone's Wi-Fi and arms a one-minute timeout. Once the phone joins the target SSID,
 * checkNetSetResult runs discovery rounds until a device reports the stored ID. qryApList must
 * succeed before linkAp, and linkAp before checkNetSetResult, because deviceId, setupExecutor and
 * targetApInfo are shared between these steps.
 */
package com.bralevio.printset;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bralevio.printcanon.CanonConvert;
import com.bralevio.printcanon.find.CanonFind;
import com.bralevio.printset.core.model.IpInfo;
import com.bralevio.printset.utils.LogUtils;
import com.bralevio.printset.utils.PrintCanonWifiChangeCallBack;
import com.bralevio.printset.utils.PrintCanonWifiChangeReceiver;
import com.bralevio.printset.utils.Utils;
import com.bralevio.printsupport.api.callback.DeviceDiscoveryListener;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.infra.network.NetManager;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.fenrovex.bsd.ad.SnmpCommLib.SnmpCommunication.SnmpCommunicator;
import jp.co.fenrovex.bsd.ad.sdk.extension.command.setup.APInfo;
import jp.co.fenrovex.bsd.ad.sdk.extension.command.setup.SetupException;
import jp.co.fenrovex.bsd.ad.sdk.extension.command.setup.SetupExecutor;
import jp.co.fenrovex.bsd.ad.sdk.extension.command.setup.SetupExecutorNCC;
import jp.co.fenrovex.bsd.ad.sdk.extension.command.setup.SetupExecutorSnmp;
import jp.co.fenrovex.bsd.ad.sdk.extension.command.setup.SetupUtil;
import jp.co.fenrovex.bsd.ad.sdk.extension.printer.IjCsPrinterExtension;

public class PrintCanonNetApi {
    /**
     * Null until loadDeviceInfo picks a version-specific executor; linkAp refuses to run while it
     * is null.
     */
    private SetupExecutor setupExecutor = null;
    private APInfo[] apInfoList = null;
    /**
     * Set only after a send succeeds; the Wi-Fi callback and checkNetSetResult compare its ssid
     * with the phone's current SSID.
     */
    private APInfo targetApInfo = null;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object; retry
     * and timeout runnables run there.
     */
    private final Handler handler = new Handler();
    /**
     * One worker thread, so loadDeviceInfo and sendApInfo run off the caller's thread and never
     * overlap.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private LinkCallback callback = null;
    /**
     * Read in loadDeviceInfo and used later to recognise the same printer once it is on the new
     * network.
     */
    private String deviceId;
    private int retryCount = 0;
    private volatile boolean discovering = false;
    public final static int PRINT_STATE_ERROR_LINK_SAMPLE = -1;
    public final static int PRINT_STATE_ERROR_LINK_TIMEOUT = -2;

    public final static int PRINT_STATE_GET_DEVICE_ID = 1;          //获取打印机ID
    public final static int PRINT_STATE_ERROR_GET_DEVICE_ID = 4011;//未能获取打印机ID

    public final static int PRINT_STATE_GET_DEVICE_VERSION = 2;          //获取打印机版本
    public final static int PRINT_STATE_ERROR_GET_DEVICE_VERSION = 4021;//未能获取打印机版本
    public final static int PRINT_STATE_ERROR_VERSION_LOW = 4022;       //打印机当前版本不支持配网

    public final static int PRINT_STATE_GET_DEVICE_AP_LIST = 3;          //获取打印机AP列表
    public final static int PRINT_STATE_ERROR_GET_DEVICE_AP_LIST = 4031; //未扫描到可连接的WIFI信息
    public final static int PRINT_STATE_ERROR_AP_NULL = 4032; //AP信息为空

    public final static int PRINT_STATE_NET_SEND = 4; //配网信息发送


    public final static int PRINT_STATE_ERROR_UNKNOWN_WIFI = 4001; //用户手机未连接到可打印机WIFI

    /**
     * Kept as fixed instances so removeCallbacks can cancel exactly the object that postDelayed
     * queued.
     */
    private final Runnable discoveryRunnable = this::startDiscovery;
    private final Runnable timeoutRunnable = this::onTimeout;
    private DeviceDiscoveryListener discoveryListener = new DeviceDiscoveryListener() {
        @Override
        public void onDeviceFound(PrinterDevice device) {
            // Asks each discovered host for its ID over SNMP, passing the phone's own address.
            SnmpCommunicator communicator = new SnmpCommunicator(new IpInfo(device.getHost(), getIpAddress()));
            String deviceId = communicator.getDeviceId();
            // Only a device whose ID matches the one read during qryApList counts as success;
            // other devices are ignored.
            if(deviceId != null && deviceId.equals(PrintCanonNetApi.this.deviceId)){
                LogUtils.showLog("配网成功");
                cancelTimeout();
                if(callback != null){
                    Map<String,String> hashMap = device.getEndpoint().getObjectMap();
                    // State 0 marks a confirmed link; the endpoint's map is turned into the
                    // printer extension handed to the caller.
                    callback.onLinkSuccess(0, "配网成功", CanonConvert.convertIjCsPrinterExtension(hashMap));
                }
                stopAll();
            }
        }

        @Override
        public void onDiscoveryStopped(DriverCode driverCode) {
            if(discoveryListener != null && discovering){
                // Each round that stops without a match schedules another one 10 s later. Trace:
                // the stops at retryCount 0 to 5 schedule retries, and the seventh stop (count 6)
                // reports -2. The one-minute timeout may fire first.
                if(retryCount >= 6){
                    stopAll();
                    cancelTimeout();
                    if(callback != null){
                        callback.onLinkError(PRINT_STATE_ERROR_LINK_TIMEOUT, "检测连接结果超时");
                    }
                }else{
                    LogUtils.showLog("未查到配网信息，10s后重试...");
                    handler.postDelayed(discoveryRunnable, 10000);
                    retryCount++;
                }

            }
        }
    };
    private final CanonFind canonFind = new CanonFind();
    private final PrintCanonWifiChangeCallBack wifiChangeCallBack = new PrintCanonWifiChangeCallBack() {
        @Override
        public void onConnected(NetworkInfo networkInfo) {
            // Called on every connect event; a check starts only when the phone is on the SSID
            // that was just sent to the printer.
            if(TextUtils.equals(targetApInfo.ssid, getSSID())) {
                checkNetSetResult();
            }
        }

        @Override
        public void onDisConnected(NetworkInfo networkInfo) {

        }
    };

    /**
     * Decides from the phone's current SSID, through SetupUtil.
     */
    public boolean isCanonPrintWifi(){
        return SetupUtil.isCanonPrint(getSSID());
    }


    public boolean isCanonPrintWifi(String ssid){
        return SetupUtil.isCanonPrint(ssid);
    }

    public static PrintCanonNetApi instance;

    /**
     * Lazily creates a shared instance. The constructor is public, so other instances with their
     * own state can exist.
     */
    public static PrintCanonNetApi getInstance() {
        if(instance == null){
            instance = new PrintCanonNetApi();
        }
        return instance;
    }

    public PrintCanonNetApi() {
    }


    /**
     * The boolean from onCheckResult decides who checks the result: true leaves it to the caller,
     * false makes sendApInfo start Wi-Fi watching and the timeout.
     */
    public interface LinkCallback{
        /**
         * 开始配网
         */
        void onLinkStart();
        void onLinkError(int state, String msg);
        boolean onCheckResult(String deviceId, APInfo apInfo, LinkCallback callback);
        void onPasswordError(APInfo apInfo);
        void onLinkSuccess(int state, String msg, IjCsPrinterExtension printerExtension);
    }


    /**
     * 连接wifi
     */
    public void linkAp(@NonNull final APInfo apInfo, @NonNull final LinkCallback callback){
        // The checks run in this order: executor present, phone on a printer Wi-Fi, password
        // valid. Each failure reports and returns without touching state.
        if(setupExecutor == null){
            callback.onLinkError(PRINT_STATE_ERROR_LINK_SAMPLE, "状态已发生改变，请重新开始配网");
            return;
        }
        if(!isCanonPrintWifi()){
            callback.onLinkError(PRINT_STATE_ERROR_LINK_SAMPLE, "请连接佳能打印机WIFI后，再重新开始配网");
            return;
        }
        // Any nonzero result for this auth type and password goes to onPasswordError rather than
        // onLinkError.
        if(SetupUtil.checkPassword(apInfo.auth, apInfo.password) != 0){
            callback.onPasswordError(apInfo);
            return;
        }
        // Stored before the send is queued so that later discovery and timeout events can reach
        // the caller.
        this.callback = callback;
        callback.onLinkStart();
        executor.execute(() -> sendApInfo(apInfo, callback));
    }


    private void sendApInfo(final APInfo apInfo, LinkCallback callback){
        try {
            // targetApInfo is assigned only if this returns without a SetupException, so a failed
            // send keeps the earlier target.
            setupExecutor.sendApInfo(apInfo);
            this.targetApInfo = apInfo;

            // Runs on the worker thread, as do the error callbacks here.
            boolean result = callback.onCheckResult(deviceId, apInfo, callback);
            if(!result){
                PrintCanonWifiChangeReceiver.registerListener(wifiChangeCallBack);
                // 60,000 ms; onTimeout reports -2 unless a success or skip path cancels it first.
                scheduleTimeout(1000 * 60);
            }
        } catch (SetupException e) {
            callback.onLinkError(PRINT_STATE_ERROR_LINK_SAMPLE, e.getMessage());
        }
    }

    public void checkNetSetResult(){
        // Clears any pending retry, the Wi-Fi listener and running discovery first, so calls from
        // the Wi-Fi callback and from the caller don't pile up.
        stopAll();
        if(this.targetApInfo == null || this.deviceId == null || this.deviceId.isEmpty()){
            LogUtils.showLog("需要执行配网功能后才能执行检测功能，跳过检测");
            cancelTimeout();
            if(callback != null){
                callback.onLinkError(PRINT_STATE_ERROR_LINK_SAMPLE, "未查询到设备信息");
            }
        }else{
            String curSsid = getSSID();
            // An SSID containing "unknown" is handled like a missing one.
            if(curSsid != null && !curSsid.contains("unknown")){
                LogUtils.showLog("当前SSID=" + curSsid + "，目标SSID=" + this.targetApInfo.ssid);
                if(!TextUtils.equals(this.targetApInfo.ssid, curSsid)){
                    LogUtils.showLog("当前WIFI与配网WIFI不一致，跳过检测");
                    cancelTimeout();
                    if(callback != null){
                        // State 1 with a null printer means success was not verified. The timeout
                        // is cancelled so no error follows.
                        callback.onLinkSuccess(1,"请将您的手机WIFI连接至'"+targetApInfo.ssid+"'后再来验证打印机是否配网成功", null);
                    }
                }else{
                    LogUtils.showLog("开始检测配网结果...");
                    retryCount = 0;
                    discovering = true;
                    // Results arrive in discoveryListener, which either finishes or reschedules
                    // through discoveryRunnable.
                    canonFind.startDiscovery(Utils.getContext(), discoveryListener);
                }
            }else{
                LogUtils.showLog("未知WIFI，跳过检测");
                cancelTimeout();
                if(callback != null){
                    callback.onLinkSuccess(1,"请将您的手机WIFI连接至'"+targetApInfo.ssid+"'后再来验证打印机是否配网成功", null);
                }
            }
        }

    }


    private void startDiscovery(){
        canonFind.startDiscovery(Utils.getContext(), discoveryListener);
    }

    /**
     * Stops discovery and Wi-Fi watching, then reports -2 through the stored callback.
     */
    private void onTimeout(){
        stopAll();
        if(callback != null){
            callback.onLinkError(PRINT_STATE_ERROR_LINK_TIMEOUT, "查询超时");
        }
    }


    /**
     * stateChange reports codes 1, 2 and 3 before each step. A failure then gives onQueryError
     * with the matching 40xx code.
     */
    public interface QueryCallback{
        void stateChange(int state, String msg);
        void onQueryError(int state, String msg);
        void onApListLoaded(APInfo[] ingList);
    }

    /**
     * 查询ap列表
     */
    public void qryApList(QueryCallback callback){
        // Only this check runs on the caller's thread; all QueryCallback calls after it come from
        // the worker thread.
        if(!isCanonPrintWifi()){
            callback.onQueryError(PRINT_STATE_ERROR_UNKNOWN_WIFI, "请连接佳能打印机WIFI后再试");
            return;
        }
        executor.execute(() -> loadDeviceInfo(callback));
    }

    private void loadDeviceInfo(QueryCallback callback){
        callback.stateChange(PRINT_STATE_GET_DEVICE_ID, "正在加载设备ID");
        SnmpCommunicator communicator = new SnmpCommunicator(new IpInfo(System.getProperty("canon.setupApAddress", "192.168.114.1"), getIpAddress()));
        String id = communicator.getDeviceId();
        // Stored even when null, which later makes checkNetSetResult skip its check.
        this.deviceId = id;
        LogUtils.showLog("获取到设备ID："+id);
        if(id == null){
            callback.onQueryError(PRINT_STATE_ERROR_GET_DEVICE_ID, "未能获取到设备ID");
            return;
        }
        callback.stateChange(PRINT_STATE_GET_DEVICE_VERSION, "正在加载设备版本");
        // A temporary executor built with -1 is used only to read the version.
        int version = new SetupExecutor(-1).getVersion(id);
        LogUtils.showLog("获取到设备版本："+version);
        if(version == -1){
            callback.onQueryError(PRINT_STATE_ERROR_GET_DEVICE_VERSION, "未能获取打印机版本");
            return;
        }
        // Example: 0x350 picks SNMP, 0x150 picks NCC, and 0x0A0 is below 0x100, so it reports
        // 4022.
        if(version >= 0x300){
            setupExecutor = new SetupExecutorSnmp(version); //SNMP方式配网
        }else if(version >= 0x100){
            setupExecutor = new SetupExecutorNCC(version);
        }else{
            LogUtils.showLog("暂不支持当前打印机版本[256:~]："+version);
            callback.onQueryError(PRINT_STATE_ERROR_VERSION_LOW, "打印机固件版本过低，暂不支持配网");
            return;
        }
        callback.stateChange(PRINT_STATE_GET_DEVICE_AP_LIST, "正在加载可配网WIFI");
        try {
            // Kept in apInfoList and passed on; the caller chooses one entry for linkAp.
            apInfoList = setupExecutor.fetchApInfoList();
            LogUtils.showLog("获取到Ap = "+ Arrays.toString(apInfoList));
            callback.onApListLoaded(apInfoList);
        } catch (SetupException e) {
            LogUtils.showLog(e.getMessage());
            callback.onQueryError(PRINT_STATE_ERROR_GET_DEVICE_AP_LIST, "未扫描到可连接的WIFI信息");
        }
    }


    private void scheduleTimeout(long millis){
        handler.postDelayed(timeoutRunnable, millis);
    }
    /**
     * Does not cancel the timeout; callers pair it with cancelTimeout when they report a final
     * result.
     */
    private void stopAll(){
        discovering = false;
        handler.removeCallbacks(discoveryRunnable);
        PrintCanonWifiChangeReceiver.unregisterListener(wifiChangeCallBack);
        canonFind.stopDiscovery();
    }
    private void cancelTimeout(){
        handler.removeCallbacks(timeoutRunnable);
    }


    public String getIpAddress(){
        WifiManager wifiManager = (WifiManager) Utils.getContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if(wifiInfo == null){
            return null;
        }
        int ip = wifiInfo.getIpAddress();
        if(ip == 0){
            return null;
        }
        return String.format(Locale.ENGLISH,"%d.%d.%d.%d",
                (ip & 0xff),
                (ip >> 8 & 0xff),
                (ip >> 16 & 0xff),
                (ip >> 24 & 0xff));
    }


    /**
     * Comes from NetManager; callers compare it with targetApInfo.ssid and pass it to SetupUtil.
     */
    public String getSSID(){
        return NetManager.getInstance().getCurrWifiSsid();
    }
}
