/*
 * Hosts the asset home list: one AssetsHomeAdapter draws the header, the tokens and the
 * collections, and AssetsHomePresenter fills it. Every onResume asks the presenter to load again,
 * and the answers come back through showAssets and showCollections. The header's hide switch comes
 * back through onHiddenSwitch, which stores the flag and redraws.
 */
package com.velrarex.wallet.business.tabassets.assetshome;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.asset.AssetsHomeAdapter;
import com.velrarex.wallet.bean.nft.NftAssetOutput;
import com.velrarex.wallet.business.tabassets.assetshome.listener.HiddenSwitchListener;
import com.velrarex.wallet.business.tabswap.SwapActivity;
import com.velrarex.wallet.config.Event;

import org.velrarex.net.SpAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.Wallet;

/**
 * The assets tab: the selected wallet's header (value, address, energy and bandwidth, the hide
 * switch), its tokens or NFT collections, reloaded each time the screen comes back; another wallet
 * selected brings back its tokens.
 */
public class AssetsHomeFragment extends BaseFragment<AssetsHomePresenter, AssetsHomeModel>
        implements AssetsHomeContract.View, HiddenSwitchListener {

    private AssetsHomeAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.fg_assets_home;
    }

    @Override
    protected void processData() {
        RecyclerView list = getView().findViewById(R.id.rc_assets);
        // Starts with the selected wallet and the stored hide flag but no data; the first load
        // fills it.
        adapter = new AssetsHomeAdapter(list, this, mContext, null, WalletUtils.getSelectedWallet(), null, null, 0,
                SpAPI.THIS.isHideAssets());
        adapter.setSwapClickListener(v -> SwapActivity.start(mContext));
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
        // A wallet picked elsewhere arrives as this event and is handed to the adapter.
        mPresenter.mRxManager.on(Event.SELECTEDWALLET, o -> adapter.onWalletSelect());
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.load();
    }

    @Override
    public void showAssets(Wallet wallet, AssetsHomeModel.Assets assets) {
        // Only shown() is passed, so tokens that are switched off never reach the list.
        adapter.notifyData(wallet, assets.account, assets.resource, assets.shown());
        adapter.notifyDataOfNewAssetsCount(assets.newCount);
    }

    @Override
    public void showCollections(NftAssetOutput collections) {
        adapter.notifyCollectionData(collections);
        // Only the row at the adapter's tab position is redrawn.
        adapter.notifyItemChanged(adapter.getTabPosition());
    }

    @Override
    public void onHiddenSwitch(boolean hidden) {
        // The flag is stored first, so it outlives this adapter and is read again when the next
        // one is built.
        SpAPI.THIS.setHideAssets(hidden);
        adapter.notifyHiddenStatus(hidden);
    }
}
