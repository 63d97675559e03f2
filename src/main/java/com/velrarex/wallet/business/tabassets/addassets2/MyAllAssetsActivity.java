/*
 * Shows every asset of the selected wallet across four ViewPager pages: a header with the
 * switched-on tokens, a TRX and TRC10 list, a TRC20 list, and a page that switches any token on or
 * off. processData builds the pages first, then loads the assets once through AssetsHomeModel. The
 * answer is kept in assets, merged with any switches flipped on the every-token page in the
 * meantime, and drawn by show(). show() runs again whenever the hide switch flips, and onPause
 * writes the switches back through EditAssetsOrderActivity.save.
 */
package com.velrarex.wallet.business.tabassets.addassets2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.ViewsPagerAdapter;
import com.velrarex.wallet.adapter.asset.AddAssetAdapter2;
import com.velrarex.wallet.adapter.asset.AssetsHomeCenterAdapter;
import com.velrarex.wallet.adapter.asset.AssetsHomeLeftAdapter;
import com.velrarex.wallet.adapter.holder.AssetsHomeContentHolder;
import com.velrarex.wallet.bean.asset.AssetsHomeData;
import com.velrarex.wallet.bean.token.TRC20Output;
import com.velrarex.wallet.bean.token.TokenBean;
import com.velrarex.wallet.business.tabassets.assetshome.AssetsHomeModel;
import com.velrarex.wallet.customview.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.Token;
import org.velrarex.walletserver.Wallet;

/**
 * All the selected wallet's assets, in pages: its tokens switched on, TRX with its TRC10 tokens,
 * its TRC20 tokens, and every token (those the asset home holds, then the backend's others), whose
 * switches are kept on leaving. "Hide small assets" leaves out the tokens without a balance; search
 * goes to adding tokens.
 */
public class MyAllAssetsActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    @BindView(R.id.ll_hide)
    View llHide;
    @BindView(R.id.ll_tab)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * The last loaded assets, null until the load answers; onViewClicked and onPause check for
     * that before using it.
     */
    private AssetsHomeModel.Assets assets;
    private AssetsHomeContentHolder contentHolder;
    /**
     * Built with no data; show() later hands it the account, the TRC10 list and the prices.
     */
    private final AssetsHomeLeftAdapter leftAdapter = new AssetsHomeLeftAdapter(null, null, null);
    private AssetsHomeCenterAdapter centerAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyAllAssetsActivity.class));
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_my_all_assets, 0);
    }

    @Override
    protected void processData() {
        // Inflated against the pager for its layout params but not attached to it; the pager
        // adapter gets it as the first page.
        View content = LayoutInflater.from(this).inflate(R.layout.item_assets_home_content, mViewPager, false);
        contentHolder = new AssetsHomeContentHolder(content, this);
        centerAdapter = new AssetsHomeCenterAdapter(this, null);
        AddAssetAdapter2 allAdapter = new AddAssetAdapter2(this);
        // Pages and titles pair up by position, so both lists must keep the same order and length.
        mViewPager.setAdapter(new ViewsPagerAdapter(Arrays.asList(content, list(leftAdapter), list(centerAdapter), list(allAdapter)),
                Arrays.asList(getString(R.string.assets), "TRX & TRC10", "TRC20", getString(R.string.more_assets))));
        tabLayout.setupWithViewPager(mViewPager);
        Wallet wallet = WalletUtils.getSelectedWallet();
        // With no wallet selected, the pages stay empty and nothing is loaded or saved, because
        // assets stays null.
        if (wallet == null) {
            return;
        }
        mPresenter.mRxManager.add(new AssetsHomeModel().getAssets(wallet).subscribe(a -> {
            assets = a;
            // The page shows the kept tokens until the assets come: a switch flipped there stays flipped.
            Map<String, Boolean> switched = new HashMap<>();
            for (TokenBean t : allAdapter.getAddedTokens()) {
                switched.put(AssetsHomeModel.key(t), t.isSelected);
            }
            // Only the switch is carried over, matched by the same key the store uses. A token
            // switched off on the page before the answer came stays off in the loaded list,
            // whatever the store said.
            for (TokenBean t : a.data.token) {
                t.isSelected = switched.getOrDefault(AssetsHomeModel.key(t), t.isSelected);
            }
            // TRC20 entries are matched by contract address, which is key() of a type-2 TokenBean,
            // so one switch covers both lists.
            for (TRC20Output t : a.trc20) {
                t.isSelected = switched.getOrDefault(t.contract_address, t.isSelected);
            }
            // The every-token page gets the held and kept tokens first, then the backend's other
            // tokens.
            allAdapter.notifyAdded(a.data.token);
            allAdapter.notifyUnAddedTokens(a.unAdded);
            show();
        }, e -> toast(e.getMessage())));
    }

    /**
     * The every-token page switches the tokens in place; they are kept as the add-assets screen
     * keeps them (a shielded wallet, which has no account, keeps none there either).
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (assets != null && assets.account != null) {
            // assets.data.token still holds TRX first, followed by the same token list that was
            // handed to the every-token page.
            EditAssetsOrderActivity.save(this, assets.data.token, assets.unAdded);
        }
    }

    /**
     * Each list page is a plain vertical RecyclerView built in code around one adapter.
     */
    private RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        return list;
    }

    private void show() {
        // The switch state is read from the view itself, so a flip made before the load answered
        // still applies when the load calls show().
        boolean hide = llHide.isSelected();
        // shown() returns a copy, so the removals below never touch assets.data, and turning hide
        // off brings every token back. Example: TRX at 0 and a token at 3.2 with hide on leaves
        // only the token.
        AssetsHomeData shown = assets.shown();
        shown.token.removeIf(t -> hide && t.balance <= 0);
        contentHolder.bindHolder(assets.account, shown, shown, 0);
        // Copied for the same reason; TRC10 and TRC20 are filtered on their raw amounts, where any
        // amount above 0 stays.
        List<Token> trc10 = new ArrayList<>(assets.trc10);
        trc10.removeIf(t -> hide && t.getAmount() <= 0);
        leftAdapter.notifyData(assets.account, trc10, assets.trc10Prices);
        List<TRC20Output> trc20 = new ArrayList<>(assets.trc20);
        trc20.removeIf(t -> hide && t.amount <= 0);
        centerAdapter.notifyData(trc20);
    }

    /** ll_hide switches "hide small assets"; ll_common_left goes back; rl_search adds tokens. */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_hide) {
            llHide.setSelected(!llHide.isSelected());
            // Before the assets load, only the switch flips; the load's own call to show() picks
            // it up.
            if (assets != null) {
                show();
            }
        } else if (id == R.id.ll_common_left) {
            finish();
        } else if (id == R.id.rl_search) {
            EditAssetsOrderActivity.startActivity(this);
        }
    }
}
