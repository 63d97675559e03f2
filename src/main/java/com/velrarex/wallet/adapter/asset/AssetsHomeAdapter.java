/*
 * Drives the asset home list as a RecyclerView adapter that shows either the token list or the NFT
 * collection list, chosen by currentDataType. The owner pushes account, resource and token data
 * through notifyData or notifyAccountAndNet, and collection data through notifyCollectionData.
 * Each of these stores its list but redraws only when that list is the active one. getItemCount
 * and getItemViewType lay out rows from the active list's size, onCreateViewHolder builds and
 * caches holders, and onBindViewHolder fills them and wires clicks. Tab clicks in the title row
 * switch the active list through updateUI, which rebinds every row.
 */
package com.velrarex.wallet.adapter.asset;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velrarex.tron_base.frame.view.IToast;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.holder.AssetTabHolder;
import com.velrarex.wallet.adapter.holder.AssetsContentHolder;
import com.velrarex.wallet.adapter.holder.AssetsEnergyBrandwidthHolder;
import com.velrarex.wallet.adapter.holder.AssetsHeaderHolder;
import com.velrarex.wallet.adapter.holder.AssetsMenuHolder;
import com.velrarex.wallet.adapter.holder.AssetsPlaceHolder;
import com.velrarex.wallet.adapter.holder.EmptyFooterHolder;
import com.velrarex.wallet.adapter.holder.NftTokenViewHolder;
import com.velrarex.wallet.adapter.holder.NoMoreFooterHolder;
import com.velrarex.wallet.bean.asset.AssetsHomeData;
import com.velrarex.wallet.bean.nft.NftAssetOutput;
import com.velrarex.wallet.bean.nft.NftTokenBean;
import com.velrarex.wallet.bean.token.TokenBean;
import com.velrarex.wallet.business.tabassets.assetshome.listener.HiddenSwitchListener;
import com.velrarex.wallet.business.tabassets.nft.NftTokenListActivity;
import com.velrarex.wallet.business.tabassets.transfer.TokenDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import org.velrarex.api.GrpcAPI;
import org.velrarex.net.SpAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.protos.Protocol;
import org.velrarex.walletserver.Wallet;

@Deprecated
public class AssetsHomeAdapter extends RecyclerView.Adapter {

    /**
     * Row count at or above which showNoMore turns true and the footer shows its no-more state.
     */
    private static final int ITEM_COUNT_THRESHOLD = 5;

    /**
     * Values of currentDataType: 100 shows the token list and 101 shows the NFT collection list.
     */
    public static final int DATA_TYPE_ASSETS = 100;
    public static final int DATA_TYPE_COLLECTIONS = 101;
    /**
     * View types returned by getItemViewType; -1 marks a position outside 0 to getItemCount() - 1,
     * and onBindViewHolder does nothing for it.
     */
    private static final int TYPE_INVALID = -1;
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ENERGY_BRAND = 1;
    private static final int TYPE_V_CONTENT = 2;
    private static final int TYPE_PLACEHOLDER = 3;
    private static final int TYPE_SHASTA = 4;
    private static final int TYPE_V_CONTENT_NFT = 5;
    private static final int TYPE_FOOTER = 9;
    private static final int TYPE_ASSET_TITLE = 10;
    private static final int TYPE_MENU = 11;
    private static final int TYPE_EMPTY_FOOTER = 12;
    @Nonnull
    private final RecyclerView hostRv;
    /**
     * Maps adapter positions to list indices as index = position - offset + 1. It is 3: the header
     * and the tab bar come first.
     */
    private int offset;
    /**
     * Copy of the latest home data. Its price gives the fiat price for token rows, and its token
     * list backs token clicks. It stays null until data arrives, and token rows bind nothing while
     * it is null.
     */
    private AssetsHomeData mData;
    /**
     * The list the rows show. updateUI sets it and forces 100 when not on main chain or when on
     * Shasta.
     */
    private int currentDataType = DATA_TYPE_ASSETS;

    /**
     * Placeholder rows shown after the header while the active list is empty: 8 for tokens and 1
     * for collections, so getItemCount returns 9 or 2.
     */
    private static final int DEFAULT_PLACE_HOLDER_COUNT = 8;
    private static final int DEFAULT_PLACE_HOLDER_COUNT_NFT = 1;

    private int type = 0;
    private boolean isShowSwitchNode = false;
    /**
     * True until token data first arrives, and passed to the header holder so it shows the price
     * loading state.
     */
    private boolean isShowLoading = true;
    private HiddenSwitchListener mHiddenSwitchListener;
    private boolean isHidden = false;

    /**
     * Lists counted by getItemCount. They start empty, so the adapter shows placeholders until
     * notify or notifyCollectionData replaces them.
     */
    private List<TokenBean> assetsData = new ArrayList<>();
    private List<NftTokenBean> collectionData = new ArrayList<>();
    public Context mContext;
    private Protocol.Account mAccount;
    private Wallet mWallet;
    private View.OnClickListener swapClickListener;
    private GrpcAPI.AccountResourceMessage mAccountNetMessage;
    private AssetsDiffCallback diffCallback;
    /**
     * Holders kept from onCreateViewHolder; each field holds the most recent holder made for its
     * view type. The empty footer binds against the header's and footer's item views, so it
     * expects both to exist already.
     */
    private AssetsHeaderHolder mHeaderViewHolder;
    private AssetsEnergyBrandwidthHolder mAssetsEnergyBrandwidthHolder;
    private NoMoreFooterHolder mFooterViewHolder;
    private AssetsPlaceHolder assetsPlaceHolder;
    private AssetTabHolder tabHolder;
    private AssetsContentHolder assetsContentHolder;
    /**
     * Badge count passed to the header and tab holders.
     */
    private int newAssetsCount;


    /**
     * Calls init before any row is counted, so offset is already 3. With null data, mData stays
     * null and the token list stays empty, so the rows are the header and eight placeholders.
     */
    public AssetsHomeAdapter(RecyclerView hostRv,
                             HiddenSwitchListener hiddenSwitchListener,
                             Context context,
                             Protocol.Account account,
                             Wallet wallet,
                             AssetsHomeData assetsHomeData,
                             GrpcAPI.AccountResourceMessage netMessage,
                             int newAssetsCount,
                             boolean isHidden) {
        this.hostRv = hostRv;
        this.mHiddenSwitchListener = hiddenSwitchListener;
        this.isHidden = isHidden;
        this.mContext = context;
        this.newAssetsCount = newAssetsCount;
        init(wallet, account, netMessage);
        if (assetsHomeData != null) {
            this.mData = AssetsHomeData.copy(assetsHomeData);
            this.assetsData = mData.token;
        }
    }

    /**
     * Handles a tap or long press on a content row, where position is the list index derived from
     * getAdapterPosition. A row that is no longer laid out gives NO_POSITION -1, so -1 - 3 + 1 =
     * -3 and the call returns early. A long press only logs the analytics event; a tap also opens
     * the detail screen.
     */
    private void onTokenItemClick(View view, int position, double price, boolean isLongClick) {
        if (position < 0) {
            return;
        }
        if (currentDataType == DATA_TYPE_ASSETS) {
            // A token with a negative balance is treated as still loading, so the tap shows a wait
            // message and opens nothing.
            if (mData.token.size() > position && mData.token.get(position) != null) {
                if (mData.token.get(position).getBalance() < 0) {
                    IToast.getIToast().show(R.string.wait_to_finished);
                    return;
                }
            }
            if (mData.token.size() > position) {
                Bundle bundle = new Bundle();
                bundle.putString("token_name", mData.token.get(position).getName());
                FirebaseAnalytics.getInstance(mContext)
                        .logEvent("item_click_token", bundle);
                if (!isLongClick)
                    TokenDetailActivity.start(mContext, mData.token.get(position), price);

            }
        } else {
            // Collection rows log the contract address and open the NFT list for the current
            // wallet's address.
            Bundle bundle = new Bundle();
            bundle.putString("contract_address", collectionData.get(position).getContractAddress());
            FirebaseAnalytics.getInstance(mContext)
                    .logEvent("item_click_nft_collections", bundle);
            if (!isLongClick)
                NftTokenListActivity.start(view.getContext(), mWallet.getAddress(), collectionData.get(position).getContractAddress());
        }
    }

    /**
     * Returns null until the header row has been created.
     */
    public View getHeadView() {
        if (mHeaderViewHolder == null)
            return null;
        return mHeaderViewHolder.itemView;
    }

    public AssetsHeaderHolder getHeaderViewHolder() {
        return mHeaderViewHolder;
    }

    /**
     * Builds the holder for a view type and keeps references to the header, resource, footer,
     * placeholder, tab and token holders so the adapter's other methods can reach them.
     */
    @Nonnull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@Nonnull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_HEAD:
                // The header gets the switch, loading and hidden flags at creation; later changes
                // reach it through bindHolder.
                mHeaderViewHolder = new AssetsHeaderHolder(mHiddenSwitchListener,
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assets_header, parent, false), mContext, isShowSwitchNode, isShowLoading, isHidden);
                holder = mHeaderViewHolder;
                break;

            case TYPE_ENERGY_BRAND:
                mAssetsEnergyBrandwidthHolder = new AssetsEnergyBrandwidthHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assets_energy_brandwidth, parent, false), mContext);
                holder = mAssetsEnergyBrandwidthHolder;
                break;

            case TYPE_FOOTER:
                mFooterViewHolder = new NoMoreFooterHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_no_more, parent, false), mContext);
                holder = mFooterViewHolder;
                break;

            case TYPE_PLACEHOLDER:
                assetsPlaceHolder = new AssetsPlaceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assets_placeholder, parent, false));
                holder = assetsPlaceHolder;
                break;
            case TYPE_SHASTA:
                holder = new ShastaViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shasta_assets, parent, false));
                break;

            case TYPE_ASSET_TITLE:
                tabHolder = new AssetTabHolder(parent.getContext());
                holder = tabHolder;
                break;

            case TYPE_V_CONTENT:
                assetsContentHolder = new AssetsContentHolder(
                        mContext, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assets_adapter, parent, false), isHidden);
                holder = assetsContentHolder;
                break;
            case TYPE_MENU:
                holder = new AssetsMenuHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assets_menu, parent, false));
                break;
            case TYPE_V_CONTENT_NFT:
                holder = new NftTokenViewHolder(
                        parent, isHidden);
                break;
            case TYPE_EMPTY_FOOTER:
                holder = new EmptyFooterHolder(parent.getContext());
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@Nonnull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_V_CONTENT) {
            if (mData == null) {
                return;
            }

            // Unit price in the chosen fiat currency, taken from mData.price as USD or CNY
            // depending on the setting. A value of 0 falls back to the stored price from SpAPI.
            double price = 0;
            if (mData != null && mData.price != null) {
                if (SpAPI.THIS.isUsdPrice()) {
                    price = mData.price.priceUSD;
                } else {
                    price = mData.price.priceCny;
                }
            }
            if (price == 0) {
                price = SpAPI.THIS.getPrice();
            }

            ((AssetsContentHolder) holder).bindHolder(mContext, assetsData,
                    position - offset + 1, price, isHidden);

            // The lambdas below need an effectively final copy of price.
            double finalPrice = price;
            // The list index is recomputed from getAdapterPosition at click time, so a row that
            // moved after binding still resolves to its current token. For adapter position 2 the
            // index is 2 - 3 + 1 = 0.
            holder.itemView.setOnClickListener(view
                    -> onTokenItemClick(view, holder.getAdapterPosition() - offset + 1, finalPrice, false));
            holder.itemView.setOnLongClickListener(
                    view -> {
                        onTokenItemClick(view, holder.getAdapterPosition() - offset + 1, finalPrice, true);
                        return true;
                    });
        } else if (itemViewType == TYPE_V_CONTENT_NFT) {
            ((NftTokenViewHolder) holder).onBind(collectionData.get(position - offset + 1), isHidden);

            // Collection clicks pass price 0, which onTokenItemClick does not use for collections.
            holder.itemView.setOnClickListener(view
                    -> onTokenItemClick(view, holder.getAdapterPosition() - offset + 1, 0, false));
            holder.itemView.setOnLongClickListener(
                    view -> {
                        onTokenItemClick(view, holder.getAdapterPosition() - offset + 1, 0, true);
                        return true;
                    });
        } else if (itemViewType == TYPE_PLACEHOLDER) {
            ((AssetsPlaceHolder) holder).bindHolder(mContext, position - offset);
        } else if (itemViewType == TYPE_HEAD) {
            // Header, footer and resource rows bind only once a wallet is set; without one they
            // keep their previous contents.
            if (mWallet != null) {
                ((AssetsHeaderHolder) holder).bindHolder(mWallet, mData,
                        mAccount, mAccountNetMessage, isShowSwitchNode, isShowLoading, newAssetsCount, isHidden);
            }
            if (swapClickListener != null) {
                ((AssetsHeaderHolder) holder).mSwap.setOnClickListener(swapClickListener);
            }
        } else if (itemViewType == TYPE_FOOTER) {
            if (mWallet != null) {
                ((NoMoreFooterHolder) holder).bindHolder(showNoMore());
            }
        } else if (itemViewType == TYPE_ENERGY_BRAND) {
            if (mWallet != null) {
                ((AssetsEnergyBrandwidthHolder) holder).bindHolder(mAccount, mData, mAccountNetMessage);
            }
        } else if (itemViewType == TYPE_SHASTA || itemViewType == TYPE_INVALID) {
            // Don't need to handle now
        } else if (itemViewType == TYPE_ASSET_TITLE) {
            // A tab click does nothing when the tapped list is already active. Otherwise updateUI
            // switches lists, and it may force the token list back when not on main chain.
            View.OnClickListener assetsListener = view -> {
                if (currentDataType != DATA_TYPE_ASSETS) {
                    updateUI(DATA_TYPE_ASSETS);
                }
            };
            View.OnClickListener nftListener = view -> {
                if (currentDataType != DATA_TYPE_COLLECTIONS) {
                    FirebaseAnalytics.getInstance(mContext)
                            .logEvent("Click_nft_collections_tab", null);
                    updateUI(DATA_TYPE_COLLECTIONS);
                }
            };
            ((AssetTabHolder) holder).onBind(currentDataType, newAssetsCount, assetsListener, nftListener);
        } else if (itemViewType == TYPE_MENU) {
            ((AssetsMenuHolder) holder).bindHolder();
        } else if (itemViewType == TYPE_EMPTY_FOOTER) {
            ((EmptyFooterHolder) holder).onBind(mHeaderViewHolder.itemView, mFooterViewHolder.itemView);
        }
    }

    /**
     * Refresh path for possible price changes. It reads the selected wallet itself, stores the new
     * badge count, and turns on the watch-only token filter in notify.
     */
    public void notifyAccountAndNet(Protocol.Account account,
                                    GrpcAPI.AccountResourceMessage accountNetMessage,
                                    AssetsHomeData assetsHomeData, int newAssetsCount) {
        Wallet wallet = WalletUtils.getSelectedWallet();
        this.newAssetsCount = newAssetsCount;
        notify(wallet, account, accountNetMessage, assetsHomeData, true);
    }

    /**
     * The header, then the tab bar, the active list's rows and the two footers; while the active list
     * is empty, the header and placeholder rows.
     */
    @Override
    public int getItemCount() {
        // With offset 3, 5 tokens give 5 + 3 + 1 = 9 rows: header at 0, tab at 1, tokens at 2 to
        // 6, and footers at 7 and 8. No tokens give 1 + 8 = 9 rows of header and placeholders.
        boolean assets = currentDataType == DATA_TYPE_ASSETS;
        int size = assets ? assetsData.size() : collectionData.size();
        if (size == 0) {
            return 1 + (assets ? DEFAULT_PLACE_HOLDER_COUNT : DEFAULT_PLACE_HOLDER_COUNT_NFT);
        }
        return size + offset + 1;
    }

    /**
     * Checks run in this order: range, header at row 0, placeholders for every other row while the
     * active list is empty, the two footers on the last two rows, the tab at row 1, and content
     * for the rest.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < 0 || position >= getItemCount()) {
            return TYPE_INVALID;
        }
        if (position == 0) {
            return TYPE_HEAD;
        }

        // With an empty list, placeholders take the place of the tab and footers, matching the 1 +
        // placeholder count from getItemCount.
        if (currentDataType == DATA_TYPE_ASSETS && assetsData.isEmpty() ||
                currentDataType == DATA_TYPE_COLLECTIONS && collectionData.isEmpty()) {
            return TYPE_PLACEHOLDER;
        }

        if (position == getItemCount() - 2) {
            return TYPE_FOOTER;
        } else if (position == getItemCount() - 1) {
            return TYPE_EMPTY_FOOTER;
        } else if (SpAPI.THIS.isShasta() && position == getItemCount() - 2) {
            return TYPE_SHASTA;
        }

        if (position == 1) {
            return TYPE_ASSET_TITLE;
        }

        if (currentDataType == DATA_TYPE_ASSETS) {
            return TYPE_V_CONTENT;
        } else {
            return TYPE_V_CONTENT_NFT; //nft布局
        }

    }

    /**
     * Redraws row 0 with the new wallet, and row 1 as well when the wallet is not shielded; other
     * rows keep the previous wallet until a full refresh.
     */
    public void updateHeader(Wallet wallet) {
        this.mWallet = wallet;
        notifyItemChanged(0);
        if (mWallet != null && !mWallet.isShieldedWallet()) {
            notifyItemChanged(1);
        }
    }

    /**
     * Full refresh, because the badge count feeds both the header and the tab row.
     */
    public void notifyDataOfNewAssetsCount(int newAssetsCount) {
        this.newAssetsCount = newAssetsCount;
        notifyDataSetChanged();
    }

    /**
     * The hidden flag is passed into several row types' binds, so every row is rebound.
     */
    public void notifyHiddenStatus(boolean isHidden) {
        this.isHidden = isHidden;
        notifyDataSetChanged();
    }

    /**
     * Plain data refresh; unlike notifyAccountAndNet, it skips the watch-only token filter.
     */
    public void notifyData(Wallet wallet, Protocol.Account account,
                           GrpcAPI.AccountResourceMessage accountNetMessage,
                           AssetsHomeData assetsHomeData) {
        notify(wallet, account, accountNetMessage, assetsHomeData, false);
    }

    /**
     * Null data is ignored and leaves everything unchanged. Otherwise it stores the wallet,
     * account and resources, keeps a copy of the data, and takes the token list straight from the
     * given object. The filter therefore edits the caller's list in place before the copy is made.
     */
    private void notify(Wallet wallet, Protocol.Account account,
                        GrpcAPI.AccountResourceMessage accountNetMessage,
                        AssetsHomeData assetsHomeData, boolean isTrxPriceChanged) {
        if (assetsHomeData == null) {
            return;
        }
        init(wallet, account, accountNetMessage);
        if (isTrxPriceChanged) {
            Wallet selectWallet = WalletUtils.getSelectedWallet();
            if (selectWallet != null && selectWallet.isWatchOnly()) {
                // watch-only wallets drop tokens of type 3
                Iterator<TokenBean> iterator = assetsHomeData.getToken().iterator();
                while (iterator.hasNext()) {
                    TokenBean bean = iterator.next();
                    if (bean.type == 3) {
                        iterator.remove();
                    }
                }
            }
        }
        this.mData = AssetsHomeData.copy(assetsHomeData);
        if (assetsHomeData.getToken() != null) {
            assetsData = assetsHomeData.getToken();
        }
        // Token data that arrives while collections are shown is stored without a redraw, and the
        // header's loading state stays on until a refresh arrives on the token tab.
        if (currentDataType != DATA_TYPE_ASSETS) {
            return;
        }
        updateUI(currentDataType);
        onGetIndataFinish();
    }

    /**
     * Null output is ignored, and a null list inside it keeps the previous collections. A redraw
     * happens only while collections are the active list.
     */
    public void notifyCollectionData(NftAssetOutput nftAssetOutput) {
        if (nftAssetOutput == null) {
            return;
        }
        if (nftAssetOutput.getData() != null) {
            if (nftAssetOutput.getData() != null) {
                collectionData = nftAssetOutput.getData();
            }
        }
        if (currentDataType != DATA_TYPE_COLLECTIONS) {
            return;
        }
        updateUI(currentDataType);
    }

    /**
     * Sets the active list and rebinds everything. When not on main chain, or when on Shasta, only
     * tokens can be shown, whatever was requested.
     */
    private void updateUI(int dataType) {
        this.currentDataType = dataType;
        if (!SpAPI.THIS.getCurIsMainChain() || SpAPI.THIS.isShasta()) {
            this.currentDataType = DATA_TYPE_ASSETS;
        }

        notifyDataSetChanged();
    }

    /**
     * Ends the header's price loading state after token data arrives. If the header is not created
     * yet, it picks up isShowLoading false when it is.
     */
    private void onGetIndataFinish() {
        isShowLoading = false;
        if (mHeaderViewHolder != null) {
            mHeaderViewHolder.showPriceLoading(false);
        }
    }

    /**
     * Stores the wallet, account and resource data and sets offset. It is called from the
     * constructor and from every notify, so row math always sees offset 3.
     */
    private void init(Wallet wallet, Protocol.Account account,
                      GrpcAPI.AccountResourceMessage accountNetMessage) {
        this.mWallet = wallet;
        this.mAccount = account;
        // The tab bar is row 1 for every wallet, so a shielded wallet's rows start at row 2 too.
        offset = 3;
        this.mAccountNetMessage = accountNetMessage;
    }

    public void setSwapClickListener(View.OnClickListener swapClickListener) {
        this.swapClickListener = swapClickListener;
    }

    /**
     * Matches the tab row position used in getItemViewType.
     */
    public int getTabPosition() {
        return 1 ;
    }

    /**
     * Resets the tab holder's token tab when a wallet is picked; it does not change
     * currentDataType itself.
     */
    public void onWalletSelect() {
        if (tabHolder != null) {
            tabHolder.resetAssetsTab();
        }
    }

    public boolean hasNftData() {
        return collectionData != null && !collectionData.isEmpty();
    }

    public int getCurrentDataType() {
        return currentDataType;
    }

    /**
     * True when the active list has at least 5 entries; for example, 4 tokens give false.
     */
    private boolean showNoMore() {
        return (currentDataType == DATA_TYPE_ASSETS && assetsData.size() >= ITEM_COUNT_THRESHOLD)
                || (currentDataType == DATA_TYPE_COLLECTIONS && collectionData.size() >= ITEM_COUNT_THRESHOLD);
    }

    public interface ScanListener {
        void onScan();
    }

    /**
     * Holder for the Shasta row layout, which needs no binding.
     */
    private static class ShastaViewHolder extends BaseViewHolder {
        public ShastaViewHolder(View itemView) {
            super(itemView);
        }

    }
}
