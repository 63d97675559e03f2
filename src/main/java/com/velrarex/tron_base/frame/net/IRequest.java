package com.velrarex.tron_base.frame.net;

import android.content.SharedPreferences;

import com.velrarex.tron_base.frame.utils.AppContextUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the backend's Retrofit APIs. The server is a setting: the base URL and whether it is the test
 * chain (shasta) are read from the SharedPreferences file {@link #PREFS}.
 */
public final class IRequest {
    public static final String PREFS = "irequest";
    public static final String KEY_BASE_URL = "base_url";
    public static final String KEY_SHASTA = "is_shasta";
    /** Where the backend runs when nothing is set: this machine. */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8090/";

    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();

    private IRequest() {
    }

    private static SharedPreferences prefs() {
        return AppContextUtil.getContext().getSharedPreferences(PREFS, 0);
    }

    public static boolean isShasta() {
        return prefs().getBoolean(KEY_SHASTA, false);
    }

    public static synchronized <T> T getAPI(Class<T> api) {
        String baseUrl = prefs().getString(KEY_BASE_URL, DEFAULT_BASE_URL);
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
