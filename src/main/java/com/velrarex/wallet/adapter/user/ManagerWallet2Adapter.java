/*
 * Adds no behaviour to ManagerWalletAdapter. It has the same layout, binding and state, and its
 * constructor only passes its arguments on.
 */
package com.velrarex.wallet.adapter.user;

import android.content.Context;

import com.velrarex.wallet.bean.AccountBlanceOutput.DataBean.BalanceListBean;

import java.util.ArrayList;
import java.util.Map;

import org.velrarex.walletserver.Wallet;

/** The open list of the wallet manager: every wallet as a row, drawn as the stack draws its cards. */
public class ManagerWallet2Adapter extends ManagerWalletAdapter {

    public ManagerWallet2Adapter(ArrayList<Wallet> wallets, Map<String, BalanceListBean> balances, Context context,
            boolean shield, boolean hidden) {
        // shield fixes the unit label for the adapter's lifetime, and hidden sets whether balances
        // start masked.
        super(wallets, balances, context, shield, hidden);
    }
}
