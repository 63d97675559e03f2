/*
 * Looks up a wallet by address. For one of our wallets whose key is in the keystore, it checks
 * whether the raw address appears among the keys of an account's owner permission.
 */
package com.velrarex.wallet.utils;

import com.google.protobuf.ByteString;

import org.velrarex.net.WalletUtils;
import org.velrarex.protos.Protocol;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.Wallet;

/** Checks for Samsung keystore wallets, which sign alone and so cannot take part in multi-signing. */
public final class SamsungMultisignUtils {
    private SamsungMultisignUtils() {
    }

    /** Whether the address is one of our wallets and its key is in the Samsung keystore. */
    public static boolean isSamsungWallet(String address) {
        Wallet wallet = WalletUtils.getWalletForAddress(address);
        return wallet != null && wallet.isSamsungWallet();
    }

    /** Whether the address is a Samsung keystore wallet and one of several keys of the owner permission. */
    public static boolean isSamsungMultiOwner(String address, Protocol.Permission ownerPermission) {
        // The address is decoded from Base58Check into the raw bytes that the permission keys
        // hold. An undecodable address gives null and so false.
        byte[] bytes = StringTronUtil.decodeFromBase58Check(address);
        // With fewer than two keys the owner permission is single-signed, so it never counts.
        if (!isSamsungWallet(address) || ownerPermission == null || bytes == null || ownerPermission.getKeysCount() < 2) {
            return false;
        }
        for (Protocol.Key key : ownerPermission.getKeysList()) {
            if (key.getAddress().equals(ByteString.copyFrom(bytes))) {
                return true;
            }
        }
        return false;
    }
}
