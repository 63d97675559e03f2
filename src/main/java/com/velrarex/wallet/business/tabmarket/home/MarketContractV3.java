/*
 * Declares the market home's split: a model that adds the banner to the pair fetching of
 * MarketContract.Model, a view that receives the banner result and the search pairs, and a
 * presenter that loads both and checks for favourites.
 */
package com.velrarex.wallet.business.tabmarket.home;

import android.content.Context;

import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.RowsBean;
import com.velrarex.wallet.bean.market.MarketBannerBean;

import java.util.List;

import rx.Observable;

/**
 * Contract for the market home: its banner, its tabs and the search it opens.
 */
public interface MarketContractV3 {

    /**
     * Extending MarketContract.Model gives it getPairs as well, so one model also provides every
     * pair.
     */
    interface Model extends MarketContract.Model {
        Observable<MarketBannerBean> getBanner();
    }

    interface View extends BaseView {
        void onPullToRefresh();

        /** banner is the backend's answer when success, else null. */
        void onBannerGet(boolean success, MarketBannerBean banner);

        void beforeGetBanner();

        /** Opens the search over these pairs. */
        void onSearchDataGet(List<RowsBean> list);

        void toast(String text);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getBannerData();

        /** Whether any market pair is among the favourites. */
        public abstract boolean hasFavorite(Context context);

        /** Loads every pair for the search. */
        public abstract void loadSearchPairs();
    }
}
