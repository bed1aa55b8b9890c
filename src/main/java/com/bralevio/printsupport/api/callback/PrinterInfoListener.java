package com.bralevio.printsupport.api.callback;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.PrinterInfo;

/**
 * 打印机信息回调接口
 */
public interface PrinterInfoListener {

    /**
     * 打印机信息
     * <p>
     * @param printerInfo 打印机信息
     */
    void onPrinterInfo(@NonNull PrinterInfo printerInfo);

    /**
     * 打印机信息获取失败
     * <p>
     * @param error 错误码
     */
    void onError(@NonNull PrintException error);
}
