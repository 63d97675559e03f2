/*
 * Connects the market home view to its model for three jobs: the banner request, the favourites
 * check, and one full pair load for the search. Each network call is subscribed through
 * ISubscriber and added to mRxManager. Replies and failures come back to the view through its
 * callbacks.
 */
package com.velrarex.wallet.business.tabmarket.home;

import android.content.Context;

import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.ISubscriber;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.RowsBean;
import com.velrarex.wallet.bean.market.MarketBannerBean;

import java.util.List;

import org.velrarex.net.SpAPI;

/**
 * Market home: the banners (a reply without any counts as a failure, so the placeholder stays),
 * the favourites that choose the start tab, and the pairs for the search.
 */
public class MarketHomePresenter extends MarketContractV3.Presenter {

    @Override
    protected void onStart() {
    }

    @Override
    public void getBannerData() {
        // The view is told before the request starts, so it can show its loading state until
        // onBannerGet arrives.
        mView.beforeGetBanner();
        mRxManager.add(mModel.getBanner().subscribe(new ISubscriber<>(new ICallback<MarketBannerBean>() {
            @Override
            public void onResponse(String tag, MarketBannerBean bean) {
                // A reply counts as good only when the code is 0 and the data list is non-null and
                // non-empty. For example, code 0 with an empty list gives ok == false, exactly
                // like a failed request.
                boolean ok = bean != null && bean.getCode() == 0 && bean.getData() != null && !bean.getData().isEmpty();
                // The bean goes to the view only when ok is true, so the view never gets a bean
                // together with false.
                mView.onBannerGet(ok, ok ? bean : null);
            }

            @Override
            public void onFailure(String tag, String error) {
                mView.onBannerGet(false, null);
            }
        }, "market_banner")));
    }

    @Override
    public boolean hasFavorite(Context context) {
        // The context argument is unused. The answer is true as soon as the stored favourites set
        // holds one name.
        return !SpAPI.THIS.getMarketFavorites().isEmpty();
    }

    @Override
    public void loadSearchPairs() {
        mRxManager.add(mModel.getPairs().subscribe(new ISubscriber<>(new ICallback<List<RowsBean>>() {
            @Override
            public void onResponse(String tag, List<RowsBean> list) {
                mView.onSearchDataGet(list);
            }

            @Override
            public void onFailure(String tag, String error) {
                // Every failure, whatever its error, is shown as the time_out string. The view
                // receives no list in that case.
                mView.toast(mView.getIContext().getString(R.string.time_out));
            }
        }, "market_search")));
    }
}
