/*
 * Rounds dp times the display density half away from zero: 10 dp at density 2.75 is 27.5, giving
 * 28 px, and -1 dp at density 1.5 gives -2.
 */
package com.velrarex.wallet.utils;

import android.content.Context;

/** Converts dp to pixels for a context's display. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + (dp >= 0 ? 0.5f : -0.5f));
    }
}
