package com.bralevio.printsupport.api.callback;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.api.exception.PrintException;

/**
 * 打印文件信息获取回调接口
 */
public interface DocumentInfoListener {

    /**
     * 页数获取成功
     * <p>
     * @param totalPages 打印总页数
     */
    void onDocumentInfo(int totalPages);

    /**
     * 页数获取失败
     * <p>
     * @param error 错误码
     */
    void onError(@NonNull PrintException error);
}
