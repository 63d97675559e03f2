/*
 * Groups the MVP types for the choose-address screen. Model produces wallets and balances as
 * Observables. Presenter, a BasePresenter over Model and View, subscribes to them and reports
 * results through View's onCreateWallet and onGetBalance. Presenter also defines the wallet-name
 * checks and navigation actions that the screen calls.
 */
package com.velrarex.wallet.business.importwallet.mnemonic.chooseaddress;

import android.os.Bundle;
import android.text.Editable;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.AccountBlanceOutput;

import org.velrarex.walletserver.Wallet;
import org.velrarex.walletserver.WalletPath;

import rx.Observable;

public interface Contract {

  interface Model extends BaseModel {

    Observable<Wallet> createWallet(String wordList, WalletPath walletPath, boolean isSelect);

    Observable<AccountBlanceOutput> getBalance(String address);

  }

  interface View extends BaseView {

    void onCreateWallet(Wallet tronWallet, boolean selected);

    void onGetBalance(AccountBlanceOutput accountBlanceOutput);

  }

  abstract class Presenter extends BasePresenter<Model, View> {

    /**
     * In ChooseAddressPresenter, selected comes back to the view unchanged and isSelectI18n is the
     * flag passed to the model.
     */
    public abstract void createWallet(String wordList, WalletPath walletPath, boolean selected,
        boolean isSelectI18n);

    public abstract void getBalance(String address);

    public abstract boolean duplicateName(String walletName);

    /**
     * Returns the same Editable, shortened in place once its weighted length passes 14.
     */
    public abstract Editable truncateIfNeed(Editable editable);

    public abstract void onClickNext(Bundle bundle);

    public abstract void onClickAddress(String wordList, WalletPath path, boolean selected);

    /**
     * May return null when there is no wallet or when its stored path cannot be parsed.
     */
    public abstract WalletPath getPathFromWallet(Wallet wallet);

  }

}
