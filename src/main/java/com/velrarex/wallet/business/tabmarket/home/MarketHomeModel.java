/*
 * Adds the banner request to the pair loading inherited from MarketModel, running it through
 * RxSchedulers.io_main so the reply arrives on the main thread.
 */
package com.velrarex.wallet.business.tabmarket.home;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.market.MarketBannerBean;
import com.velrarex.wallet.net.HttpAPI;

import rx.Observable;

/**
 * The market home's banners from the backend, and the pairs as MarketModel reads them.
 */
public class MarketHomeModel extends MarketModel implements MarketContractV3.Model {

    @Override
    public Observable<MarketBannerBean> getBanner() {
        return IRequest.getAPI(HttpAPI.class).getMarketBanner().compose(RxSchedulers.io_main());
    }
}
