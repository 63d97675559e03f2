/*
 * Gives exactly the hex of ByteArray.toHexString by delegating to it.
 */
package org.velrarex.common.utils;

/** Byte helpers. */
public class ByteUtil {

    private ByteUtil() {
    }

    /** Lower-case hex; "" for null. */
    public static String toHexString(byte[] data) {
        return ByteArray.toHexString(data);
    }
}
