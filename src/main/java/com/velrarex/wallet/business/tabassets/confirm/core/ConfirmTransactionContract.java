/*
 * Lists what the confirm page needs. The model signs and broadcasts; the view shows state and
 * hands back its param, password and intent; the presenter runs signing, then broadcasting.
 */
package com.velrarex.wallet.business.tabassets.confirm.core;

import android.content.Intent;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;

import java.util.ArrayList;
import java.util.List;

import org.velrarex.api.GrpcAPI;
import org.velrarex.protos.Protocol;

import rx.Observable;

/** MVP contract of the confirm page: sign the param's transactions with a password, broadcast them. */
public interface ConfirmTransactionContract {
    interface Model extends BaseModel {
        /** The transactions signed with the wallet's key; fails with CipherException on a wrong password. */
        Observable<ArrayList<Protocol.Transaction>> sign(String walletName, String password, List<byte[]> transactions);

        /**
         * One transaction per call; the Return holds the node's answer.
         */
        Observable<GrpcAPI.Return> broadcast(Protocol.Transaction transaction);
    }

    interface View extends BaseView {
        void updateUI();

        void setButtonEnable(boolean enable);

        /** The password was wrong. */
        void showErrorText();

        void showErrorText(String errorText);

        /**
         * true hides the page's root view and false shows it.
         */
        void setRootV(boolean isExit);

        /**
         * The hosting activity's intent.
         */
        Intent getIIntent();

        BaseParam getBaseParam();

        /**
         * Passed straight through from the param.
         */
        boolean isActives();

        /**
         * The password as typed, read when signing starts.
         */
        String getPassword();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /** Signs the param's transactions with the password given, then broadcasts them. */
        public abstract void signAndBroadcast();

        /** Broadcasts the transactions from index on, one after another; type goes with the events. */
        public abstract void broadcastTransaction(int index, ArrayList<Protocol.Transaction> transactions, int type);
    }
}
