/*
 * Holds the Wi-Fi Direct state that the broadcast receiver and listeners write and that the
 * connector and controller read. Callers lock this instance around each field access.
 * peerUpdateCount lets a waiting thread see that a fresh peer list has arrived.
 */
package com.bralevio.printset.core.setup.p2p;

import android.net.wifi.p2p.WifiP2pDevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Wi-Fi Direct の状態を保持するシングルトン。
 * 各フィールドはこのインスタンスで同期してアクセスする。
 */
public final class WfdStateSingleton {

    public static final WfdStateSingleton INSTANCE = new WfdStateSingleton();

    // Wi-Fi Direct が有効かどうか
    public boolean wifiEnabled;

    // Wi-Fi Direct 接続状態
    public boolean connected;

    // P2P グループオーナー IP（String）
    public String groupOwnerAddress;

    // ブロードキャスト受信済みフラグ
    public boolean receiving;

    // プリンタとして抽出したデバイスリスト
    @Nullable
    public List<WifiP2pDevice> peers;

    // デバイスリスト更新カウンタ（discoverPeers() で更新検出に使用）
    @NonNull
    public final AtomicInteger peerUpdateCount = new AtomicInteger(0);

    /**
     * Synchronized on this instance, so the read takes the same lock the listeners hold while
     * writing.
     */
    @Nullable
    public final synchronized String getGroupOwnerAddress() { return groupOwnerAddress; }
}
