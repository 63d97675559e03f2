/*
 * Gives the adapter library's load-more footer its layout and the ids of its three state views.
 * The library shows one of these views per state, so every id must exist in view_custom_load_more.
 */
package com.velrarex.wallet.customview;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.velrarex.wallet.R;

/** The app's footer for lists that load more rows: loading, failed (tap to retry) or no more. */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
