/*
 * Keeps one Retrofit per base URL and builds API proxies on it. The server choice is read again on
 * every getAPI, so a new server index takes effect on the next call, while proxies made earlier
 * keep their old server. AppContextUtil must be initialised before any call here, because every
 * preference read goes through it.
 */
package com.velrarex.tron_base.frame.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrarex.tron_base.frame.utils.AppContextUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the backend's Retrofit APIs. The server is a setting: the chosen server, its base URL and whether
 * it is the test chain (shasta) are read from the SharedPreferences file {@link #PREFS}.
 */
public final class IRequest {
    public static final String PREFS = "irequest";
    public static final String KEY_BASE_URL = "base_url";
    /** Each server's own base URL (0 USA, 1 Singapore); a server without one is at {@link #KEY_BASE_URL}. */
    public static final String[] KEY_SERVER_BASE_URLS = {"base_url_usa", "base_url_singapore"};
    public static final String KEY_SERVER_INDEX = "server_index";
    public static final String KEY_SHASTA = "is_shasta";
    /** Where the backend runs when nothing is set: this machine. */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8090/";

    /**
     * Keyed by base URL, so switching to a server and back reuses the first Retrofit.
     */
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();

    private IRequest() {
    }

    private static SharedPreferences prefs() {
        return AppContextUtil.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isShasta() {
        return prefs().getBoolean(KEY_SHASTA, false);
    }

    /**
     * 0 until setServerIndex stores another value.
     */
    public static int getServerIndex() {
        return prefs().getInt(KEY_SERVER_INDEX, 0);
    }

    /**
     * apply changes the in-memory value at once and writes to disk later, so the next getAPI
     * already sees the new index.
     */
    public static void setServerIndex(int index) {
        prefs().edit().putInt(KEY_SERVER_INDEX, index).apply();
    }

    /**
     * Falls back from the server's own key to base_url, then to the default. server must be 0 or
     * 1; any other index throws ArrayIndexOutOfBoundsException.
     */
    public static String getBaseUrl(int server) {
        return prefs().getString(KEY_SERVER_BASE_URLS[server], prefs().getString(KEY_BASE_URL, DEFAULT_BASE_URL));
    }

    /**
     * Synchronized because RETROFITS is a plain HashMap shared by all callers. Retrofit rejects a
     * base URL whose path does not end in "/", so stored URLs must keep the trailing slash.
     */
    public static synchronized <T> T getAPI(Class<T> api) {
        String baseUrl = getBaseUrl(getServerIndex());
        Retrofit retrofit = RETROFITS.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            RETROFITS.put(baseUrl, retrofit);
        }
        return retrofit.create(api);
    }
}
