/*
 * Backs the wallet manager with two balance sources: a network call and the locally stored balance
 * table. getLocalData looks up every address in the given list, returns the ones it finds and
 * stores their sum in totalTRX. getTotalTRX returns that sum until the next call to getLocalData.
 */
package com.velrarex.wallet.business.tabmy.walletmanage.manager;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.tron_base.frame.utils.AppContextUtil;
import com.velrarex.wallet.bean.AccountBlanceOutput;
import com.velrarex.wallet.db.Controller.TRXAccountBalanceController;
import com.velrarex.wallet.net.HttpAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

/** Balances of the wallets: from the backend (request format 2), and as last kept on this device. */
public class WalletManagerModel implements WalletManagerContract.Model {
    /**
     * Written only by getLocalData, and 0 before its first call.
     */
    private double totalTRX;

    @Override
    public Observable<AccountBlanceOutput> getAccountInfosList(String address, RequestBody body) {
        return IRequest.getAPI(HttpAPI.class).getAccountInfosList(address, 2, body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Map<String, AccountBlanceOutput.DataBean.BalanceListBean> getLocalData(ArrayList<Map<String, Integer>> addresses) {
        Map<String, AccountBlanceOutput.DataBean.BalanceListBean> local = new HashMap<>();
        double total = 0;
        TRXAccountBalanceController controller = TRXAccountBalanceController.getInstance(AppContextUtil.getContext());
        // Only the keys of each map are read, as addresses. An address that appears in two maps is
        // stored once but added twice: two maps both holding an address with balance 5 give one
        // entry and a total of 10.
        for (Map<String, Integer> map : addresses) {
            for (String address : map.keySet()) {
                AccountBlanceOutput.DataBean.BalanceListBean bean = controller.searchByAddress(address);
                // Addresses with no stored row are left out of the map and add nothing to the
                // total.
                if (bean != null) {
                    local.put(address, bean);
                    total += bean.getBalance();
                }
            }
        }
        // Replaced rather than accumulated on each call, so an empty list resets the total to 0.
        totalTRX = total;
        return local;
    }

    @Override
    public double getTotalTRX() {
        return totalTRX;
    }
}
