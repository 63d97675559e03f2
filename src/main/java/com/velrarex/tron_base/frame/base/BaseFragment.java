/*
 * Does for a fragment what BaseActivity does for a screen, split over the fragment lifecycle. The
 * host activity is kept from onAttach, and the layout id from setLayout is inflated in
 * onCreateView. Binding, presenter set-up and processData happen in onViewCreated. Everything is
 * released in onDestroyView, so each new view of the same fragment gets a fresh presenter.
 */
package com.velrarex.tron_base.frame.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.velrarex.tron_base.frame.interfaces.OnBackground;
import com.velrarex.tron_base.frame.interfaces.OnMainThread;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments: inflates setLayout(), binds the views, makes the presenter P and model M
 * named by the type arguments, joins them with setVM, then calls processData().
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment
        implements BaseView {
    public P mPresenter;
    public M mModel;
    /**
     * Null before onAttach, so go, getIContext and showLoadingDialog need an attached fragment.
     * runOnUIThread and exit just do nothing without it.
     */
    protected Activity mContext;
    private Unbinder unbinder;
    /**
     * Held only for setType and getType; nothing in the base reads it.
     */
    private int type;
    private final ScreenSupport support = new ScreenSupport();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast fails.
        mContext = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(setLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the inflated view, since a fragment has no content view of its own.
        unbinder = ButterKnife.bind(this, view);
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.setVM(this, mModel);
        }
        processData();
    }

    protected abstract int setLayout();

    protected abstract void processData();

    /** The kind of page (a number that the fragment chooses); kept for getType(). */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public Context getIContext() {
        return mContext;
    }

    public void go(Class<?> clazz) {
        go(clazz, null);
    }

    public void go(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** The base does nothing: a page that closes its screen on back says so itself. */
    protected void onLeftButtonClick() {
    }

    /**
     * Finishes the host activity, and every fragment in it goes with it.
     */
    public void exit() {
        if (mContext != null) {
            mContext.finish();
        }
    }

    public void toast(String text) {
        support.toast(text);
    }

    public void toastSuccess(int resId) {
        toast(getString(resId));
    }

    public void showLoadingDialog(String text) {
        support.showLoading(mContext, text);
    }

    public void dismissLoadingDialog() {
        support.dismissLoading();
    }

    public void runOnBackgroundThread(OnBackground background) {
        ScreenSupport.runOnBackgroundThread(background);
    }

    public void runOnUIThread(OnMainThread main) {
        ScreenSupport.runOnUIThread(mContext, main);
    }

    @Override
    public void onDestroyView() {
        // Runs on every teardown of the view, not only on final destroy, so a view replaced onto
        // the back stack also stops its presenter here.
        support.dismissLoading();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
