/*
 * Builds the tab row itself from item_assets_add_title. On each bind it sets which tab looks
 * selected, whether the NFT tab shows and which click listeners the two tabs call. The adapter
 * that binds it must be an AssetsHomeAdapter, because the result of getBindingAdapter is cast to
 * that type. The assets listener is kept so that resetAssetsTab can replay a tap on the assets tab
 * later.
 */
package com.velrarex.wallet.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.asset.AssetsHomeAdapter;

/**
 * The asset home's tab row: "Assets" and "NFT" (offered once the wallet has collections, or while
 * they are shown), with the add-assets button and its new-assets badge on the assets tab.
 */
public class AssetTabHolder extends AssetsAddTitleHolder {
    private final View assetsTab;
    private final View nftTab;
    private View.OnClickListener assetsListener;

    public AssetTabHolder(Context context) {
        // Inflated with no parent, so the layout params are set by hand; without them the row
        // would not span the list width.
        super(LayoutInflater.from(context).inflate(R.layout.item_assets_add_title, null, false));
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        assetsTab = itemView.findViewById(R.id.tv_tab_assets);
        nftTab = itemView.findViewById(R.id.tv_tab_nft);
    }

    public void onBind(int dataType, int newAssetsCount, View.OnClickListener assets, View.OnClickListener nft) {
        bindHolder(itemView.getContext(), newAssetsCount);
        boolean showAssets = dataType == AssetsHomeAdapter.DATA_TYPE_ASSETS;
        AssetsHomeAdapter adapter = (AssetsHomeAdapter) getBindingAdapter();
        // The NFT tab shows while NFT data is on screen, or when the adapter reports NFT data.
        // With no adapter bound and the assets tab active, it stays hidden.
        nftTab.setVisibility(!showAssets || adapter != null && adapter.hasNftData() ? View.VISIBLE : View.GONE);
        assetsTab.setSelected(showAssets);
        nftTab.setSelected(!showAssets);
        // The tab that is not selected is dimmed to half alpha.
        assetsTab.setAlpha(showAssets ? 1f : 0.5f);
        nftTab.setAlpha(showAssets ? 0.5f : 1f);
        mAddAssetsView.setVisibility(showAssets ? View.VISIBLE : View.GONE);
        assetsListener = assets;
        assetsTab.setOnClickListener(assets);
        nftTab.setOnClickListener(nft);
    }

    /** Goes back to the assets tab (a wallet was selected). */
    public void resetAssetsTab() {
        if (assetsListener != null) {
            // Does nothing until onBind has run at least once.
            assetsListener.onClick(assetsTab);
        }
    }
}
