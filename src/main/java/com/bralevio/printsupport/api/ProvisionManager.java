/*
 * Forwards the app's Wi-Fi provisioning steps to ProvisionCoordinator.getInstance(). The steps are
 * finding a device to provision, querying the networks it reports, and starting provisioning with
 * a chosen network, each with its own stop call. The manager holds only the application context.
 * start uses that context, while startProvision passes on whatever context the caller gives.
 */
package com.bralevio.printsupport.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.provision.ProvisionCoordinator;
import com.bralevio.printsupport.provision.model.ProvisionCallback;
import com.bralevio.printsupport.provision.model.ProvisionDevice;
import com.bralevio.printsupport.provision.model.ProvisionDeviceCallback;
import com.bralevio.printsupport.provision.model.ProvisionNetwork;
import com.bralevio.printsupport.provision.model.ProvisionNetworkCallback;

/**
 * 配网通用管理器
 * <p>
 * 用于上层APP进行打印机配网
 */
public class ProvisionManager {
    private final Context context;

    /**
     * 配网管理器
     * @param context 上下文
     */
    public ProvisionManager(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 发现配网设备，使用默认超时 30s
     * <p>
     * @param callback 发现配网设备回调
     */
    public void findProvisionDevice(@NonNull ProvisionDeviceCallback callback) {
        // The default timeout is 30 * 1000 = 30000 ms.
        findProvisionDevice(30 * 1000, callback);
    }

    /**
     * 发现配网设备，支持自定义超时时间
     * <p>
     * @param timeoutMs 超时时间，单位：毫秒
     * @param callback 发现配网设备回调
     */
    public void findProvisionDevice(long timeoutMs, @NonNull ProvisionDeviceCallback callback) {
        // timeoutMs is passed on unchanged, with no range check here, so zero or negative values
        // reach the coordinator as given.
        ProvisionCoordinator.getInstance().findProvisionDevice(timeoutMs, callback);
    }

    /**
     * 停止发现配网设备
     */
    public void stopFindProvisionDevice() {
        ProvisionCoordinator.getInstance().stopFindProvisionDevice();
    }

    /**
     * 查询配网设备可用网络
     * <p>
     * @param device 配网设备
     * @param callback 网络查询回调
     */
    public void queryProvisionNetwork(@NonNull ProvisionDevice device, @NonNull ProvisionNetworkCallback callback) {
        ProvisionCoordinator.getInstance().queryProvisionNetwork(device, callback);
    }

    /**
     * 停止查询配网设备网络
     */
    public void stopQueryProvisionNetwork() {
        ProvisionCoordinator.getInstance().stopQueryProvisionNetwork();
    }

    /**
     * 开始配网
     * @param device 待配网设备
     * @param network 可配网Wi-Fi信息
     * @param callback 配网结果回调
     */
    public void start(@NonNull ProvisionDevice device, @NonNull ProvisionNetwork network, @NonNull ProvisionCallback callback) {
        ProvisionCoordinator.getInstance().start(context, device, network, callback);
    }

    /**
     * 开始配网
     * @param context 上下文
     * @param device 待配网设备
     * @param network 可配网Wi-Fi信息
     * @param callback 配网结果回调
     */
    public void startProvision(@NonNull Context context, @NonNull ProvisionDevice device, @NonNull ProvisionNetwork network, @NonNull ProvisionCallback callback) {
        // The caller's context goes to the coordinator as given, without the
        // getApplicationContext() conversion that start gets through the constructor.
        ProvisionCoordinator.getInstance().start(context, device, network, callback);
    }

    /**
     * 停止配网
     */
    public void cancel() {
        ProvisionCoordinator.getInstance().cancel();
    }

    /**
     * 停止配网
     */
    public void cancelProvision() {
        // Has the same effect as cancel(); both names end in ProvisionCoordinator.cancel().
        cancel();
    }
}
