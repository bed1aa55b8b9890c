/*
 * Part of the stand-in for the app's servers: reads request bodies in the form the app's interceptors
 * (com.dalbelia.basemodule.request.interceptor) send them: plain JSON, with a "timestamp" header and
 * a "sign" header, the SHA-256 hex of the body text followed by that timestamp. Answers are plain JSON.
 */
package com.bralevio.stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class StubCodec {
    private StubCodec() {
    }

    /** The JSON text of a signed request body, or null when the signature is missing or wrong. */
    static String request(HttpExchange ex, byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8);
        String timestamp = ex.getRequestHeaders().getFirst("timestamp");
        String sign = ex.getRequestHeaders().getFirst("sign");
        return timestamp != null && sha256(text + timestamp).equalsIgnoreCase(sign) ? text : null;
    }

    /** The bytes of an answer's JSON text. */
    static byte[] response(HttpExchange ex, String json) {
        return json.getBytes(StandardCharsets.UTF_8);
    }

    private static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
