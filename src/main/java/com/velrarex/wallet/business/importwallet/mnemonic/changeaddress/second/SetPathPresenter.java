/*
 * Stores the custom path JSON string through SpAPI.THIS exactly as it is given, without parsing
 * it. onStart loads nothing, and the view type is the bare BaseView.
 */
package com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.second;

import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.EmptyModel;

import org.velrarex.net.SpAPI;

/** Keeps the custom path that the user set, as its JSON, for the address list to mark. */
public class SetPathPresenter extends BasePresenter<EmptyModel, BaseView> {
    @Override
    protected void onStart() {
    }

    public void setWalletPath(String walletPathJson) {
        SpAPI.THIS.setCustomWalletPath(walletPathJson);
    }
}
