/*
 * Builds the market home screen: a rolling banner above a tab pager of three MarketOptionFragment
 * pages, all inside a pull-to-refresh layout. A pull, the reload button or a later return to view
 * calls onPullToRefresh, which asks the presenter for banner data and refreshes only the current
 * page. Results come back through onBannerGet and the shared LoadingStateCallback, which set
 * bannerSuccess and contentSuccess. updateNonetView shows the no-network view only when both have
 * failed. The banner starts on a placeholder adapter and switches to the real one after its first
 * successful load.
 */
package com.velrarex.wallet.business.tabmarket.home;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.tron_base.frame.utils.RxManager;
import com.velrarex.tron_base.frame.utils.StatusBarUtils;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.market.MarketBannerInnerAdapter;
import com.velrarex.wallet.adapter.market.MarketBannerPlaceHolderAdapter;
import com.velrarex.wallet.bean.RowsBean;
import com.velrarex.wallet.bean.market.MarketBannerBean;
import com.velrarex.wallet.business.tabmarket.search.SearchActivity;
import com.velrarex.wallet.config.TronConfig;
import com.velrarex.wallet.customview.BannerRecyclerView;
import com.velrarex.wallet.customview.NoNetView;
import com.velrarex.wallet.customview.RecyclerViewFragment;
import com.velrarex.wallet.customview.ptr.PtrDefaultHandler;
import com.velrarex.wallet.customview.ptr.PtrFrameLayout;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;
import com.velrarex.wallet.customview.ptr.PtrHandler;
import com.velrarex.wallet.customview.xtablayout.XTabLayout;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;

public class MarketFragmentV3 extends BaseFragment<MarketHomePresenter, MarketHomeModel> implements MarketContractV3.View {

    @BindView(R.id.iv_inner_divider_line)
    ImageView dividerLine;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.banner_view)
    BannerRecyclerView bannerView;
    @BindView(R.id.no_net_view)
    NoNetView noNetView;
    @BindView(R.id.tab_tags)
    XTabLayout tabLayout;
    @BindView(R.id.tab_content)
    ViewPager tabViewPager;
    @BindView(R.id.rc_frame)
    PtrHTFrameLayout ptrLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    private String[] tabTitles;
    private Fragment[] fragments;
    private MarketBannerInnerAdapter bannerAdapter;
    private MarketBannerPlaceHolderAdapter placeHolderAdapter;
    /**
     * True whenever the app bar is offset at all, even partly; set by the offset listener
     * registered in processData.
     */
    private boolean collapse = false;
    private int flag;
    private RxManager rxManager;
    /**
     * Lets the first visible report from onHiddenChanged skip the refresh that processData already
     * started with autoRefresh.
     */
    private boolean isFirstLoad = true;
    /**
     * Both flags start true, and the no-network view appears only when both are false.
     */
    private boolean contentSuccess = true;//contentView是否加载成功
    private boolean bannerSuccess = true;//bannerView是否加载成功
    private LoadingStateCallback loadingStateCallback;

    @Override
    protected void processData() {

        // Reload hides the no-network view and shows the refresh layout before requesting fresh
        // banner and page data.
        noNetView.setIcon(R.mipmap.ic_no_net)
                .setOnReloadClickListener(view -> {
                    noNetView.setVisibility(View.GONE);
                    ptrLayout.setVisibility(View.VISIBLE);
                    onPullToRefresh();
                });
        tabTitles = getIContext().getResources().getStringArray(R.array.market_tab_titles);
        fragments = new Fragment[tabTitles.length];
        // Exactly three pages are built, with arguments 1 to 3, so the title array needs at least
        // three entries or these stores throw.
        fragments[0] = MarketOptionFragment.newInstance(1);
        fragments[1] = MarketOptionFragment.newInstance(2);
        fragments[2] = MarketOptionFragment.newInstance(3);

        // Every page gets the same cached callback, so all their reports feed the one
        // contentSuccess flag.
        for (Fragment fragment : fragments) {
            ((MarketOptionFragment) fragment).setOnLoadingStateChangedCallback(getLoadingStateCallback());
        }
        // The placeholder adapter must be installed before the banner request, because onBannerGet
        // tests which adapter is present.
        setupBannerView();
        mPresenter.getBannerData();
        setupTablayout();
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                //无网络状态 不能下拉
                if (noNetView.getVisibility() == View.VISIBLE) {
                    return false;
                }
                //头部折叠的情况
                if (collapse) {
                    // When the header is collapsed, pulling is allowed only while the placeholder
                    // adapter is still shown.
                    return bannerView != null && (bannerView.getAdapter() instanceof MarketBannerPlaceHolderAdapter);
                }
                //检查当前tab的显示的view是否可以下来刷新
                Fragment fragment = fragments[tabViewPager.getCurrentItem()];
                if (fragment instanceof RecyclerViewFragment) {
                    // A true result from canPullDown refuses the refresh for the current page.
                    if (((RecyclerViewFragment) fragment).canPullDown()) {
                        return false;
                    }
                }
                //检查整个content是否可以下拉
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, coordinatorLayout, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onPullToRefresh();
            }
        });
        ptrLayout.autoRefresh(false);
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> collapse = verticalOffset != 0);
        rxManager = new RxManager();
        // Only loss of network is reported, by a toast; reconnecting starts no reload here.
        rxManager.on("NET_CHANGE", o -> {
            if (!TronConfig.hasNet) {
                toast(getIContext().getString(R.string.time_out));
            }
        });
    }

    /**
     * 更新网络不好View的显示状态
     */
    private void updateNonetView() {
        // For example, a failed page load with a working banner keeps the refresh layout visible;
        // only two failures together bring up the no-network view.
        if (!contentSuccess && !bannerSuccess) {
            noNetView.setVisibility(View.VISIBLE);
            ptrLayout.setVisibility(View.GONE);
        } else {
            noNetView.setVisibility(View.GONE);
            ptrLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created once and cached, so repeated calls hand every page the same instance.
     */
    private LoadingStateCallback getLoadingStateCallback() {
        if (loadingStateCallback == null) {
            loadingStateCallback = (success, fragmentId) -> {
                // contentSuccess takes the latest report from any page, even one that is not
                // current, before the page check below.
                this.contentSuccess = success;
                updateNonetView();
                int currentItem = tabViewPager.getCurrentItem();
                if (fragments[currentItem].getId() != fragmentId) {
                    return;
                }
                // The timeout toast shows only for the current page, only while the no-network
                // view is hidden, and never for the first tab at index 0.
                if ((!success) && noNetView.getVisibility() != View.VISIBLE) {
                    if (currentItem > 0) {
                        toast(getIContext().getString(R.string.time_out));
                    }
                }
            };
        }
        return loadingStateCallback;
    }

    private void setupTablayout() {
        tabViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions stay below getCount, so the modulo returns them unchanged; with three
                // titles, position 2 maps to 2.
                return fragments[position % getCount()];
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position % getCount()];
            }

            // The empty body skips the base adapter's removal, so pages that move out of range
            // stay attached and keep their state.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
        tabLayout.setupWithViewPager(tabViewPager);
        ptrLayout.setViewPager(tabViewPager);
        //根据是否收藏 智能选择tab
        int select = !mPresenter.hasFavorite(getIContext()) ? 1 : 0;
        XTabLayout.Tab tab = tabLayout.getTabAt(select);
        if (tab != null) {
            tab.select();
        }
        tabViewPager.setCurrentItem(select);
        ivSearch.setVisibility(select == 0 ? View.GONE : View.VISIBLE);
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                ivSearch.setVisibility(tab.getPosition() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    //显示banner的占位图
    private void setupBannerView() {
        bannerAdapter = new MarketBannerInnerAdapter();
        placeHolderAdapter = new MarketBannerPlaceHolderAdapter();
        // Tapping the placeholder retries the banner request.
        placeHolderAdapter.setOuterClickListener(view -> {
            if (mPresenter != null) mPresenter.getBannerData();
        });
        bannerView.setAdapter(placeHolderAdapter);
    }

    @Override
    protected int setLayout() {
        setType(0);
        return R.layout.fragment_market_v3;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtils.setLightStatusBar(getActivity(), true);
            // Each later return to view triggers an auto refresh; the first reported show only
            // clears isFirstLoad.
            if (!isFirstLoad && ptrLayout != null) ptrLayout.autoRefresh(false);
            isFirstLoad = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rxManager != null) rxManager.clear();
    }

    @Override
    public void onPullToRefresh() {
        if (mPresenter != null) mPresenter.getBannerData();
        ((MarketOptionFragment) fragments[tabViewPager.getCurrentItem()]).refresh();
    }


    @OnClick({R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                //点击搜索
                mPresenter.loadSearchPairs();
                break;
            default:
                break;

        }
    }


    /**
     * banner图片的回调
     */
    @Override
    public void onBannerGet(boolean success, MarketBannerBean banner) {
        final boolean isPlaceHolder = bannerView.getAdapter() instanceof MarketBannerPlaceHolderAdapter;
        // A failure still counts as success when real banners are already shown. For example,
        // success false with the inner adapter installed gives true, so stale banners keep the
        // no-network view away.
        bannerSuccess = success || !isPlaceHolder;
        updateNonetView();
        //停止下拉
        if (ptrLayout != null) ptrLayout.refreshComplete();
        if (success) {
            appBarLayout.setExpanded(true);
            if (isPlaceHolder) {//加载图片并且显示banner
                bannerView.setAdapter(bannerAdapter);
                //设置banner从中间开始 向后加载
                bannerView.scrollToPosition(banner.getData().size() * 1000);
            }
            bannerAdapter.notifyData(banner);//设置bannerAdapter的值
            bannerView.startRolling();
        } else {
            // On failure the placeholder is told to update its reload state. Any exception from
            // that is sent to Sentry and printed rather than thrown.
            if (isPlaceHolder && bannerView.getAdapter() != null) {
                try {
                    ((MarketBannerPlaceHolderAdapter) bannerView.getAdapter()).updateRefreshLoad();
                } catch (Exception e) {
                    Sentry.capture(e);
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void beforeGetBanner() {
        // Rolling stops before each banner request and resumes in onBannerGet only on success.
        bannerView.stopRolling();
    }


    @Override
    public void onSearchDataGet(List<RowsBean> list) {
        Bundle bundle = new Bundle();
        // The cast needs list to be an ArrayList or null; any other List type makes it throw.
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) list);
        go(SearchActivity.class, bundle);
    }

    /**
     * Each tab page reports through this after it loads. success drives contentSuccess, and
     * fragmentId is matched against the current page's getId() to decide whether a timeout toast
     * is shown.
     */
    public interface LoadingStateCallback {
        void onLoadingStateChanged(boolean success, int fragmentId);
    }
}
