package com.bralevio.printsupport.api.callback;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.domain.model.DriverPreferenceConfig;

/**
 * 驱动基础配置（{@link DriverPreferenceConfig}）更新回调接口
 * <p>
 * 由 App 层实现，用于返回最新的驱动参数配置。
 * <p>
 * 实现方在拉取完成后调用
 * {@link PreferenceUpdateCallback#onSuccess(DriverPreferenceConfig)} 或
 * {@link PreferenceUpdateCallback#onError(Throwable)}。
 */
public interface DriverPreferenceUpdateProvider {

    /**
     * 配置更新结果回调
     */
    interface PreferenceUpdateCallback {

        /**
         * 拉取成功
         * <p>
         * @param config 最新驱动基础配置
         */
        void onSuccess(@NonNull DriverPreferenceConfig config);

        /**
         * 拉取失败
         * <p>
         * @param error 异常信息
         */
        void onError(@NonNull Throwable error);
    }

    /**
     * 拉取最新驱动配置
     * <p>
     * @param requestType 请求类型
     * @param callback 结果回调，拉取完成后调用其 {@link PreferenceUpdateCallback#onSuccess(DriverPreferenceConfig)}
     *                 或 {@link PreferenceUpdateCallback#onError(Throwable)} 之一
     */
    void fetchLatestPreferences(int requestType, @NonNull PreferenceUpdateCallback callback);
}
