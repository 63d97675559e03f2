/*
 * Loads all market pairs by requesting pages of PAGE_SIZE rows and concatenating each reply into
 * one list. pairsFrom asks for the next page until the backend's reported total is reached or a
 * page comes back empty. getPairs starts that chain at offset 0 with a fresh list and runs it
 * through io_main.
 */
package com.velrarex.wallet.business.tabmarket.home;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.RowsBean;
import com.velrarex.wallet.net.HttpAPI;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Market pairs from the backend, read page after page until the total it reports.
 */
public class MarketModel implements MarketContract.Model {
    /**
     * The number of rows asked for per request. The offset of each next request is the number of
     * rows collected so far, not a multiple of this value.
     */
    private static final int PAGE_SIZE = 100;

    @Override
    public Observable<List<RowsBean>> getPairs() {
        // A new list is made on every call, so two loads never share the same accumulator.
        return pairsFrom(0, new ArrayList<>()).compose(RxSchedulers.io_main());
    }

    /**
     * start is the offset of the page to request; got collects the rows of all earlier pages and
     * is the list that is finally emitted.
     */
    private Observable<List<RowsBean>> pairsFrom(int start, ArrayList<RowsBean> got) {
        return IRequest.getAPI(HttpAPI.class).getMarketPairs(start, PAGE_SIZE).concatMap(bean -> {
            // A missing bean, a non-zero code or a missing data object ends the whole chain with
            // an error, even if earlier pages already arrived.
            if (bean == null || bean.getCode() != 0 || bean.getData() == null) {
                return Observable.error(new IllegalStateException("no market pairs"));
            }
            List<RowsBean> rows = bean.getData().getRows();
            if (rows != null) {
                got.addAll(rows);
            }
            // For a total of 250, pages at offsets 0, 100 and 200 bring 100, 100 and 50 rows, and
            // the chain stops once got.size() reaches 250. An empty or null page also stops the
            // chain, so a total above the real count cannot make it loop.
            if (rows == null || rows.isEmpty() || got.size() >= bean.getData().getTotal()) {
                return Observable.just(got);
            }
            // The next offset is the row count so far. concatMap keeps the pages in request order.
            return pairsFrom(got.size(), got);
        });
    }
}
