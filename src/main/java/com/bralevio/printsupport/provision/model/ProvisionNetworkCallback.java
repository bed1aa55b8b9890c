/*
 * Receives the result of a network-list query. onResult is the only required method, and onQuery
 * forwards to it by default, so implementers may override either. ProvisionCoordinator delivers
 * through onQuery and passes null when no adapter supports the device.
 */
package com.bralevio.printsupport.provision.model;

import java.util.List;

/**
 * 网络列表查询回调
 */
public interface ProvisionNetworkCallback {

    /**
     * 查询模式自定义状态回调
     *
     * @param state 状态码
     * @param desc  状态描述
     */
    default void stateChange(int state, String desc) {
    }

    /**
     * 查询出错回调
     *
     * @param code  错误码
     * @param error 错误描述
     */
    default void onError(ProvisionCode code, String error) {
    }

    /**
     * 当查询到网络
     *
     * @param networks 网络列表
     */
    default void onQuery(List<ProvisionNetwork> networks) {
        // Overriding onQuery without calling this default bypasses onResult.
        onResult(networks);
    }

    /**
     * 当查询到网络
     *
     * @param networks 网络列表
     */
    void onResult(List<ProvisionNetwork> networks);
}
