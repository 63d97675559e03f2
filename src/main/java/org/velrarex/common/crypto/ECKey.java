/*
 * Holds a secp256k1 private number and its public point, derives addresses, and signs and recovers
 * with ECDSA through bouncycastle. sign finds the recovery id by running recover on its own
 * signature until it yields this key's point. signatureToAddress runs the same recover on a given
 * signature and turns the point into an address through computeAddress. The curve constants are
 * built once in the static block and shared by every key.
 */
package org.velrarex.common.crypto;

import java.math.BigInteger;
import java.util.Arrays;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9IntegerConverter;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.crypto.signers.HMacDSAKCalculator;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.FixedPointCombMultiplier;

/**
 * A secp256k1 key pair. Its address is 0x41 followed by the last 20 bytes of the Keccak-256 of
 * the uncompressed public key without its 0x04 byte. Signatures are 65 bytes, r, s and v, with
 * v = 27 + the recovery id, so the signer's address can be recovered from them.
 */
public class ECKey {

    public static final byte ADDRESS_PREFIX = 0x41;
    public static final ECDomainParameters CURVE;
    private static final BigInteger HALF_N;

    static {
        X9ECParameters params = CustomNamedCurves.getByName("secp256k1");
        CURVE = new ECDomainParameters(params.getCurve(), params.getG(), params.getN(), params.getH());
        // Half the group order, the bound for low s values.
        HALF_N = params.getN().shiftRight(1);
    }

    private final BigInteger priv;
    private final ECPoint pub;

    private ECKey(BigInteger priv) {
        this.priv = priv;
        // normalize gives affine coordinates, so the encoding and the equals check in sign compare
        // like with like.
        this.pub = new FixedPointCombMultiplier().multiply(CURVE.getG(), priv).normalize();
    }

    /** A key from its 32-byte private part; throws IllegalArgumentException out of range. */
    public static ECKey fromPrivate(byte[] privKey) {
        // The bytes are read as unsigned big-endian and their length is not checked; only the
        // value must lie between 1 and n - 1.
        BigInteger d = new BigInteger(1, privKey);
        if (d.signum() == 0 || d.compareTo(CURVE.getN()) >= 0) {
            throw new IllegalArgumentException("private key out of range");
        }
        return new ECKey(d);
    }

    public byte[] getPrivKeyBytes() {
        return toBytes32(priv);
    }

    /** The uncompressed public key, 65 bytes starting with 0x04. */
    public byte[] getPubKey() {
        return pub.getEncoded(false);
    }

    /** The 21-byte address of this key. */
    public byte[] getAddress() {
        return computeAddress(getPubKey());
    }

    /** The 21-byte address of an uncompressed public key. */
    public static byte[] computeAddress(byte[] pubKey) {
        // Drops the leading 0x04 so the hash covers the 64 bytes of X and Y.
        byte[] hash = Hash.sha3(Arrays.copyOfRange(pubKey, 1, pubKey.length));
        byte[] address = new byte[21];
        address[0] = ADDRESS_PREFIX;
        System.arraycopy(hash, hash.length - 20, address, 1, 20);
        return address;
    }

    /** Signs a 32-byte hash (deterministic k, low s); returns r(32) s(32) v(1). */
    public byte[] sign(byte[] hash) {
        // HMAC-SHA256 chooses k from the key and the hash, so the same key and hash always give
        // the same signature.
        ECDSASigner signer = new ECDSASigner(new HMacDSAKCalculator(new SHA256Digest()));
        signer.init(true, new ECPrivateKeyParameters(priv, CURVE));
        BigInteger[] rs = signer.generateSignature(hash);
        BigInteger r = rs[0];
        // An s above n / 2 is replaced with n - s, which is also valid for the same r, so each
        // signature has a single s form.
        BigInteger s = rs[1].compareTo(HALF_N) > 0 ? CURVE.getN().subtract(rs[1]) : rs[1];
        // Tries each recovery id and keeps the first whose recovered point is this key's, so
        // signatureToAddress can later rebuild the key.
        for (int recId = 0; recId < 4; recId++) {
            ECPoint q = recover(recId, r, s, hash);
            if (q != null && q.equals(pub)) {
                byte[] sig = new byte[65];
                System.arraycopy(toBytes32(r), 0, sig, 0, 32);
                System.arraycopy(toBytes32(s), 0, sig, 32, 32);
                sig[64] = (byte) (27 + recId);
                return sig;
            }
        }
        throw new IllegalStateException("no recovery id fits the signature");
    }

    /** The address that made a 65-byte signature of hash, or null if none can be recovered. */
    public static byte[] signatureToAddress(byte[] hash, byte[] signature) {
        if (signature == null || signature.length != 65) {
            return null;
        }
        int v = signature[64] & 0xFF;
        // Accepts v either as 27 to 30 or as the bare id 0 to 3; v = 28 gives recovery id 1.
        int recId = v >= 27 ? v - 27 : v;
        if (recId < 0 || recId > 3) {
            return null;
        }
        BigInteger r = new BigInteger(1, Arrays.copyOfRange(signature, 0, 32));
        BigInteger s = new BigInteger(1, Arrays.copyOfRange(signature, 32, 64));
        ECPoint q = recover(recId, r, s, hash);
        return q == null ? null : computeAddress(q.getEncoded(false));
    }

    /** SEC 1 v2, 4.1.6: the public key a signature with this recovery id came from. */
    private static ECPoint recover(int recId, BigInteger r, BigInteger s, byte[] hash) {
        BigInteger n = CURVE.getN();
        if (r.signum() <= 0 || r.compareTo(n) >= 0 || s.signum() <= 0 || s.compareTo(n) >= 0) {
            return null;
        }
        // Ids 2 and 3 stand for an x of r + n, the case where the point's x was at least n before
        // reduction. Such an x must still be below the field prime.
        BigInteger x = r.add(BigInteger.valueOf(recId / 2).multiply(n));
        if (x.compareTo(CURVE.getCurve().getField().getCharacteristic()) >= 0) {
            return null;
        }
        X9IntegerConverter converter = new X9IntegerConverter();
        byte[] encoded = converter.integerToBytes(x, 1 + converter.getByteLength(CURVE.getCurve()));
        // The low bit of the id picks the odd (0x03) or even (0x02) y in the compressed encoding.
        encoded[0] = (byte) ((recId & 1) == 1 ? 0x03 : 0x02);
        ECPoint point = CURVE.getCurve().decodePoint(encoded);
        // A point that n does not send to infinity is outside the group and cannot be the
        // signature's R.
        if (!point.multiply(n).isInfinity()) {
            return null;
        }
        BigInteger e = new BigInteger(1, hash);
        BigInteger rInv = r.modInverse(n);
        BigInteger eInvrInv = rInv.multiply(e.negate().mod(n)).mod(n);
        BigInteger srInv = rInv.multiply(s).mod(n);
        // Computes Q = r^-1 (s R - e G) as one double multiplication.
        return ECAlgorithms.sumOfTwoMultiplies(CURVE.getG(), eInvrInv, point, srInv).normalize();
    }

    private static byte[] toBytes32(BigInteger value) {
        // toByteArray may add a leading sign byte or give fewer than 32 bytes. Up to the last 32
        // bytes are kept and right-aligned, so a 33-byte form loses its zero byte and a 31-byte
        // form gets one zero in front.
        byte[] raw = value.toByteArray();
        byte[] out = new byte[32];
        int len = Math.min(raw.length, 32);
        System.arraycopy(raw, raw.length - len, out, 32 - len, len);
        return out;
    }
}
