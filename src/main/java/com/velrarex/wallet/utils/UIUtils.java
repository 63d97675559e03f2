package com.velrarex.wallet.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;

import com.velrarex.tron_base.frame.utils.AppContextUtil;
import com.velrarex.tron_base.frame.utils.SystemUtils;

/** Small UI helpers: dp to pixels, the clipboard and the soft keyboard. */
public final class UIUtils {
    private UIUtils() {
    }

    public static int dip2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + (dp >= 0 ? 0.5f : -0.5f));
    }

    /** Puts text on the clipboard as plain text. */
    public static void copy(String text) {
        Context context = AppContextUtil.getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static void hideSoftKeyBoard(Activity activity) {
        SystemUtils.hideSoftKeyBoard(activity);
    }
}
