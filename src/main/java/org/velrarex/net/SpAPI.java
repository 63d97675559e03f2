package org.velrarex.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrarex.tron_base.frame.utils.AppContextUtil;

/** The app's settings, kept in SharedPreferences. */
public enum SpAPI {
    THIS;

    private static final String PREFS = "sp_api";
    private static final String KEY_IS_FIRST = "is_first";

    private SharedPreferences sp() {
        return AppContextUtil.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** True until the guide has been left once. */
    public boolean isFirst() {
        return sp().getBoolean(KEY_IS_FIRST, true);
    }

    public void setIsFirst(boolean isFirst) {
        sp().edit().putBoolean(KEY_IS_FIRST, isFirst).apply();
    }
}
