/*
 * Connects to one printer over Wi-Fi Direct with a polling state machine keyed on the peer's
 * device status. Each pass sleeps 100 ms and then does one of three things: it rediscovers peers
 * through WifiP2pController, or it sends a connect request and waits for WfdStateSingleton to
 * report a link, or it searches the group-owner network with CombinedSearch and MacPrinterMatcher
 * until the printer appears. The whole attempt is bounded by 30 seconds and blocks, so it must run
 * off the main thread.
 */
package com.bralevio.printset.core.setup.p2p;

import android.net.wifi.WpsInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.bralevio.printset.core.setup.net.NetworkUtil;
import com.bralevio.printset.core.setup.net.Timeout;
import com.bralevio.printset.core.setup.search.CombinedSearch;

import java.util.ArrayList;
import java.util.Locale;

import jp.co.fenrovex.bsd.ad.sdk.core.printer.IjPrinter;

/**
 * Wi-Fi Direct プリンター接続処理。
 */
public final class PrinterConnector {

    /**
     * Returns 0 once the printer is found on the group network, with its fields filled in and its
     * nickname set from the peer name when one was seen. Returns -1 after 30 seconds, and throws
     * when the printer has no MAC address.
     */
    @WorkerThread
    public static int connect(@NonNull final IjPrinter printer) throws InterruptedException {
        final String macAddress = printer.getMacAddress();
        if (macAddress == null) {
            throw new IllegalArgumentException("MAC address cannot be null.");
        }

        // ピアを検索して状態を取得し直す値（WifiP2pDevice.UNAVAILABLE と同値）
        final int INIT_STATUS = 4;

        WifiP2pController controller = WifiP2pController.INSTANCE;
        Timeout timeout = new Timeout(30000);
        String wfdNickname = null;
        // Starting at INIT_STATUS makes the first pass discover peers, and every branch returns to
        // it, so the status is read again before each action.
        int networkId = INIT_STATUS;
        while (true) {
            if (timeout.isTimeout()) return -1;

            // ポーリング間隔
            Thread.sleep(100);

            switch (networkId) {
            case INIT_STATUS:
                // ピアを検索して対象プリンタの状態を取得する
                ArrayList<WifiP2pDevice> devices = controller.discoverPeers();
                if (devices != null) {
                    for (WifiP2pDevice dev : devices) {
                        if (macAddress.equalsIgnoreCase(dev.deviceAddress)) {
                            // The peer's status picks the next branch: AVAILABLE leads to a
                            // connect request and CONNECTED to the network search. A printer
                            // missing from the list keeps INIT_STATUS, and discovery repeats.
                            networkId = dev.status;

                            // 接続成功時にニックネームとして使用する
                            wfdNickname = dev.deviceName;
                            break;
                        }
                    }
                }
                break;
            case WifiP2pDevice.AVAILABLE:
            case WifiP2pDevice.INVITED:
                // 接続する
                WifiP2pConfig config = new WifiP2pConfig();
                // Lowercased with a fixed locale so the result does not depend on the device
                // language.
                config.deviceAddress = macAddress.toLowerCase(Locale.ENGLISH);
                config.wps.setup = WpsInfo.PBC;
                final boolean[] connectFailed = {false};
                ConnectActionListener connectListener = new ConnectActionListener(controller, connectFailed);
                boolean alreadyConnected;
                synchronized (controller.state) { alreadyConnected = controller.state.connected; }
                // 接続中の場合はグループを解除し、グループオーナーのアドレスが消えるまで待つ
                if (alreadyConnected && !config.deviceAddress.equals(controller.state.getGroupOwnerAddress())) {
                    controller.manager.removeGroup(controller.channel, null);
                    Timeout removeTimeout = new Timeout(5000);
                    while (!removeTimeout.isTimeout()) {
                        controller.requestNetworkInfo();
                        controller.state.getGroupOwnerAddress();
                        if (controller.state.getGroupOwnerAddress() == null) break;
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            throw e;
                        }
                    }
                }
                // Holding the controller lock blocks discoverPeers, getGroupInfo, unregister and
                // the broadcast receiver until this wait ends.
                synchronized (controller) {
                    WifiP2pManager manager = controller.manager;
                    if (manager != null) {
                        manager.connect(controller.channel, config, connectListener);
                        // 接続完了、失敗通知、またはタイムアウトまで待つ
                        Timeout connectTimeout = new Timeout(5000);
                        boolean nowConnected;
                        // Each pass asks for fresh network info, which reaches
                        // GroupOwnerAddressListener through NetworkInfoHandler and updates
                        // state.connected. The wait also ends on a failure report or after 5
                        // seconds.
                        do {
                            controller.requestNetworkInfo();
                            if (connectTimeout.isTimeout() || connectFailed[0]) break;
                            Thread.sleep(100);
                            synchronized (controller.state) { nowConnected = controller.state.connected; }
                        } while (!nowConnected);
                    }
                }
                // Whatever the outcome, the next pass rediscovers peers to see whether the status
                // is now CONNECTED.
                networkId = INIT_STATUS;
                break;
            case WifiP2pDevice.CONNECTED:
                // 接続済みの場合。
                String wifiDirectAddress = printer.getMacAddress();
                if (wifiDirectAddress == null) {
                    throw new IllegalArgumentException("MAC address cannot be null.");
                }
                // グループオーナーのアドレスを起点にプリンタを検索し、MAC アドレスで照合する
                String groupOwnerAddress = WfdStateSingleton.INSTANCE.getGroupOwnerAddress();
                if (groupOwnerAddress != null) {
                    final boolean[] found = new boolean[1]; found[0] = false;
                    final boolean[] searching = {false};

                    CombinedSearch cs = new CombinedSearch(NetworkUtil.parseIp(groupOwnerAddress));
                    MacPrinterMatcher callback = new MacPrinterMatcher(wifiDirectAddress, printer, found, searching);
                    // Set before starting so the loop below does not restart the search at once;
                    // MacPrinterMatcher clears it when the search reports any state.
                    searching[0] = true;
                    cs.startSearch(callback);

                    // 一致するプリンタが見つかるまで最大 5 秒待つ
                    Timeout search5sec = new Timeout(5000);
                    while (true) {
                        if (search5sec.isTimeout()) break;

                        if (found[0]) {
                            if (wfdNickname != null) {
                                printer.setNickname(wfdNickname);
                            }
                            return 0;
                        }
                        // 検索が終了していたら再検索
                        if (! searching[0]) {
                            searching[0] = true;
                            cs.startSearch(callback);
                        }
                        Thread.sleep(500);
                    }
                }
                // With no group-owner address, or no match within 5 seconds, the loop discovers
                // peers again.
                networkId = INIT_STATUS;
                break;
            // Statuses without a branch of their own, such as FAILED, also send the loop back to
            // discovery.
            default:
                networkId = INIT_STATUS;
                break;
            }
        }
    }
}
