/*
 * Supplies DApp history from two sources: a paged server request through HttpAPI, and a local
 * store reached through DAppHistoryController for reading, saving and deleting by address. Every
 * observable is composed with io_main, so work runs on an IO scheduler and results arrive on the
 * main thread. Local operations run only when subscribed.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.dapp.DappHistoryBean;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;
import com.velrarex.wallet.business.tabdapp.dapphistory.repository.DAppHistoryController;
import com.velrarex.wallet.net.HttpAPI;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class DAppHistoryModel implements DAppHistoryContract.Model {

    @Override
    public Observable<DappHistoryBean> getDAppHistoryFromServer(String address, int page,
            int size) {
        // page is passed straight to getDappHistoryList.
        return IRequest.getAPI(HttpAPI.class).getDappHistoryList(address, page, size)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<DAppDataBean>> getDAppHistory(String address, int from, int size) {
        return Observable
                .unsafeCreate(new Observable.OnSubscribe<List<DAppDataBean>>() {
                    @Override
                    public void call(Subscriber<? super List<DAppDataBean>> subscriber) {
                        // from is an item offset into the stored list, and the controller's list
                        // is emitted as a single item.
                        subscriber
                                .onNext(DAppHistoryController.getInstance().getData(address, from, size));
                        subscriber.onCompleted();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<Boolean> saveDAppHistory(String address, List<DAppDataBean> list) {
        return Observable
                .unsafeCreate(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        // Unlike delete, save passes on the controller's own boolean result.
                        subscriber.onNext(DAppHistoryController.getInstance().setData(address, list));
                        subscriber.onCompleted();
                    }
                })
                .compose(RxSchedulers.io_main());
    }


    @Override
    public Observable<Boolean> deleteDAppHistory(String address, List<DAppDataBean> list) {
        return Observable
                .unsafeCreate(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        DAppHistoryController.getInstance().removeData(address, list);
                        // Emits true whenever removeData returns without throwing.
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
