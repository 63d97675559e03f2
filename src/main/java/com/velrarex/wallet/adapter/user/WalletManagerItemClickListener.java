/*
 * Splits a tapped wallet row into a button tap or a row tap. It checks each button id in turn: a
 * visible button whose rectangle, mapped into recyclerView coordinates, holds the touch point goes
 * to onInnerViewClicked. If no button matches, the tap goes to the inherited listener as an item
 * click.
 */
package com.velrarex.wallet.adapter.user;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.RecyclerItemClickListener;

/**
 * Taps on the wallet rows: a tap on one of a row's buttons (hide balances, copy address, reload)
 * goes to onInnerViewClicked, any other tap on the row is an item click.
 */
public class WalletManagerItemClickListener extends RecyclerItemClickListener {
    /**
     * The buttons are checked in this order, and the first one hit wins.
     */
    private static final int[] INNER_IDS = {R.id.asset_status, R.id.iv_copy, R.id.rl_loading};

    public WalletManagerItemClickListener(Context context, RecyclerView recyclerView, OnItemClickListener listener) {
        super(context, recyclerView, listener);
    }

    @Override
    protected void onItemTapped(View child, MotionEvent e, int position) {
        for (int id : INNER_IDS) {
            View inner = child.findViewById(id);
            // Absent or hidden buttons, such as a gone reload row, are skipped so they cannot
            // catch a tap.
            if (inner != null && inner.isShown()) {
                Rect rect = new Rect();
                // The drawing rect is in the button's own coordinates; the next line shifts it
                // into recyclerView coordinates before it is compared with the event's x and y.
                inner.getDrawingRect(rect);
                recyclerView.offsetDescendantRectToMyCoords(inner, rect);
                if (rect.contains((int) e.getX(), (int) e.getY())) {
                    onInnerViewClicked(inner, position);
                    // Returning here keeps a button tap from also firing the row click.
                    return;
                }
            }
        }
        listener.onItemClick(child, position);
    }

    /** A tap on one of the row's buttons; nothing by default. */
    public void onInnerViewClicked(View view, int position) {
    }
}
