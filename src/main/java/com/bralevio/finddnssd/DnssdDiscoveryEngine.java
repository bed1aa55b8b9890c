/*
 * Finds network printers over DNS-SD: for each of three printer service types it browses the local
 * domain, resolves each service and queries its records, then reports the result to the listener
 * as a found or lost PrinterDevice with one endpoint. startDiscovery stops any earlier run and
 * gathers the new subscriptions in a fresh CompositeDisposable that stopDiscovery disposes. One
 * embedded Rx2Dnssd instance is created lazily and reused across runs.
 */
package com.bralevio.finddnssd;

import android.content.Context;

import androidx.annotation.NonNull;

import com.github.druk.rx2dnssd.BonjourService;
import com.github.druk.rx2dnssd.Rx2Dnssd;
import com.github.druk.rx2dnssd.Rx2DnssdEmbedded;
import com.bralevio.printsupport.api.callback.DeviceDiscoveryListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.discovery.filter.DeviceSanitizer;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.Endpoint;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.spi.DiscoveryEngine;
import com.bralevio.printsupport.infra.utils.Log;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.Inet4Address;

public class DnssdDiscoveryEngine implements DiscoveryEngine {

    /**
     * Each type gets its own subscription, so a printer advertising several types is reported once
     * per type.
     */
    public final String[] serviceTypes = new String[]{
            "_ipp._tcp", "_ipps._tcp", "_pdl-datastream._tcp"
    };

    public CompositeDisposable disposables = new CompositeDisposable();
    public Rx2Dnssd rx2Dnssd = null;

    /** DNS-SD发现网络打印设备的回调。 **/
    public final void handleService(DeviceDiscoveryListener listener, BonjourService bs) {
        Log.log(bs.toString());

        // A service with no IPv4 address yields null and is dropped, losses included.
        PrinterDevice device = toPrinterDevice(bs);
        if(device != null) {
            // Losses bypass the sanitizer so a device reported earlier can still be withdrawn;
            // finds are reported only when the sanitizer accepts them.
            if(bs.isLost())     // 丢失的情况
                listener.onDeviceLost(device);
            else if(DeviceSanitizer.isSanitary(device))
                listener.onDeviceFound(device);
        }
    }

    public final PrinterDevice toPrinterDevice(BonjourService bs) {
        final Inet4Address localInetAddress = bs.getInet4Address();
        if(localInetAddress == null)
            return null;

        String addr = localInetAddress.getHostAddress();
        if(addr == null)
            return null;

        Endpoint endpoint = new Endpoint(
                bs.getRegType(),
                addr,
                bs.getPort(),
                bs.getTxtRecords(), getEngineCode());

        return new PrinterDevice(bs.getServiceName(), endpoint);
    }

    /** 处理DNS-SD发现网络打印设备的错误。 **/
    public final void handleError(DeviceDiscoveryListener listener, Throwable error) {
        Log.log(error);
        // An error ends only the failing type's stream in RxJava; the other service types keep
        // browsing.
        listener.onDiscoveryError(getEngineCode(),
                new PrintException(ErrorCode.DISCOVERY_IO_FAILED, "DNSSD browse error", error));
    }

    /** 返回发现网络打印设备的驱动代码。 **/
    @NonNull
    @Override
    public DriverCode getEngineCode() {
        return DriverCode.FindDnssd;
    }

    /** 开始发现网络打印设备。 **/
    @Override
    public synchronized void startDiscovery(@NonNull Context context, @NonNull DeviceDiscoveryListener listener) {
        stopDiscovery();    // 首先停止当前的查询任务

        // A disposed CompositeDisposable disposes anything added to it afterwards, so each run
        // needs a new one.
        disposables = new CompositeDisposable();
        Rx2Dnssd dnssd =  getDnssd(context);

        for (String type : serviceTypes) {

            Disposable disposable = dnssd.browse(type, "local.")
                    .compose(dnssd.resolve())
                    .compose(dnssd.queryRecords())
                    .subscribe(service -> handleService(listener, service),
                            error -> handleError(listener, error));

            disposables.add(disposable);
        }
    }

    /** 停止发现网络打印设备。 **/
    @Override
    public synchronized void stopDiscovery() {
        // The isDisposed check makes repeated stops a no-op.
        if(disposables != null) {
            if(!disposables.isDisposed()){
                disposables.dispose();
                disposables.clear();
            }
        }
    }

    /**
     * Java monitors are reentrant, so startDiscovery can call this while already holding the same
     * lock.
     */
    public final synchronized Rx2Dnssd getDnssd(@NonNull Context context) {
        if (rx2Dnssd == null) {
            // Built from the application context so the cached instance does not hold on to the
            // caller's Activity.
            rx2Dnssd = new Rx2DnssdEmbedded(context.getApplicationContext());
        }

        return rx2Dnssd;
    }
}
