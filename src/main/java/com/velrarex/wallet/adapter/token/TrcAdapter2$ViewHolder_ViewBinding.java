/*
 * Looks up the six texts of a market pair row by id and stores them in the holder's fields; unbind
 * sets them all back to null.
 */
package com.velrarex.wallet.adapter.token;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

/**
 * Binds the market pair row's texts to TrcAdapter2's ViewHolder.
 */
public class TrcAdapter2$ViewHolder_ViewBinding implements Unbinder {
    private TrcAdapter2.ViewHolder target;

    public TrcAdapter2$ViewHolder_ViewBinding(TrcAdapter2.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws at bind time if the layout lacks the id or the view isn't a TextView,
        // with the quoted field name in the message.
        target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
        target.tvBottomName = Utils.findRequiredViewAsType(source, R.id.tv_bottom_name, "field 'tvBottomName'", TextView.class);
        target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
        target.tvUsdPrice = Utils.findRequiredViewAsType(source, R.id.tv_usd_price, "field 'tvUsdPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        TrcAdapter2.ViewHolder target = this.target;
        // A second unbind throws, because target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTopName = null;
        target.tvBottomName = null;
        target.tvVolume = null;
        target.tvPrice = null;
        target.tvStatue = null;
        target.tvUsdPrice = null;
    }
}
