/*
 * Passes construction and each bind on to HeaderHolder, then shows or hides the price loading mark
 * by isShowLoading. Of the wide bind argument list, wallet, data, resource and isHidden go on to
 * the base bind.
 */
package com.velrarex.wallet.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.asset.AssetsHomeData;
import com.velrarex.wallet.business.tabassets.assetshome.adapter.HeaderHolder;
import com.velrarex.wallet.business.tabassets.assetshome.listener.HiddenSwitchListener;

import org.velrarex.api.GrpcAPI;
import org.velrarex.protos.Protocol;
import org.velrarex.walletserver.Wallet;

/** The header row of AssetsHomeAdapter (see HeaderHolder), with its price loading mark. */
public class AssetsHeaderHolder extends HeaderHolder {
    @BindView(R.id.rl_inner)
    RelativeLayout mRlInner;

    public AssetsHeaderHolder(HiddenSwitchListener listener, View itemView, Context context,
                              boolean isShowSwitchNode, boolean isShowLoading, boolean isHidden) {
        super(itemView, context, listener, isHidden);
        // Also set at construction, so the mark is right before the first bind.
        showPriceLoading(isShowLoading);
    }

    public void bindHolder(Wallet wallet, AssetsHomeData data, Protocol.Account account,
                           GrpcAPI.AccountResourceMessage resource, boolean isShowSwitchNode,
                           boolean isShowLoading, int newAssetsCount, boolean isHidden) {
        bindHolder(wallet, data, resource, isHidden);
        // Set again after the base bind on every rebind, so a recycled header does not keep the
        // mark from its last bind.
        showPriceLoading(isShowLoading);
    }
}
