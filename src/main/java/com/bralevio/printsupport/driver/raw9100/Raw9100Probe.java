/*
 * Checks whether a host accepts TCP connections on port 9100 within three seconds; any I/O
 * failure, including a timeout, returns false, and a successful socket is closed at once.
 */
package com.bralevio.printsupport.driver.raw9100;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class Raw9100Probe {
    private static final int RAW_PROBE_PORT = 9100;
    private static final int RAW_PROBE_TIMEOUT_MS = 3000;

    public static boolean probe(String ip) {
        try {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(ip, RAW_PROBE_PORT), RAW_PROBE_TIMEOUT_MS);
                return true;
            }
        } catch (IOException ignored) {
            return false;
        }
    }
}
