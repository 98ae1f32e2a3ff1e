package com.pingan.baselibs.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonUtils {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * The object the JSON holds, or null when the text is empty or not of that shape.
     */
    public static <T> T parseObject(String json, Class<T> type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static <T> List<T> parseList(String json, Class<T> type) {
        try {
            return gson.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Whether the two objects give the same JSON.
     */
    public static boolean isSame(Object a, Object b) {
        return toJson(a).equals(toJson(b));
    }
}
