/*
 * Declares the view-presenter contract for the NFT transfer screen. The View exposes the
 * receive-address, error, button and recent-address hooks, and the Presenter exposes sending and
 * address-book operations over a wallet.
 */
package com.velrarex.wallet.business.tabassets.nft.transfer;

import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.NameAddressBean;
import com.velrarex.wallet.bean.asset.MetaData721;

import org.velrarex.walletserver.Wallet;

public interface NftTransferContract {
    public interface Model extends BaseModel {
    }

    public interface View extends BaseView {
        void setToAddress(NameAddressBean nameAddress);

        void showReceiveAddressError(boolean isShow);

        /**
         * The error text and the button text are passed as resource ids, not strings, so the view
         * resolves them itself.
         */
        void setReceiveAddressErrorText(int resource);

        void setButtonText(int resource);

        void setButtonEnable(boolean enable);

        void updateAddToAddressBook();

        RecyclerView getRecentAddressListView();
    }

    public static abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void addToAddressBook(String address);

        public abstract void initRecentAddressAdapter();
        /**
         * getWallet and send have no access modifier, so only classes in this package can
         * implement or call them.
         */
        abstract Wallet getWallet();

        abstract void send(MetaData721 metaData721,String ownerAddress, String toAddress, String note) ;
    }
}
