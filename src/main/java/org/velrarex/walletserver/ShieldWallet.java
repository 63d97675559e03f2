/*
 * Reuses Wallet's constructors and key handling and changes only how the address is made.
 * addressOf hashes the private and public keys into a 43-byte payment and Bech32-encodes it under
 * the ztron prefix. Wallet's constructors call addressOf, so the shielded address is already set
 * once construction ends.
 */
package org.velrarex.walletserver;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.velrarex.common.crypto.ECKey;
import org.velrarex.common.crypto.Hash;

/**
 * A wallet for shielded tokens. Its address is a Bech32 "ztron" payment address of 43 bytes: an
 * 11-byte diversifier and a 32-byte transmission key, both hashed from the wallet's key (this app
 * makes no shielded proofs, so no Sapling key tree is built).
 */
public class ShieldWallet extends Wallet {

    public ShieldWallet() {
    }

    public ShieldWallet(String mnemonic, WalletPath path) {
        super(mnemonic, path);
    }

    public ShieldWallet(ECKey key) {
        super(key);
    }

    @Override
    protected String addressOf(ECKey key) {
        byte[] priv = key.getPrivKeyBytes();
        // The diversifier is the first 11 bytes of SHA-256 over the private key bytes followed by
        // a single 1 byte.
        byte[] diversifier = Arrays.copyOf(Hash.sha256(ByteBuffer.allocate(33).put(priv).put((byte) 1).array()), 11);
        // The input is sized for a 65-byte public key; a shorter key leaves zero bytes at its end.
        byte[] transmissionKey = Hash.sha3(ByteBuffer.allocate(11 + 65).put(diversifier).put(key.getPubKey()).array());
        // ByteBuffer.put throws if the parts exceed 43 bytes, so the hash has to be 32 bytes to
        // fill 11 + 32 exactly.
        byte[] payment = ByteBuffer.allocate(StringTronUtil.SHIELD_ADDRESS_BYTES).put(diversifier).put(transmissionKey).array();
        return Bech32.encode(StringTronUtil.SHIELD_PREFIX, payment);
    }

    @Override
    public boolean isShieldedWallet() {
        return true;
    }
}
