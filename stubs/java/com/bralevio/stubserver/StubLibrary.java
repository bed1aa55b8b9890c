/*
 * Part of the stand-in for the app's servers: the lib.example content library (HttpRetrofitZiliao's
 * base URL). Its grades, home tabs, content tree and print details come from data/lib/; each answer
 * is cut from them by the grade, tab, label, scene or id the request names.
 */
package com.bralevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class StubLibrary {

    JsonObject call(String path, JsonObject body) {
        String grade = StubApi.string(body, "gradeId");
        switch (path) {
            case "api/gradeType/getGradeType":
                return StubServers.envelope(StubApi.page(StubServers.json("lib/grades.json").getAsJsonArray()));
            case "api/homeData/getHomeTopData":
                return StubServers.envelope(StubApi.page(select(StubServers.json("lib/top_data.json").getAsJsonArray(),
                        "gradeId", grade.isEmpty() ? defaultGrade() : grade, "")));
            case "api/homeData/getHomeBottomData":
                return StubServers.envelope(StubApi.page(withChildren(select(select(nodes(),
                        "topDataId", StubApi.string(body, "topDataId"), null), "gradeId", grade, ""), grade)));
            case "api/DatabaseLabelCatalog/getLeftLabel":
                return StubServers.envelope(StubApi.page(select(select(nodes(),
                        "sceneId", StubApi.string(body, "sceneId"), null), "parentId", "0", null)));
            case "api/DatabaseLabelCatalog/getDatabaseContents":
                return StubServers.envelope(StubApi.page(withChildren(children(StubApi.string(body, "ID"), grade), grade)));
            case "api/homeData/getSeeMoreData": {
                JsonObject node = node(StubApi.string(body, "id"));
                return node == null ? missing(body) : StubServers.envelope(withChildren(node, grade));
            }
            case "api/classify/searchResourcesDataByIocId":
            case "api/classify/searchResourcesDataDetails":
            case "api/classify/searchPrintList":
                return type(body, grade);
            case "api/classify/searchPrintDetails": {
                JsonArray found = select(StubServers.json("lib/print_details.json").getAsJsonArray(),
                        "id", StubApi.string(body, "id"), null);
                return found.size() == 0 ? missing(body) : StubServers.envelope(found.get(0));
            }
            default:
                return StubServers.envelope(404, "no such path: " + path, JsonNull.INSTANCE);
        }
    }

    private static JsonObject missing(JsonObject body) {
        return StubServers.envelope(404, "资源不存在: " + StubApi.string(body, "id"), JsonNull.INSTANCE);
    }

    /**
     * The screen for an item (its tag, the page type asked for) and, as JSON text, what that screen
     * lists: the item's children of the grade and subject asked for; tag 3 lists them as titled groups.
     */
    private JsonObject type(JsonObject body, String grade) {
        String id = StubApi.string(body, "id");
        JsonObject node = node(id);
        if (node == null) {
            return missing(body);
        }
        JsonArray items = withChildren(select(children(id, grade), "subject", StubApi.string(body, "subject"), ""), grade);
        String tag = StubApi.string(node, "tag");
        if ("3".equals(tag)) {
            JsonArray groups = new JsonArray();
            for (JsonElement e : items) {
                JsonObject group = new JsonObject();
                group.addProperty("title", StubApi.string(e.getAsJsonObject(), "name"));
                group.add("list", e.getAsJsonObject().get("resourcesData"));
                groups.add(group);
            }
            items = groups;
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("tag", tag);
        bean.addProperty("page", body.has("pageType") ? StubApi.string(body, "pageType") : StubApi.string(node, "page"));
        bean.addProperty("data", items.toString());
        return StubServers.envelope(bean);
    }

    /** The grade of a user who has chosen none: the first of the first grade type. */
    private static String defaultGrade() {
        JsonArray types = StubServers.json("lib/grades.json").getAsJsonArray();
        JsonArray grades = types.size() == 0 ? new JsonArray() : types.get(0).getAsJsonObject().getAsJsonArray("gradeTypeList");
        return grades.size() == 0 ? "" : StubApi.string(grades.get(0).getAsJsonObject(), "gradeId");
    }

    /** The content tree, flat: each item names its parent (0 for the roots). */
    private static JsonArray nodes() {
        return StubServers.json("lib/contents.json").getAsJsonArray();
    }

    private static JsonObject node(String id) {
        JsonArray found = select(nodes(), "id", id, null);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private static JsonArray children(String id, String grade) {
        return select(select(nodes(), "parentId", id, null), "gradeId", grade, "");
    }

    /** The items whose key has the wanted value; an empty wanted value, or an item value of any, keeps all. */
    private static JsonArray select(JsonArray items, String key, String wanted, String any) {
        JsonArray kept = new JsonArray();
        for (JsonElement e : items) {
            String value = StubApi.string(e.getAsJsonObject(), key);
            if (same(value, wanted) || (any != null && (wanted.isEmpty() || wanted.equals("0") || same(value, any)))) {
                kept.add(e);
            }
        }
        return kept;
    }

    /** Equal as text, or as numbers (the app sends ids both as "3" and as 3.0). */
    private static boolean same(String a, String b) {
        if (a.equals(b)) {
            return true;
        }
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static JsonArray withChildren(JsonArray items, String grade) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            out.add(withChildren(e.getAsJsonObject(), grade));
        }
        return out;
    }

    /** The item with its children of the grade (and theirs) as resourcesData; childless 0 marks a document. */
    private static JsonObject withChildren(JsonObject item, String grade) {
        JsonObject copy = item.deepCopy();
        JsonArray kids = children(StubApi.string(item, "id"), grade);
        copy.add("resourcesData", withChildren(kids, grade));
        copy.addProperty("childless", kids.size() == 0 ? 0 : 1);
        return copy;
    }
}
