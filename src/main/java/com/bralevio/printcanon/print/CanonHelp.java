/*
 * Keeps one helper per printer in a static map, keyed by getDeviceIdOriginal. Each helper wires
 * together the per-printer parts that share one capabilities fetcher: the parser, the status
 * mapper, the port 9100 client and the print executor. Info queries are queued on the helper's
 * single-thread scheduler, and print calls go straight to the executor. This class adds entries to
 * the map but never removes them.
 */
package com.bralevio.printcanon.print;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bralevio.printset.utils.LogUtils;
import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.api.callback.PrinterInfoListener;
import com.bralevio.printsupport.domain.model.DocumentType;
import com.bralevio.printsupport.domain.model.PrintJob;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.model.PrinterStateInfo;
import com.bralevio.printsupport.execution.PrintJobHandle;

import app.canon.CanonCapabilitiesParser;
import app.canon.CanonStatusMapper;
import app.canon.Port9100Client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import jp.co.fenrovex.bsd.ad.sdk.extension.printer.IjCsPrinterExtension;

import lombok.Getter;

public class CanonHelp {
    /**
     * One random value per class load, shared by every instance.
     */
    public final static String uuid = UUID.randomUUID().toString();
    /**
     * cancelByIp and getCanonHelp both lock the class before they touch this plain HashMap.
     */
    public static final Map<String,CanonHelp> instances=new HashMap<>();

    public final IjCsPrinterExtension printer;
    public final ScheduledExecutorService scheduler;
    @Getter
    public final CanonCapabilitiesFetcher fetcher;
    @Getter
    public final CanonCapabilitiesParser capabilitiesParser;
    public final CanonStatusMapper statusMapper;
    @Getter
    public final CanonPrintExecutor printExecutor;

    @Getter
    public final Port9100Client port9100Client;

    /**
     * Cancels every helper whose printer IP equals ip, which can be more than one. A null ip does
     * nothing.
     */
    public static synchronized void cancelByIp(String ip) {
        if (ip == null) {
            return;
        }
        for (CanonHelp helper : instances.values()) {
            if (helper.printer != null && ip.equals(helper.printer.getIpAddress())) {
                helper.cancelQueryInfo();
            }
        }
    }

    /**
     * When the key already exists, the stored helper is returned and the new data object is
     * ignored, even if its fields differ.
     */
    public synchronized static CanonHelp getCanonHelp(IjCsPrinterExtension data) {
        String deviceIdOriginal = data.getDeviceIdOriginal();
        if (instances.containsKey(deviceIdOriginal)) {
            return instances.get(deviceIdOriginal);
        }
        CanonHelp canonHelp = new CanonHelp(data);
        instances.put(deviceIdOriginal, canonHelp);
        return canonHelp;
    }

    public CanonHelp(IjCsPrinterExtension data) {
        this.printer = data;
        // A single thread runs queued tasks one at a time, in the order they were submitted.
        this.scheduler = Executors.newSingleThreadScheduledExecutor();

        // 初始化各业务模块
        this.fetcher = new CanonCapabilitiesFetcher(data);
        this.capabilitiesParser = new CanonCapabilitiesParser(fetcher);
        this.statusMapper = new CanonStatusMapper(data, fetcher, capabilitiesParser);
        this.port9100Client = new Port9100Client(fetcher);

        // 初始化打印执行器
        this.printExecutor = new CanonPrintExecutor(data, fetcher, capabilitiesParser, statusMapper, port9100Client, scheduler);
    }

    public final void dispatchQuery(CanonPrinterDriver driver,PrinterDevice device , DocumentType type, PrinterInfoListener listener) {
        statusMapper.queryInfo(driver,device, type, listener);
    }

    // ==================== 公共工具方法 ====================

    /**
     * 取消正在进行的信息查询，中止 fetcher
     */
    public void cancelQueryInfo() {
        LogUtils.showLog("CanonHelp.cancelQueryInfo: 收到取消请求，中止 fetcher");
        // Stops the fetcher shared by the mapper, parser and executor.
        fetcher.cancel();
    }

    public void restoreXmlCaps(@Nullable Map<String, String> zoomMap){
        if (fetcher != null){
            fetcher.restoreXmlCaps(zoomMap);
        }
    }

    public void resumePrint() {
        printExecutor.resumePrint();
    }

    public void startPrint(Context context, PrintJob job, PrintJobListener listener, @Nullable PrintJobHandle externalHandle) {
        printExecutor.startPrint(context, job, listener, externalHandle);
    }

    public void stopPrint() {
        printExecutor.stopPrint();
    }

    public boolean isPrinting() {
        return printExecutor.isRunning();
    }

    public ScheduledExecutorService getThreadPool(){
        return scheduler;
    }

    public IjCsPrinterExtension getPrinter() {
        return printer;
    }

    public void queryInfo(CanonPrinterDriver driver,PrinterDevice device,@Nullable DocumentType type, PrinterInfoListener listener) {
        // Returns at once. dispatchQuery runs later on the scheduler thread, after any tasks
        // queued before it.
        scheduler.execute(() -> this.dispatchQuery(driver,device, type, listener));
    }

    /**
     * 查询打印机状态
     */
    public PrinterStateInfo getStatus() {
        return statusMapper.getStateInfo();
    }

    public CanonStatusMapper getStatusMapper() {
        return statusMapper;
    }
}
