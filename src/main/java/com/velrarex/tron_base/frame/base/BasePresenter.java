/*
 * A screen calls setVM after binding its views, which starts the presenter through onStart. It
 * calls onDestroy when its view goes, which cancels everything added to mRxManager.
 */
package com.velrarex.tron_base.frame.base;

import com.velrarex.tron_base.frame.utils.RxManager;

/** Base of the presenters: holds the view, the model and the subscriptions of one screen. */
public abstract class BasePresenter<M, V> {
    public M mModel;
    public V mView;
    public RxManager mRxManager = new RxManager();

    public void setVM(V v, M m) {
        this.mView = v;
        this.mModel = m;
        this.onStart();
    }

    protected abstract void onStart();

    public void onDestroy() {
        mRxManager.clear();
    }
}
