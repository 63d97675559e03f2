/*
 * Holds the five path numbers as public fields with default values; createDefault only returns a
 * new instance. Wallet hardens the first three numbers when deriving and stores the path as
 * fastjson text. equals, hashCode and toString all read the same five fields.
 */
package org.velrarex.walletserver;

import java.io.Serializable;

/**
 * A BIP44 derivation path m / purpose' / coinType' / account' / change / accountIndex. A new
 * path is the default one, m/44'/195'/0'/0/0. It round-trips through fastjson and compares by
 * value.
 */
public class WalletPath implements Serializable {

    private static final long serialVersionUID = 1L;

    public int purpose = 44;
    public int coinType = 195;
    /**
     * account, change and accountIndex start at 0. purpose and coinType have no setters and can
     * only be changed through their public fields.
     */
    public int account;
    public int change;
    public int accountIndex;

    public static WalletPath createDefault() {
        return new WalletPath();
    }

    public void setAccount(int account) {
        this.account = account;
    }

    public void setChange(int change) {
        this.change = change;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WalletPath)) {
            return false;
        }
        WalletPath that = (WalletPath) o;
        return purpose == that.purpose && coinType == that.coinType && account == that.account
                && change == that.change && accountIndex == that.accountIndex;
    }

    @Override
    public int hashCode() {
        // This combines the same five fields that equals compares, so equal paths always hash
        // equally.
        int result = purpose;
        result = 31 * result + coinType;
        result = 31 * result + account;
        result = 31 * result + change;
        result = 31 * result + accountIndex;
        return result;
    }

    @Override
    public String toString() {
        // A ' marks the three hardened levels, as in the default m/44'/195'/0'/0/0.
        return "m/" + purpose + "'/" + coinType + "'/" + account + "'/" + change + "/" + accountIndex;
    }
}
