/*
 * Shows toasts through the application context, so any code can call it without a screen.
 * AppContextUtil must be initialised first.
 */
package com.velrarex.tron_base.frame.view;

import android.widget.Toast;

import com.velrarex.tron_base.frame.utils.AppContextUtil;

/** Short toasts over the application's context. */
public final class IToast {
    private static final IToast INSTANCE = new IToast();

    private IToast() {
    }

    public static IToast getIToast() {
        return INSTANCE;
    }

    public void show(int resId) {
        show(AppContextUtil.getContext().getString(resId));
    }

    public void show(String text) {
        // Toast needs a thread with a Looper, normally the main thread.
        Toast.makeText(AppContextUtil.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
