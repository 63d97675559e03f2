/*
 * Serializes objects to JSON with one Gson instance reused for every call.
 */
package com.velrarex.wallet.utils;

import com.google.gson.Gson;

/** JSON through one shared Gson. */
public final class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static String toGsonString(Object object) {
        return GSON.toJson(object);
    }
}
