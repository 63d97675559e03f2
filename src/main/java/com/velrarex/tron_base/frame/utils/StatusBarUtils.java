/*
 * Switches the light-status-bar flag on an activity's decor view.
 */
package com.velrarex.tron_base.frame.utils;

import android.app.Activity;
import android.view.View;

/** Status bar appearance. */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** Dark icons on a light status bar when light is true. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes and every other system UI flag is kept. For
        // example, with that bit set and light false, only that bit is cleared.
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
