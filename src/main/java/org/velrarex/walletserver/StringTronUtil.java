/*
 * Static string helpers that don't share state. The base58check pair works through encode58 and
 * decode58 with a double-SHA-256 checksum. decodeFromBase58Check and getAddressType build on
 * decode58Check and Bech32 to classify address text. The other helpers are independent checks and
 * fixed-locale number formats.
 */
package org.velrarex.walletserver;

import android.widget.EditText;

import com.velrarex.tron_base.frame.utils.AppContextUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

import org.velrarex.common.crypto.ECKey;
import org.velrarex.common.crypto.Hash;

/**
 * String helpers of the wallet: base58check addresses (a 4-byte double SHA-256 checksum), address,
 * name and password checks, number formats and text lookups.
 */
public class StringTronUtil {

    /** What an address string is. */
    public enum TronAddress {
        TRON, ZTRON, INVALID
    }

    static final String SHIELD_PREFIX = "ztron";
    static final int SHIELD_ADDRESS_BYTES = 43;

    private static final String ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final BigInteger BASE = BigInteger.valueOf(58);
    /**
     * The star allows an empty match, so an empty name counts as legal.
     */
    private static final Pattern LEGAL_NAME = Pattern.compile("[\\p{L}\\p{M}\\p{N}\\p{P}\\p{Zs}]*");
    /**
     * The lookaheads require a lower-case letter, an upper-case letter and a digit, and \S{8,}
     * requires eight or more non-space characters. Abcdefg1 passes; abcdefg1 fails.
     */
    private static final Pattern PASSWORD = Pattern.compile("(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)\\S{8,}");

    private StringTronUtil() {
    }

    /** True when any of the strings is null or empty. */
    public static boolean isEmpty(String... strings) {
        // A null array counts as empty, but calling with no strings at all (an empty array)
        // returns false.
        if (strings == null) {
            return true;
        }
        for (String s : strings) {
            if (s == null || s.length() == 0) {
                return true;
            }
        }
        return false;
    }

    /** True for null, empty or blank. */
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean canParseLong(String s) {
        try {
            // Any parse failure, null included, gives false. A leading + or - is allowed.
            Long.parseLong(s);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The field's text, trimmed; "" when there is none. */
    public static String getText(EditText editText) {
        if (editText == null || editText.getText() == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }

    public static String getResString(int resId) {
        return AppContextUtil.getContext().getString(resId);
    }

    /** A wallet name: letters, marks, digits, punctuation and spaces only (no symbols or emoji). */
    public static boolean isLegalName(String name) {
        return name != null && LEGAL_NAME.matcher(name).matches();
    }

    /** A password: at least 8 characters without spaces, with a lower-case and upper-case letter and a digit. */
    public static boolean isOkPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /** Up to 3 decimals, rounded half up, with thousands separators. */
    public static String formatNumber3(double number) {
        // BigDecimal.valueOf takes the double's shortest decimal text, so 1234.5675 rounds half up
        // to "1,234.568".
        return format("#,##0.###", RoundingMode.HALF_UP, BigDecimal.valueOf(number));
    }

    /** Up to 6 decimals, rounded half up, with thousands separators. */
    public static String formatNumber6(double number) {
        return format("#,##0.######", RoundingMode.HALF_UP, BigDecimal.valueOf(number));
    }

    /** Up to 6 decimals, the rest cut off, with thousands separators. */
    public static String formatNumber6Truncate(BigDecimal number) {
        // DOWN cuts the digits off rather than rounding: 0.1234569 gives "0.123456".
        return format("#,##0.######", RoundingMode.DOWN, number);
    }

    private static String format(String pattern, RoundingMode mode, BigDecimal number) {
        // Locale.US fixes the grouping comma and the decimal point whatever the device locale is.
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(mode);
        return format.format(number);
    }

    /** The base58check text of data (an address's 21 bytes). */
    public static String encode58Check(byte[] data) {
        // The first four bytes of the double SHA-256 of the data are appended as the checksum.
        byte[] check = Hash.sha256(Hash.sha256(data));
        byte[] all = Arrays.copyOf(data, data.length + 4);
        System.arraycopy(check, 0, all, data.length, 4);
        return encode58(all);
    }

    /** The data of a base58check text, or null when it is not base58 or its checksum fails. */
    public static byte[] decode58Check(String input) {
        byte[] all = decode58(input);
        // The decoded text must hold more than the four checksum bytes, so there is at least one
        // data byte.
        if (all == null || all.length <= 4) {
            return null;
        }
        byte[] data = Arrays.copyOf(all, all.length - 4);
        byte[] check = Hash.sha256(Hash.sha256(data));
        for (int i = 0; i < 4; i++) {
            if (check[i] != all[data.length + i]) {
                return null;
            }
        }
        return data;
    }

    /** The 21 bytes of a base58check address, or null when it is not a valid address. */
    public static byte[] decodeFromBase58Check(String address) {
        if (isEmpty(address)) {
            return null;
        }
        byte[] data = decode58Check(address);
        // Text with a valid checksum is still rejected unless it decodes to 21 bytes with the
        // prefix.
        return isAddressValid(data) ? data : null;
    }

    /** 21 bytes starting with the address prefix 0x41. */
    public static boolean isAddressValid(byte[] address) {
        return address != null && address.length == 21 && address[0] == ECKey.ADDRESS_PREFIX;
    }

    /** Whether a text is a base58check address, a shielded (Bech32 "ztron") address, or neither. */
    public static TronAddress getAddressType(String address) {
        // Base58check is tried first. Bech32.decode returns null for null text, so null input ends
        // as INVALID.
        if (decodeFromBase58Check(address) != null) {
            return TronAddress.TRON;
        }
        byte[] shield = Bech32.decode(SHIELD_PREFIX, address);
        // A valid Bech32 string of any other length is INVALID.
        if (shield != null && shield.length == SHIELD_ADDRESS_BYTES) {
            return TronAddress.ZTRON;
        }
        return TronAddress.INVALID;
    }

    private static String encode58(byte[] input) {
        // Signum 1 reads the bytes as an unsigned number, so a leading high bit is not taken as
        // negative.
        BigInteger value = new BigInteger(1, input);
        StringBuilder sb = new StringBuilder();
        // Repeated division yields the digits least significant first; the reverse at the end puts
        // them in order.
        while (value.signum() > 0) {
            BigInteger[] qr = value.divideAndRemainder(BASE);
            sb.append(ALPHABET.charAt(qr[1].intValue()));
            value = qr[0];
        }
        // Leading zero bytes vanish from the number, so each one is written as a leading '1'.
        for (int i = 0; i < input.length && input[i] == 0; i++) {
            sb.append(ALPHABET.charAt(0));
        }
        return sb.reverse().toString();
    }

    private static byte[] decode58(String input) {
        if (isEmpty(input)) {
            return null;
        }
        BigInteger value = BigInteger.ZERO;
        for (int i = 0; i < input.length(); i++) {
            int digit = ALPHABET.indexOf(input.charAt(i));
            if (digit < 0) {
                return null;
            }
            value = value.multiply(BASE).add(BigInteger.valueOf(digit));
        }
        // toByteArray may add a zero sign byte when the top bit is set; that byte is stripped
        // next.
        byte[] raw = value.toByteArray();
        int strip = raw.length > 1 && raw[0] == 0 ? 1 : 0;
        // A value of 0 encodes as [0], which is dropped entirely, so "11" decodes to just the two
        // zero bytes that the leading '1's give.
        if (value.signum() == 0) {
            strip = raw.length;
        }
        int zeros = 0;
        // Each leading '1' becomes one leading zero byte of the output.
        while (zeros < input.length() && input.charAt(zeros) == ALPHABET.charAt(0)) {
            zeros++;
        }
        byte[] out = new byte[zeros + raw.length - strip];
        System.arraycopy(raw, strip, out, zeros, raw.length - strip);
        return out;
    }
}
