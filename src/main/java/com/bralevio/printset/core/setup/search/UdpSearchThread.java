/*
 * Runs one UDP discovery pass on its own thread. It sends UdpSearch.requestPacket to the search
 * host, then for about three seconds collects replies through UdpSearch.receiveResponse, which
 * leaves each reply in the shared search.buffer. For each reply it reads an IP and a MAC, asks
 * that IP directly for its device ID with queryDeviceId, filters on the device ID and passes a
 * filled IjPrinter to callback.onFind. It shares the searching and stopped flags with its
 * UdpSearch, and it ends by clearing searching and reporting through onState, also when an
 * unexpected error ends it.
 */
package com.bralevio.printset.core.setup.search;

import com.bralevio.printset.core.model.SearchPrinterCallback;
import com.bralevio.printset.core.setup.net.NetUtil;
import com.bralevio.printset.core.setup.net.Timeout;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSUtility;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSS_Exception;
import jp.co.fenrovex.bsd.ad.sdk.core.printer.IjPrinter;

/**
 * UDP 搜索线程
 *
 */
public class UdpSearchThread extends Thread {
    public final UdpSearch search;
    public final SearchPrinterCallback callback;
    /**
     * This is the 20-byte request that queryDeviceId sends whole; responseHeader is the 8-byte
     * prefix searched for in the reply.
     */
    public final static byte[] requestPacket = new byte[] {
            'B', 'J', 'N', 'P', 0x01, '0', 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x04,
            0x00, 0x00, 0x00, 0x00
    };
    public final static byte[] responseHeader = new byte[] {
            'B', 'J', 'N', 'P', (byte)0x81, '0', 0x00, 0x00
    };
    /**
     * Receive timeout in milliseconds for each of the up to RETRY_MAX attempts in queryDeviceId.
     */
    static private final int DEFAULT_TIME_OUT = 1000;

    static private final int RETRY_MAX = 5;

    public UdpSearchThread(UdpSearch search, SearchPrinterCallback callback) {
        this.search = search;
        this.callback = callback;
    }

    @Override
    public final void run() {
        byte[] ipBytes = new byte[4];
        byte[] macBytes = new byte[6];
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            // A short receive timeout keeps each receiveResponse attempt from blocking for long,
            // so the stop flag is checked often.
            socket.setSoTimeout(200);

            // 发送搜索请求
            socket.send(new DatagramPacket(UdpSearch.requestPacket, 16, InetAddress.getByName(search.host), 8611));

            Timeout timeout = new Timeout(3000);
            // Each pass sleeps 100 ms and then waits in receiveResponse; the loop ends when the
            // 3000 ms Timeout reports expiry or a stop is seen.
            while (!timeout.isTimeoutAndReset()) {
                // stopSearch sets stopped without a lock, but the state update here is made under
                // the same lock that startSearch takes.
                if (search.stopped) {
                    synchronized (search) {
                        search.searching = false;
                        callback.onState(1);
                    }
                    return;
                }
                NetUtil.sleep(100);
                if (search.receiveResponse(socket) > 0) {
                    // 响应中的 IP 地址和 MAC 地址
                    System.arraycopy(search.buffer, 28, ipBytes, 0, 4);
                    System.arraycopy(search.buffer, 22, macBytes, 0, 6);
                    // ipBytes and macBytes come from offsets 28 and 22 of the array that
                    // receiveResponse left in search.buffer. A null from either converter skips
                    // the reply.
                    String ip = NetUtil.ipToString(ipBytes);
                    String mac = NetUtil.macToString(macBytes);
                    if (ip != null && mac != null) {
                        IjPrinter printer = new IjPrinter();
                        printer.setIpAddress(ip);
                        printer.setMacAddress(mac);
                        // A second, unicast request to the reply's own IP fetches the device ID.
                        // It can block through five one-second receive timeouts when the printer
                        // is silent.
                        String deviceId = queryDeviceId(printer.getIpAddress());
                        // Only device IDs whose MFG entry matches the first literal and whose CMD
                        // entry does not match the second are reported; all others are dropped
                        // silently.
                        if (deviceId != null && NetUtil.containsParamValue(deviceId, "MFG", "Canon")
                                && !NetUtil.containsParamValue(deviceId, "CMD", "IVEC")) {
                            printer.setDeviceId(deviceId);
                            printer.setModelName(NetUtil.getParamValue(deviceId, "MDL"));
                            printer.setNickname(printer.getModelName());

                            // protocolOf returns 1 when the ID cannot be parsed. Protocol 1 maps
                            // to searching protocol 0 and protocol 2 maps to 1. Any other value
                            // throws, which the Throwable catch below takes, ending the thread.
                            int protocol = protocolOf(deviceId);
                            int searchingProtocol;
                            if (protocol == 1) {
                                searchingProtocol = 0;
                            } else if (protocol == 2) {
                                searchingProtocol = 1;
                            } else {
                                throw new IllegalArgumentException("unknown protocol");
                            }
                            printer.setProtocolSearching(searchingProtocol);

                            // The same device ID is parsed again: protocol 1 maps to status
                            // protocol 0, and protocol 2 maps to 2.
                            int statusProtocol = protocolOf(deviceId);
                            int gettingStatusProtocol;
                            if (statusProtocol == 1) {
                                gettingStatusProtocol = 0;
                            } else if (statusProtocol == 2) {
                                gettingStatusProtocol = 2;
                            } else {
                                throw new IllegalArgumentException("unknown protocol");
                            }
                            printer.setProtocolGettingStatus(gettingStatusProtocol);

                            callback.onFind(printer);
                        }
                    }
                }
            }
            // Reached when the time runs out; it reports 1 if stopped has been set meanwhile and 0
            // otherwise.
            synchronized (search) {
                search.searching = false;
                callback.onState(search.stopped ? 1 : 0);
            }
        } catch (IOException e) {
            // I/O failures outside receiveResponse, such as an unknown host or a failed send,
            // report 2, or 1 if a stop was requested.
            synchronized (search) {
                search.searching = false;
                callback.onState(search.stopped ? 1 : 2);
            }
        } catch (Throwable ignored) {
            // 其他错误时直接结束搜索线程
            synchronized (search) {
                search.searching = false;
                callback.onState(search.stopped ? 1 : 2);
            }
        } finally {
            // The socket is closed on every path, including the Throwable exit.
            if (socket != null) {
                socket.close();
            }
        }
    }

    /**
     * 获取设备ID。
     *
     * @param clientIp IP地址
     * @return 设备ID
     */
    public static String queryDeviceId(String clientIp) {
        // A null IP returns null before any socket is opened.
        if (clientIp == null)
            return null;
        byte[] buffer = new byte[UdpSearch.BUFF_SIZE];
        int retry = RETRY_MAX;

        // 创建数据报套接字
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(DEFAULT_TIME_OUT);

            // 发送数据包
            DatagramPacket packetSend = new DatagramPacket(requestPacket, 20, InetAddress.getByName(clientIp), 8611);
            DatagramPacket packetRecv = new DatagramPacket(buffer, buffer.length);
            socket.send(packetSend);
            Thread.sleep(100);

            // 接收数据包
            while (retry-- > 0) {
                try {
                    socket.receive(packetRecv);

                    // 查找部分数据
                    byte[] d = NetUtil.findSequence(responseHeader, packetRecv.getData(), 8);

                    if (d != null) {
                        if (d.length < 16) {
                            return null;
                        }
                        // 解析设备ID
                        int len = 0;
                        // Bytes 12 to 15 form a big-endian length, so 00 00 01 04 gives 256 + 4 =
                        // 260. A top byte of 0x80 or more makes the int sum negative, which the
                        // len < 2 check rejects.
                        len += (d[14] & 0xFF) * 256;
                        len += (d[13] & 0xFF) * 256 * 256;
                        len += (d[12] & 0xFF) * 256 * 256 * 256;
                        len += (d[15] & 0xFF);
                        // The length must be at least 2, below the array length, and at most 1024.
                        if (len < 2 || len > d.length - 1 || len > 1024) {
                            return null;
                        }
                        // Two bytes are dropped and the body starts at offset 18, so a length of
                        // 260 copies 258 ASCII characters from d[18] through d[275]. A body that
                        // runs past the array returns null.
                        len = len - 2;
                        int n = 18;
                        if (len > d.length - n) {
                            return null;
                        }
                        byte[] body = new byte[len];
                        System.arraycopy(d, n, body, 0, len);
                        return new String(body, 0, body.length, StandardCharsets.US_ASCII);
                    }
                    break;
                }
                catch (IOException e) {
                    NetUtil.sleepBriefly();
                }
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Wraps CLSSUtility.getProtocol and returns 1 when it throws CLSS_Exception, so an unparsable
     * device ID takes the protocol 1 mapping in run.
     */
    public static int protocolOf(String id) {
        try {
            return CLSSUtility.getProtocol(id);
        } catch (CLSS_Exception e) {
            e.toString();
            return 1;
        }
    }
}
