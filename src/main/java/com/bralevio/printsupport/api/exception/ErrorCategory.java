/*
 * Groups error codes into broad kinds. Each ErrorCode carries one and PrintException copies it, so
 * callers can branch on the kind instead of on single codes.
 */
package com.bralevio.printsupport.api.exception;

public enum ErrorCategory {
    /**
     * SDK 初始化相关
     */
    INITIALIZATION,

    /**
     * 权限错误
     */
    PERMISSION,

    /**
     * 设备状态错误（离线、不支持等）
     */
    DEVICE_STATUS,

    /**
     * 打印任务执行错误
     */
    JOB,

    /**
     * 网络 / IO 错误
     */
    NETWORK_IO,

    /**
     * 协议相关错误
     */
    PROTOCOL,

    /**
     * 打印机硬件错误
     */
    PRINTER_HARDWARE,

    /**
     * 文档格式或渲染错误
     */
    DOCUMENT_FORMAT,

    /**
     * 任务主动中止
     */
    ABORTED,

    /**
     * 配网相关错误
     */
    PROVISION,

    /**
     * 驱动相关错误
     */
    DRIVER,

    /**
     * 未知或未分类
     */
    UNKNOWN
}
