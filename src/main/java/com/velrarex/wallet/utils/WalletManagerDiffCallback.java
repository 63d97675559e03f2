/*
 * Gives RecyclerView's DiffUtil the sizes of an old and a new map of balance entries keyed by
 * string, so DiffUtil can work out how the wallet list changed.
 */
package com.velrarex.wallet.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.velrarex.wallet.bean.AccountBlanceOutput;

import java.util.Map;

public class WalletManagerDiffCallback extends DiffUtil.Callback {

    /**
     * Both maps are stored exactly as passed in, so changing either map while DiffUtil runs
     * changes the sizes it reads.
     */
    private Map<String, AccountBlanceOutput.DataBean.BalanceListBean> oldBalances;
    private Map<String, AccountBlanceOutput.DataBean.BalanceListBean> newBalances;

    public WalletManagerDiffCallback(Map<String, AccountBlanceOutput.DataBean.BalanceListBean> oldBalances, Map<String, AccountBlanceOutput.DataBean.BalanceListBean> newBalances) {
        this.oldBalances = oldBalances;
        this.newBalances = newBalances;
    }


    @Override
    public int getOldListSize() {
        // A null old map counts as an empty list, so a first load with no previous balances
        // reports size 0 instead of throwing.
        return oldBalances == null ? 0 : oldBalances.size();
    }

    @Override
    public int getNewListSize() {
        return newBalances == null ? 0 : newBalances.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return false;
    }
}
