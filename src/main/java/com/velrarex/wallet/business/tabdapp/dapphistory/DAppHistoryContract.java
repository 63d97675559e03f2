/*
 * Declares the MVP contract for the DApp history screen. It sets out the presenter's three
 * operations, the callbacks the view must handle for refresh, paging and empty or offline states,
 * and the model methods for server and local history.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.dapp.DappHistoryBean;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;

import java.util.List;

import rx.Observable;

public interface DAppHistoryContract {

    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void getData();

        abstract void getMoreData();

        abstract void deleteData();
    }

    interface View extends BaseView {

        void updateData(List<DAppDataBean> list);

        void showNoNetView();

        /**
         * success is true when the refresh succeeded.
         */
        void updateComplete(boolean success);

        /**
         * Receives only the newly loaded page; it can be null when the first page comes back
         * empty.
         */
        void loadMoreComplete(List<DAppDataBean> result);

        void loadMoreFail();

        void loadMoreDone();
    }

    interface Model extends BaseModel {
        /**
         * Server-side history, paged by page number and page size. The other model methods act on local
         * storage.
         */
        Observable<DappHistoryBean> getDAppHistoryFromServer(String address, int page, int pageSize);

        /**
         * offset is an item index, unlike the page number taken by getDAppHistoryFromServer.
         */
        Observable<List<DAppDataBean>> getDAppHistory(String address, int offset, int pageSize);

        Observable<Boolean> saveDAppHistory(String address, List<DAppDataBean> list);

        Observable<Boolean> deleteDAppHistory(String address, List<DAppDataBean> list);
    }
}
