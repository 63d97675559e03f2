/*
 * Defines the favourites tab's layers: the Presenter loads, pages and deletes; the View reuses
 * DAppHistoryContract's list callbacks unchanged; the Model reads favourites page by page and
 * deletes a list of them.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;

import java.util.List;

import rx.Observable;

/** Contract for the favourite DApps tab; its view is the history list's. */
public interface DAppFavoriteContract {

    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void getData();

        abstract void getMoreData();

        abstract void deleteData();
    }

    interface View extends DAppHistoryContract.View {
    }

    interface Model extends BaseModel {
        /** Up to pageSize favourites of the address, skipping the newest from. */
        Observable<List<DAppDataBean>> getDAppFavorites(String address, int from, int pageSize);

        /**
         * CommonWebActivityV3 also calls this with a one-item list to unfavourite a DApp from the
         * page header.
         */
        Observable<Boolean> deleteDAppFavorites(String address, List<DAppDataBean> list);
    }
}
