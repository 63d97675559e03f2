/*
 * Declares the three roles the wallet manager screen is split into. The Model fetches remote
 * balances and sums the locally kept ones. The View exposes the three RecyclerViews plus update
 * and threading hooks. The Presenter is bound to both through BasePresenter and drives loading,
 * card position and activity results. Model.getTotalTRX is only meaningful after getLocalData,
 * because the total is computed there.
 */
package com.velrarex.wallet.business.tabmy.walletmanage.manager;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.tron_base.frame.interfaces.OnBackground;
import com.velrarex.tron_base.frame.interfaces.OnMainThread;
import com.velrarex.tron_base.frame.utils.RxManager;
import com.velrarex.wallet.bean.AccountBlanceOutput;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

import org.velrarex.walletserver.Wallet;

import rx.Observable;

/** The wallet manager: the wallets as a card stack and an open list, their balances, the choice of one. */
public interface WalletManagerContract {

    interface Model extends BaseModel {
        /** The balances of the addresses in body ([{address: type}]), asked by address. */
        Observable<AccountBlanceOutput> getAccountInfosList(String address, RequestBody body);

        /** The balances kept from the last answer, by address, for the addresses of the list. */
        Map<String, AccountBlanceOutput.DataBean.BalanceListBean> getLocalData(ArrayList<Map<String, Integer>> addresses);

        /** The sum of the balances that getLocalData last found. */
        double getTotalTRX();
    }

    interface View extends BaseView {
        /**
         * true means the shielded wallets. WalletManagerActivity reads it from its intent.
         */
        boolean isShieldManage();

        RecyclerView getRcListRetract();

        RecyclerView getRcListOpen();

        RecyclerView getIndicator();

        /**
         * When hidden is true, the view masks the amount instead of showing it.
         */
        void updateAssets(double total, boolean hidden);

        void updateLoadState(boolean success);

        void updateWallet(Wallet wallet, AccountBlanceOutput.DataBean.BalanceListBean balance);

        void updateWaitSignCount(int count);

        /**
         * Together with runOnUIThread, lets the presenter move work off the main thread and bring
         * results back.
         */
        void runOnBackgroundThread(OnBackground background);

        void runOnUIThread(OnMainThread main);

        void dismissLoading();

        void toast(String text);

        void exit();
    }

    /**
     * The package-private abstract accessors below can be called only from classes in this
     * package, not from other packages.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getData();

        public abstract void setUp();

        public abstract void addAdapter();

        /**
         * Protected, so it is meant for the implementation and same-package classes, not for
         * callers outside this package.
         */
        protected abstract void switchAssetStatus(boolean hiddenStatus, int position);

        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * key is the wallet address, as WalletManagerActivity.updateWallet passes it.
         */
        public abstract void refreshNotNetSign(String key);

        abstract int getScrollPos();

        abstract int getCardCurrentPos();

        abstract Wallet cardCurrentWallet();

        abstract RxManager rx();

        abstract ArrayList<Wallet> getWallets();
    }
}
