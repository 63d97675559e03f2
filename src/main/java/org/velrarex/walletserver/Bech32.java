/*
 * Encodes and decodes Bech32 strings. encode regroups the bytes into 5-bit values, appends a
 * 6-symbol checksum from polymod, and maps every value through CHARSET. decode reverses these
 * steps and checks the checksum before regrouping back to bytes. polymod is the checksum that both
 * directions share, and convertBits does the regrouping both ways.
 */
package org.velrarex.walletserver;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

/** BIP173 Bech32 for shielded addresses: 8-bit data under a human-readable part. */
final class Bech32 {

    private static final String CHARSET = "qpzry9x8gf2tvdw0s3jn54khce6mua7l";
    /**
     * One constant is XORed into the state for each of the five bits shifted out of its top in
     * polymod.
     */
    private static final int[] GEN = {0x3b6a57b2, 0x26508e6d, 0x1ea119fa, 0x3d4233dd, 0x2a1462b3};

    private Bech32() {
    }

    static String encode(String hrp, byte[] data) {
        // With pad set, leftover bits form a final zero-filled group. For example, 43 bytes (344
        // bits) give 69 groups, the last holding 4 real bits.
        byte[] values = convertBits(data, 8, 5, true);
        byte[] check = checksum(hrp, values);
        StringBuilder sb = new StringBuilder(hrp).append('1');
        for (byte v : values) {
            sb.append(CHARSET.charAt(v));
        }
        for (byte v : check) {
            sb.append(CHARSET.charAt(v));
        }
        return sb.toString();
    }

    /** The 8-bit data of a Bech32 string with this prefix, or null if it is not one. */
    static byte[] decode(String hrp, String text) {
        // Only all-lower-case text with the prefix and the '1' separator is accepted; upper or
        // mixed case returns null.
        if (text == null || !text.equals(text.toLowerCase(Locale.ROOT)) || !text.startsWith(hrp + "1")) {
            return null;
        }
        String rest = text.substring(hrp.length() + 1);
        // At least the six checksum symbols must follow the separator, otherwise there is no data
        // to check.
        if (rest.length() < 6) {
            return null;
        }
        byte[] values = new byte[rest.length()];
        for (int i = 0; i < values.length; i++) {
            int v = CHARSET.indexOf(rest.charAt(i));
            if (v < 0) {
                return null;
            }
            values[i] = (byte) v;
        }
        // Over the prefix, the data and the checksum symbols, a valid string makes polymod come
        // out as exactly 1.
        if (polymod(hrp, values) != 1) {
            return null;
        }
        byte[] data = new byte[values.length - 6];
        System.arraycopy(values, 0, data, 0, data.length);
        // Without padding, a leftover of 5 or more bits or non-zero padding bits makes convertBits
        // return null.
        return convertBits(data, 5, 8, false);
    }

    private static byte[] checksum(String hrp, byte[] values) {
        byte[] padded = new byte[values.length + 6];
        System.arraycopy(values, 0, padded, 0, values.length);
        // Running polymod with six zero groups appended and XORing with 1 gives the value that
        // makes decode's polymod equal 1.
        int mod = polymod(hrp, padded) ^ 1;
        byte[] out = new byte[6];
        for (int i = 0; i < 6; i++) {
            // Splits the 30-bit result into six 5-bit symbols, highest first.
            out[i] = (byte) ((mod >>> (5 * (5 - i))) & 31);
        }
        return out;
    }

    private static int polymod(String hrp, byte[] values) {
        int chk = 1;
        byte[] expanded = new byte[hrp.length() * 2 + 1 + values.length];
        for (int i = 0; i < hrp.length(); i++) {
            // The expansion is the high bits of each prefix character, then a zero separator, then
            // the low 5 bits of each character.
            expanded[i] = (byte) (hrp.charAt(i) >> 5);
            expanded[i + hrp.length() + 1] = (byte) (hrp.charAt(i) & 31);
        }
        System.arraycopy(values, 0, expanded, hrp.length() * 2 + 1, values.length);
        for (byte v : expanded) {
            // top takes the 5 bits about to leave the 30-bit state; each set bit selects one GEN
            // constant.
            int top = chk >>> 25;
            chk = ((chk & 0x1ffffff) << 5) ^ v;
            for (int i = 0; i < 5; i++) {
                if (((top >>> i) & 1) == 1) {
                    chk ^= GEN[i];
                }
            }
        }
        return chk;
    }

    private static byte[] convertBits(byte[] data, int from, int to, boolean pad) {
        int acc = 0;
        int bits = 0;
        int max = (1 << to) - 1;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte b : data) {
            acc = (acc << from) | (b & ((1 << from) - 1));
            bits += from;
            while (bits >= to) {
                bits -= to;
                out.write((acc >>> bits) & max);
            }
        }
        if (pad) {
            if (bits > 0) {
                out.write((acc << (to - bits)) & max);
            }
        } else if (bits >= from || ((acc << (to - bits)) & max) != 0) {
            return null;
        }
        return out.toByteArray();
    }
}
