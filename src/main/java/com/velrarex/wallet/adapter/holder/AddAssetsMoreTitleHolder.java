/*
 * A holder for a title row that keeps its context but binds no data into its view.
 */
package com.velrarex.wallet.adapter.holder;

import android.content.Context;
import android.view.View;

import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.wallet.bean.asset.AssetsHomeData;

import org.velrarex.api.GrpcAPI;
import org.velrarex.protos.Protocol;
import org.velrarex.walletserver.Wallet;

public class AddAssetsMoreTitleHolder extends BaseHolder {


    private Context mContext;

    public AddAssetsMoreTitleHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    /**
     * Takes a wallet, home data, an account and a resource message, but its body is empty, so
     * binding leaves the row as inflated.
     */
    public void bindHolder(Wallet wallet, AssetsHomeData data, Protocol.Account account,
                           GrpcAPI.AccountResourceMessage resourceMessage) {
    }
}
