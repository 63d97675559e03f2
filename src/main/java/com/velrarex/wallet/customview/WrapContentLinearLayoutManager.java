/*
 * Differs from LinearLayoutManager in two ways only: the layout pass is guarded and predictive
 * animations are off. Construction is the same.
 */
package com.velrarex.wallet.customview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.tron_base.frame.utils.LogUtils;

/**
 * A LinearLayoutManager that survives a list changed without the matching notify call: the
 * "Inconsistency detected" error of that layout pass is logged instead of crashing, and the next
 * pass lays the list out again.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // String.valueOf turns a null message into the text "null" instead of passing null to
            // the logger.
            LogUtils.w("WrapContentLinearLayoutManager", String.valueOf(e.getMessage()));
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false means RecyclerView runs no predictive pre-layout, so item changes
        // animate without one.
        return false;
    }
}
