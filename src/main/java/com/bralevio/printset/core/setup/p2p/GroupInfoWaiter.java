/*
 * Hands group info back to a thread blocked in WifiP2pController.getGroupInfo by storing the
 * group, possibly null, in the one-element holder.
 */
package com.bralevio.printset.core.setup.p2p;

import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;

import java.util.concurrent.CountDownLatch;

/**
 * Wi-Fi Direct グループ情報取得時のリスナー。
 */
public class GroupInfoWaiter implements WifiP2pManager.GroupInfoListener {
    public final WifiP2pGroup[] groupHolder;
    public final CountDownLatch latch;

    public GroupInfoWaiter(WifiP2pGroup[] groupHolder, CountDownLatch latch) {
        this.groupHolder = groupHolder;
        this.latch = latch;
    }

    @Override
    public final void onGroupInfoAvailable(final WifiP2pGroup group) {
        // Stored before the countdown so the waiting thread sees the group once await returns.
        groupHolder[0] = group;
        latch.countDown();
    }
}
