/*
 * Part of the stand-in for outside servers: WeChat's sign-in API (api.weixin.qq.com, WxHelp's
 * app.wxapi.url). sns/oauth2/access_token trades the code WeChat handed the app for an access token
 * and the openid that code stands for (one code, one openid, derived from the code);
 * sns/userinfo answers that user's nickname and head image for a token it handed out with its
 * openid. Anything else gets WeChat's error JSON (errcode, errmsg).
 */
package com.bralevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class StubWeChat {
    /** Handed-out access tokens and the openid each belongs to. */
    private static final Map<String, String> TOKENS = new HashMap<>();

    private StubWeChat() {
    }

    static void accessToken(HttpExchange ex) throws IOException {
        String code = StubApi.string(query(ex), "code");
        if (code.isEmpty()) {
            answer(ex, error(40029, "invalid code"));
            return;
        }
        String openid = "o" + UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        String token = UUID.randomUUID().toString().replace("-", "");
        synchronized (TOKENS) {
            TOKENS.put(token, openid);
        }
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("expires_in", 7200);
        o.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        o.addProperty("openid", openid);
        o.addProperty("scope", "snsapi_userinfo");
        answer(ex, o);
    }

    static void userInfo(HttpExchange ex) throws IOException {
        JsonObject q = query(ex);
        String openid = StubApi.string(q, "openid");
        String owner;
        synchronized (TOKENS) {
            owner = TOKENS.get(StubApi.string(q, "access_token"));
        }
        if (owner == null || !owner.equals(openid)) {
            answer(ex, owner == null ? error(40001, "invalid credential, access_token is invalid or not latest")
                    : error(40003, "invalid openid"));
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("openid", openid);
        o.addProperty("nickname", "微信用户" + openid.substring(openid.length() - 4));
        o.addProperty("sex", 0);
        o.addProperty("province", "");
        o.addProperty("city", "");
        o.addProperty("country", "");
        o.addProperty("headimgurl", StubServers.base() + "store/content/page.png");
        o.add("privilege", new JsonArray());
        answer(ex, o);
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return o;
    }

    /** The request's query parameters, read as the form bodies the server keeps. */
    private static JsonObject query(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawQuery();
        return StubServers.form((raw == null ? "" : raw).getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange ex, JsonObject reply) throws IOException {
        StubServers.send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }
}
