/*
 * jipp's IppClientTransport over HTTP: each request is one POST of application/ipp to the printer
 * URI (ipp:// → http://, ipps:// → https://, port 631 when none is given), the packet followed by
 * the document stream, if any, sent chunked. The response packet and whatever follows it are read
 * back. A request may carry a tag (the printer key): abort(tag) marks the tag cancelled and drops
 * its open connections, so a blocked query ends at once, and further requests under the tag fail
 * until clearCancellation(tag). With acceptSelfSignedCerts, ipps connections trust any
 * certificate and host name, as printers mostly present self-signed ones.
 */
package com.bralevio.printsupport.driver.ipp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hp.jipp.encoding.IppInputStream;
import com.hp.jipp.encoding.IppPacket;
import com.hp.jipp.trans.IppClientTransport;
import com.hp.jipp.trans.IppPacketData;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class HttpIppClientTransport implements IppClientTransport {
    private static final int CONNECT_TIMEOUT_MS = 10_000;
    private static final int READ_TIMEOUT_MS = 60_000;

    private final boolean acceptSelfSignedCerts;
    private final Set<String> cancelledTags = ConcurrentHashMap.newKeySet();
    private final Map<String, Set<HttpURLConnection>> openConnections = new ConcurrentHashMap<>();

    public HttpIppClientTransport(boolean acceptSelfSignedCerts) {
        this.acceptSelfSignedCerts = acceptSelfSignedCerts;
    }

    @NonNull
    @Override
    public IppPacketData sendData(@NonNull URI uri, @NonNull IppPacketData request) throws IOException {
        return sendData(uri, request, null);
    }

    @NonNull
    public IppPacketData sendData(@NonNull URI uri, @NonNull IppPacketData request, @Nullable String tag) throws IOException {
        // This first check rejects a request under an already aborted tag before any socket is
        // opened.
        checkCancelled(tag);
        HttpURLConnection connection = open(uri);
        Set<HttpURLConnection> tagged = null;
        if (tag != null) {
            // computeIfAbsent with a concurrent key set lets several threads sending under the
            // same tag share one set without extra locking.
            tagged = openConnections.computeIfAbsent(tag, k -> ConcurrentHashMap.newKeySet());
            tagged.add(connection);
        }
        try {
            // abort marks the tag before it removes the set. If abort runs after computeIfAbsent
            // but before add, this connection lands in a set abort has already taken and will not
            // disconnect. This second check catches that case because the mark is already set.
            checkCancelled(tag);
            InputStream document = request.getData();
            if (document != null) {
                // Chunk length 0 selects HttpURLConnection's default chunk size. The document
                // stream's length is unknown, so the body is streamed in chunks rather than
                // buffered whole to compute a Content-Length.
                connection.setChunkedStreamingMode(0);
            }
            // Closing the buffered stream flushes the last bytes before getResponseCode waits for
            // the reply. The packet must be written before the document bytes.
            try (OutputStream out = new BufferedOutputStream(connection.getOutputStream())) {
                request.getPacket().write(out);
                if (document != null) {
                    byte[] buffer = new byte[32 * 1024];
                    int n;
                    while ((n = document.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            // Any status other than 200 fails the request, including other 2xx codes.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("IPP HTTP status " + code + " from " + uri);
            }
            byte[] body;
            // The whole body is read into memory so that finally can disconnect while the caller
            // still reads from the returned stream.
            try (InputStream in = connection.getInputStream()) {
                body = readAll(in);
            }
            IppInputStream ippIn = new IppInputStream(new ByteArrayInputStream(body));
            IppPacket response = ippIn.readPacket();
            // ippIn is positioned after the response packet, so the caller reads any trailing data
            // from memory, not from the socket.
            return new IppPacketData(response, ippIn);
        } catch (IOException e) {
            // If abort disconnected this connection, the resulting read or write error is replaced
            // by the cancellation error, so callers can tell an abort from a network failure.
            // Otherwise the original error is rethrown.
            checkCancelled(tag);
            throw e;
        } finally {
            // Only this connection is removed, and the tag's set stays in the map even when it
            // becomes empty.
            if (tagged != null) {
                tagged.remove(connection);
            }
            // Runs on success and failure alike, so no connection is left open.
            connection.disconnect();
        }
    }

    /** 取消某个 tag 下进行中的请求，并拒绝其后续请求，直到 clearCancellation。 */
    public void abort(@NonNull String tag) {
        // The mark is set before connections are dropped, so a sendData running between its own
        // checks still sees the cancellation.
        cancelledTags.add(tag);
        // Removing the set means later registrations under this tag go into a new set, but
        // checkCancelled rejects those requests anyway.
        Set<HttpURLConnection> connections = openConnections.remove(tag);
        if (connections != null) {
            for (HttpURLConnection connection : connections) {
                // Disconnecting from this thread makes the blocked write or read in sendData
                // throw, and that error then becomes a cancellation error in its catch block.
                connection.disconnect();
            }
        }
    }

    public void clearCancellation(@NonNull String tag) {
        // Only this call lifts the mark; without it every later request under the tag fails.
        cancelledTags.remove(tag);
    }

    private void checkCancelled(@Nullable String tag) throws IOException {
        if (tag != null && cancelledTags.contains(tag)) {
            throw new IOException("IPP request cancelled: " + tag);
        }
    }

    private HttpURLConnection open(URI uri) throws IOException {
        // A URI with no scheme is treated as ipp, and "https" counts as TLS just like "ipps".
        String scheme = uri.getScheme() == null ? "ipp" : uri.getScheme().toLowerCase();
        boolean tls = scheme.equals("ipps") || scheme.equals("https");
        int port = uri.getPort() > 0 ? uri.getPort() : IppDriver.PORT_DEFAULT;
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        URL url = new URL(tls ? "https" : "http", uri.getHost(), port, path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        if (tls && acceptSelfSignedCerts && connection instanceof HttpsURLConnection) {
            HttpsURLConnection https = (HttpsURLConnection) connection;
            https.setSSLSocketFactory(trustAllFactory());
            https.setHostnameVerifier((host, session) -> true);
        }
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        // Output must be enabled before getOutputStream can be used to send the POST body.
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/ipp");
        connection.setRequestProperty("Accept", "application/ipp");
        return connection;
    }

    private static SSLSocketFactory trustAllFactory() throws IOException {
        try {
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }}, null);
            return ssl.getSocketFactory();
        } catch (Exception e) {
            throw new IOException("TLS setup failed", e);
        }
    }

    /**
     * Reads until end of stream, and the buffer grows with the body, so there is no size limit.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16 * 1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
