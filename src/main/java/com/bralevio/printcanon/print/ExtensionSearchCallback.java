/*
 * Receives results from the targeted SNMP search started by CanonPrinterDriver.searchByIp. It
 * shares the timeout flag with reportSearchTimeout, so the first of a matching printer, a state
 * report or the timeout wins. A winning match stops the scheduler and search and binds the
 * extension to the device as a FindCanon endpoint. It then saves the device and hands the
 * extension to the callback. A winning state report ends with DEVICE_OFFLINE instead.
 */
package com.bralevio.printcanon.print;

import com.bralevio.printcanon.CanonConvert;
import com.bralevio.printcanon.R;
import com.bralevio.printset.core.model.Printer;
import com.bralevio.printset.core.model.SearchPrinterCallback;
import com.bralevio.printset.utils.Utils;
import com.bralevio.printsupport.PrinterKit;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.Endpoint;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.infra.utils.Log;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.fenrovex.bsd.ad.sdk.core.search.SnmpSearch;
import jp.co.fenrovex.bsd.ad.sdk.extension.printer.IjCsPrinterExtension;

public class ExtensionSearchCallback implements SearchPrinterCallback {
    private final CanonPrinterDriver driver;
    private final ScheduledExecutorService service;
    private final AtomicBoolean timeoutFlag;
    private final String host;
    private final CanonPrinterDriver.ExtensionCallback callback;
    private final SnmpSearch search;
    private final PrinterDevice device;

    public ExtensionSearchCallback(CanonPrinterDriver driver, ScheduledExecutorService service, AtomicBoolean timeoutFlag, String host, CanonPrinterDriver.ExtensionCallback callback, SnmpSearch search, PrinterDevice device) {
        this.driver = driver;
        this.service = service;
        this.timeoutFlag = timeoutFlag;
        this.host = host;
        this.callback = callback;
        this.search = search;
        this.device = device;
    }

    @Override
    public void onFind(Printer printer) {
        if (printer == null) return;
        // A result counts only if its IP equals the target host and it wins the shared flag; later
        // matches and matches after the timeout are ignored.
        if (host.equals(printer.getIpAddress()) && timeoutFlag.compareAndSet(false, true)) {
            // 匹配命中，超时逻辑不再执行
            service.shutdownNow();
            search.stopSearch();

            IjCsPrinterExtension extension = (IjCsPrinterExtension) printer;

            // 绑定 Extension
            Log.log("CanonPrinterDriver: 成功通过 IP 比对获取到 IjCsPrinterExtension -> " + printer.getModelName() + " (" + host + ")");
            DriverCode code = DriverCode.FindCanon;
            Endpoint endpoint = new Endpoint(code.getId(), printer.getIpAddress(), 0, null,
                    code, CanonConvert.convertMap(extension));
            // The endpoint stores the converted extension map, so later resolveExtension and
            // adaptCachedInfo calls rebuild the extension from the device without another scan.
            // The device is then saved through PrinterKit.
            device.addEndpoint(endpoint);

            // 保存
            PrinterKit.getInstance().devices().save(device);

            callback.onExtensionReady(extension);
        }
    }

    @Override
    public void onState(int state) {
        // The scheduler is shut down on every state report, before the flag check, so the timeout
        // cannot fire afterwards. Any state that arrives before a match is treated as the scan
        // ending without one.
        service.shutdownNow();
        if (timeoutFlag.compareAndSet(false, true)) {
            Log.log("CanonPrinterDriver: SNMP 扫描结束(state=" + state + ")，未匹配到 -> " + host);
            callback.onError(new PrintException(ErrorCode.DEVICE_OFFLINE, Utils.getContext().getString(R.string.printcanon_not_supported)));
        }
    }
}
