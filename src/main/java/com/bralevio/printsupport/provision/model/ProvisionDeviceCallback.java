/*
 * Receives discovery events, each tagged with the adapter that produced it; only onFind must be
 * implemented. ProvisionCoordinator wraps the caller's instance, so events arrive on the main
 * thread and stop once the session ends.
 */
package com.bralevio.printsupport.provision.model;

import com.bralevio.printsupport.domain.spi.ProvisionAdapter;

/**
 * 可配网设备回调
 */
public interface ProvisionDeviceCallback {

    /**
     * 发现设备
     *
     * @param provisionAdapter 适配器
     * @param provisionDevice  设备信息
     */
    void onFind(ProvisionAdapter provisionAdapter, ProvisionDevice provisionDevice);

    /**
     * Empty by default, so callers that ignore lost devices need not override it.
     */
    default void onLose(ProvisionAdapter provisionAdapter, ProvisionDevice provisionDevice) {
    }

    /**
     * 设备扫描出错回调
     *
     * @param provisionAdapter 适配器
     * @param code             错误码
     * @param des              错误描述
     */
    default void onError(ProvisionAdapter provisionAdapter, ProvisionCode code, String des) {
    }

    /**
     * 搜索设备完成
     *
     * @param provisionAdapter 适配器
     */
    default void onComplete(ProvisionAdapter provisionAdapter) {
    }
}
