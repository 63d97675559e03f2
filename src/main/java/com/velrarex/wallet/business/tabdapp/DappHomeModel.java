/*
 * Gets the DApp home through IRequest's HttpAPI client and composes RxSchedulers.io_main onto it;
 * this is the only network step behind DappHomePresenter.getData.
 */
package com.velrarex.wallet.business.tabdapp;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.dapp.DappHomeBean;
import com.velrarex.wallet.net.HttpAPI;

import rx.Observable;

/** The DApp home from the backend. */
public class DappHomeModel implements DappHomeContract.Model {

    @Override
    public Observable<DappHomeBean> getDappHome() {
        return IRequest.getAPI(HttpAPI.class).getDappHome().compose(RxSchedulers.io_main());
    }
}
