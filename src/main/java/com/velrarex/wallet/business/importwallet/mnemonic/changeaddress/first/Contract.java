/*
 * Declares the MVP roles of the address list. The Presenter asks the Model to derive a run of
 * wallets from the mnemonic, starting at an account index, and to fetch their balances; the
 * results reach the View's onAddressCreated and onGetBalances. The View supplies the base path
 * that derivation starts from, through getArgumentPath.
 */
package com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.first;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.AccountBlanceOutput;

import org.velrarex.walletserver.Wallet;
import org.velrarex.walletserver.WalletPath;

import java.util.List;

import rx.Observable;

/** The list of addresses derived from a mnemonic, page by page, with their balances. */
public interface Contract {
    interface Model extends BaseModel {
        Observable<List<Wallet>> deriveAddress(String mnemonic, WalletPath defaultPath, int accountIndexStart, int count);

        Observable<AccountBlanceOutput> getBalances(List<Wallet> wallets);
    }

    interface View extends BaseView {
        void onAddressCreated(List<Wallet> data);

        void onGetBalances(AccountBlanceOutput output);

        WalletPath getArgumentPath();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * The abstract methods are package-private, so only presenters in this package can
         * implement them.
         */
        abstract void deriveAddress(String mnemonic, int start, int count);

        abstract void getBalances(List<Wallet> walletList);
    }
}
