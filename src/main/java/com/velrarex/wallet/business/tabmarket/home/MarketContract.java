/*
 * Declares how the market pair list is split. The model fetches all pairs, and the view reports
 * its list type and last sort and hands over its list, refresh frame and empty or no-net panels.
 * The presenter loads, cancels and sorts the pairs it holds.
 */
package com.velrarex.wallet.business.tabmarket.home;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.RowsBean;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;

import java.util.List;

import rx.Observable;

/**
 * Contract for a market pair list.
 */
public interface MarketContract {

    /**
     * Unlike the presenter's getPairs, which gives what has arrived so far, this joins every page
     * before emitting.
     */
    interface Model extends BaseModel {
        /** Every market trading pair, all pages joined. */
        Observable<List<RowsBean>> getPairs();
    }

    /**
     * The view exposes its widgets so the presenter can fill and show them directly.
     */
    interface View extends BaseView {
        /** Which list: 1 favourites, 2 hot (by 24h volume), anything else all pairs. */
        int getType();

        /** The last sort column: 0 none, 1 price, 2 change. */
        int getSelectType();

        /** Whether the next price sort is descending, i.e. the last one was ascending. */
        boolean getPrice();

        /** Whether the next change sort is descending, i.e. the last one was ascending. */
        boolean getChange();

        RecyclerView getRcList();

        PtrHTFrameLayout getPtrLayout();

        RelativeLayout getRlEmptyView();

        RelativeLayout getRlNonetView();

        TextView getTvName();

        /** 0 no net, 1 no data, 2 the list. */
        void noDataOrNoNet(int type);

        /**
         * Separate from dismissLoadingDialog, which closes the loading dialog.
         */
        void showLoading(boolean show);

        void dismissLoadingDialog();

        void refresh();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /** Sets up the list and loads it. */
        public abstract void setUpList();

        /** (Re)loads the pairs. */
        public abstract void loadPairs();

        /** Drops the load under way. */
        public abstract void cancel();

        /** All pairs loaded so far. */
        public abstract List<RowsBean> getPairs();

        /** Sorts by price, descending when desc. */
        public abstract void sortPrice(boolean desc);

        /** Sorts by 24h change, descending when desc. */
        public abstract void sortChange(boolean desc);
    }
}
