/*
 * Keeps the full pair list in all and the filtered, sorted copy in shown, which is the list the
 * adapter displays. loadPairs replaces all from the model, pushes the rows to PriceUpdater, and
 * calls show. show filters by the view's type and applies the view's sort. Favourite taps write
 * the stored set and post FAVORITES_CHANGED, and every presenter listening for that event re-runs
 * show. setUpList has to run before any reply, because show and sort use the adapter.
 */
package com.velrarex.wallet.business.tabmarket.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.ISubscriber;
import com.velrarex.tron_base.frame.view.IToast;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.token.TrcAdapter2;
import com.velrarex.wallet.bean.RowsBean;
import com.velrarex.wallet.customview.ptr.PtrDefaultHandler;
import com.velrarex.wallet.customview.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import org.velrarex.net.SpAPI;
import org.velrarex.net.task.PriceUpdater;

import rx.Subscription;

/**
 * Market pair list: loads every pair, keeps the TRX price of PriceUpdater current from them, and
 * shows the view's kind of list (favourites, hot by volume, all) in the last chosen sort. A tap
 * on a pair adds it to the favourites or takes it out.
 */
public class MarketPresenter extends MarketContract.Presenter {
    /**
     * Event name used both to post favourite changes and to listen for them, so tabs showing the
     * same pairs redraw together.
     */
    private static final String FAVORITES_CHANGED = "market_favorites";
    /**
     * Every pair from the last successful load. It is final and only cleared and refilled.
     */
    private final ArrayList<RowsBean> all = new ArrayList<>();
    /**
     * Replaced by each show. Click positions index into it, so it has to be the list the adapter
     * was last given.
     */
    private List<RowsBean> shown = new ArrayList<>();
    private TrcAdapter2 adapter;
    /**
     * The current load, kept so the next loadPairs can cancel it.
     */
    private Subscription loading;

    @Override
    protected void onStart() {
        mRxManager.on(FAVORITES_CHANGED, o -> {
            // Events that arrive before setUpList has made the adapter are ignored.
            if (adapter != null) show();
        });
    }

    @Override
    public void setUpList() {
        adapter = new TrcAdapter2(new ArrayList<>());
        RecyclerView list = mView.getRcList();
        list.setLayoutManager(new LinearLayoutManager(mView.getIContext()));
        adapter.bindToRecyclerView(list);
        // The position is looked up in shown, so the tapped row is the one the adapter displays.
        adapter.setOnItemClickListener((a, v, position) -> toggleFavorite(shown.get(position)));
        mView.getPtrLayout().setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadPairs();
            }
        });
        // The first load starts as soon as the list is set up; later loads come from
        // pull-to-refresh or refresh.
        loadPairs();
    }

    @Override
    public void loadPairs() {
        // Cancelling first means an older, slower reply cannot overwrite a newer one.
        cancel();
        loading = mModel.getPairs().subscribe(new ISubscriber<>(new ICallback<List<RowsBean>>() {
            @Override
            public void onResponse(String tag, List<RowsBean> rows) {
                // all is replaced, not merged, so pairs that the backend no longer lists
                // disappear.
                all.clear();
                all.addAll(rows);
                PriceUpdater.update(rows);
                loaded();
                show();
            }

            @Override
            public void onFailure(String tag, String error) {
                // On failure all keeps the previous rows. Only the loading indicators stop, and
                // the view is told NO_NET.
                loaded();
                mView.noDataOrNoNet(MarketFragmentTwo.NO_NET);
            }
        }, "market_pairs"));
        mRxManager.add(loading);
    }

    private void loaded() {
        mView.dismissLoadingDialog();
        mView.getPtrLayout().refreshComplete();
    }

    @Override
    public void cancel() {
        if (loading != null) loading.unsubscribe();
    }

    @Override
    public List<RowsBean> getPairs() {
        // A copy is returned, so callers cannot change the presenter's list.
        return new ArrayList<>(all);
    }

    /** Fills the list of the view's kind and sorts it as the view's last sort tap asked. */
    private void show() {
        int type = mView.getType();
        Set<String> favorites = SpAPI.THIS.getMarketFavorites();
        shown = new ArrayList<>();
        for (RowsBean row : all) {
            // Type 1 keeps only rows whose "first/second" name is in the stored favourites; any
            // other type keeps every row.
            if (type != 1 || favorites.contains(name(row))) shown.add(row);
        }
        // Type 2 is ordered by 24-hour volume, highest first. For example, volumes 5, 20 and 9
        // become 20, 9, 5. A later price or change sort replaces this order.
        if (type == 2) Collections.sort(shown, (a, b) -> Double.compare(b.getVolume24h(), a.getVolume24h()));
        // The view flips its flag after each sort, so the sort on screen is the opposite of the next.
        if (mView.getSelectType() == 1) {
            sortPrice(!mView.getPrice());
        } else if (mView.getSelectType() == 2) {
            sortChange(!mView.getChange());
        } else {
            // With no sort chosen, the list is shown in the order it has after filtering.
            adapter.notifyData2(shown);
        }
        // An empty shown list, for example favourites with no stored names, reports NO_DATA.
        mView.noDataOrNoNet(shown.isEmpty() ? MarketFragmentTwo.NO_DATA : MarketFragmentTwo.NORMAL);
    }

    @Override
    public void sortPrice(boolean desc) {
        // Ascending by price unless desc is true, in which case the order is reversed.
        sort(Comparator.comparingDouble(RowsBean::getPrice), desc);
    }

    @Override
    public void sortChange(boolean desc) {
        // The gain is held as a string and parsed for each comparison.
        sort(Comparator.comparingDouble(row -> Double.parseDouble(row.getGain())), desc);
    }

    private void sort(Comparator<RowsBean> order, boolean desc) {
        // Sorting happens in place on shown, so click positions stay aligned with what is
        // displayed.
        Collections.sort(shown, desc ? order.reversed() : order);
        adapter.notifyData2(shown);
    }

    private void toggleFavorite(RowsBean row) {
        Set<String> favorites = SpAPI.THIS.getMarketFavorites();
        // Set.add returns false when the name is already present; that case turns the tap into a
        // removal.
        boolean added = favorites.add(name(row));
        if (!added) favorites.remove(name(row));
        // The changed set is stored back, so favourites outlive the app process and hasFavorite
        // sees the change.
        SpAPI.THIS.setMarketFavorites(favorites);
        IToast.getIToast().show(added ? R.string.market_favorite_added : R.string.market_favorite_removed);
        mRxManager.post(FAVORITES_CHANGED, name(row));
    }

    private static String name(RowsBean row) {
        // A pair's key is the first token's short name, a slash, and the second's, for example
        // "A/B". Favourites store this key.
        return row.getFShortName() + "/" + row.getSShortName();
    }
}
