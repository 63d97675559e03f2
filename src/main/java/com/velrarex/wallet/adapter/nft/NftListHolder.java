/*
 * Fills one NFT list row from an NftItemInfo: the logo, "ID " followed by the asset id, and a
 * name. A missing name or intro is written back into the info object, so anything that later reads
 * it sees the same fallback.
 */
package com.velrarex.wallet.adapter.nft;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.nft.NftItemInfo;

class NftListHolder extends BaseViewHolder {
    @BindView(R.id.iv_logo)
    SimpleDraweeView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrow;
    @BindView(R.id.tv_token_id)
    TextView tvTokenId;

    public NftListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * info is used without a null check, so callers must pass a non-null item.
     */
    public void onBind(NftItemInfo info, String nftDefaultName) {
        ivLogo.setImageURI(info.getLogoUrl());
        String id = info.getAssetId();
        tvTokenId.setText(String.format("ID %s", id));
        // The name falls back first to the nftDefaultName argument and then, if that is also
        // empty, to the no-name string; for example, a null name with default "Punk" shows "Punk".
        if (TextUtils.isEmpty(info.getName())) {
            info.setName(nftDefaultName);
        }
        if (TextUtils.isEmpty(info.getName())) {
            info.setName(tvName.getContext().getString(R.string.no_name_nft));
        }
        tvName.setText(info.getName());
        // This row never displays the intro; it is only defaulted on the info object for later
        // readers.
        if (TextUtils.isEmpty(info.getIntro())) {
            info.setIntro(tvName.getContext().getString(R.string.no_intro));
        }

    }
}
