package com.bralevio.printsupport.api.callback;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.PrinterState;

/**
 * 打印机任务信息回调接口
 */
public interface PrinterJobListener {

    /**
     * 打印机任务信息
     * <p>
     * @param printerState 打印机状态
     * @param printedPage 打印机已经打印的页数
     * @param totalPage 打印机总页数
     * @param printerCopies 打印机复制份数
     */
    void onPrinterJob(@NonNull PrinterState printerState, Integer printedPage, Integer totalPage, Integer printerCopies);

    /**
     * 打印机任务信息获取失败
     * <p>
     * @param error 错误码
     */
    void onError(@NonNull PrintException error);
}
