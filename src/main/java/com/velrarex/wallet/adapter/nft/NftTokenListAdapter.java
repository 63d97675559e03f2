/*
 * Lays out position 0 as a header holder for the collection info and every later position as a
 * token holder. notifyData replaces both info and items and redraws everything; until info is set
 * the list is empty. Tapping a token builds a MetaData721 from the collection's contract address
 * and the token's asset id and starts NftTransferActivity with it, the token's name and its logo.
 */
package com.velrarex.wallet.adapter.nft;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.nft.transfer.NftTransferActivity;
import com.velrarex.wallet.bean.asset.MetaData721;
import com.velrarex.wallet.bean.nft.NftItemInfo;
import com.velrarex.wallet.bean.nft.NftTypeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * An NFT collection: its head (logo, name, introduction, project link), then the tokens held; a
 * token opens the NFT send screen.
 */
public class NftTokenListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private NftTypeInfo info;
    /**
     * notifyData replaces this reference with the caller's list rather than copying it.
     */
    private List<NftItemInfo> items = new ArrayList<>();

    public void notifyData(NftTypeInfo info, List<NftItemInfo> items) {
        this.info = info;
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header, type 1 a token.
        return position == 0 ? 0 : 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return viewType == 0 ? new NftHeaderHolder(inflater.inflate(R.layout.item_nft_header, parent, false))
                : new NftListHolder(inflater.inflate(R.layout.item_nft_list, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position == 0) {
            ((NftHeaderHolder) holder).onBind(info, info == null ? null : info.getUrl());
        } else {
            // Offset by one for the header: position 1 shows items[0].
            NftItemInfo item = items.get(position - 1);
            ((NftListHolder) holder).onBind(item, info.getFullName());
            holder.itemView.setOnClickListener(v -> {
                // Built at tap time from the current info and the item captured at bind.
                MetaData721 data = new MetaData721();
                data.setContractAddress(info.getContractAddress());
                data.setTokenId(item.getAssetId());
                NftTransferActivity.start(v.getContext(), data, item.getName(), item.getLogoUrl());
            });
        }
    }

    @Override
    public int getItemCount() {
        // Rows appear only once info is set: three items give 4 rows, no info gives 0.
        return info == null ? 0 : 1 + items.size();
    }
}
