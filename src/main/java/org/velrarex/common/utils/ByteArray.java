/*
 * Converts with no shared state: hex in both directions with two digits per byte, high nibble
 * first, and a long to a fixed 8-byte big-endian array.
 */
package org.velrarex.common.utils;

/** Conversions between bytes, hex strings and numbers. */
public class ByteArray {

    private ByteArray() {
    }

    /** Lower-case hex; "" for null. */
    public static String toHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // The mask after the shift drops the sign bits a negative byte carries, so 0xAB gives
            // "ab".
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    /**
     * Bytes of a hex string; an optional "0x" is dropped and an odd length gets a leading 0.
     * Returns null for null; throws IllegalArgumentException on a non-hex character.
     */
    public static byte[] fromHexString(String data) {
        if (data == null) {
            return null;
        }
        String hex = data.startsWith("0x") || data.startsWith("0X") ? data.substring(2) : data;
        if (hex.length() % 2 != 0) {
            // Padding on the left keeps the value: "abc" becomes "0abc", which gives the bytes
            // 0x0a 0xbc.
            hex = "0" + hex;
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not hex: " + data);
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /** The 8 big-endian bytes of a long. */
    public static byte[] fromLong(long val) {
        byte[] out = new byte[8];
        // Filled from the last byte back with the low 8 bits each round, so 1 gives seven zero
        // bytes then 0x01, and -1 gives eight 0xff.
        for (int i = 7; i >= 0; i--) {
            out[i] = (byte) val;
            val >>>= 8;
        }
        return out;
    }
}
