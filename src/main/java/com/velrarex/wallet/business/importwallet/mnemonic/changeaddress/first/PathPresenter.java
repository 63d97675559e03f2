package com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.first;

import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.ISubscriber;
import com.velrarex.wallet.bean.AccountBlanceOutput;

import java.util.List;

import org.velrarex.walletserver.Wallet;

public class PathPresenter extends Contract.Presenter{

    @Override
    protected void onStart() {
    }

    @Override
    void deriveAddress(String mnemonic, int start, int count) {
        // The derived wallets are shown first, and balances are requested only afterwards. The
        // list appears straight away and balances fill in when the second request returns. The
        // path comes from the view's arguments; start and count are passed through unchanged.
        mRxManager.add(mModel.deriveAddress(mnemonic, mView.getArgumentPath(), start, count).subscribe(new ISubscriber<>(new ICallback<List<Wallet>>() {
            @Override
            public void onResponse(String hash, List<Wallet> data) {
                mView.onAddressCreated(data);
                getBalances(data);
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        }, "")));
    }

    /**
     * Each subscription is added to mRxManager. This presenter keeps no handle of its own to the
     * request.
     */
    @Override
    void getBalances(List<Wallet> walletList) {
        mRxManager.add(mModel.getBalances(walletList).subscribe(new ISubscriber<>(new ICallback<AccountBlanceOutput>() {
            @Override
            public void onResponse(String hash, AccountBlanceOutput data) {
                mView.onGetBalances(data);
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        }, "")));
    }
}
