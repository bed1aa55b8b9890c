/*
 * Part of the stand-in for the app's servers: reads request bodies and writes answers in the form
 * the app's interceptors (com.dalbelia.basemodule.request.interceptor) send and expect.
 */
package com.bralevio.stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;

final class StubCodec {
    private StubCodec() {
    }

    /** The JSON text of a request body. */
    static String request(HttpExchange ex, byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The bytes of an answer's JSON text. */
    static byte[] response(HttpExchange ex, String json) {
        return json.getBytes(StandardCharsets.UTF_8);
    }
}
