package com.bralevio.printsupport.api.callback;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.PrinterStateInfo;

/**
 * 打印机状态回调接口
 */
public interface PrinterStateListener {
    /**
     * 打印机状态
     * <p>
     * @param printerStateInfo 状态信息
     */
    void onPrinterState(@NonNull PrinterStateInfo printerStateInfo);

    /**
     * 打印机状态获取失败
     * <p>
     * @param error 错误码
     */
    void onError(@NonNull PrintException error);
}
