/*
 * Butter Knife binding for NftListHolder. The constructor fills the logo, name, arrow and token id
 * fields from the item view, and unbind sets them back to null.
 */
package com.velrarex.wallet.adapter.nft;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;

/** Binds the four views of NftListHolder; each lookup throws if the id or its type is wrong. */
public class NftListHolder_ViewBinding implements Unbinder {
    private NftListHolder target;

    public NftListHolder_ViewBinding(NftListHolder target, View source) {
        this.target = target;

        // The quoted field name is used only in the exception message.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrow'", ImageView.class);
        target.tvTokenId = Utils.findRequiredViewAsType(source, R.id.tv_token_id, "field 'tvTokenId'", TextView.class);
    }

    @Override
    public void unbind() {
        NftListHolder target = this.target;
        // target serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvName = null;
        target.ivArrow = null;
        target.tvTokenId = null;
    }
}
