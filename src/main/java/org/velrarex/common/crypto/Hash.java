/*
 * SHA-256 and Keccak-256 are both computed by feeding the whole input to a new Bouncy Castle
 * digest and returning its full 32-byte output. The ABI code hashes method signatures with sha3,
 * and transactions are identified by their sha256.
 */
package org.velrarex.common.crypto;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.KeccakDigest;
import org.bouncycastle.crypto.digests.SHA256Digest;

/** The chain's hashes: Keccak-256 (named sha3, as on the chain) and SHA-256. */
public class Hash {

    private Hash() {
    }

    /** Keccak-256, the original Keccak padding (not NIST SHA3-256). */
    public static byte[] sha3(byte[] input) {
        return digest(new KeccakDigest(256), input);
    }

    public static byte[] sha256(byte[] input) {
        return digest(new SHA256Digest(), input);
    }

    private static byte[] digest(Digest digest, byte[] input) {
        digest.update(input, 0, input.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }
}
