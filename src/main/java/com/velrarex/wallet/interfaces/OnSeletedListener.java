/*
 * Callbacks for a picked row. The nested interface adds onSelected, which also passes the
 * PopupWindow, alongside the inherited onSeleted.
 */
package com.velrarex.wallet.interfaces;

import android.widget.PopupWindow;

/**
 * Told which row of a list or popup was picked.
 */
public interface OnSeletedListener {
    void onSeleted(int position);

    /**
     * For popups: also gets the popup, so the listener decides when to dismiss it.
     */
    interface OnPopupSelectedListener extends OnSeletedListener {
        void onSelected(PopupWindow pop, int position);
    }
}
