/*
 * Builds Wallet objects from a mnemonic, a hex private key or a watched address, and stores them
 * through WalletUtils. Both saving paths end in save(), which stores the wallet first and only
 * then marks it selected: in the shielded selection for shielded wallets, in the regular one
 * otherwise. Failures come back as null or false, never as exceptions, so callers branch on the
 * return value.
 */
package com.velrarex.wallet.business.importwallet;

import org.velrarex.common.crypto.ECKey;
import org.velrarex.common.utils.ByteArray;
import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.I_TYPE;
import org.velrarex.walletserver.ShieldWallet;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.Wallet;
import org.velrarex.walletserver.WalletPath;

/** Makes wallets from what the user imports and saves them in the wallet store. */
public class ImportWalletModel {

    /**
     * The wallet that content makes (a mnemonic at the default path), shielded when isShield;
     * null when the content makes none. Nothing is saved.
     */
    public Wallet create(boolean isShield, I_TYPE type, String content) {
        // Only mnemonic imports are handled; any other I_TYPE, or null or blank content, yields
        // null.
        if (type != I_TYPE.MNEMONIC || StringTronUtil.isNullOrEmpty(content)) {
            return null;
        }
        // Spacing is evened out the same way the import screen does it, so words typed with extra
        // spaces or line breaks reach the constructor in one form.
        String mnemonic = content.trim().replaceAll("\\s+", " ");
        // A RuntimeException from either constructor is logged and turned into null, so callers
        // never see it.
        try {
            return isShield ? new ShieldWallet(mnemonic, WalletPath.createDefault())
                    : new Wallet(mnemonic, WalletPath.createDefault());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Saves the wallet of a hex private key under name, encrypted by password, and selects it.
     * False when the key or name is unusable.
     */
    public boolean saveWallet(boolean isShield, String name, String password, String privateKey, int createType) {
        Wallet wallet;
        try {
            // A key string that fails to parse, or a key that ECKey rejects, ends here as false,
            // before any name is set or anything is stored.
            ECKey key = ECKey.fromPrivate(ByteArray.fromHexString(privateKey));
            wallet = isShield ? new ShieldWallet(key) : new Wallet(key);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
        wallet.setWalletName(name);
        wallet.setCreateType(createType);
        return save(wallet, password);
    }

    /** Saves a watch-only wallet of a base58check address under name and selects it. */
    public boolean saveWalletWithObserve(String name, String address) {
        // A null decode means the address failed the base58check test, so no wallet is built or
        // stored.
        if (StringTronUtil.decodeFromBase58Check(address) == null) {
            return false;
        }
        Wallet wallet = new Wallet();
        wallet.setWalletName(name);
        wallet.setAddress(address);
        wallet.setWatchOnly(true);
        wallet.setCreateType(Wallet.CREATE_TYPE_WATCH);
        // A watch-only wallet holds no key, so no password is passed to the store.
        return save(wallet, null);
    }

    private boolean save(Wallet wallet, String password) {
        // The selection changes only after the store reports success, so a failed save leaves the
        // current selection as it was.
        if (!WalletUtils.saveWallet(wallet, password)) {
            return false;
        }
        if (wallet.isShieldedWallet()) {
            WalletUtils.setSelectedShieldWallet(wallet.getWalletName());
        } else {
            WalletUtils.setSelectedWallet(wallet.getWalletName());
        }
        return true;
    }
}
