/*
 * Subscribes to the model's observables, adds each subscription to mRxManager, and turns replies
 * into view calls or SpAPI writes. getSplashPage always ends in goNext, on success or failure, so
 * the splash never waits beyond that one request. getNodes sends the same empty JSON body to both
 * node endpoints. Their replies only write stored settings, and their failures are ignored.
 */
package com.velrarex.wallet.business.welcome;

import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.ISubscriber;
import com.velrarex.wallet.bean.node.MainNodeOutput;
import com.velrarex.wallet.bean.node.NodeOutput;
import com.velrarex.wallet.bean.user.SplashOutput;

import org.velrarex.net.SpAPI;
import org.velrarex.walletserver.StringTronUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Fetches the splash image, then lets the view go on whether or not it came; keeps what the node
 * settings read: the chains with their nodes, and a full node of the chain when none is set yet.
 */
public class WelcomePresenter extends WelcomeContract.Presenter {

    /**
     * Nothing happens at start; the work begins when the activity calls getNodes and
     * getSplashPage.
     */
    @Override
    protected void onStart() {
    }

    @Override
    void getSplashPage(String languageItem, String imgRatio) {
        mRxManager.add(mModel.getSplashPage(languageItem, imgRatio).subscribe(new ISubscriber<>(new ICallback<SplashOutput>() {
            @Override
            public void onResponse(String tag, SplashOutput output) {
                // showSplash runs only when data came back, while goNext runs right after in every
                // case.
                if (output != null && output.getData() != null) {
                    mView.showSplash(output.getData().getImageUrl(), output.getData().getSlogan());
                }
                mView.goNext();
            }

            @Override
            public void onFailure(String tag, String error) {
                // A failed splash request also moves on, so a network error never holds the user
                // on the splash.
                mView.goNext();
            }
        }, "splash")));
    }

    @Override
    void getNodes() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{}");
        mRxManager.add(mModel.getNodes(body).subscribe(new ISubscriber<>(new ICallback<NodeOutput>() {
            @Override
            public void onResponse(String tag, NodeOutput output) {
                // The first full node is saved only when the list is non-empty and no IP is stored
                // yet, so an IP already stored is never overwritten.
                if (output != null && output.getData() != null && output.getData().getFullNodes() != null
                        && !output.getData().getFullNodes().isEmpty() && StringTronUtil.isEmpty(SpAPI.THIS.getIP())) {
                    SpAPI.THIS.setIP(output.getData().getFullNodes().get(0));
                }
            }

            // A failure leaves the stored IP as it was.
            @Override
            public void onFailure(String tag, String error) {
            }
        }, "nodes")));
        mRxManager.add(mModel.getMainNodes(body).subscribe(new ISubscriber<>(new ICallback<MainNodeOutput>() {
            @Override
            public void onResponse(String tag, MainNodeOutput output) {
                if (output != null && output.getData() != null) {
                    // The chains are stored through setAllChainJson only when the reply carries
                    // data; on failure the stored value stays.
                    SpAPI.THIS.setAllChainJson(output.getData());
                }
            }

            @Override
            public void onFailure(String tag, String error) {
            }
        }, "mainNodes")));
    }
}
