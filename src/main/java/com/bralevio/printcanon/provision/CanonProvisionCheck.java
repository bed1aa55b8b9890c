/*
 * Finds, on the phone's current Wi-Fi subnet, the printer whose SNMP device ID equals a given
 * string. findProvisionedPrinterIp keeps the phone's IPv4 address up to its last dot as the
 * prefix, scanSubnet probes every other host in parallel with short TCP connects, and each
 * reachable host is then queried over SNMP in turn. The cancelled flag is only read by callers
 * that poll between searches.
 */
package com.bralevio.printcanon.provision;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printset.core.model.IpInfo;
import com.bralevio.printset.utils.Utils;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import jp.co.fenrovex.bsd.ad.SnmpCommLib.SnmpCommunication.SnmpCommunicator;

/**
 * 佳能配网网络内打印机检查工具类。
 *
 * <p>配网切网后，该类通过扫描局域网主机的常见端口查找可达主机，再通过 SNMP 读取设备 ID 进行比对，成功时返回打印机的 IP 地址。
 */
public final class CanonProvisionCheck {

    public final String LOG_TAG = "CanonSdkSetupApi";

    /**
     * With 253 hosts and at most 4 × 350 ms = 1.4 s per unreachable host, 48 threads need six
     * batches, about 8.4 s, which fits the 9 s invokeAll limit.
     */
    public final int threadCount = 48;
    public final long invokeTimeoutMs = 9_000;
    public final int connectTimeoutMs = 350;
    /**
     * Tried in this order; the first port that accepts a connection marks the host reachable.
     */
    public final int[] ports = {80, 631, 9100, 443};
    /**
     * Set by cancel and read through isCancel; nothing in this class reads it during a scan.
     */
    public volatile boolean cancelled = false;

    /**
     * 获取当前设备的局域网 IPv4 地址。
     *
     * <p>仅返回 IPv4 地址（如 192.168.1.x），供扫描使用。
     */
    public final String getLocalIp() {
        WifiManager wm = (WifiManager) Utils.getContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            return null;
        }
        WifiInfo info = wm.getConnectionInfo();
        if (info == null) {
            return null;
        }
        int ipInt = info.getIpAddress();
        if (ipInt == 0) {
            return null;
        }
        return String.format(Locale.ENGLISH,
                "%d.%d.%d.%d",
                ipInt & 0xff,
                (ipInt >> 8) & 0xff,
                (ipInt >> 16) & 0xff,
                (ipInt >> 24) & 0xff);
    }

    /**
     * 判断目标主机是否可达（通过尝试连接常用端口）。
     */
    public final boolean isHostReachable(String host) {
        for (int port : ports) {
            // try-with-resources closes the socket whether or not the connect succeeds; any
            // failure, including a timeout, moves on to the next port.
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(host, port), connectTimeoutMs);
                return true; // Successfully connected to the current port
            } catch (Throwable ignored) {
                // Ignore connection failure for this port; proceed to try the next one
            }
        }
        return false;
    }

    /**
     * 取消搜索，通过设置标志位实现。
     * 
     * @see #isCancel()
     */
    public void cancel() {
        cancelled = true;
    }

    /**
     * 主机可达时返回其 IP，否则返回 null。
     */
    public final String probeHost(String ip) {
        return isHostReachable(ip) ? ip : null;
    }

    /**
     * 并发探测网段内 1~254 的主机（跳过本机），返回可达主机的 IP 列表。
     */
    public final List<String> scanSubnet(String prefix, String localIp) {
        final List<Callable<String>> tasks = new ArrayList<>(254);
        ExecutorService pool = Executors.newFixedThreadPool(threadCount);
        try {
            // Hosts 1 to 254 under the prefix; the phone's own address is skipped, so usually 253
            // tasks.
            for (int last = 1; last <= 254; last++) {
                String ip = prefix + last;
                if (ip.equals(localIp)) {
                    continue;
                }
                tasks.add(() -> probeHost(ip));
            }

            List<String> reachable = new ArrayList<>();
            // Tasks still running after invokeTimeoutMs are cancelled and their get throws, so
            // slow hosts are simply left out of the result.
            List<Future<String>> futures = pool.invokeAll(
                    tasks,
                    invokeTimeoutMs,
                    TimeUnit.MILLISECONDS
            );
            for (Future<String> future : futures) {
                try {
                    String ip = future.get();
                    if (ip != null) {
                        reachable.add(ip);
                    }
                } catch (Throwable ignored) {
                    // Ignore individual probe failures
                }
            }
            return reachable;
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the polling thread's next sleep throws and its loop
            // stops.
            Thread.currentThread().interrupt();
            return new ArrayList<>();
        } finally {
            // A new pool per scan, always shut down, so no probe threads outlive the call.
            pool.shutdownNow();
        }
    }

    /**
     * 在当前网段中查找 SNMP 设备 ID 与给定值一致的打印机，返回其 IP，未找到时返回 null。
     */
    public @Nullable String findProvisionedPrinterIp(@NonNull String expectedSerialNumber) {
        String localIp = getLocalIp();
        if (localIp == null) {
            return null;
        }
        int lastDot = localIp.lastIndexOf('.');
        if (lastDot <= 0) {
            return null;
        }
        String prefix = localIp.substring(0, lastDot + 1);
        // SNMP queries run one reachable host at a time in scan order; the first host whose device
        // ID equals the expected value wins, and an error on a host skips to the next.
        for (String ip : scanSubnet(prefix, localIp)) {
            try {
                IpInfo printerInfo = new IpInfo(ip, localIp);
                SnmpCommunicator communicator = new SnmpCommunicator(printerInfo);
                String printerSerial = communicator.getDeviceId();
                if (expectedSerialNumber.equals(printerSerial)) {
                    Log.i(LOG_TAG, "入网验证命中：" + ip);
                    return ip;
                }
            } catch (Throwable ignored) {
                // Ignore any error for this IP, about to try the next
            }
        }
        return null;
    }

    /**
     * 供外部轮询检查中断状态的辅助方法。当 {@link #cancel()} 被调用后，该方法应返回 {@code true}。
     *
     * @return {@code true} 表示已请求取消，请尽快结束循环
     */
    public boolean isCancel() {
        return this.cancelled;
    }

}
