/*
 * Builds the DApp home list and keeps it in step with the presenter. processData creates the
 * adapter and DappUtils and hooks both pull-to-refresh and the no-net reload to getData. It
 * subscribes to two RxManager events, one handing the head pager to the refresh frame and one
 * opening a tapped DApp, then loads. showDapps and showLoadFailed end each refresh, and loaded
 * decides whether a failure hides the list or only toasts.
 */
package com.velrarex.wallet.business.tabdapp;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.dapp.DappHomeAdapter;
import com.velrarex.wallet.bean.dapp.DappHomeBean;
import com.velrarex.wallet.bean.dapp.FormateDappBean;
import com.velrarex.wallet.business.tabdapp.dapphistory.DAppMyActivity;
import com.velrarex.wallet.customview.NoNetView;
import com.velrarex.wallet.customview.ptr.PtrDefaultHandler;
import com.velrarex.wallet.customview.ptr.PtrFrameLayout;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;
import com.velrarex.wallet.customview.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The DApps tab: the backend's DApp home as a list (head pages, hot, banners, scroll, the submit
 * row), pulled to refresh. A tapped DApp ("dapp_to_webview") opens through DappUtils; tv_my_dapp
 * opens My DApps.
 */
public class DappHomeFragment extends BaseFragment<DappHomePresenter, DappHomeModel> implements
        DappHomeContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rc_frame)
    PtrHTFrameLayout rcFrame;
    @BindView(R.id.no_net_view)
    NoNetView noNetView;
    private DappHomeAdapter adapter;
    private DappUtils dappUtils;
    /**
     * Becomes true on the first successful load and is never reset, so later failures keep the
     * rows on screen.
     */
    private boolean loaded;

    @Override
    protected int setLayout() {
        return R.layout.fg_dapp_home;
    }

    @Override
    protected void processData() {
        dappUtils = new DappUtils(mContext);
        adapter = new DappHomeAdapter(mContext, new ArrayList<>(), getChildFragmentManager());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        rcFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when the list is scrolled to its top, judged on
                // recyclerView rather than on the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh fetches the whole home again; showDapps or showLoadFailed then stops
                // the spinner with refreshComplete.
                mPresenter.getData();
            }
        });
        // The reload button runs the same fetch; showDapps hides the no-net view again on success.
        noNetView.setOnReloadClickListener(v -> mPresenter.getData());
        // The head pages swipe sideways inside the pull-to-refresh frame.
        mPresenter.mRxManager.on("dapp_innerviewpager", o -> {
            if (adapter.checkViewpager()) {
                rcFrame.setViewPager(adapter.getViewPager());
            }
        });
        mPresenter.mRxManager.on("dapp_to_webview", o -> {
            // The payload must be a home DApp item, or this cast fails. It opens with classifyId
            // 0, not anonymous and isWhite 0, so DappUtils requires a selected wallet and
            // otherwise shows try_later.
            DappHomeBean.DataBeanXXX.DappBean.DataBeanXX dapp = (DappHomeBean.DataBeanXXX.DappBean.DataBeanXX) o;
            dappUtils.checkAccount(dapp.getName(), dapp.getHome_url(), dapp.getImage_url(), dapp.getId(),
                    0, false, dapp.getSlogan(), 0);
        });
        // First load; the list stays empty until it answers.
        mPresenter.getData();
    }

    @OnClick(R.id.tv_my_dapp)
    public void onViewClicked(View view) {
        go(DAppMyActivity.class);
    }

    @Override
    public void showDapps(List<FormateDappBean> rows) {
        loaded = true;
        rcFrame.refreshComplete();
        // Hides the no-net view in case a reload has just brought the rows back.
        noNetView.setVisibility(View.GONE);
        adapter.notifyData(rows);
    }

    /** With nothing shown yet, the no-net view offers a reload; otherwise the rows stay. */
    @Override
    public void showLoadFailed() {
        rcFrame.refreshComplete();
        // For example, on a first launch offline, loaded is false and the no-net view covers the
        // empty list; after one success, a failed pull only toasts time_out.
        if (loaded) {
            toast(getString(R.string.time_out));
        } else {
            noNetView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the adapter and cancels DappUtils' pending history saves before the views go.
        adapter.onDestroy();
        dappUtils.destroy();
        super.onDestroyView();
    }
}
