/*
 * A singleton that owns the WifiP2pManager, the channel and the receiver, and turns asynchronous
 * framework calls into blocking or fire-and-forget helpers. discoverPeers and getGroupInfo send a
 * request, then wait under this object's lock for a listener to update WfdStateSingleton or
 * release a latch. requestNetworkInfo starts the NetworkInfoHandler chain without waiting. A null
 * manager makes every helper do nothing or return null.
 */
package com.bralevio.printset.core.setup.p2p;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bralevio.printset.core.setup.net.Timeout;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Wi-Fi Direct 操作クラス。
 */
public final class WifiP2pController {

    /**
     * Peers whose primaryDeviceType starts with either string are kept by PeerDiscoveryListener.
     */
    public static final String[] primaryDeviceTypePrefixes = {"3-", "0003"};

    public static final WifiP2pController INSTANCE = new WifiP2pController();

    public WifiP2pManager manager;
    public WifiP2pManager.Channel channel;
    public P2pStateReceiver receiver;
    /**
     * unregister proceeds only for a Context whose hashCode equals this value, and it resets the
     * value to 0.
     */
    public int registeredContextId;

    public final WfdStateSingleton state = WfdStateSingleton.INSTANCE;

    @Nullable
    @WorkerThread
    public final ArrayList<WifiP2pDevice> discoverPeers() throws InterruptedException {
        WfdStateSingleton state;
        state = this.state;
        int count;
        // Read before discovery starts so that only a list delivered after this call counts as
        // new. For example, a count of 5 becomes 6 when PeerDiscoveryListener stores a list, and
        // that ends the wait.
        synchronized (state) { count = state.peerUpdateCount.get(); }

        final boolean[] failed = {false};
        FailureFlagListener listener = new FailureFlagListener(failed);
        synchronized (this) {
            if (manager == null) return null;

            manager.discoverPeers(channel, listener);
            Timeout timeout = new Timeout(2000);
            while (!timeout.isTimeout() && !failed[0]) {
                Thread.sleep(100);
                // デバイスリストが更新されたかを確認する
                state = this.state;
                int countNew;
                synchronized (state) { countNew = state.peerUpdateCount.get(); }
                if (count != countNew) {
                    state = this.state;
                    synchronized (state) {
                        if (state.peers == null || state.peers.size() == 0) return null;
                        return new ArrayList<>(state.peers);
                    }
                }
            }
            // タイムアウトまたは検索失敗
            return null;
        }
    }

    public final void requestNetworkInfo() {
        WifiP2pManager manager = this.manager;
        if (manager == null) return;

        manager.requestNetworkInfo(channel, new NetworkInfoHandler(this));
    }

    @Nullable
    @WorkerThread
    public final WifiP2pGroup getGroupInfo() throws InterruptedException {
        final WifiP2pGroup[] group = {null};
        final CountDownLatch latch = new CountDownLatch(1);
        WifiP2pManager.GroupInfoListener listener = new GroupInfoWaiter(group, latch);
        synchronized (this) {
            if (manager == null) return null;

            manager.requestGroupInfo(channel, listener);
            // Waits at most 3 seconds; on timeout the holder is still null, so null is returned.
            latch.await(3, TimeUnit.SECONDS);

            return group[0];
        }
    }

    public final synchronized void unregister(@NonNull Context context) {
        if (registeredContextId != context.hashCode()) return;

        registeredContextId = 0;
        if (receiver != null) context.unregisterReceiver(receiver);

        WfdStateSingleton state;
        state = this.state;
        synchronized (state) {
            state.connected = false;
            state.wifiEnabled = false;
            state.receiving = false;
            state.groupOwnerAddress = null;
            state.peers = null;
        }

        manager = null; receiver = null;
    }
}
