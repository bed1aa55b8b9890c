/*
 * Gives the app a thin entry point for printer discovery. Scans are started, stopped and queried
 * through DiscoveryCoordinator.getInstance(), and the scan timeout and cache flag come from
 * PrinterKitConfig at each start. Support checks go to the injected PriorityDriverRouter. The
 * manager keeps no scan state of its own, so found devices and the scanning flag are always read
 * back from the coordinator.
 */
package com.bralevio.printsupport.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.PrinterKitConfig;
import com.bralevio.printsupport.api.callback.DeviceDiscoveryListener;
import com.bralevio.printsupport.discovery.DiscoveryCoordinator;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.driver.PriorityDriverRouter;

import java.util.List;

/**
 * 设备发现管理器
 * <p>
 * 用于上层APP发现打印设备
 */
public class DiscoveryManager {

    private final PrinterKitConfig config;
    private final PriorityDriverRouter router;
    private final Context context;

    /**
     * 设备发现管理器
     * <p>
     * @param context 上下文
     * @param router 驱动路由器
     * @param config 配置类
     */
    public DiscoveryManager(@NonNull Context context,
                            @NonNull PriorityDriverRouter router,
                            @NonNull PrinterKitConfig config) {
        // Only the application context is kept, so a long-lived manager does not keep a passed-in
        // Activity alive.
        this.context = context.getApplicationContext();
        this.router = router;
        this.config = config;
    }

    /**
     * 开始设备扫描
     * <p>
     * @param listener 设备发现回调
     */
    public void startScan(@NonNull DeviceDiscoveryListener listener) {
        // The timeout and cache flag are read from config at each call rather than stored in the
        // constructor.
        DiscoveryCoordinator.getInstance().startDiscovery(
                context,
                config.getScanTimeoutMs(),
                config.isScanLoadCacheEnable(),
                listener
        );
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        DiscoveryCoordinator.getInstance().stopDiscovery();
    }

    /**
     * 检测设备是否支持
     * <p>
     * @param device 设备
     * @param type 路由类型
     * @return true=支持 false=不支持
     */
    public boolean checkSupport(@NonNull PrinterDevice device, @NonNull PriorityDriverRouter.RouterType type) {
        // A device counts as supported when the router returns at least one match for the given
        // type; an empty result means unsupported.
        return !router.route(device, type).isEmpty();
    }

    /**
     * 获取已发现的设备列表
     * <p>
     * @return 设备列表
     */
    @NonNull
    public List<PrinterDevice> getFoundDevices() {
        return DiscoveryCoordinator.getInstance().getFoundDevices();
    }

    /**
     * 判断当前是否正在执行扫描
     * <p>
     * @return true=扫描中 false=未扫描
     */
    public boolean isDiscovering() {
        return DiscoveryCoordinator.getInstance().isDiscovering();
    }

}
