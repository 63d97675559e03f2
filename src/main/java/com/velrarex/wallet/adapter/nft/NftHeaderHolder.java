/*
 * Shows the header of an NFT collection: the logo, name and expandable introduction from an
 * NftTypeInfo, with fallback strings when the name or intro is empty. Tapping the name or the logo
 * opens the given url in a web page titled with the project-intro string, as long as the url is
 * not empty. Views are looked up once in the constructor through ButterKnife, so onBind can run
 * repeatedly as the row is reused.
 */
package com.velrarex.wallet.adapter.nft;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.nft.NftTypeInfo;
import com.velrarex.wallet.business.tabassets.web.CommonWebActivityV3;
import com.velrarex.wallet.customview.ExpandableTextView;

public class NftHeaderHolder extends BaseViewHolder {

    private static final int INTRO_MAX_LINES = 4;
    @BindView(R.id.tv_introduction)
    ExpandableTextView tvIntroduction;
    @BindView(R.id.iv_logo)
    SimpleDraweeView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;

    public NftHeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null info leaves the views showing whatever the previous bind set. The listeners are
     * replaced on every call, so a tap uses the url from the most recent bind.
     */
    public void onBind(NftTypeInfo info, String url) {
        if (info == null) {
            return;
        }
        ivLogo.setImageURI(info.getLogoUrl());
        String name = info.getFullName();
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        } else {
            tvName.setText(tvName.getContext().getString(R.string.no_name_nft));
        }
        String introText = info.getIntro();
        if (!TextUtils.isEmpty(introText)) {
            tvIntroduction.setOriginalText(introText);
        } else {
            tvIntroduction.setOriginalText(tvIntroduction.getContext().getString(R.string.no_intro));
        }
        tvName.setOnClickListener(v -> {
            // A null or empty url turns the tap into a no-op.
            if (TextUtils.isEmpty(url)) return;
            CommonWebActivityV3.start(itemView.getContext(), url, itemView.getContext().getString(R.string.nft_project_intro), -2, false);
        });
        ivLogo.setOnClickListener(v -> {
            if (TextUtils.isEmpty(url)) return;
            CommonWebActivityV3.start(itemView.getContext(), url, itemView.getContext().getString(R.string.nft_project_intro), -2, false);
        });

    }
}
