/*
 * Links the DApp home's three roles: the Model yields the backend's DappHomeBean,
 * Presenter.getData turns it into FormateDappBean rows, and the View either shows those rows or
 * reports failure.
 */
package com.velrarex.wallet.business.tabdapp;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.dapp.DappHomeBean;
import com.velrarex.wallet.bean.dapp.FormateDappBean;

import java.util.List;

import rx.Observable;

/** Contract of the DApp home: the backend's sections as the rows of the list. */
public interface DappHomeContract {

    interface Model extends BaseModel {
        Observable<DappHomeBean> getDappHome();
    }

    interface View extends BaseView {
        void showDapps(List<FormateDappBean> rows);

        /** The home could not be fetched. */
        void showLoadFailed();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Package-private, so only code in this package implements or calls it.
         */
        abstract void getData();
    }
}
