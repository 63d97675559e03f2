/*
 * Adds one scroll listener to the given list at construction. Every scroll event goes to the
 * listener set later, and a downward one that leaves the last row visible also triggers
 * onLoadMore. Nothing is called until a listener is set.
 */
package com.velrarex.wallet.customview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when a list scrolls down to its last row while loading more is enabled, and
 * passes every scroll on.
 */
public class RecyclerViewUtil {
    private final RecyclerView recyclerView;
    private RecyclerViewLoadMoreListener listener;
    private boolean loadMoreEnable = true;

    public interface RecyclerViewLoadMoreListener {
        void onLoadMore();

        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    public RecyclerViewUtil(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (listener == null) {
                    return;
                }
                listener.onScrolled(rv, dx, dy);
                // dy > 0 means the list moves toward its end; onLoadMore fires again on every such
                // step while the last row stays visible, until setLoadMoreEnable(false) is called.
                if (loadMoreEnable && dy > 0 && isAtLastRow()) {
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setRecyclerViewLoadMoreListener(RecyclerViewLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
    }

    private boolean isAtLastRow() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (!(manager instanceof LinearLayoutManager) || adapter == null) {
            // Without a LinearLayoutManager or an adapter, the end counts as reached once the list
            // cannot scroll further down.
            return !recyclerView.canScrollVertically(1);
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        // E.g. with 20 items the last row is 19, so 19 >= 19 is true; NO_POSITION means no row is
        // laid out.
        return last != RecyclerView.NO_POSITION && last >= adapter.getItemCount() - 1;
    }
}
