/*
 * Checks that Wallet turns a fixed mnemonic into the same address as a reference derivation built
 * here from the JDK's PBKDF2 and HMAC-SHA512 and BouncyCastle's secp256k1 and Keccak-256. It
 * covers the default path and the same path with index 7. It also checks that Base58Check decoding
 * of a fixed string and encoding of the 21-byte array with prefix 0x41 agree in both directions.
 * assertAddress compares the decoded 21 bytes, so a mismatch shows as a byte difference and not
 * only as a string difference.
 */
package org.velrarex.walletserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.x9.ECNamedCurveTable;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.jcajce.provider.digest.Keccak;
import org.junit.Test;

/** A BIP39 mnemonic gives the address that an independent BIP39/BIP32/Keccak derivation gives. */
public class WalletDerivationTest {

    private static final String MNEMONIC =
            "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
    private static final X9ECParameters SECP256K1 = ECNamedCurveTable.getByName("secp256k1");

    @Test
    public void defaultPathGivesItsAddress() throws Exception {
        Wallet wallet = new Wallet(MNEMONIC, WalletPath.createDefault());
        assertAddress(expectedAddress(0), wallet.getAddress());
    }

    @Test
    public void otherIndexGivesItsAddress() throws Exception {
        WalletPath path = WalletPath.createDefault();
        // Only the last path element changes, so the reference for this wallet is
        // expectedAddress(7), that is m/44'/195'/0'/0/7.
        path.setAccountIndex(7);
        assertAddress(expectedAddress(7), new Wallet(MNEMONIC, path).getAddress());
    }

    @Test
    public void base58CheckDecodesTheZeroAddress() {
        byte[] zero = new byte[21];
        zero[0] = 0x41;
        assertArrayEquals(zero, StringTronUtil.decodeFromBase58Check("T9yD14Nj9j7xAB4dbGeiX9h8unkKHxuWwb"));
        assertEquals("T9yD14Nj9j7xAB4dbGeiX9h8unkKHxuWwb", StringTronUtil.encode58Check(zero));
    }

    private static void assertAddress(byte[] expected, String address) {
        // The address string is the failure message, so a wrong prefix or length shows the address
        // itself in the report.
        assertTrue(address, address.startsWith("T") && address.length() == 34);
        assertArrayEquals(expected, StringTronUtil.decodeFromBase58Check(address));
    }

    /** m/44'/195'/0'/0/index from the JDK's PBKDF2 and HMAC and BouncyCastle's curve and Keccak. */
    private static byte[] expectedAddress(int index) throws Exception {
        // BIP39 seed: PBKDF2 with HMAC-SHA512 over the mnemonic, salt "mnemonic" with no
        // passphrase, 2048 rounds and 512 bits, giving 64 bytes.
        byte[] seed = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512")
                .generateSecret(new PBEKeySpec(MNEMONIC.toCharArray(),
                        "mnemonic".getBytes(StandardCharsets.UTF_8), 2048, 512)).getEncoded();
        // BIP32 master node: the first 32 bytes of the HMAC are the private key and the last 32
        // the chain code, and node keeps this layout through the loop.
        byte[] node = hmac("Bitcoin seed".getBytes(StandardCharsets.UTF_8), seed);
        // Hardened steps have the top bit set, so they are negative as int (44 | 0x80000000 is
        // 0x8000002C); the third entry is account 0 hardened.
        int[] path = {44 | 0x80000000, 195 | 0x80000000, 0x80000000, 0, index};
        BigInteger n = SECP256K1.getN();
        for (int i : path) {
            BigInteger k = new BigInteger(1, Arrays.copyOf(node, 32));
            ByteBuffer data = ByteBuffer.allocate(37);
            // Both branches fill 37 bytes: for a hardened step, 0x00 and the 32-byte parent key;
            // otherwise the 33-byte compressed public key of k. The 4-byte index follows in both.
            if (i < 0) {
                data.put((byte) 0).put(Arrays.copyOf(node, 32));
            } else {
                data.put(SECP256K1.getG().multiply(k).getEncoded(true));
            }
            // putInt writes i big-endian, so a hardened index goes out with its top bit set, as
            // BIP32 serialises it.
            byte[] child = hmac(Arrays.copyOfRange(node, 32, 64), data.putInt(i).array());
            BigInteger childKey = new BigInteger(1, Arrays.copyOf(child, 32)).add(k).mod(n);
            // toByteArray gives 33 bytes when the top bit is set (a leading sign zero) and fewer
            // than 32 for a small key. The copy keeps the low 32 bytes, right-aligned and
            // zero-padded on the left. For example, 31 bytes land at offsets 1 to 31 after a zero
            // at offset 0. The last 32 bytes of child stay as the new chain code.
            byte[] key = childKey.toByteArray();
            Arrays.fill(child, 0, 32, (byte) 0);
            int len = Math.min(32, key.length);
            System.arraycopy(key, key.length - len, child, 32 - len, len);
            node = child;
        }
        // The uncompressed point is 65 bytes, 0x04 then X and Y, and Keccak-256 is taken over the
        // 64 bytes after that prefix.
        byte[] pub = SECP256K1.getG().multiply(new BigInteger(1, Arrays.copyOf(node, 32))).getEncoded(false);
        byte[] hash = new Keccak.Digest256().digest(Arrays.copyOfRange(pub, 1, 65));
        byte[] address = new byte[21];
        address[0] = 0x41;
        // The address is 0x41 followed by the last 20 of the hash's 32 bytes, offsets 12 to 31.
        System.arraycopy(hash, 12, address, 1, 20);
        return address;
    }

    private static byte[] hmac(byte[] key, byte[] data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA512");
        mac.init(new SecretKeySpec(key, "HmacSHA512"));
        return mac.doFinal(data);
    }
}
