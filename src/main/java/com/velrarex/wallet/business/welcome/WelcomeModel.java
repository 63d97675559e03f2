/*
 * Network side of the welcome screen: each method gets the HttpAPI service from IRequest, starts
 * one call with the given arguments and applies the RxSchedulers.io_main() transformer, returning
 * the Observable for the caller to subscribe to.
 */
package com.velrarex.wallet.business.welcome;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.node.MainNodeOutput;
import com.velrarex.wallet.bean.node.NodeOutput;
import com.velrarex.wallet.bean.user.SplashOutput;
import com.velrarex.wallet.net.HttpAPI;

import okhttp3.RequestBody;

import rx.Observable;

public class WelcomeModel implements WelcomeContract.Model {
    @Override
    public Observable<NodeOutput> getNodes(RequestBody body) {
        return IRequest.getAPI(HttpAPI.class)
                .getNodes(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MainNodeOutput> getMainNodes(RequestBody body) {
       return IRequest.getAPI(HttpAPI.class).getMainNodes(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<SplashOutput> getSplashPage(String languageItem, String imgRatio) {
        // languageItem and imgRatio go to getSplashPage unchanged, with no null check here.
        return IRequest.getAPI(HttpAPI.class).getSplashPage(languageItem,imgRatio).compose(RxSchedulers.io_main());
    }
}
