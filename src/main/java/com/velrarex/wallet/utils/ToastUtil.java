/*
 * One shared instance holds the last toast, so each new message cancels it before showing. All
 * overloads end in showToast(Context, String).
 */
package com.velrarex.wallet.utils;

import android.content.Context;
import android.widget.Toast;

/** Short toasts; a new one replaces the one still showing. */
public final class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();
    private Toast toast;

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void show(Context context, String text) {
        showToast(context, text);
    }

    public void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public void showToast(Context context, String text) {
        if (toast != null) {
            toast.cancel();
        }
        // The application context keeps the stored toast from holding on to an activity.
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
