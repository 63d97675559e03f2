/*
 * Sends the given request body through the HttpAPI client's addDappRecord call and returns that
 * Observable composed with RxSchedulers.io_main().
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.net.HttpAPI;

import okhttp3.RequestBody;

import rx.Observable;

public class DappConfirmModel implements DappConfirmContract.Model {

    @Override
    public Observable<Object> addDappRecord(RequestBody body) {
        return IRequest.getAPI(HttpAPI.class)
                .addDappRecord(body)
                .compose(RxSchedulers.io_main());
    }
}
