package com.bralevio.printsupport.infra.network;

/**
 * 网络变更监听
 */
public interface NetChangeListener {

    /**
     * 网络可用（具备 internet 能力的网络连接成功时触发）
     */
    default void onAvailable(NetInfo info) {
    }

    /**
     * 网络能力变化（Wi-Fi 信号强度、带宽等变化触发）
     */
    default void onCapabilitiesChanged(NetInfo info){
    }

    /**
     * 网络连接断开
     */
    default void onLost(NetInfo info) {
    }
}
