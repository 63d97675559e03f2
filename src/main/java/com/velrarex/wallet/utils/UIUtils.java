/*
 * Static helpers that reach Android services through the given activity or through the app context
 * from AppContextUtil.
 */
package com.velrarex.wallet.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.utils.AppContextUtil;
import com.velrarex.tron_base.frame.utils.SystemUtils;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.web.CommonWebActivityV3;

/** Small UI helpers: dp to pixels, the clipboard, the soft keyboard and help pages. */
public final class UIUtils {
    private UIUtils() {
    }

    public static int dip2px(float dp) {
        // Uses the system resources' density, so no Context is needed. The rounding matches
        // DensityUtils.dp2px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + (dp >= 0 ? 0.5f : -0.5f));
    }

    /** Puts text on the clipboard as plain text. */
    public static void copy(String text) {
        // The application context is used, so this works from code that holds no activity.
        Context context = AppContextUtil.getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /** Opens the backend's page on how to get USDT. */
    public static void toHowGetUsdt(Context context) {
        // A stored base URL wins over DEFAULT_BASE_URL. "help/usdt" is appended directly, so the
        // base must end with a slash.
        String base = context.getSharedPreferences(IRequest.PREFS, Context.MODE_PRIVATE).getString(IRequest.KEY_BASE_URL, IRequest.DEFAULT_BASE_URL);
        CommonWebActivityV3.start(context, base + "help/usdt", context.getString(R.string.how_to_get), 0, false);
    }

    public static void hideSoftKeyBoard(Activity activity) {
        SystemUtils.hideSoftKeyBoard(activity);
    }
}
