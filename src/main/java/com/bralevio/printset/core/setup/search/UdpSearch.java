/*
 * Holds the state of one UDP search of a host and runs that search on a UdpSearchThread.
 * startSearch sets searching under the instance lock and starts the thread, stopSearch only raises
 * stopped, and the thread clears searching when it ends. receiveResponse assembles one reply in
 * buffer for the thread to read, so buffer and both flags are shared between threads.
 */
package com.bralevio.printset.core.setup.search;

import androidx.annotation.NonNull;

import com.bralevio.printset.core.model.ISearchPrinter;
import com.bralevio.printset.core.model.SearchPrinterCallback;
import com.bralevio.printset.core.setup.net.NetUtil;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

/**
 * UDP 打印机搜索类
 */
public final class UdpSearch implements ISearchPrinter {
    /**
     * 4096 bytes; this size is also used for the receive buffer in UdpSearchThread.queryDeviceId.
     */
    static final int BUFF_SIZE = (16 * 256);


    @NonNull
    public final String host;
    public volatile boolean searching;
    public byte[] buffer = new byte[BUFF_SIZE];
    public volatile boolean stopped = false;

    public final static byte[] requestPacket =
            new byte[]{'B', 'J', 'N', 'P', //  magic string
                    0x01, 0x01,
                    0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00,         // payload length
            };
    public final static byte[] responseHeader =
            new byte[]{'B', 'J', 'N', 'P', // magic string
                    (byte) 0x81, 0x01,
                    0x00, 0x00
            };

    static private final int RETRY_MAX = 4;

    /**
     * constructor
     *
     * @param host Hostname / IP address / broadcast address to be searched
     */
    public UdpSearch(@NonNull String host) {
        this.host = host;
    }

    /**
     * Get Response
     *
     * @param socket socket
     * @return The length of received data.
     */
    public final int receiveResponse(DatagramSocket socket) {
        // Makes up to RETRY_MAX receives that append to buffer until it holds the header and the
        // full payload. It returns -1 when stopped, when buffer is full, when nothing was
        // received, or when no header is found.
        DatagramPacket packet;
        int retry = RETRY_MAX;
        int length = -1;
        int offset = 0;

        while (retry-- > 0) {
            // Check for stop request
            if (stopped) {
                return -1;
            }

            if (offset >= buffer.length) {
                return -1;
            }

            // Each receive writes after the bytes already gathered, so a reply split across
            // datagrams is joined.
            packet = new DatagramPacket(buffer, offset, buffer.length - offset);
            try {
                socket.receive(packet);
                length = packet.getLength();
            } catch (IOException ignored) {
                length = -1;
            }

            // A timeout on the first attempt leaves length at -1 and ends the wait.
            if (length < 1) {
                // No data received... Too bad.
                break;
            }
            offset += length;

            if (offset < responseHeader.length) {
                // The size is too small to process.
                NetUtil.sleepBriefly();
                continue;
            }
            byte[] target = NetUtil.findSequence(responseHeader, buffer, 8);
            if (target == null) {
                return -1;
            }
            // buffer is replaced by the array that findSequence returns, so the length check below
            // and the thread's offsets 22 and 28 count from it.
            buffer = target;
            length = offset;

            // The reply is complete once it holds 16 header bytes plus the big-endian length in
            // bytes 12 to 15. A field of 00 00 00 30 needs 48 + 16 = 64 bytes; with fewer, it
            // waits briefly and receives again.
            if (length < (target[14] & 0xFF) * 256 + (target[13] & 0xFF) * 256 * 256
                    + (target[12] & 0xFF) * 256 * 256 * 256 + (target[15] & 0xFF) + 16) {
                NetUtil.sleepBriefly();
                continue;
            }
            return length;
        }
        return -1;
    }

    /**
     * Printer search
     *
     * @param callback Search result receiver
     * @return 0 if the search was started, -1 if a search is already running
     */
    @Override
    public final int startSearch(@NonNull SearchPrinterCallback callback) {
        // The search runs on its own thread.
        synchronized (this) {
            // Only one thread runs per instance; a second call while searching returns -1 and
            // leaves stopped unchanged.
            if (searching) {
                return -1;
            }
            searching = true;
            stopped = false;

            new UdpSearchThread(this, callback).start();

            return 0;
        }
    }

    /**
     * Stop printer search
     * <p>
     * Note: not synchronized, so a running search can be stopped at any time.
     *
     * @return always 0
     */
    @Override
    public final int stopSearch() {
        // The thread sees the flag at its next loop check or at the next receiveResponse attempt.
        stopped = true;
        return 0;
    }
}
