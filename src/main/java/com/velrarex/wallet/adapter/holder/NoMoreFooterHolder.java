/*
 * Holds the footer line and sets its visibility on each bind.
 */
package com.velrarex.wallet.adapter.holder;

import android.content.Context;
import android.view.View;

import com.velrarex.tron_base.frame.base.BaseHolder;

/** The "no more" line under a list, shown only when asked. */
public class NoMoreFooterHolder extends BaseHolder {
    public NoMoreFooterHolder(View itemView, Context context) {
        super(itemView);
    }

    public void bindHolder(boolean showNoMore) {
        // INVISIBLE rather than GONE, so the footer keeps its height either way and the list
        // doesn't jump.
        itemView.setVisibility(showNoMore ? View.VISIBLE : View.INVISIBLE);
    }
}
