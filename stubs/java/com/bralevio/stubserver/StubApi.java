/*
 * Part of the stand-in for the app's servers: the api.example service (HttpRetrofit's base URL).
 * Sign-in and billing are plain: a sign-in gives a user without VIP, an order is created and never
 * paid (only a test may mark one paid, through src/test's PaidOrders, which is why the order and user
 * stores are package-visible). Configuration, questionnaire, prices, coupon and comment settings come from data/api/.
 */
package com.bralevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class StubApi {
    /** Signed-in users by their sign-in id (openId or huaWeiId), and by userId. */
    private final Map<String, JsonObject> usersByLogin = new HashMap<>();
    final Map<Integer, JsonObject> usersById = new HashMap<>();
    /** Orders by orderId; none of them is ever paid. */
    final Map<String, JsonObject> orders = new HashMap<>();
    private int nextUserId = 1000;

    synchronized JsonObject call(String path, JsonObject body) {
        switch (path) {
            case "api/users/wxUserLogin":
                return body.has("openId") ? signIn("openId", body) : user(body);
            case "api/users/huaWeiUserLogin":
                return signIn("huaWeiId", body);
            case "api/users/userLogout":
                return logout(body);
            case "api/configAll/getConfigAll":
                return StubServers.envelope(StubServers.json("api/config.json"));
            case "api/getPrivacyAgreement/getPrivacyAgreement":
                return StubServers.envelope(StubServers.json("api/privacy.json"));
            case "api/commentConfig/getCommentConfig":
                return StubServers.envelope(StubServers.json("api/comment_config.json"));
            case "api/guideInfo/getGuideInfoList":
                return StubServers.envelope(StubServers.json("api/questionnaire.json"));
            case "VipPriceApi/getCoupon":
                return StubServers.envelope(StubServers.json("api/coupon.json"));
            case "api/feedback/complaint":
                StubServers.keep("complaint", body);
                return StubServers.envelope(JsonNull.INSTANCE);
            case "api/guideInfo/addGuideRecord":
                StubServers.keep("questionnaire", body);
                return StubServers.envelope(JsonNull.INSTANCE);
            case "api/vipPrice/getVipPriceList":
                return StubServers.envelope(page(prices(couponState(body))));
            case "VipPriceApi/getHomeVipPrice":
                return suggestVip(couponState(body));
            case "api/wxPay/newOrder":
                return wxOrder(body);
            case "api/aLiPay/newOrder":
                return aliOrder(body);
            case "huaWeiPay/newOrder":
                return huaweiOrder(body);
            case "api/wxPay/searchOrder":
            case "api/aLiPay/searchOrder":
                return searchOrder(body);
            case "huaWeiPay/deliverOrder":
                // a purchase is delivered only once it is paid, and no order here ever is
                return StubServers.envelope(402, "订单未支付", JsonNull.INSTANCE);
            case "HuaWeiPayApi/searchOrder":
                return StubServers.envelope(page(new JsonArray()));
            case "HuaWeiPayApi/replenishOrder":
                return replenish(body);
            default:
                return StubServers.envelope(404, "no such path: " + path, JsonNull.INSTANCE);
        }
    }

    private JsonObject signIn(String key, JsonObject body) {
        String login = string(body, key);
        if (login.isEmpty()) {
            return StubServers.envelope(400, "缺少" + key, JsonNull.INSTANCE);
        }
        JsonObject user = usersByLogin.get(key + ":" + login);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", nextUserId++);
            user.addProperty(key, login);
            user.addProperty("userName", body.has("name") ? string(body, "name") : "用户" + user.get("userId"));
            user.addProperty("img", string(body, "img"));
            user.addProperty("vipState", 0);
            user.addProperty("perpetualState", 0);
            user.add("vipData", new JsonArray());
            user.addProperty("createTime", now());
            usersByLogin.put(key + ":" + login, user);
            usersById.put(user.get("userId").getAsInt(), user);
        }
        user.addProperty("updateTime", now());
        return StubServers.envelope(user.deepCopy());
    }

    /** Sign-in again by userId (MainActivity's background re-login). */
    private JsonObject user(JsonObject body) {
        JsonObject user = usersById.get(integer(body, "userId"));
        return user == null ? StubServers.envelope(401, "用户不存在", JsonNull.INSTANCE)
                : StubServers.envelope(user.deepCopy());
    }

    private JsonObject logout(JsonObject body) {
        JsonObject user = usersById.remove(integer(body, "userId"));
        if (user == null) {
            return StubServers.envelope(401, "用户不存在", JsonNull.INSTANCE);
        }
        usersByLogin.values().remove(user);
        return StubServers.envelope(JsonNull.INSTANCE);
    }

    private static int couponState(JsonObject body) {
        return integer(body, "couponState") == 1 ? 1 : 0;
    }

    /** The price groups of data/api/vip_prices.json, each keeping the prices of one coupon state. */
    private static JsonArray prices(int couponState) {
        JsonArray groups = StubServers.json("api/vip_prices.json").getAsJsonArray();
        for (JsonElement g : groups) {
            JsonArray kept = new JsonArray();
            for (JsonElement p : g.getAsJsonObject().getAsJsonArray("data")) {
                if (integer(p.getAsJsonObject(), "couponState") == couponState) {
                    kept.add(p);
                }
            }
            g.getAsJsonObject().add("data", kept);
        }
        return groups;
    }

    /** The first watermark-free price of the coupon state: the one the home page suggests. */
    private static JsonObject suggestVip(int couponState) {
        JsonObject bean = new JsonObject();
        for (JsonElement g : prices(couponState)) {
            JsonArray data = g.getAsJsonObject().getAsJsonArray("data");
            if ("deWatermark".equals(string(g.getAsJsonObject(), "priceType")) && data.size() > 0) {
                bean.add("vipPrice", data.get(0));
                break;
            }
        }
        bean.addProperty("priceState", bean.has("vipPrice"));
        return StubServers.envelope(bean);
    }

    /** The price entry a vipPriceId names, or null. */
    static JsonObject price(JsonObject body) {
        int id = integer(body, "vipPriceId");
        for (int state = 0; state <= 1; state++) {
            for (JsonElement g : prices(state)) {
                for (JsonElement p : g.getAsJsonObject().getAsJsonArray("data")) {
                    if (integer(p.getAsJsonObject(), "vipId") == id) {
                        return p.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private JsonObject newOrder(JsonObject body, String channel) {
        JsonObject price = price(body);
        if (price == null) {
            return null;
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
        order.addProperty("channel", channel);
        order.addProperty("vipPriceId", integer(body, "vipPriceId"));
        order.addProperty("userId", integer(body, "userId"));
        order.addProperty("totalFee", Math.round(Double.parseDouble(string(price, "price")) * 100));
        order.addProperty("orderTime", now());
        order.addProperty("state", 0);
        orders.put(order.get("id").getAsString(), order);
        return order;
    }

    private JsonObject wxOrder(JsonObject body) {
        JsonObject order = newOrder(body, "wx");
        if (order == null) {
            return StubServers.envelope(400, "价格不存在", JsonNull.INSTANCE);
        }
        JsonObject result = new JsonObject();
        result.addProperty("return_code", "SUCCESS");
        result.addProperty("return_msg", "OK");
        result.addProperty("result_code", "SUCCESS");
        result.addProperty("trade_type", "APP");
        // A WeChat Pay unified-order answer carries a prepay_id issued by WeChat and a signature.
        // Here prepay_id is "wx" followed by the stub's own order id, and sign is left empty.
        result.addProperty("prepay_id", "wx" + order.get("id").getAsString());
        result.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", ""));
        result.addProperty("sign", "");
        JsonObject bean = new JsonObject();
        bean.addProperty("orderId", order.get("id").getAsString());
        bean.add("orderResult", result);
        return StubServers.envelope(bean);
    }

    private JsonObject aliOrder(JsonObject body) {
        JsonObject order = newOrder(body, "ali");
        if (order == null) {
            return StubServers.envelope(400, "价格不存在", JsonNull.INSTANCE);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("orderId", order.get("id").getAsString());
        // An Alipay app-payment order string is a signed set of parameters such as app_id, method,
        // biz_content and sign. This one holds only the trade number and the amount in yuan: a
        // totalFee of 1990 gives total_amount=19.9.
        bean.addProperty("orderUrl", "out_trade_no=" + order.get("id").getAsString()
                + "&total_amount=" + order.get("totalFee").getAsLong() / 100.0);
        return StubServers.envelope(bean);
    }

    private JsonObject huaweiOrder(JsonObject body) {
        JsonObject order = newOrder(body, "huawei");
        if (order == null) {
            return StubServers.envelope(400, "价格不存在", JsonNull.INSTANCE);
        }
        JsonObject info = order.deepCopy();
        info.addProperty("outTradeNo", order.get("id").getAsString());
        info.addProperty("notifyUrl", StubServers.base() + "api/app/huaWeiPay/deliverOrder");
        info.remove("channel");
        return StubServers.envelope(info);
    }

    /** An order's payment state: never paid, so status false and the user as they are. */
    private JsonObject searchOrder(JsonObject body) {
        JsonObject order = orders.get(string(body, "orderId"));
        if (order == null) {
            return StubServers.envelope(404, "订单不存在", JsonNull.INSTANCE);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("status", order.get("state").getAsInt() == 1);
        JsonObject user = usersById.get(order.get("userId").getAsInt());
        bean.add("users", user == null ? JsonNull.INSTANCE : user.deepCopy());
        return StubServers.envelope(bean);
    }

    /**
     * Re-delivery of store purchases the app still owns: each purchase's developerPayload names the
     * order it was bought for, and only a paid order is delivered (true); nothing else is.
     */
    private JsonObject replenish(JsonObject body) {
        JsonArray results = new JsonArray();
        String list = string(body, "list");
        JsonElement purchases = list.isEmpty() ? new JsonArray() : JsonParser.parseString(list);
        for (JsonElement p : purchases.isJsonArray() ? purchases.getAsJsonArray() : new JsonArray()) {
            String data = string(p.getAsJsonObject(), "inAppPurchaseData");
            JsonObject order = data.isEmpty() ? null
                    : orders.get(string(JsonParser.parseString(data).getAsJsonObject(), "developerPayload"));
            results.add(order != null && order.get("state").getAsInt() == 1);
        }
        return StubServers.envelope(page(results));
    }

    static JsonObject page(JsonArray list) {
        JsonObject page = new JsonObject();
        page.add("list", list);
        return page;
    }

    static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int integer(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(string(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
