package com.bralevio.printsupport.domain.model;

/**
 * 打印任务状态
 */
public enum JobState {
    /** 待发送 */
    PENDING,
    /** 传输中 */
    TRANSMITTING,
    /** 打印中 */
    PRINTING,
    /** 已暂停 */
    PAUSED,
    /** 已完成 */
    COMPLETED,
    /** 已取消 */
    CANCELLED,
    /** 失败 */
    FAILED
}
