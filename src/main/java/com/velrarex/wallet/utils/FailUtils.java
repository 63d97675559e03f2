/*
 * Builds and shows a one-button tips dialog whose text depends on the type code.
 */
package com.velrarex.wallet.utils;

import android.content.Context;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.dialog.Common5Dialog;

/** Dialogs that explain why an action cannot go on. */
public final class FailUtils {
    /** The keystore is needed to sign. */
    private static final int TYPE_SIGN = 1;

    private FailUtils() {
    }

    /** Says that this device has no Samsung Blockchain Keystore; type TYPE_SIGN adds that signing needs it. */
    public static void showSamsungKeystoreUnAvailableDialog(Context context, int type) {
        // A one-element array lets the button's lambda reach the dialog, which is not yet assigned
        // while the builder chain runs.
        final Common5Dialog[] holder = new Common5Dialog[1];
        holder[0] = new Common5Dialog(context)
                .setTitle(R.string.uikit_tips)
                .setContent(type == TYPE_SIGN ? R.string.uikit_samsung_keystore_unavailable_sign
                        : R.string.uikit_samsung_keystore_unavailable)
                .setBtListener(android.R.string.ok, v -> holder[0].dismiss());
        holder[0].show();
    }
}
