/*
 * Uses a bare View as the row, zero high at first; onBind gives it the header's current height.
 */
package com.velrarex.wallet.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A blank last row as tall as the header, so that even a short list scrolls its tab row to the top. */
public class EmptyFooterHolder extends RecyclerView.ViewHolder {
    public EmptyFooterHolder(Context context) {
        super(new View(context));
        // Starts at height 0, so nothing shows before the first bind.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
    }

    public void onBind(View header, View footer) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Uses the header's laid-out height; a header not yet laid out has height 0, and then so
        // does this row.
        lp.height = header.getHeight();
        itemView.setLayoutParams(lp);
    }
}
