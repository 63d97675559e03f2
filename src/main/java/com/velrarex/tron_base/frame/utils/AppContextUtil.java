/*
 * Holds the application context for code that has no context of its own. getContext returns null
 * until init has run.
 */
package com.velrarex.tron_base.frame.utils;

import android.content.Context;

/** The application's context, set once by the Application. */
public final class AppContextUtil {
    private static Context context;

    private AppContextUtil() {
    }

    public static void init(Context c) {
        // Keeps the application context even when an Activity is passed, so no screen stays
        // referenced.
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
