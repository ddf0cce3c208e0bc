package com.zx.sdk.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonHelper {
    private static final Gson gson = new Gson();

    public static <T> T from(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static Object from(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
