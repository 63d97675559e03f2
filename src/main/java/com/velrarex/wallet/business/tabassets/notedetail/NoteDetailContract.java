/*
 * Connects NoteDetailActivity with its presenter: the view supplies the wallet name, list and
 * balance and shows loading and toasts, and the presenter drives the list.
 */
package com.velrarex.wallet.business.tabassets.notedetail;

import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.tron_base.frame.base.EmptyModel;

/** The unspent notes of a shielded wallet. */
public interface NoteDetailContract {
    interface View extends BaseView {
        String getWalletName();

        RecyclerView getRcList();

        /** The wallet's shielded balance, in TRZ. */
        double getWalletBalance();

        void showLoading(String text);

        void dismissLoading();

        void toastAsBottom(int resId);
    }

    abstract class Presenter extends BasePresenter<EmptyModel, View> {
        public abstract void getData();

        public abstract void setUp();

        /**
         * NoteDetailActivity calls this with a null url when the screen comes back.
         */
        public abstract void onRefresh(String url);
    }
}
