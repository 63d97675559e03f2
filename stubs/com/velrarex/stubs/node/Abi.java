/*
 * Part of the stand-in for the chain's full node (see StubNode): the node's own reading and writing
 * of contract call data and results in 32-byte ABI words, kept apart from the app's codec so that
 * the node checks the app rather than agreeing with it.
 */
package com.velrarex.stubs.node;

import com.google.protobuf.ByteString;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bouncycastle.crypto.digests.KeccakDigest;

/** ABI words: selectors, and uint, address, string and uint[] values. */
final class Abi {

    static final int WORD = 32;

    private Abi() {
    }

    static String selectorHex(String signature) {
        KeccakDigest digest = new KeccakDigest(256);
        byte[] in = signature.getBytes(StandardCharsets.UTF_8);
        digest.update(in, 0, in.length);
        byte[] out = new byte[32];
        digest.doFinal(out, 0);
        return hex(Arrays.copyOf(out, 4));
    }

    static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    /** Word i of args (call data after the selector); throws IllegalArgumentException past the end. */
    static byte[] word(byte[] args, int i) {
        if ((long) (i + 1) * WORD > args.length) {
            throw new IllegalArgumentException("call data too short");
        }
        return Arrays.copyOfRange(args, i * WORD, (i + 1) * WORD);
    }

    static BigInteger uint(byte[] args, int i) {
        return new BigInteger(1, word(args, i));
    }

    static ByteString address(byte[] args, int i) {
        return addressOf(word(args, i));
    }

    private static ByteString addressOf(byte[] word) {
        byte[] address = new byte[21];
        address[0] = 0x41;
        System.arraycopy(word, WORD - 20, address, 1, 20);
        return ByteString.copyFrom(address);
    }

    /** The address[] whose offset is word i. */
    static List<ByteString> addressArray(byte[] args, int i) {
        int start = uint(args, i).intValueExact();
        if (start % WORD != 0) {
            throw new IllegalArgumentException("bad array offset");
        }
        int at = start / WORD;
        int length = uint(args, at).intValueExact();
        List<ByteString> out = new ArrayList<>();
        for (int k = 0; k < length; k++) {
            out.add(address(args, at + 1 + k));
        }
        return out;
    }

    static byte[] uintWord(BigInteger value) {
        byte[] raw = value.toByteArray();
        byte[] out = new byte[WORD];
        int len = Math.min(raw.length, WORD);
        System.arraycopy(raw, raw.length - len, out, WORD - len, len);
        return out;
    }

    static byte[] addressWord(ByteString address) {
        byte[] out = new byte[WORD];
        byte[] raw = address.toByteArray();
        System.arraycopy(raw, raw.length - 20, out, WORD - 20, 20);
        return out;
    }

    /** A single string result: its offset, length and padded bytes. */
    static byte[] stringResult(String text) {
        byte[] content = text.getBytes(StandardCharsets.UTF_8);
        byte[] padded = Arrays.copyOf(content, (content.length + WORD - 1) / WORD * WORD);
        return concat(uintWord(BigInteger.valueOf(WORD)), uintWord(BigInteger.valueOf(content.length)), padded);
    }

    /** A single uint256[] result: its offset, length and items. */
    static byte[] uintArrayResult(List<BigInteger> items) {
        byte[][] parts = new byte[items.size() + 2][];
        parts[0] = uintWord(BigInteger.valueOf(WORD));
        parts[1] = uintWord(BigInteger.valueOf(items.size()));
        for (int k = 0; k < items.size(); k++) {
            parts[k + 2] = uintWord(items.get(k));
        }
        return concat(parts);
    }

    static byte[] concat(byte[]... parts) {
        int size = 0;
        for (byte[] part : parts) {
            size += part.length;
        }
        byte[] out = new byte[size];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, out, at, part.length);
            at += part.length;
        }
        return out;
    }
}
