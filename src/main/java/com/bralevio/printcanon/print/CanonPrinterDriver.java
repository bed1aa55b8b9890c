/*
 * Resolves a Canon SDK IjCsPrinterExtension for a PrinterDevice, then hands info, state and print
 * work to CanonHelp. Every query and submit goes through resolveExtension. It uses the extension
 * stored in the device's FindCanon endpoint when that map converts. Otherwise it runs a targeted
 * SNMP search for the device host on the IO dispatcher. That search races a three second timeout
 * against ExtensionSearchCallback through one shared AtomicBoolean, so only one of a match, a scan
 * end or the timeout reports to the caller. Cached PrinterInfo extras are restored into CanonHelp
 * before querying or printing, and adaptCachedInfo rebuilds a PrinterInfo from them without
 * contacting the printer.
 */
package com.bralevio.printcanon.print;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.bralevio.printcanon.CanonConvert;
import com.bralevio.printcanon.R;
import com.bralevio.printset.utils.Utils;
import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.api.callback.PrinterInfoListener;
import com.bralevio.printsupport.api.callback.PrinterJobListener;
import com.bralevio.printsupport.api.callback.PrinterStateListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.Brand;
import com.bralevio.printsupport.domain.model.DocumentType;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.Endpoint;
import com.bralevio.printsupport.domain.model.PrintJob;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.model.PrinterInfo;
import com.bralevio.printsupport.domain.model.PrinterStateInfo;
import com.bralevio.printsupport.domain.spi.PrinterDriver;
import com.bralevio.printsupport.execution.PrintJobHandle;
import com.bralevio.printsupport.infra.concurrency.PrintDispatcher;
import com.bralevio.printsupport.infra.utils.Log;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.fenrovex.bsd.ad.sdk.core.search.SnmpSearch;
import jp.co.fenrovex.bsd.ad.sdk.extension.printer.IjCsPrinterExtension;

/**
 * CanonPrinterDriver
 *
 * <p>佳能打印机驱动实现。
 */
public final class CanonPrinterDriver implements PrinterDriver {
    @Override
    public PrinterInfo adaptCachedInfo(PrinterDevice device, PrinterInfo baseInfo, DocumentType requestedDocumentType) {
        // Returns null whenever the cached info cannot be rebuilt offline: no stored extras, no
        // FindCanon endpoint, an endpoint map that does not convert, or a fetcher that is still
        // uninitialised after the restore.
        if (baseInfo.getExtras().isEmpty()) return null;

        // 直接组装 (复用基础信息，只更新 XML feature)
        Endpoint endpoint = device.getEndpoint(DriverCode.FindCanon.getId());
        if (endpoint == null) return null;

        IjCsPrinterExtension extension = CanonConvert.convertIjCsPrinterExtension(endpoint.getObjectMap());
        if (extension == null) {
            return null;
        }

        // 恢复 XML 中的 Feature 配置，准备基本数据
        CanonHelp canonHelp = CanonHelp.getCanonHelp(extension);
        // Restoring runs before the isInit check, so that check reflects the cached XML just
        // loaded.
        canonHelp.restoreXmlCaps(baseInfo.getExtras());

        // 必须初始化了才能用
        if (!canonHelp.getFetcher().isInit()) {
            return null;
        }
        // Only the feature list is recomputed, for the requested document type; a null result
        // becomes an empty list below.
        List documentFeatureCaps = canonHelp.getCapabilitiesParser().buildParamBoxes(requestedDocumentType);

        // State, reason, raw state, max copies and supplies are copied unchanged from baseInfo, so
        // the result is only as current as the cache.
        PrinterInfo info = new PrinterInfo(device.getName(), baseInfo.getState(),
                baseInfo.getReason(), baseInfo.getRawState(), baseInfo.getMaxCopies(),
                documentFeatureCaps == null ? Collections.emptyList() : documentFeatureCaps,
                baseInfo.getSupplyInfos(), this, driverCode(), requestedDocumentType
        );
        // Carrying the extras forward lets the returned info serve as baseInfo for a later adapt
        // with another document type.
        info.putExtras(baseInfo.getExtras()); // 持久信息

        return info;
    }

    /**
     * Calls the callback once. The cached-endpoint path and the empty-host error call back
     * synchronously on the caller's thread. Otherwise the callback arrives later from the search
     * callback or the timeout scheduler, so callers must not assume a thread.
     */
    public final void resolveExtension(PrinterDevice device, final ExtensionCallback callback) {
        // 1. 优先检查端点中是否有缓存的 Extension
        Endpoint endpoint = device.getEndpoint(DriverCode.FindCanon.getId());
        if (endpoint != null) {
            IjCsPrinterExtension extension = CanonConvert.convertIjCsPrinterExtension(endpoint.getObjectMap());
            if (extension != null) {
                callback.onExtensionReady(extension);
                return;
            }
        }

        // 2. Probe 阶段没有找到 Extension，尝试通过 IP 触发 SNMP 定向扫描
        String ip = device.getHost();
        // Without a host there is nothing to match search results against, so the device is
        // reported as not supported instead of scanning.
        if (TextUtils.isEmpty(ip)) {
            callback.onError(new PrintException(ErrorCode.PRINT_DEVICE_NOT_SUPPORTED, Utils.getContext().getString(R.string.printcanon_not_supported)));
            return;
        }

        Log.log("CanonPrinterDriver: 设备缺少 IjCsPrinterExtension，启动 SNMP 发现定向匹配 IP -> " + ip);
        // The SNMP search is started from the IO dispatcher rather than the calling thread.
        PrintDispatcher.getInstance().executeIO(() -> searchByIp(ip, callback, device));
    }

    /**
     * 取消当前设备的所有待执行/进行中的操作（获取状态、能力、信息等）。
     *
     * @param device 目标打印机
     */
    @Override
    public void cancelQueryInfo(PrinterDevice device){
        // 取消实时 IP 对应的查询
        String ip = device.getHost();
        if (!TextUtils.isEmpty(ip)) {
            CanonHelp.cancelByIp(ip);
        }
        // 取消已有 Endpoint IP 对应的查询
        Endpoint endpoint = device.getEndpoint(DriverCode.FindCanon.getId());
        if (endpoint != null) {
            String endIp = endpoint.getHost();
            // The endpoint keeps the host recorded when its extension was found, and that host can
            // differ from the device's current host. Equal hosts are skipped so one IP is not
            // cancelled twice.
            if (!TextUtils.isEmpty(endIp) && !endIp.equals(ip)) {
                CanonHelp.cancelByIp(endIp);
            }
        }
    }

    /**
     * capabilities
     *
     * <p>返回该打印机驱动支持的所有打印机能力的位掩码。
     *
     * @return 支持的能力位掩码
     */
    @Override
    public int capabilities() {
        return 95;
    }

    public final String getBroadcastAddress() {
        String broadcast = "255.255.255.255";
        try {
            WifiManager wifi = (WifiManager) Utils.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi == null) return broadcast;
            WifiInfo dhcp = wifi.getConnectionInfo();
            if (dhcp == null) return broadcast;

            int localIp = dhcp.getIpAddress();
            if (localIp != 0) {
                // WifiManager gives the IPv4 address as an int with the first octet in the lowest
                // byte, so bytes are read from low to high: 0x0A01A8C0 becomes 192.168.1.10.
                String ipStr = String.format(Locale.ENGLISH, "%d.%d.%d.%d",
                        (localIp & 0xff), (localIp >> 8 & 0xff), (localIp >> 16 & 0xff), (localIp >> 24 & 0xff));
                NetworkInterface networkInterface = NetworkInterface.getByInetAddress(InetAddress.getByName(ipStr));
                if (networkInterface != null) {
                    // The first address that has a broadcast wins; IPv6 addresses report none and
                    // are passed over.
                    for (InterfaceAddress address : networkInterface.getInterfaceAddresses()) {
                        InetAddress broadcastAddress = address.getBroadcast();
                        if (broadcastAddress != null) {
                            broadcast = broadcastAddress.getHostAddress();
                            return broadcast;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return broadcast;
    }

    /**
     * driverCode
     *
     * <p>返回该打印机驱动的代码。
     *
     * @return DriverCode
     */
    @Override
    public DriverCode driverCode() {
        return DriverCode.PrintCanon;
    }

    /**
     * Runs a one-off SNMP search over the subnet broadcast and waits for a printer reporting
     * targetIp. Each call gets its own single-thread scheduler for the timeout. The flag is shared
     * with ExtensionSearchCallback, so whichever of match, scan end or timeout sets it first is
     * the only one to report.
     */
    public final void searchByIp(final String targetIp, final ExtensionCallback callback, final PrinterDevice device) {
        String broadcastAddress = getBroadcastAddress();
        final SnmpSearch search = new SnmpSearch(broadcastAddress);
        final AtomicBoolean resultFlag = new AtomicBoolean(false);
        final ScheduledExecutorService timeoutScheduler = Executors.newSingleThreadScheduledExecutor();

        // The timeout is scheduled before startSearch, so a search that never calls back still
        // ends in an error after 3000 ms.
        timeoutScheduler.schedule(() -> reportSearchTimeout(resultFlag, search, targetIp, callback), 3000, TimeUnit.MILLISECONDS);

        search.startSearch(new ExtensionSearchCallback(this, timeoutScheduler, resultFlag, targetIp, callback, search, device));
    }

    /**
     * Losing the compareAndSet means a match or scan end already reported, so nothing happens.
     * Winning stops the search and reports DEVICE_OFFLINE with the not-supported message.
     */
    public static void reportSearchTimeout(AtomicBoolean resultFlag, SnmpSearch search, String ip, ExtensionCallback callback) {
        if (resultFlag.compareAndSet(false, true)) {
            search.stopSearch();
            Log.log("CanonPrinterDriver: SNMP 定向匹配超时(3s)，未命中 -> " + ip);
            callback.onError(new PrintException(ErrorCode.DEVICE_OFFLINE, Utils.getContext().getString(R.string.printcanon_not_supported)));
        }
    }

    @Override
    public int priority() {
        return 100;
    }

    /**
     * queryInfo
     *
     * @param device 目标打印机
     * @param documentType 文档类型
     * @param listener 查询结果回调
     */
    @Override
    public void queryInfo(PrinterDevice device, DocumentType documentType, final PrinterInfoListener listener) {
        resolveExtension(device, new ExtensionCallback() {
            @Override
            public void onExtensionReady(IjCsPrinterExtension extension) {
                Log.log("CanonPrinterDriver: 拥有有效 Extension，开始查询设备信息 -> " + extension.getDeviceIdOriginal() + ", docType=" + documentType);
                CanonHelp canonHelp = CanonHelp.getCanonHelp(extension);

                // 尝试通过 XML 恢复, 快速查询
                PrinterInfo info = device.getDriverInfoCache(driverCode());
                // As in submit, only a non-empty cache stored under this driver's code is
                // restored, so CanonHelp starts from the saved capabilities before querying again.
                if (info != null && info.getExtras() != null && !info.getExtras().isEmpty()) {
                    canonHelp.restoreXmlCaps(info.getExtras());
                }

                // 这再出发查询
                canonHelp.queryInfo(CanonPrinterDriver.this, device, documentType, listener);
            }

            @Override
            public void onError(PrintException error) {
                listener.onError(error);
            }
        });
    }

    /**
     * queryJob
     *
     * <p>请求打印机的任务状态。
     *
     * @param device            目标打印机
     * @param jobId             打印任务ID
     * @param listener          查询结果回调
     */
    @Override
    public void queryJob(PrinterDevice device, Integer jobId, final PrinterJobListener listener) {
        listener.onError(new PrintException(ErrorCode.DRIVER_NOT_SUPPORTED));
    }

    /**
     * queryState
     *
     * <p>请求打印机的当前状态。
     *
     * @param device            目标打印机
     * @param listener          查询结果回调
     */
    @Override
    public void queryState(PrinterDevice device, final PrinterStateListener listener) {
        resolveExtension(device, new ExtensionCallback() {
            @Override
            public void onExtensionReady(IjCsPrinterExtension extension) {
                Log.log("CanonPrinterDriver: 拥有有效 Extension，开始查询设备状态 -> " + extension.getDeviceIdOriginal());
                CanonHelp canonHelp = CanonHelp.getCanonHelp(extension);
                // Status is read directly from CanonHelp on whichever thread delivered the
                // extension.
                PrinterStateInfo stateInfo = canonHelp.getStatus();
                listener.onPrinterState(stateInfo);
            }

            @Override
            public void onError(PrintException error) {
                listener.onError(error);
            }
        });
    }

    /**
     * submit
     *
     * <p>实现打印逻辑
     *
     * @param printJob  打印作业
     * @param listener  打印回调
     * @return PrintJobHandle
     */
    @Override
    public PrintJobHandle submit(Context context, final PrintJob printJob, final PrintJobListener listener) {
        // The handle is returned at once. Its cancel action and monitor are attached only when the
        // extension resolves, which may be after this method returns, and are never attached on
        // the error paths.
        final PrintJobHandle printJobHandle = new PrintJobHandle();
        final PrinterDevice device = printJob.getDevice();
        if (device == null){
            listener.onError(new PrintException(ErrorCode.PRINT_DOCUMENT_NOT_FIND));
            return printJobHandle;
        }

        resolveExtension(device, new ExtensionCallback() {
            @Override
            public void onExtensionReady(IjCsPrinterExtension extension) {
                final CanonHelp canonHelp = CanonHelp.getCanonHelp(extension);

                // 尝试通过 XML 恢复, 快速查询
                PrinterInfo info = device.getDriverInfoCache(driverCode());
                if (info != null && info.getExtras() != null && !info.getExtras().isEmpty()) {
                    canonHelp.restoreXmlCaps(info.getExtras());
                }

                // Cancel hooks are attached before startPrint, so a cancel issued while the job is
                // starting still reaches stopPrint.
                printJobHandle.attachCancelAction(canonHelp::stopPrint);
                // In the monitor, cancel and stop both end the job with stopPrint, probe resumes
                // it through resumePrint, and isRunning mirrors isPrinting.
                printJobHandle.attachMonitor(new PrintJobHandle.Cancellable() {
                    @Override
                    public void cancel() {
                        canonHelp.stopPrint();
                    }

                    @Override
                    public boolean isRunning() {
                        return canonHelp.isPrinting();
                    }

                    @Override
                    public void probe() {
                        canonHelp.resumePrint();
                    }

                    @Override
                    public void stop() {
                        canonHelp.stopPrint();
                    }
                });

                canonHelp.startPrint(context, printJob, listener, printJobHandle);
            }

            @Override
            public void onError(PrintException error) {
                listener.onError(error);
            }
        });

        return printJobHandle;
    }

    @Override
    public boolean support(final PrinterDevice device) {
        // Devices of other brands are still accepted when they carry a FindCanon endpoint, since
        // that endpoint is where resolveExtension looks first for the extension.
        if (device.getBrand() == Brand.CANON) return true;
        Endpoint endpoint = device.getEndpoint(DriverCode.FindCanon.getId());
        return endpoint != null;
    }

    /**
     * Each resolveExtension call invokes one of these methods, once.
     */
    public interface ExtensionCallback {
        void onExtensionReady(IjCsPrinterExtension extension);
        void onError(PrintException error);
    }
}
