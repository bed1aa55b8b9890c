package com.bralevio.printsupport.domain.model;

/**
 * 发现的打印机信息的状态
 */
public enum FindState {
    /**
     * 表示设备尚未通过测试
     */
    Unverified,

    /**
     * 表示设备已通过测试
     */
    Verified
}
