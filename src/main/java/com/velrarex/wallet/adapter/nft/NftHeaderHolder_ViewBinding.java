/*
 * Looks up the four header views in a source view and assigns them to a NftHeaderHolder's fields,
 * throwing at once if a required view is missing or has the wrong type. unbind clears those fields
 * exactly once.
 */
package com.velrarex.wallet.adapter.nft;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.ExpandableTextView;

public class NftHeaderHolder_ViewBinding implements Unbinder {
    private NftHeaderHolder target;

    public NftHeaderHolder_ViewBinding(NftHeaderHolder target, View source) {
        this.target = target;

        target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", ExpandableTextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NftHeaderHolder target = this.target;
        // Calling unbind a second time throws, because target is set to null before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIntroduction = null;
        target.ivLogo = null;
        target.tvName = null;
        target.rlBg = null;
    }
}
