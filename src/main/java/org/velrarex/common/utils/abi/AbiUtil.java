/*
 * Builds call data from text arguments and decodes results back to text. encodeCall goes through
 * parseTypes, then ArgParser (which turns the text into strings and nested lists), then
 * encodeList. encodeList lays each list out as a head of one word per value followed by a tail
 * holding dynamic contents, recursing through encodeDynamic for arrays. Decoding runs the other
 * way: decode follows offsets and lengths clamped to the data, and decodeStatic formats single
 * words, with null marking data too short. Every encoding failure surfaces as an
 * EncodingException, and no state is kept between calls.
 */
package org.velrarex.common.utils.abi;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.velrarex.common.crypto.ECKey;
import org.velrarex.common.crypto.Hash;
import org.velrarex.common.utils.ByteArray;
import org.velrarex.walletserver.StringTronUtil;

/**
 * Contract calls in the Solidity ABI. Call data is the first 4 bytes of the Keccak-256 of the
 * method's signature ("transfer(address,uint256)"), then the arguments in 32-byte words: static
 * values (address, bool, intN, uintN, bytesN) in place, dynamic ones (string, bytes, T[]) as an
 * offset to their length and contents. An address is the 20 bytes after its 0x41 prefix.
 * <p>
 * Arguments come as text, comma separated: numbers in decimal or 0x hex (a negative one is its
 * 256-bit two's complement), addresses in base58check or hex, bool as true/false, bytes in hex,
 * arrays as JSON arrays, strings bare or in double quotes.
 */
public final class AbiUtil {

    private static final int WORD = 32;
    /**
     * A negative value's two's complement is formed by adding 2^256, and 2^256 is also the
     * exclusive upper bound for any number given.
     */
    private static final BigInteger TWO_256 = BigInteger.ONE.shiftLeft(256);
    /**
     * The lowest accepted number, -2^255. Together with TWO_256 it admits [-2^255, 2^256) whatever
     * width the type names.
     */
    private static final BigInteger MIN_INT = BigInteger.ONE.shiftLeft(255).negate();

    private AbiUtil() {
    }

    /** The 4-byte selector of a method signature. */
    public static byte[] selector(String methodSign) {
        // Spaces are removed before hashing, so "transfer(address, uint256)" and
        // "transfer(address,uint256)" give the same selector. Other spellings, such as "uint" for
        // "uint256", are hashed as written.
        return Arrays.copyOf(Hash.sha3(methodSign.replace(" ", "").getBytes(StandardCharsets.UTF_8)), 4);
    }

    /** The parameter types of "name(type1,type2)". */
    public static List<String> parseTypes(String methodSign) throws EncodingException {
        String sign = methodSign == null ? "" : methodSign.replace(" ", "");
        int open = sign.indexOf('(');
        // open < 1 rejects both a missing '(' (indexOf gives -1) and an empty name such as
        // "(uint256)".
        if (open < 1 || !sign.endsWith(")")) {
            throw new EncodingException("not a method signature: " + methodSign);
        }
        String inner = sign.substring(open + 1, sign.length() - 1);
        List<String> types = new ArrayList<>();
        if (inner.isEmpty()) {
            return types;
        }
        // The -1 limit keeps empty pieces, so "f(uint256,)" sends "" to checkType and fails
        // instead of quietly losing a parameter.
        for (String type : inner.split(",", -1)) {
            checkType(type);
            types.add(type);
        }
        return types;
    }

    /** Throws unless type is one this codec knows: a static type, string, bytes, or T[] of one. */
    public static void checkType(String type) throws EncodingException {
        String base = type;
        // Any number of [] suffixes is stripped, so "uint256[][]" is checked as uint256, while
        // fixed-size arrays such as "uint256[2]" and tuples fail.
        while (base.endsWith("[]")) {
            base = base.substring(0, base.length() - 2);
        }
        if (!(base.equals("address") || base.equals("bool") || base.equals("string") || base.equals("bytes")
                || base.equals("trcToken") || base.matches("u?int(\\d{1,3})?") || base.matches("bytes\\d{1,2}"))) {
            throw new EncodingException("unsupported type: " + type);
        }
    }

    /**
     * The call data of a method: its selector, then args, either hex of the encoded arguments
     * (isHex) or the text form described above.
     */
    public static byte[] encodeCall(String methodSign, String args, boolean isHex) throws EncodingException {
        List<String> types = parseTypes(methodSign);
        String text = args == null ? "" : args.trim();
        byte[] params;
        if (isHex) {
            // Hex arguments pass through as given, with no check against the count or types of the
            // parameters.
            params = hex(text);
        } else {
            // Empty text means no arguments, because ArgParser would otherwise read it as one
            // empty value. The count check then fails any method that takes parameters.
            List<Object> values = text.isEmpty() ? Collections.emptyList() : new ArgParser(text).top();
            if (values.size() != types.size()) {
                throw new EncodingException(methodSign + " takes " + types.size() + " arguments, given " + values.size() + ": " + text);
            }
            params = encodeList(types, values);
        }
        byte[] selector = selector(methodSign);
        // copyOf sizes the array for both parts, so the selector comes first and the encoded
        // arguments follow it, e.g. 4 + 64 bytes for two static arguments.
        byte[] data = Arrays.copyOf(selector, selector.length + params.length);
        System.arraycopy(params, 0, data, selector.length, params.length);
        return data;
    }

    /** The 21 bytes of an address given in base58check, as 41 and 40 hex digits, or as 40 hex digits. */
    public static byte[] toAddress(String text) throws EncodingException {
        // Base58check is tried first; only a null result falls through to the hex forms.
        byte[] address = StringTronUtil.decodeFromBase58Check(text);
        if (address != null) {
            return address;
        }
        // The pattern allows an optional 0x, then either 41 plus 40 digits or 40 digits alone.
        // Only the 42-digit form decodes to 21 bytes and is returned whole; otherwise
        // ECKey.ADDRESS_PREFIX is put in front of the 20 bytes.
        if (text != null && text.matches("(0x)?(41)?[0-9a-fA-F]{40}")) {
            byte[] raw = ByteArray.fromHexString(text);
            if (raw.length == 21) {
                return raw;
            }
            byte[] out = new byte[21];
            out[0] = ECKey.ADDRESS_PREFIX;
            System.arraycopy(raw, 0, out, 1, 20);
            return out;
        }
        throw new EncodingException("not an address: " + text);
    }

    /**
     * Dynamic types sit in the tail behind an offset word. Every other type checkType accepts
     * fills exactly one head word.
     */
    public static boolean isDynamic(String type) {
        return type.equals("string") || type.equals("bytes") || type.endsWith("[]");
    }

    private static byte[] encodeList(List<String> types, List<Object> values) throws EncodingException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        ByteArrayOutputStream tail = new ByteArrayOutputStream();
        // Offsets count from the start of this list's own encoding, so each one is headSize plus
        // what the tail already holds. Example: f(string,uint256) with "ab" and 5 gives head words
        // 64 and 5, then a tail of length 2 and "ab" padded to 32 bytes, 128 bytes in all.
        int headSize = WORD * types.size();
        for (int i = 0; i < types.size(); i++) {
            String type = types.get(i);
            if (isDynamic(type)) {
                write(head, word(BigInteger.valueOf(headSize + tail.size())));
                write(tail, encodeDynamic(type, values.get(i)));
            } else {
                write(head, encodeStatic(type, values.get(i)));
            }
        }
        write(head, tail.toByteArray());
        return head.toByteArray();
    }

    private static byte[] encodeDynamic(String type, Object value) throws EncodingException {
        if (type.endsWith("[]")) {
            // A quoted argument arrives as a String, so it is parsed again here and must then be a
            // bracketed array. A list from ArgParser is used as it is.
            List<?> items = value instanceof List ? (List<?>) value : asList(String.valueOf(value));
            List<Object> list = new ArrayList<>(items);
            String element = type.substring(0, type.length() - 2);
            // The items form a list of their own with head and tail, so offsets of dynamic
            // elements count from just after the length word, which is where decode reads them
            // from.
            byte[] body = encodeList(Collections.nCopies(list.size(), element), list);
            return concat(word(BigInteger.valueOf(list.size())), body);
        }
        byte[] content = type.equals("string")
                ? text(value).getBytes(StandardCharsets.UTF_8) : hex(text(value));
        // Rounds the content up to whole words: 0 bytes give only the length word, and 33 bytes
        // give 64 bytes of content with 31 zeros after.
        int padded = (content.length + WORD - 1) / WORD * WORD;
        return concat(word(BigInteger.valueOf(content.length)), Arrays.copyOf(content, padded));
    }

    private static byte[] encodeStatic(String type, Object value) throws EncodingException {
        String text = text(value);
        if (type.equals("address")) {
            byte[] out = new byte[WORD];
            // The 21-byte address loses its first byte, and its other 20 bytes sit right-aligned
            // in the word behind 12 zero bytes.
            System.arraycopy(toAddress(text), 1, out, WORD - 20, 20);
            return out;
        }
        if (type.equals("bool")) {
            // "1" and "0" are accepted alongside true and false; case is ignored only for the
            // words.
            if (text.equalsIgnoreCase("true") || text.equals("1")) {
                return word(BigInteger.ONE);
            }
            if (text.equalsIgnoreCase("false") || text.equals("0")) {
                return word(BigInteger.ZERO);
            }
            throw new EncodingException("not a bool: " + text);
        }
        // Only bytesN reaches here, since bare bytes is dynamic. The value is left-aligned and
        // zero-padded on the right, so bytes4 "0x1234" becomes 12 34 followed by 30 zero bytes,
        // and anything longer than N bytes is refused.
        if (type.startsWith("bytes")) {
            byte[] raw = hex(text);
            if (raw.length > Integer.parseInt(type.substring(5))) {
                throw new EncodingException("too long for " + type + ": " + text);
            }
            return Arrays.copyOf(raw, WORD);
        }
        BigInteger number;
        try {
            number = text.startsWith("0x") || text.startsWith("0X")
                    ? new BigInteger(text.substring(2), 16) : new BigInteger(text);
        } catch (NumberFormatException e) {
            throw new EncodingException("not a number: " + text);
        }
        if (number.compareTo(TWO_256) >= 0 || number.compareTo(MIN_INT) < 0) {
            throw new EncodingException("out of range for " + type + ": " + text);
        }
        // A negative number becomes its 256-bit two's complement: -1 + 2^256 is a word of 32 0xff
        // bytes, which decodeStatic reads back as "-1" for int types.
        return word(number.signum() < 0 ? number.add(TWO_256) : number);
    }

    /** The value of type whose head word is at pos, its offsets counting from base; null past the data's end. */
    public static Object decode(String type, byte[] data, int base, int pos) {
        // pos is the byte position of this value's head word, and base is where its dynamic offset
        // counts from. Top-level callers pass base 0.
        byte[] head = wordAt(data, pos);
        if (head == null) {
            return null;
        }
        if (!isDynamic(type)) {
            return decodeStatic(type, head);
        }
        // The offset is clamped to the data length before conversion, so a huge offset cannot
        // overflow a long; it simply lands past the end, where wordAt returns null.
        long start = base + new BigInteger(1, head).min(BigInteger.valueOf(data.length)).longValue();
        byte[] lengthWord = wordAt(data, start);
        if (lengthWord == null) {
            return null;
        }
        // Clamping the length to the data size bounds the item loop, so an oversized length word
        // cannot make it run up to 2^256 times.
        long length = new BigInteger(1, lengthWord).min(BigInteger.valueOf(data.length)).longValue();
        if (type.endsWith("[]")) {
            String element = type.substring(0, type.length() - 2);
            List<Object> items = new ArrayList<>();
            for (int k = 0; k < length; k++) {
                // Each element's offsets count from just after the length word, matching
                // encodeDynamic, and element k's head is k words after that point.
                Object item = decode(element, data, (int) start + WORD, (int) (start + WORD + (long) WORD * k));
                // One unreadable element makes the whole array null, so callers never see a
                // partial array.
                if (item == null) {
                    return null;
                }
                items.add(item);
            }
            return items;
        }
        // The whole content must lie inside the data; the padding after it is not required.
        if (start + WORD + length > data.length) {
            return null;
        }
        byte[] content = Arrays.copyOfRange(data, (int) start + WORD, (int) (start + WORD + length));
        return type.equals("string") ? new String(content, StandardCharsets.UTF_8) : ByteArray.toHexString(content);
    }

    /** One word of a static type as text: an address in base58check, a number in decimal, bytesN in hex. */
    public static String decodeStatic(String type, byte[] word) {
        if (type.equals("address")) {
            byte[] address = new byte[21];
            address[0] = ECKey.ADDRESS_PREFIX;
            // The word's last 20 bytes get ECKey.ADDRESS_PREFIX put in front, rebuilding the
            // 21-byte address before base58check encoding.
            System.arraycopy(word, WORD - 20, address, 1, 20);
            return StringTronUtil.encode58Check(address);
        }
        if (type.equals("bool")) {
            // Any nonzero bit anywhere in the word reads as true, not only a final 1.
            return String.valueOf(new BigInteger(1, word).signum() != 0);
        }
        if (type.startsWith("bytes")) {
            // Keeps the first N bytes, dropping the right padding that encodeStatic adds.
            return ByteArray.toHexString(Arrays.copyOf(word, Integer.parseInt(type.substring(5))));
        }
        // int types read the word as signed two's complement, so all 0xff gives "-1" for int256
        // but 2^256-1 for uint256. trcToken and the other unsigned types take the second branch.
        return type.startsWith("int") ? new BigInteger(word).toString() : new BigInteger(1, word).toString();
    }

    /** A decoded value as text: arrays as JSON. */
    public static String toText(Object value) {
        // Lists, nested ones included, become JSON arrays of their decoded strings, e.g.
        // ["5","7"].
        return value instanceof List ? JSON.toJSONString(value) : String.valueOf(value);
    }

    /** The word at pos, or null when the data ends before it does. */
    public static byte[] wordAt(byte[] data, long pos) {
        // pos is a long, so adding 32 to an offset taken from the data cannot overflow. A negative
        // pos, or a word that runs past the end, gives null.
        if (data == null || pos < 0 || pos + WORD > data.length) {
            return null;
        }
        return Arrays.copyOfRange(data, (int) pos, (int) pos + WORD);
    }

    private static List<Object> asList(String text) throws EncodingException {
        Object value = new ArgParser(text).value();
        if (!(value instanceof List)) {
            throw new EncodingException("not an array: " + text);
        }
        @SuppressWarnings("unchecked")
        List<Object> list = (List<Object>) value;
        return list;
    }

    private static String text(Object value) throws EncodingException {
        if (value instanceof List) {
            // Lists belong only where an array type is expected; a bracketed argument anywhere
            // else is rejected here.
            throw new EncodingException("an array where a single value belongs: " + value);
        }
        // Scalars are trimmed, so " 5 " encodes as 5.
        return String.valueOf(value).trim();
    }

    private static byte[] hex(String text) throws EncodingException {
        try {
            return ByteArray.fromHexString(text);
        } catch (IllegalArgumentException e) {
            // Rewraps the hex parser's error, so every failure leaves encodeCall as an
            // EncodingException.
            throw new EncodingException(e.getMessage());
        }
    }

    private static byte[] word(BigInteger value) {
        // toByteArray gives a minimal big-endian two's complement array, which has an extra
        // leading zero when the top bit is set (2^256-1 gives 33 bytes). Keeping the last 32 bytes
        // and padding on the left fits any value in [0, 2^256) into one word.
        byte[] raw = value.toByteArray();
        byte[] out = new byte[WORD];
        int len = Math.min(raw.length, WORD);
        System.arraycopy(raw, raw.length - len, out, WORD - len, len);
        return out;
    }

    private static void write(ByteArrayOutputStream out, byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /** Reads the text form of arguments: values separated by commas, [ ] around arrays. */
    private static final class ArgParser {
        /**
         * pos is the one cursor that every method advances past what it consumed, so a parser
         * reads its string once, front to back.
         */
        private final String s;
        private int pos;

        ArgParser(String s) {
            this.s = s;
        }

        List<Object> top() throws EncodingException {
            // Close 0 means the list ends at the end of the string, so a stray ']' at the top
            // level is reported by items as unexpected.
            List<Object> values = items((char) 0);
            if (pos < s.length()) {
                throw new EncodingException("unexpected '" + s.charAt(pos) + "' in " + s);
            }
            return values;
        }

        private List<Object> items(char close) throws EncodingException {
            List<Object> out = new ArrayList<>();
            skipSpace();
            // An immediate close gives an empty list, so "[]" and "[ ]" both yield no items; the
            // top level never takes this path.
            if (close != 0 && pos < s.length() && s.charAt(pos) == close) {
                pos++;
                return out;
            }
            while (true) {
                out.add(value());
                skipSpace();
                if (pos >= s.length()) {
                    if (close == 0) {
                        return out;
                    }
                    throw new EncodingException("unclosed [ in " + s);
                }
                char c = s.charAt(pos);
                if (c == ',') {
                    pos++;
                } else if (c == close) {
                    pos++;
                    return out;
                } else {
                    throw new EncodingException("unexpected '" + c + "' in " + s);
                }
            }
        }

        Object value() throws EncodingException {
            skipSpace();
            if (pos < s.length() && s.charAt(pos) == '[') {
                pos++;
                return items(']');
            }
            if (pos < s.length() && s.charAt(pos) == '"') {
                StringBuilder sb = new StringBuilder();
                pos++;
                while (pos < s.length() && s.charAt(pos) != '"') {
                    char c = s.charAt(pos++);
                    // A backslash takes the next character literally, so \" puts a quote into the
                    // string and \\ a backslash. No other escapes exist, so \n gives n.
                    if (c == '\\' && pos < s.length()) {
                        c = s.charAt(pos++);
                    }
                    sb.append(c);
                }
                if (pos >= s.length()) {
                    throw new EncodingException("unclosed \" in " + s);
                }
                pos++;
                return sb.toString();
            }
            int start = pos;
            // A bare value runs to the next comma or ] and is then trimmed, so it cannot contain
            // either character; quote text that does. A bare value may be empty, as in "1,,2".
            while (pos < s.length() && s.charAt(pos) != ',' && s.charAt(pos) != ']') {
                pos++;
            }
            return s.substring(start, pos).trim();
        }

        private void skipSpace() {
            while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
                pos++;
            }
        }
    }
}
