/*
 * Shows a market list screen with no-network and empty overlays, and hands list loading, sorting
 * and cancelling to its presenter. processData sets up the list, checks TronConfig.hasNet and
 * subscribes to NET_CHANGE so the pairs reload when the network returns. A tap on the price or
 * change header resets both headers and records the chosen column in selectType. It then passes
 * the current direction flag to the presenter and flips that flag. The presenter reads this state
 * back through getSelectType, getPrice and getChange, and reaches the list, refresh layout and
 * overlays through the getter methods; its work is cancelled when the fragment is hidden or
 * stopped.
 */
package com.velrarex.wallet.business.tabmarket.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.tron_base.frame.utils.RxManager;
import com.velrarex.tron_base.frame.utils.StatusBarUtils;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabmarket.search.SearchActivity;
import com.velrarex.wallet.config.TronConfig;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;
import com.velrarex.wallet.utils.UIUtils;

import java.util.ArrayList;

public class MarketFragmentTwo extends BaseFragment<MarketPresenter, MarketModel> implements MarketContract.View {
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_empty)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.bt_loadding)
    ImageView btLoading;
    @BindView(R.id.rl_reload)
    RelativeLayout rlReload;
    @BindView(R.id.ll_no_net)
    LinearLayout llNoNet;
    @BindView(R.id.rl_nonet)
    RelativeLayout rlNonet;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.rc_frame)
    PtrHTFrameLayout rcFrame;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_change)
    TextView tvChange;
    /**
     * These are the display states noDataOrNoNet accepts, and each one makes exactly one of the
     * list, the empty view and the no-network view visible.
     */
    public static final int NO_NET = 0;
    public static final int NO_DATA = 1;
    public static final int NORMAL = 2;
    /**
     * These are the sort direction flags for the two header columns. Each click passes the current
     * value to the presenter and then flips it, and choosing one column resets the other column's
     * flag to false.
     */
    private boolean price = false;
    private boolean change = false;
    /**
     * Holds a PAGETYPE ordinal, so getSelectType reports 0 for no sort, 1 for price and 2 for
     * change.
     */
    private int selectType = PAGETYPE.TYPE_NORMAL.ordinal();
    private RxManager rxManager;

    @Override
    protected int setLayout() {
        setType(NO_NET);
        return R.layout.fg_market_two;
    }

    @Override
    public RecyclerView getRcList() {
        return rlList;
    }

    @Override
    public PtrHTFrameLayout getPtrLayout() {
        return rcFrame;
    }

    @Override
    public RelativeLayout getRlEmptyView() {
        return rlNoData;
    }

    @Override
    public RelativeLayout getRlNonetView() {
        return rlNonet;
    }

    @Override
    public TextView getTvName() {
        return tvName;
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void noDataOrNoNet(int type) {
        // Any value other than the three constants leaves every visibility as it was.
        switch (type) {
            case NO_NET:
                rlList.setVisibility(View.GONE);
                rlNoData.setVisibility(View.GONE);
                rlNonet.setVisibility(View.VISIBLE);
                break;
            case NO_DATA:
                rlList.setVisibility(View.GONE);
                rlNoData.setVisibility(View.VISIBLE);
                rlNonet.setVisibility(View.GONE);
                break;
            case NORMAL:
                rlList.setVisibility(View.VISIBLE);
                rlNoData.setVisibility(View.GONE);
                rlNonet.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void processData() {
        mPresenter.setUpList();
        showLoadingDialog(getString(R.string.loading));
        // Only the no-network overlay is set here; list and empty-view visibility are left to
        // noDataOrNoNet.
        if (TronConfig.hasNet) {
            rlNonet.setVisibility(View.GONE);
        } else {
            rlNonet.setVisibility(View.VISIBLE);
        }
        rxManager = new RxManager();
        // Reloads the pairs when the network comes back. The subscription is cleared in
        // onDestroy.
        rxManager.on("NET_CHANGE", o -> {
            if (TronConfig.hasNet) {
                rlNonet.setVisibility(View.GONE);
                mPresenter.loadPairs();
            } else {
                rlNonet.setVisibility(View.VISIBLE);
            }
        });

        // Puts both headers on the neutral icon, matching selectType, which starts as TYPE_NORMAL.
        clearText();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While hidden, the presenter's work is cancelled. On becoming visible again, the status
        // bar is switched out of light mode and the pairs are loaded anew.
        if (hidden) {
            mPresenter.cancel();
        } else {
            StatusBarUtils.setLightStatusBar(getActivity(), false);
            mPresenter.loadPairs();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels here as well, so a stopped screen does not keep presenter work running even when
        // it was never hidden.
        mPresenter.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rxManager != null) rxManager.clear();
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // getPairs must return an ArrayList or null, otherwise this cast throws.
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) mPresenter.getPairs());
        go(SearchActivity.class, bundle);
    }

    @Override
    public void refresh() {

    }

    @Override
    public int getType() {
        return NO_NET;
    }

    /**
     * Reused by both header branches to hold the arrow icon just chosen for the tapped column.
     */
    private Drawable drawableRight;

    @OnClick({R.id.ll_no_net, R.id.tv_price, R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_no_net:
                showLoadingDialog(getString(R.string.loading));
                mPresenter.loadPairs();
                break;
            case R.id.tv_price:
                clearText();
                change = false;
                selectType = PAGETYPE.TYPE_PRICE.ordinal();
                tvPrice.setTextColor(getIContext().getResources().getColor(R.color.white_70));
                // The icon shows the direction about to be requested. On the first click price is
                // false, so the up arrow shows, sortPrice passes false and price becomes true; the
                // next click shows the down arrow, passes true and flips it back.
                if (price) {
                    drawableRight = getResources().getDrawable(R.mipmap.down);
                } else {
                    drawableRight = getResources().getDrawable(R.mipmap.up);
                }
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);//画在右边
                tvPrice.setCompoundDrawablePadding(UIUtils.dip2px(8));
                sortPrice();
                price = !price;
                break;
            case R.id.tv_change:
                clearText();
                // Resetting the price flag means a later tap on the price header starts again from
                // the up arrow.
                price = false;
                selectType = PAGETYPE.TYPE_CHANGE.ordinal();
                tvChange.setTextColor(getIContext().getResources().getColor(R.color.white_70));
                if (change) {
                    drawableRight = getResources().getDrawable(R.mipmap.down);
                } else {
                    drawableRight = getResources().getDrawable(R.mipmap.up);
                }
                tvChange.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);//画在右边
                tvChange.setCompoundDrawablePadding(UIUtils.dip2px(8));
                // The flag is read before it flips, so the presenter and the arrow both see the
                // same direction, and getChange afterwards returns the flipped value.
                sortChange();
                change = !change;
                break;
        }
    }

    private void sortChange() {
        mPresenter.sortChange(change);
    }

    private void sortPrice() {
        mPresenter.sortPrice(price);
    }

    enum PAGETYPE {
        TYPE_NORMAL, TYPE_PRICE, TYPE_CHANGE,
    }

    @Override
    public int getSelectType() {
        return selectType;
    }

    @Override
    public boolean getPrice() {
        return price;
    }

    @Override
    public boolean getChange() {
        return change;
    }

    /**
     * Both headers get the same colour and neutral icon with 8dp padding, so neither column
     * appears selected.
     */
    private void clearText() {
        tvPrice.setTextColor(getIContext().getResources().getColor(R.color.white_70));
        tvChange.setTextColor(getIContext().getResources().getColor(R.color.white_70));
        Drawable drawable = getResources().getDrawable(R.mipmap.market_icon_normal);
        tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);//画在右边
        tvPrice.setCompoundDrawablePadding(UIUtils.dip2px(8));
        tvChange.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);//画在右边
        tvChange.setCompoundDrawablePadding(UIUtils.dip2px(8));
    }
}
