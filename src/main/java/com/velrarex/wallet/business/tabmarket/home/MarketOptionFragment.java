/*
 * Shows one kind of pair list on a tab of the market home. The type is stored in the fragment's
 * arguments, and getType reads it back for the presenter. Each NO_NET, NO_DATA or NORMAL outcome
 * is forwarded to the home's loading callback, tagged with this fragment's id. refresh lets the
 * home reload the tab, and canPullDown reports the list's scroll position to it.
 */
package com.velrarex.wallet.business.tabmarket.home;

import android.os.Bundle;
import android.view.View;

import com.velrarex.wallet.customview.RecyclerViewFragment;

/**
 * A tab of the market home: the pair list of one kind (1 favourites, 2 hot, 3 all), without its
 * own search (the home has one), telling the home whether each load reached the backend.
 */
public class MarketOptionFragment extends MarketFragmentTwo implements RecyclerViewFragment {
    private static final String KEY_TYPE = "type";
    private MarketFragmentV3.LoadingStateCallback loadingStateCallback;

    /**
     * The type is kept in the arguments bundle, which Android restores with the fragment, so
     * getType works after recreation too.
     */
    public static MarketOptionFragment newInstance(int type) {
        MarketOptionFragment fragment = new MarketOptionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The callback may stay null; noDataOrNoNet checks it before use.
     */
    public void setOnLoadingStateChangedCallback(MarketFragmentV3.LoadingStateCallback callback) {
        loadingStateCallback = callback;
    }

    @Override
    protected void processData() {
        super.processData();
        // This runs after super.processData, so the search icon that the parent sets up is hidden
        // again.
        ivSearch.setVisibility(View.GONE);
    }

    @Override
    public int getType() {
        // getArguments is only filled by newInstance, so a fragment made any other way has no type
        // to read.
        return getArguments().getInt(KEY_TYPE);
    }

    @Override
    public void refresh() {
        // A refresh that arrives before the presenter exists does nothing.
        if (mPresenter != null) mPresenter.loadPairs();
    }

    @Override
    public void noDataOrNoNet(int type) {
        super.noDataOrNoNet(type);
        // The callback receives false only for NO_NET; both NO_DATA and NORMAL count as having
        // reached the backend.
        if (loadingStateCallback != null) loadingStateCallback.onLoadingStateChanged(type != NO_NET, getId());
    }

    @Override
    public boolean canPullDown() {
        // Returns true while the list can still scroll toward its top, meaning it is not at the
        // top. It returns false before the list exists.
        return rlList != null && rlList.canScrollVertically(-1);
    }
}
