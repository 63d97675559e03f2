/*
 * The fragment implements View and calls the presenter, which gets its data through Model. The
 * view's getters hand out the fragment's arguments and list, and its other methods let the
 * presenter toggle the unfreeze button, the empty notice and a loading dialog.
 */
package com.velrarex.wallet.business.tabassets.tronpower.freeze.unfreeze;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.UnFreezeResource;
import com.velrarex.wallet.bean.freeze.DelegatedResourceOutput;

import java.util.List;

import org.velrarex.protos.Protocol;

import rx.Observable;

/** MVP contract of the unfreeze list: UnFreezeFragment, UnFreezePresenter and UnfreezeModel. */
public interface UnFreezeContract {

    interface Model extends BaseModel {
        Observable<DelegatedResourceOutput> getDelegatedResource(String src, int type, int res, int offset, int len, boolean ex);
    }

    interface View extends BaseView {
        Bundle getBundle();

        RecyclerView getRv();

        void updateUI(Protocol.Account account);

        void updateBtStatus(boolean enable);

        /**
         * When hasResource is true, the fragment hides its empty notice.
         */
        void noResource(boolean hasResource);

        void showUnfreezeButton(boolean show);

        void setUnFreezeEnable(boolean enable);

        void showLoadingPage(String text);

        void dismissLoadingPage();

        void dismissLoading();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void addAccount(String selectAddress);

        abstract Protocol.Account getAccount();

        abstract void setUp();

        abstract void updateSelect(boolean isBandwidth);

        public abstract void unfreeze();

        /**
         * The four lists come in this order: energy not yet due, energy due, bandwidth not yet
         * due, bandwidth due, as UnFreezeFragment.args builds them; the tab and the address
         * follow.
         */
        abstract void updateLegacyData(List<UnFreezeResource> engUn, List<UnFreezeResource> engCan,
                List<UnFreezeResource> bdwUn, List<UnFreezeResource> bdwCan, int type, String address);

        abstract void updateAddress(String address);
    }
}
