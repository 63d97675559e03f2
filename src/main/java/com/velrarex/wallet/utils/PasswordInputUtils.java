/*
 * Keeps, for each wallet name, a wrong-try counter and the time of the last wrong try in one
 * private preferences file. updatePwdInput and updateSuccessPwd write these entries and
 * canPwdInput reads them. canPwdInput also clears them itself once the lock time has run out.
 */
package com.velrarex.wallet.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts wrong passwords per wallet name. After the allowed number of wrong tries in a row, no
 * password is taken for that wallet until LOCK_MS has passed since the last wrong one; a right
 * password clears the count.
 */
public final class PasswordInputUtils {
    private static final String SP_NAME = "password_input";
    /**
     * 30 minutes, which is 1,800,000 ms.
     */
    private static final long LOCK_MS = 30 * 60 * 1000L;

    private PasswordInputUtils() {
    }

    /** Whether a password may be tried now. */
    public static boolean canPwdInput(Context context, String walletName, int maxTimes) {
        SharedPreferences sp = sp(context);
        if (sp.getInt(countKey(walletName), 0) < maxTimes) {
            return true;
        }
        // With maxTimes 3 and the third wrong try at minute 0, calls before minute 30 return
        // false. At minute 30 or later the entries are removed and true is returned.
        if (System.currentTimeMillis() - sp.getLong(timeKey(walletName), 0) >= LOCK_MS) {
            clear(sp, walletName);
            return true;
        }
        return false;
    }

    /** Records one wrong password. */
    public static void updatePwdInput(Context context, String walletName, int maxTimes) {
        SharedPreferences sp = sp(context);
        // The count is capped at maxTimes, so more wrong tries never push it higher, but each one
        // restarts the lock time.
        int count = Math.min(sp.getInt(countKey(walletName), 0) + 1, maxTimes);
        sp.edit().putInt(countKey(walletName), count)
                .putLong(timeKey(walletName), System.currentTimeMillis())
                .apply();
    }

    /** Records a right password, which clears the wrong ones. */
    public static void updateSuccessPwd(Context context, String walletName, int maxTimes) {
        clear(sp(context), walletName);
    }

    private static void clear(SharedPreferences sp, String walletName) {
        sp.edit().remove(countKey(walletName)).remove(timeKey(walletName)).apply();
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static String countKey(String walletName) {
        // Keys are built from the wallet name, so a wallet under a new name starts with no count.
        return walletName + "_count";
    }

    private static String timeKey(String walletName) {
        return walletName + "_time";
    }
}
