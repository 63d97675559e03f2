/*
 * Fills the row's ll_dapps container through DappHomeHotHolder.showDapps, so it gets the same
 * lines and taps as the hot row. The container is looked up again on each bind.
 */
package com.velrarex.wallet.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.dapp.FormateDappBean;

/** The DApp home's scroll row: its DApps side by side in a sideways scroll, each opened by a tap. */
public class DappHomeScollHolder extends RecyclerView.ViewHolder {
    private final Context context;

    public DappHomeScollHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public void bindView(FormateDappBean bean) {
        DappHomeHotHolder.showDapps(context, itemView.findViewById(R.id.ll_dapps), bean.getBean().getData());
    }
}
