/*
 * Runs at process start before any screen, so AppContextUtil is set before IRequest, IToast or any
 * other user needs it.
 */
package com.velrarex.wallet;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.velrarex.tron_base.frame.utils.AppContextUtil;

/** The app: gives the base library its context and starts Fresco's image pipeline. */
public class WalletApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextUtil.init(this);
        // Fresco must be initialised before any of its image views is inflated.
        Fresco.initialize(this);
    }
}
