package com.bralevio.stubserver;

import com.google.gson.JsonObject;

/**
 * Test code only: plays the payment platform telling the server stand-in that every open order was
 * paid (the stand-in itself never does). Each buyer gets the membership of the price they ordered.
 */
public final class PaidOrders {
    private PaidOrders() {
    }

    public static void payAll() {
        synchronized (StubServers.api) {
            for (JsonObject order : StubServers.api.orders.values()) {
                JsonObject user = StubServers.api.usersById.get(order.get("userId").getAsInt());
                if (order.get("state").getAsInt() == 1 || user == null) {
                    continue;
                }
                order.addProperty("state", 1);
                String type = StubApi.string(StubApi.price(order), "priceType");
                JsonObject vip = new JsonObject();
                vip.addProperty("vipType", type);
                vip.addProperty("vipState", 1);
                user.getAsJsonArray("vipData").add(vip);
                user.addProperty("vipState", 1);
                user.addProperty("vipType", type);
            }
        }
    }
}
