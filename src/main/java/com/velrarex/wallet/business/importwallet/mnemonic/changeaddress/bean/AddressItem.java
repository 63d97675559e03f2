/*
 * Holds one address row that moves between the address screens. Being Serializable, it travels in
 * intent extras; ChooseAddressActivity reads it from the change-address result. fromWallet copies
 * the wallet's address and parses its path JSON into a WalletPath, leaving the balance unknown and
 * the row unticked.
 */
package com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.bean;

import com.alibaba.fastjson.JSON;

import org.velrarex.walletserver.Wallet;
import org.velrarex.walletserver.WalletPath;

import java.io.Serializable;

/** One derived address in the address lists: its path, balance and whether it is ticked. */
public class AddressItem implements Serializable {
    private String address;
    private WalletPath mnemonicPath;
    /**
     * -1 stands for a balance not yet known until setBalance is called; AddressItemHolder shows
     * any negative value as "--".
     */
    private double balance = -1;
    private boolean selected;

    public static AddressItem fromWallet(Wallet wallet) {
        AddressItem item = new AddressItem();
        item.address = wallet.getAddress();
        // If this ends up null, the row shows an empty index and path rather than failing.
        item.mnemonicPath = JSON.parseObject(wallet.getMnemonicPathString(), WalletPath.class);
        return item;
    }

    public String getAddress() {
        return address;
    }

    public WalletPath getMnemonicPath() {
        return mnemonicPath;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
