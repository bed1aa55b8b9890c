/*
 * Answers whether a TCP connection to a host and port can be opened within a time limit, by
 * attempting a plain socket connect and closing it at once. Both overloads block the calling
 * thread for up to the timeout, and every failure is reported as false rather than thrown.
 */
package com.bralevio.printsupport.infra.network;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 局域网网络探测工具
 *
 * 提供通用的网络端口连通性检测能力。
 * 使用标准 Java Socket 实现。
 *
 * <p>在 Wi-Fi 打印场景中，可用于探测目标打印机主机
 * 在指定端口上是否可达。
 *
 * <p>所有方法为静态方法，该类不可实例化。
 *
 * @see #isPortReachable(String, int, int)
 */
public final class NetworkProber {

    /**
     * 默认 TCP 连接超时时间（毫秒）。
     */
    private static final int DEFAULT_TIMEOUT_MS = 1200;

    /**
     * 检测目标主机指定 TCP 端口是否可达。
     * <p>
     * 内部通过创建 {@link Socket} 并调用 {@code connect}，
     * 在指定超时时间内尝试连接。连接成功立即关闭并返回 {@code true}；
     * 超时、拒绝连接或 I/O 错误则返回 {@code false}。
     *
     * @apiNote 不应在主线程中调用，会阻塞网络 I/O。
     *          推荐在后台线程或协程中调用。
     *
     * @param host 目标主机名或 IP 地址，不可为 {@code null} 或空。
     * @param port 目标 TCP 端口。范围：1-65535。
     * @param timeoutMs 连接超时时间（毫秒）。传入 {@code <= 0} 时使用默认超时（{@value #DEFAULT_TIMEOUT_MS}ms）。
     * @return {@code true} 表示主机在指定端口可达；{@code false} 表示端口关闭、连接超时或连接失败。
     */
    public static boolean isPortReachable(@NonNull String host, int port, int timeoutMs) {
        // An empty host, or a port of zero or less, returns false without opening a socket.
        if (host.isEmpty() || port <= 0) {
            return false;
        }

        // A timeout of 0 or less becomes 1200 ms, so a call with 0 waits up to 1200 ms while 500
        // is used as given. This also keeps connect from receiving 0, which Socket treats as no
        // timeout at all.
        int effectiveTimeout = timeoutMs > 0 ? timeoutMs : DEFAULT_TIMEOUT_MS;

        // 使用 try-with-resources 确保 Socket 在成功和异常路径上都被正确关闭。
        try (Socket socket = new Socket()) {

            // 携带超时参数发起连接。若端口开放则迅速连接成功，
            // 否则等待直到超时过期为止。
            socket.connect(new InetSocketAddress(host, port), effectiveTimeout);

            // Reaching here means the TCP handshake completed within the timeout. No data is sent
            // or read, so the result says nothing about which service is listening.
            return true;

        } catch (IOException e) {
            // ConnectException             → 拒绝连接（端口关闭或无监听者）
            // SocketTimeoutException      → 超过超时时间
            // UnknownHostException        → DNS 解析失败
            // IOException                 → 其他网络 I/O 错误
            return false;
        }
    }

    /**
     * 使用默认超时时间 {@value #DEFAULT_TIMEOUT_MS}ms 检测目标主机端口可达性。
     *
     * @apiNote 不应在主线程中调用，会阻塞网络 I/O。
     *          推荐在后台线程或协程中调用。
     *
     * @param host 目标主机名或 IP 地址，不可为 {@code null} 或空。
     * @param port 目标 TCP 端口。范围：1-65535。
     * @return {@code true} 表示主机在指定端口可达；{@code false} 表示端口关闭、连接超时或连接失败。
     */
    public static boolean isPortReachable(@NonNull String host, int port) {
        // Passes the default explicitly, which behaves the same as the three-argument form with
        // any timeout of 0 or less.
        return isPortReachable(host, port, DEFAULT_TIMEOUT_MS);
    }

    private NetworkProber() {
        //不可实例化
    }
}
