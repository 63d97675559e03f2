/*
 * Fills WalletManagerActivity's five view fields from the layout and clears them again. There are
 * no click bindings, so unbind only nulls the fields. It throws if called twice, because target is
 * cleared on the first call.
 */
package com.velrarex.wallet.business.tabmy.walletmanage.manager;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.cardstackview.CardStackView;

/** Binds the total, the sign count, the card stack, its indicator and the open list of WalletManagerActivity. */
public class WalletManagerActivity_ViewBinding implements Unbinder {
    private WalletManagerActivity target;

    public WalletManagerActivity_ViewBinding(WalletManagerActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WalletManagerActivity_ViewBinding(WalletManagerActivity target, View source) {
        this.target = target;
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvWaitSign = Utils.findRequiredViewAsType(source, R.id.tv_wait_sign, "field 'tvWaitSign'", TextView.class);
        // Requires the view in the layout to be a CardStackView. The contract exposes it as a
        // RecyclerView, which it extends.
        target.rcListRetract = Utils.findRequiredViewAsType(source, R.id.rc_list_retract, "field 'rcListRetract'", CardStackView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RecyclerView.class);
        target.rcListOpen = Utils.findRequiredViewAsType(source, R.id.rc_list_open, "field 'rcListOpen'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WalletManagerActivity target = this.target;
        // A second unbind fails here instead of nulling the fields of an activity that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTotal = null;
        target.tvWaitSign = null;
        target.rcListRetract = null;
        target.indicator = null;
        target.rcListOpen = null;
    }
}
