/*
 * Builds a two-page pager for added tokens and the other tokens from inflated layouts, each page
 * bound by its holder, and loads the selected wallet's token lists through AssetsHomeModel. The
 * holders get the same list objects that save() reads later, so a switch flipped on a page is what
 * gets stored. With no selected wallet, or a shielded one, the pages stay empty and nothing is
 * saved.
 */
package com.velrarex.wallet.business.tabassets.addassets2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.ViewsPagerAdapter;
import com.velrarex.wallet.adapter.holder.AddAssetsAddedHolder;
import com.velrarex.wallet.adapter.holder.AddAssetsUnAddHolder;
import com.velrarex.wallet.bean.token.TokenBean;
import com.velrarex.wallet.bean.token.UnAddedTokenBean;
import com.velrarex.wallet.business.tabassets.assetshome.AssetsHomeModel;
import com.velrarex.wallet.customview.xtablayout.XTabLayout;
import com.velrarex.wallet.db.dao.DaoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.Wallet;

/**
 * Adds and removes the wallet's tokens: the added ones (held or kept) and the backend's others,
 * each with a switch. On leaving, the added tokens and the others switched on are kept (DaoUtils),
 * with their switches; the asset home lists those switched on.
 */
public class EditAssetsOrderActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    @BindView(R.id.ll_tab)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.root)
    RelativeLayout root;

    private List<TokenBean> added;
    private List<UnAddedTokenBean> unAdded;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, EditAssetsOrderActivity.class));
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_edit_assets_order, 1);
    }

    @Override
    protected void processData() {
        setHeaderBar(getString(R.string.add_assets));
        LayoutInflater inflater = LayoutInflater.from(this);
        View addedPage = inflater.inflate(R.layout.item_addassets_added, mViewPager, false);
        View unAddPage = inflater.inflate(R.layout.item_addassets_unadd, mViewPager, false);
        AddAssetsAddedHolder addedHolder = new AddAssetsAddedHolder(addedPage, this);
        AddAssetsUnAddHolder unAddHolder = new AddAssetsUnAddHolder(unAddPage, this);
        mViewPager.setAdapter(new ViewsPagerAdapter(Arrays.asList(addedPage, unAddPage),
                Arrays.asList(getString(R.string.added_assets), getString(R.string.more_assets))));
        tabLayout.setupWithViewPager(mViewPager);
        Wallet wallet = WalletUtils.getSelectedWallet();
        // Returning here leaves added null, which onPause reads as "nothing to save".
        if (wallet == null || wallet.isShieldedWallet()) {
            return;
        }
        // The subscription goes to the presenter's RxManager, so it is tracked together with this
        // screen.
        mPresenter.mRxManager.add(new AssetsHomeModel().getAssets(wallet).subscribe(assets -> {
            added = assets.data.token;
            unAdded = assets.unAdded;
            addedHolder.bindHolder(added);
            // The page of other tokens is also given how many tokens are already added.
            unAddHolder.bindHolder(unAdded, added.size());
        }, e -> toast(e.getMessage())));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause runs each time the screen leaves the foreground, not only on exit, so the
        // choices are written on every pause once the lists are loaded.
        if (added != null) {
            save(this, added, unAdded);
        }
    }

    /** Keeps the added tokens but TRX and the others switched on, with their switches (DaoUtils). */
    static void save(Context context, List<TokenBean> added, List<UnAddedTokenBean> unAdded) {
        List<TokenBean> kept = new ArrayList<>();
        for (TokenBean t : added) {
            if (t.type != 0) {
                kept.add(t);
            }
        }
        for (UnAddedTokenBean t : unAdded) {
            if (t.isSelected) {
                // Switched-on tokens from the other list are turned into TokenBeans so that they
                // share the stored list's type.
                kept.add(new TokenBean(t));
            }
        }
        // The stored TokenBean set is replaced with kept; with added [type 0, A] and others [B on,
        // C off], kept is [A, B].
        DaoUtils.getInstance(context).replaceAll(TokenBean.class, kept);
    }
}
