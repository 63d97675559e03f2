/*
 * Binds four views of an NftTokenListActivity to its fields and later clears them. One constructor
 * searches the activity's decor view and the other searches any given root view. Each lookup
 * throws if the id is missing or the view has the wrong type. unbind nulls the fields and can
 * succeed only once per binding.
 */
package com.velrarex.wallet.business.tabassets.nft;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.NoNetView;
import com.velrarex.wallet.customview.ptr.PtrFrameLayout;

public class NftTokenListActivity_ViewBinding implements Unbinder {
    private NftTokenListActivity target;

    public NftTokenListActivity_ViewBinding(NftTokenListActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public NftTokenListActivity_ViewBinding(NftTokenListActivity target, View source) {
        this.target = target;

        target.rootRv = Utils.findRequiredViewAsType(source, R.id.root_rv, "field 'rootRv'", RecyclerView.class);
        target.noNetView = Utils.findRequiredViewAsType(source, R.id.no_net_view, "field 'noNetView'", NoNetView.class);
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.rc_frame, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    }

    @Override
    public void unbind() {
        NftTokenListActivity target = this.target;
        // A second unbind call fails here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootRv = null;
        target.noNetView = null;
        target.ptrFrameLayout = null;
        target.ivLoading = null;
    }
}
