package org.velrarex.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrarex.tron_base.frame.utils.AppContextUtil;

/** The app's settings, kept in SharedPreferences. */
public enum SpAPI {
    THIS;

    private static final String PREFS = "sp_api";

    private SharedPreferences sp() {
        return AppContextUtil.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
