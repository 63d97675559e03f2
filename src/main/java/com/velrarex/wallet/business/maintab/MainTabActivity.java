/*
 * Hosts four tab fragments in one container. Each fragment is created on its first selection, then
 * hidden and shown rather than rebuilt, so a tab keeps its state while another tab is on screen.
 * The fragments array, indexed by the TAB_ constants, is the only record of them, and selectTab
 * keeps currentTab and the tab views' selected state in step with it. A RESET_TAB event removes
 * them all and opens the assets tab again.
 */
package com.velrarex.wallet.business.maintab;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabmarket.home.MarketFragmentV3;
import com.velrarex.wallet.business.tabdapp.DappHomeFragment;
import com.velrarex.wallet.business.tabmy.myhome.MyFragment;
import com.velrarex.wallet.business.tabassets.assetshome.AssetsHomeFragment;
import com.velrarex.wallet.config.Event;
import com.velrarex.wallet.customview.tabview.ITabView;

/**
 * The main screen: four tabs (assets, DApps, market, my) whose fragments are switched into `main`.
 * A "RESET_TAB" event (a wallet was selected) drops the tab fragments and shows the assets tab anew.
 */
public class MainTabActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    /**
     * These indexes must match the order in tabs() and the slots of the fragments array, so all
     * three change together.
     */
    public static final int TAB_ASSETS = 0;
    public static final int TAB_DAPP = 1;
    public static final int TAB_MARKET = 2;
    public static final int TAB_MY = 3;

    @BindView(R.id.main)
    FrameLayout main;
    @BindView(R.id.assets)
    ITabView mAssetsTab;
    @BindView(R.id.my)
    ITabView mMyTab;
    @BindView(R.id.app1)
    ITabView mDappTab;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.appmarket)
    ITabView mMarketTab;
    @BindView(R.id.rl_dapp_tab)
    View mDappTabLayout;
    @BindView(R.id.root)
    ViewGroup root;
    @BindView(R.id.reddot)
    View redDot;
    @BindView(R.id.view_guide_dapp)
    View mDappGuideView;
    @BindView(R.id.view_guide_asset)
    View mAssetGuideView;

    private final Fragment[] fragments = new Fragment[4];
    /**
     * Stays -1 until processData makes the first selectTab call.
     */
    private int currentTab = -1;

    @Override
    protected void setLayout() {
        setView(R.layout.ac_main_tab, 0);
    }

    @Override
    protected void processData() {
        View[] tabs = tabs();
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            // index is copied into a final local because the lambda cannot capture the loop
            // variable i, which changes.
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        mPresenter.mRxManager.on(Event.RESET_TAB, o -> resetTabs());
        selectTab(TAB_ASSETS);
    }

    private View[] tabs() {
        return new View[]{mAssetsTab, mDappTab, mMarketTab, mMyTab};
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void selectTab(int index) {
        View[] tabs = tabs();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Every existing fragment is hidden first, so only the chosen one is visible after the
        // commit.
        for (Fragment f : fragments) {
            if (f != null) {
                ft.hide(f);
            }
        }
        // The first visit creates the fragment and adds it under the tag "tab" + index; selecting
        // TAB_MARKET for the first time adds MarketFragmentV3 as "tab2", and later visits only
        // show it.
        if (fragments[index] == null) {
            fragments[index] = newTabFragment(index);
            if (fragments[index] != null) {
                ft.add(R.id.main, fragments[index], "tab" + index);
            }
        } else {
            ft.show(fragments[index]);
        }
        // commitAllowingStateLoss lets a switch or reset commit even after the activity's state
        // has been saved, though that change is lost if the activity is later restored.
        ft.commitAllowingStateLoss();
        currentTab = index;
    }

    /** The fragment of a tab; null while that tab's screen is not in the app. */
    private Fragment newTabFragment(int index) {
        switch (index) {
            case TAB_MARKET:
                return new MarketFragmentV3();
            case TAB_DAPP:
                return new DappHomeFragment();
            case TAB_MY:
                return new MyFragment();
            case TAB_ASSETS:
                return new AssetsHomeFragment();
            default:
                return null;
        }
    }

    private void resetTabs() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] != null) {
                // Removing instead of hiding destroys each tab, and nulling its slot makes
                // selectTab build a new one, so every tab loads again after the event.
                ft.remove(fragments[i]);
                fragments[i] = null;
            }
        }
        ft.commitAllowingStateLoss();
        // The removal commit is queued before selectTab's own commit, and the two run in that
        // order, so the new assets fragment is added to an emptied container.
        selectTab(TAB_ASSETS);
    }
}
