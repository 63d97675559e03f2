/*
 * Turns one HTTP response into the home list's rows. getData subscribes through mRxManager and
 * treats a missing body, a nonzero code or absent data like a network failure. It filters the
 * sections into FormateDappBean rows before handing them to the view.
 */
package com.velrarex.wallet.business.tabdapp;

import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.ISubscriber;
import com.velrarex.wallet.adapter.dapp.DappHomeAdapter;
import com.velrarex.wallet.bean.dapp.DappHomeBean;
import com.velrarex.wallet.bean.dapp.FormateDappBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the DApp home and turns its sections into list rows, in the backend's order. A section
 * with fewer DApps than its row shows (two for the double banner, one for the others) or of an
 * unknown type is left out.
 */
public class DappHomePresenter extends DappHomeContract.Presenter {

    @Override
    protected void onStart() {
    }

    @Override
    void getData() {
        mRxManager.add(mModel.getDappHome().subscribe(new ISubscriber<>(new ICallback<DappHomeBean>() {
            @Override
            public void onResponse(String id, DappHomeBean home) {
                if (home == null || home.getCode() != 0 || home.getData() == null) {
                    mView.showLoadFailed();
                    return;
                }
                List<FormateDappBean> rows = new ArrayList<>();
                for (DappHomeBean.DataBeanXXX section : home.getData()) {
                    int type = section.getType();
                    // need is how many DApps the row draws. For example, a TYPE_BANNER_TWO section
                    // with one DApp fails size() >= 2 and is dropped, while any other type with
                    // one DApp passes.
                    int need = type == DappHomeAdapter.TYPE_BANNER_TWO ? 2 : 1;
                    DappHomeBean.DataBeanXXX.DappBean dapp = section.getDapp();
                    // Types from TYPE_HEAD up to, but not including, TYPE_BOTTOM are kept;
                    // TYPE_BOTTOM itself and out-of-range values are skipped.
                    if (type >= DappHomeAdapter.TYPE_HEAD && type < DappHomeAdapter.TYPE_BOTTOM
                            && dapp != null && dapp.getData() != null && dapp.getData().size() >= need) {
                        rows.add(new FormateDappBean(type, dapp));
                    }
                }
                mView.showDapps(rows);
            }

            @Override
            public void onFailure(String id, String msg) {
                mView.showLoadFailed();
            }
        }, "getDappHome")));
    }
}
