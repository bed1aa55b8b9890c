/*
 * Stand-in for the app's own servers (api.example, lib.example, the app store's kf_info/update files,
 * the feedback form and the Office-to-PDF converter) and WeChat's sign-in API (StubWeChat), which can't
 * be had here. One HTTP server on 127.0.0.1 serves every path the code calls, computing its answers
 * from the data files under stubs/server-data/ (-Dstub.data.dir) and keeping what is posted in memory
 * and under target/stub-server/ (-Dstub.posted.dir). start() points the app's URL settings at it.
 */
package com.bralevio.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServers {
    /** The app's URL settings, each read where the code sets that URL. */
    public static final String API_URL = "app.api.url";
    public static final String LIB_URL = "app.lib.url";
    public static final String FEEDBACK_URL = "app.feedback.url";
    public static final String KF_INFO_URL = "app.kfinfo.url";
    public static final String UPDATE_URL = "app.update.url";
    public static final String CONVERTER_URL = "app.converter.url";
    public static final String WXAPI_URL = "app.wxapi.url";

    private static HttpServer server;
    /** The api service; package-visible only for the test-side PaidOrders (src/test), nothing else. */
    static StubApi api;
    private static String base;
    /** Everything posted to the server, in arrival order: path, then body. */
    static final List<String[]> POSTED = new ArrayList<>();

    private StubServers() {
    }

    /**
     * Starts the server once (-Dstub.port, default a free port) and sets the app's URL settings to
     * it; later calls return the same settings.
     */
    public static synchronized Map<String, String> start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                        Integer.getInteger("stub.port", 0)), 0);
            } catch (IOException e) {
                throw new IllegalStateException("stub server: " + e.getMessage(), e);
            }
            api = new StubApi();
            StubLibrary lib = new StubLibrary();
            server.createContext("/api/app/", ex -> {
                JsonObject body = body(ex);
                answer(ex, body == null ? unsigned() : safe(() -> api.call(path(ex, "/api/app/"), body)));
            });
            server.createContext("/lib/app/", ex -> {
                JsonObject body = body(ex);
                answer(ex, body == null ? unsigned() : safe(() -> lib.call(path(ex, "/lib/app/"), body)));
            });
            server.createContext("/api/printWanNeng/api/users/feedback", ex -> {
                keep("feedback", form(readAll(ex.getRequestBody())));
                answer(ex, envelope(JsonNull.INSTANCE));
            });
            server.createContext("/store/", StubServers::file);
            server.createContext("/converter/", StubConverter::convert);
            server.createContext("/wxapi/sns/oauth2/access_token", StubWeChat::accessToken);
            server.createContext("/wxapi/sns/userinfo", StubWeChat::userInfo);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        Map<String, String> urls = new LinkedHashMap<>();
        urls.put(API_URL, base + "api/app/");
        urls.put(LIB_URL, base + "lib/app/");
        urls.put(FEEDBACK_URL, base + "api/printWanNeng/api/users/feedback");
        urls.put(KF_INFO_URL, base + "store/AndroidInfo/kf_info.json");
        urls.put(UPDATE_URL, base + "store/AndroidInfo/app/2.apk");
        urls.put(CONVERTER_URL, base + "converter/Pdf/PdfController/converterPdf");
        urls.put(WXAPI_URL, base + "wxapi/");
        for (Map.Entry<String, String> e : urls.entrySet()) {
            System.setProperty(e.getKey(), e.getValue());
        }
        return urls;
    }

    /** The server's own address, for links the data files give as "${base}...". */
    static String base() {
        return base;
    }

    /** A data file's text, with ${base} replaced by the server's address. */
    static String data(String name) {
        File f = new File(System.getProperty("stub.data.dir", "stubs/server-data"), name);
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("${base}", base);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: no data file " + f, e);
        }
    }

    static JsonElement json(String name) {
        return JsonParser.parseString(data(name));
    }

    /** Keeps a posted body: in memory and as a numbered file in the posted folder. */
    static synchronized void keep(String what, JsonElement body) {
        POSTED.add(new String[]{what, body.toString()});
        File dir = new File(System.getProperty("stub.posted.dir", "target/stub-server"), what);
        dir.mkdirs();
        try {
            Files.write(new File(dir, System.currentTimeMillis() + "-" + POSTED.size() + ".json").toPath(),
                    body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            System.err.println("stub server: can't keep " + what + ": " + e);
        }
    }

    /** The bodies kept under one name, oldest first. */
    public static synchronized List<String> posted(String what) {
        List<String> list = new ArrayList<>();
        for (String[] p : POSTED) {
            if (p[0].equals(what)) {
                list.add(p[1]);
            }
        }
        return list;
    }

    static JsonObject envelope(JsonElement data) {
        return envelope(200, "success", data);
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static String path(HttpExchange ex, String prefix) {
        return ex.getRequestURI().getPath().substring(prefix.length());
    }

    private static JsonObject unsigned() {
        return envelope(401, "签名错误", JsonNull.INSTANCE);
    }

    /** The request's JSON object, or null when it is not signed as the app's interceptors sign. */
    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = StubCodec.request(ex, readAll(ex.getRequestBody()));
        if (text == null) {
            return null;
        }
        JsonElement e = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A call's answer; a fault of the server itself answers code 500 with its message. */
    private static JsonObject safe(java.util.function.Supplier<JsonObject> call) {
        try {
            return call.get();
        } catch (RuntimeException e) {
            return envelope(500, String.valueOf(e.getMessage()), JsonNull.INSTANCE);
        }
    }

    private static void answer(HttpExchange ex, JsonObject reply) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", StubCodec.response(ex, reply.toString()));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** GET of the app store's files (kf_info.json, the update package), content images and legal pages, from data/store/. */
    private static void file(HttpExchange ex) throws IOException {
        File root = new File(System.getProperty("stub.data.dir", "stubs/server-data"), "store");
        File f = new File(root, path(ex, "/store/"));
        if (!f.getCanonicalPath().startsWith(root.getCanonicalPath()) || !f.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = f.getName();
        String type = name.endsWith(".json") ? "application/json" : name.endsWith(".html") ? "text/html; charset=utf-8"
                : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static JsonObject form(byte[] body) throws IOException {
        JsonObject o = new JsonObject();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                o.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return o;
    }
}
