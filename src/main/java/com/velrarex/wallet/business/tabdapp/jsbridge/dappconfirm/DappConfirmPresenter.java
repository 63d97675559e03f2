/*
 * Presenter for the confirm screen. Its one job is to post a record of the DApp use through the
 * model, built from the wallet address and the page title and URL in the screen's intent.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.ISubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.Wallet;

/** Records with the backend that the screen's wallet used the DApp named in the screen's intent. */
public class DappConfirmPresenter extends DappConfirmContract.Presenter {

    @Override
    protected void onStart() {
    }

    /** Sent on its own: the screen may close before the answer, which nothing waits for. */
    @Override
    void recordDappUse() {
        // NAME_KEY and URL_KEY hold the page title and URL that DappJsBridge passed in.
        Intent intent = mView.getIIntent();
        Wallet wallet = WalletUtils.getWallet(intent.getStringExtra(DappLocalActivity.WALLETNAME_KEY));
        // If no wallet has that name, nothing is sent.
        if (wallet == null) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("address", wallet.getAddress());
        body.addProperty("name", intent.getStringExtra(DappConfirmActivity.NAME_KEY));
        body.addProperty("homeUrl", intent.getStringExtra(DappConfirmActivity.URL_KEY));
        mModel.addDappRecord(RequestBody.create(MediaType.parse("application/json"), body.toString()))
                .subscribe(new ISubscriber<>(new ICallback<Object>() {
                    @Override
                    public void onResponse(String id, Object result) {
                    }

                    @Override
                    public void onFailure(String id, String msg) {
                    }
                }, "addDappRecord"));
    }
}
