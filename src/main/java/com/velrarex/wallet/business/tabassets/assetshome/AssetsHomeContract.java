/*
 * Links the asset home's model, view and presenter: the presenter asks the model for assets and
 * collections, then hands each result to the view and each error to toast.
 */
package com.velrarex.wallet.business.tabassets.assetshome;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.nft.NftAssetOutput;

import org.velrarex.walletserver.Wallet;

import rx.Observable;

/** The asset home: the selected wallet's tokens with balances and prices, and its NFT collections. */
public interface AssetsHomeContract {
    interface Model extends BaseModel {
        /**
         * Emits once with the whole Assets of the wallet given.
         */
        Observable<AssetsHomeModel.Assets> getAssets(Wallet wallet);

        /**
         * The NFT collections of an address, from the backend.
         */
        Observable<NftAssetOutput> getNftAssets(String address);
    }

    interface View extends BaseView {
        void showAssets(Wallet wallet, AssetsHomeModel.Assets assets);

        void showCollections(NftAssetOutput collections);

        void toast(String text);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /** Loads the selected wallet's assets and collections anew. */
        public abstract void load();
    }
}
