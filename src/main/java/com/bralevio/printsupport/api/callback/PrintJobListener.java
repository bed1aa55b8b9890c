package com.bralevio.printsupport.api.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.InterventionReason;
import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.domain.model.PrinterStateInfo;
import com.bralevio.printsupport.execution.PrintJobHandle;

/**
 * 打印任务生命周期回调接口
 */
public interface PrintJobListener {

    /**
     * 打印任务开始
     * @param jobId 打印任务id，可能为Null
     */
    default void onJobStart(@Nullable Integer jobId) {}

    /**
     * 打印进度更新
     * @param state 打印任务状态
     * @param progress 打印进度
     * @param total 打印总进度
     */
    default void onJobProgress(@NonNull JobState state, int progress, int total) {}

    /**
     * 打印任务结束
     * @param state 打印任务状态
     * @param message 打印任务结束消息
     */
    void onJobFinished(@NonNull JobState state, @NonNull String message);

    /**
     * 打印任务失败
     * <p>
     * @param error 错误码
     */
    void onError(@NonNull PrintException error);

    /**
     * 打印失败（待重试）
     * <p>
     * @param retryCount 当前重试计数
     * @param maxRetries 最大重试计数
     * @param reason 失败原因
     */
    default void onRetry(int retryCount, int maxRetries, @NonNull String reason) {}

    /**
     * 打印任务需要用户介入（例如纸张不足）。
     *
     * @param reason 中断原因
     * @param message 可选的友好提示，可能为空
     * @param jobHandle 当前打印任务句柄
     */
    default void onInterventionRequired(@NonNull InterventionReason reason,
                                        @Nullable String message,
                                        @Nullable PrintJobHandle jobHandle) {}

    /**
     * 打印机状态更新
     * <p>
     * @param printerStateInfo 当前打印机状态信息
     */
    default void onPrinterStateUpdate(@NonNull PrinterStateInfo printerStateInfo) {}
}
