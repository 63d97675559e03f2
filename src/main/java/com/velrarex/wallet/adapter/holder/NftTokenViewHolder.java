/*
 * Reuses the token row layout item_assets_left for an NFT collection and hides its price text at
 * creation, since a collection has only a count. Each bind sets logo, name and count afresh from
 * the bean, so a recycled row keeps nothing from its last bind.
 */
package com.velrarex.wallet.adapter.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.nft.NftTokenBean;
import com.velrarex.wallet.business.tabassets.assetshome.adapter.HeaderHolder;

import androidx.recyclerview.widget.RecyclerView;

/** One NFT collection row of the asset home: logo, name and how many of its tokens are held. */
public class NftTokenViewHolder extends RecyclerView.ViewHolder {
    public NftTokenViewHolder(ViewGroup parent, boolean isHidden) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assets_left, parent, false));
        itemView.findViewById(R.id.assets_price).setVisibility(View.GONE);
    }

    public void onBind(NftTokenBean bean, boolean hidden) {
        SimpleDraweeView logo = itemView.findViewById(R.id.iv_logo);
        // A null or empty logo URL gets the default image.
        if (TextUtils.isEmpty(bean.getLogoUrl())) {
            logo.setImageResource(R.mipmap.ic_token_default);
        } else {
            logo.setImageURI(bean.getLogoUrl());
        }
        // An empty name shows the no_name_nft string. When hidden, the count becomes
        // HeaderHolder.HIDDEN.
        String name = bean.getName();
        ((TextView) itemView.findViewById(R.id.assets_name)).setText(TextUtils.isEmpty(name)
                ? itemView.getContext().getString(R.string.no_name_nft) : name);
        ((TextView) itemView.findViewById(R.id.assets_count)).setText(hidden ? HeaderHolder.HIDDEN : "" + bean.getCount());
    }
}
