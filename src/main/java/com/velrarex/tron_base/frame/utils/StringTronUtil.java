/*
 * Treats null and "" as empty; a string of spaces is not empty.
 */
package com.velrarex.tron_base.frame.utils;

/** String checks of the base library. */
public final class StringTronUtil {
    private StringTronUtil() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
