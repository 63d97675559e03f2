package com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm;

import android.content.Intent;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * MVP contract for the dapp confirm screens. DappLocalActivity implements View and reads its
 * launch extras through getIIntent.
 */
public interface DappConfirmContract {

    interface Model extends BaseModel {

        Observable<Object> addDappRecord(RequestBody body);
    }

    interface View extends BaseView {

        Intent getIIntent();
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        abstract void recordDappUse();
    }
}
