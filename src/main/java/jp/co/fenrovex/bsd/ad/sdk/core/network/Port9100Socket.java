/*
 * A plain TCP connection to a printer's raw print port (9100; the system property
 * "canon.port9100" points it elsewhere, e.g. at a local test printer). open returns 0 on success
 * and a negative code on failure; write returns the number of bytes written or -1 once the
 * connection is broken.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.network;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class Port9100Socket {
    private static final int CONNECT_TIMEOUT_MS = 5000;
    private static final int WRITE_TIMEOUT_MS = 30000;

    private Socket socket;
    private OutputStream out;

    public int open(String host) {
        if (host == null || host.isEmpty()) {
            return -1;
        }
        try {
            Socket s = new Socket();
            s.connect(new InetSocketAddress(host, Integer.getInteger("canon.port9100", 9100)), CONNECT_TIMEOUT_MS);
            s.setSoTimeout(WRITE_TIMEOUT_MS);
            socket = s;
            out = s.getOutputStream();
            return 0;
        } catch (IOException e) {
            close();
            return -2;
        }
    }

    public int write(byte[] data, int offset, int length) {
        if (!isOpen()) {
            return -1;
        }
        try {
            out.write(data, offset, length);
            out.flush();
            return length;
        } catch (IOException e) {
            close();
            return -1;
        }
    }

    public boolean isOpen() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    public void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        out = null;
    }
}
