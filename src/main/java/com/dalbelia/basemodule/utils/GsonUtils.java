/*
 * Holds one shared Gson instance and the parsing helpers built on it. The instance uses a fixed
 * date format, writes null fields, routes Strings through StringConverter and skips any field
 * named fileUri. The String-based fromJson and fromJsonList swallow parse errors and return
 * fallbacks. The Reader-based overloads build generic HttpResult types with ParameterizedTypeImpl
 * and let errors reach the caller.
 */
package com.dalbelia.basemodule.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.dalbelia.basemodule.mode.HttpResult;
import com.dalbelia.basemodule.mode.PageResult;

import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls()
            .registerTypeAdapter(String.class, new StringConverter())
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes fieldAttributes) {
                    // The match is by name alone, so a field named fileUri in any class is skipped
                    // both when writing and when reading.
                    return fieldAttributes.getName().equals("fileUri");
                }

                @Override
                public boolean shouldSkipClass(Class<?> aClass) {
                    return false;
                }
            })
            .create();

    /**
     * Returns the parsed object, or after a failure or null result (empty input gives null) a new
     * default instance. Null comes back only when bClass has no accessible no-argument
     * constructor.
     */
    public static <B> B fromJson(String data, Class<B> bClass) {
        B b = null;
        try {
            b = GSON.fromJson(data, bClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (b == null)
            try {
                b = bClass.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        return b;
    }

    public static <B> List<B> fromJsonList(String data, Class<B> bClass) {
        // A Class cannot carry a generic argument, so List<B> is built at runtime for Gson to know
        // the element type.
        Type type = new ParameterizedTypeImpl(List.class, new Class[]{bClass});
        List<B> list = null;
        try {
            list = GSON.fromJson(data, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Never returns null; bad or empty input yields an empty list.
        if (list == null) list = new ArrayList<>();
        return list;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * 通用格式反序列化
     *
     * @param json json字符
     * @param type 业务数据类型
     * @param <T>  业务数据类型
     * @return 反序列化后的实体
     */
    public static <T> HttpResult<T> fromJson(Reader json, Class<T> type) {
        // Nothing is caught here, so a parse error propagates to the caller.
        Type typeToken = new ParameterizedTypeImpl(HttpResult.class, new Type[]{type});
        return GSON.fromJson(json, typeToken);
    }

    /**
     * 通用格式反序列化(列表)
     *
     * @param json json字符
     * @param type 业务数据类型
     * @param <T>  业务数据类型
     * @return 反序列化后的实体
     */
    public static <T> HttpResult<List<T>> fromJsonList(Reader json, Class<T> type) {
        // Nests the types as HttpResult<List<T>>, so each list element is parsed as T.
        Type typeToken = new ParameterizedTypeImpl(HttpResult.class, new Type[]{
                new ParameterizedTypeImpl(List.class, new Type[]{type})
        });
        return GSON.fromJson(json, typeToken);
    }

    public static <T> HttpResult<PageResult<T>> fromJsonPagerList(Reader json, Class<T> type) {
        Type typeToken = new ParameterizedTypeImpl(HttpResult.class, new Type[]{
                new ParameterizedTypeImpl(PageResult.class, new Type[]{type})
        });
        return GSON.fromJson(json, typeToken);
    }

    public static class StringConverter implements JsonSerializer<String>, JsonDeserializer<String> {

        private StringConverter() {
        }

        @Override
        public JsonElement serialize(String object, Type type, JsonSerializationContext jsonSerializationContext) {
            // The literal text "null" is written as an empty string, the same as a null value.
            if (object == null || "null".equals(object))
                return new JsonPrimitive("");

            return new JsonPrimitive(object);
        }

        @Override
        public String deserialize(JsonElement json, Type typeOfT,
                                  JsonDeserializationContext context) throws JsonParseException {
            // A JSON object or array where a String is expected makes getAsJsonPrimitive throw.
            return json.getAsJsonPrimitive().getAsString();
        }

    }

    public static class ParameterizedTypeImpl implements ParameterizedType {

        private final Class raw;
        private final Type[] args;

        public ParameterizedTypeImpl(Class raw, Type[] args) {
            this.raw = raw;
            // A null argument array becomes an empty one, so getActualTypeArguments never returns
            // null.
            this.args = args != null ? args : new Type[0];
        }

        @Override
        public Type[] getActualTypeArguments() {
            return args;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

        @Override
        public Type getRawType() {
            return raw;
        }
    }

}
