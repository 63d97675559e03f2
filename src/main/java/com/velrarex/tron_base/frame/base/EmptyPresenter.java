/*
 * onStart does nothing, so setVM only stores the view and model.
 */
package com.velrarex.tron_base.frame.base;

/** Presenter of a screen that has no presenter logic. */
public class EmptyPresenter extends BasePresenter<EmptyModel, BaseView> {
    @Override
    protected void onStart() {
    }
}
