/*
 * Hides the soft keyboard and reads the app's version name.
 */
package com.velrarex.tron_base.frame.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** System helpers. */
public final class SystemUtils {
    private SystemUtils() {
    }

    public static void hideSoftKeyBoard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // The window token comes from the focused view. With nothing focused there is no token,
        // and the keyboard is left as it is.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The app's version name from its manifest, "" when it has none. */
    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks only for basic package info. A package-not-found error also gives ""
            // instead of being thrown.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
