package com.bralevio.printsupport.provision.model;

import androidx.annotation.Nullable;

/**
 * 配网回调
 */
public interface ProvisionCallback {

    /**
     * 成功
     *
     * @param data 成功信息
     */
    void onSuccess(@Nullable String data);

    /**
     * 错误
     *
     * @param code  状态码
     * @param error 错误描述
     */
    void onError(ProvisionCode code, String error);

    /**
     * 状态回调
     *
     * @param code  状态码
     * @param state 状态描述
     */
    void onState(ProvisionCode code, String state);

    /**
     * 密码错误
     *
     * @param network 网络信息
     */
    void passwordError(ProvisionNetwork network);

    /**
     * 等待用户授权
     *
     * @param network 网络信息
     */
    void waitUserAuth(ProvisionNetwork network);
}
