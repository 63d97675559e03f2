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

    /** Name of the selected wallet, "" when none is selected. */
    public String getSelectedWallet() {
        return sp().getString("selected_wallet", "");
    }

    public void setSelectedWallet(String walletName) {
        sp().edit().putString("selected_wallet", walletName).apply();
    }

    /** Name of the selected shielded wallet, "" when none is selected. */
    public String getSelectedShieldWallet() {
        return sp().getString("selected_shield_wallet", "");
    }

    public void setSelectedShieldWallet(String walletName) {
        sp().edit().putString("selected_shield_wallet", walletName).apply();
    }
}
