/*
 * Wraps the local favorites store in RxJava observables so the presenter can read and delete
 * favorite DApps away from the main thread. Each method defers its storage call until
 * subscription, emits one value and completes. The io_main transformer runs that work on an IO
 * scheduler and delivers the result on the main thread.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;
import com.velrarex.wallet.business.tabdapp.dapphistory.repository.DAppFavoriteController;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class DAppFavoriteModel implements DAppFavoriteContract.Model {

    @Override
    public Observable<List<DAppDataBean>> getDAppFavorites(String address, int from, int size) {
        return Observable
                .unsafeCreate(new Observable.OnSubscribe<List<DAppDataBean>>() {
                    @Override
                    public void call(Subscriber<? super List<DAppDataBean>> subscriber) {
                        // The page is read synchronously inside call, so storage is not touched
                        // until someone subscribes. from is an item offset, not a page number.
                        subscriber.onNext(DAppFavoriteController.getInstance().getData(address, from, size));
                        subscriber.onCompleted();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<Boolean> deleteDAppFavorites(String address, List<DAppDataBean> list) {
        return Observable
                .unsafeCreate(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        DAppFavoriteController.getInstance().removeData(address, list);
                        // Emits true whenever removeData returns without throwing; the value
                        // carries nothing else from storage.
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

}
