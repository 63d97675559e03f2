/*
 * Loads the selected wallet's assets, plus NFT collections for a wallet that is not shielded, as
 * two tagged requests. ISubscriber calls back with the tag, and onResponse routes each result to
 * its view method.
 */
package com.velrarex.wallet.business.tabassets.assetshome;

import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.ISubscriber;
import com.velrarex.wallet.bean.nft.NftAssetOutput;

import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.Wallet;

/** Loads the selected wallet's assets (and, for a public wallet, its NFT collections). */
public class AssetsHomePresenter extends AssetsHomeContract.Presenter implements ICallback<Object> {
    /**
     * The wallet of the last load, handed to showAssets together with its result.
     */
    private Wallet wallet;

    @Override
    protected void onStart() {
    }

    @Override
    public void load() {
        wallet = WalletUtils.getSelectedWallet();
        if (wallet == null) {
            return;
        }
        mRxManager.add(mModel.getAssets(wallet).subscribe(new ISubscriber<>(this, "assets")));
        // Shielded wallets get no collections request.
        if (!wallet.isShieldedWallet()) {
            mRxManager.add(mModel.getNftAssets(wallet.getAddress()).subscribe(new ISubscriber<>(this, "nft")));
        }
    }

    @Override
    public void onResponse(String tag, Object result) {
        if ("nft".equals(tag)) {
            mView.showCollections((NftAssetOutput) result);
        } else {
            mView.showAssets(wallet, (AssetsHomeModel.Assets) result);
        }
    }

    @Override
    public void onFailure(String tag, String error) {
        // A failure on either tag ends in a toast.
        mView.toast(error);
    }
}
