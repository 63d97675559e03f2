/*
 * Binds DappHomeFragment's views: the constructor finds the recycler, the pull-to-refresh frame
 * and the no-net view by id, casts each to its field type, and hooks tv_my_dapp's clicks to
 * onViewClicked. unbind reverses all of it, nulling the fields and removing the listener.
 */
package com.velrarex.wallet.business.tabdapp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.NoNetView;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;

/** Binds DappHomeFragment's list, frame and no-net view, and routes tv_my_dapp to onViewClicked. */
public class DappHomeFragment_ViewBinding implements Unbinder {
    private DappHomeFragment target;
    /**
     * Kept so unbind can remove the listener it set.
     */
    private View clickMyDapp;

    public DappHomeFragment_ViewBinding(final DappHomeFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rcFrame = Utils.findRequiredViewAsType(source, R.id.rc_frame, "field 'rcFrame'", PtrHTFrameLayout.class);
        target.noNetView = Utils.findRequiredViewAsType(source, R.id.no_net_view, "field 'noNetView'", NoNetView.class);
        clickMyDapp = Utils.findRequiredView(source, R.id.tv_my_dapp, "method 'onViewClicked'");
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap opens My DApps once.
        clickMyDapp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DappHomeFragment target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rcFrame = null;
        target.noNetView = null;
        clickMyDapp.setOnClickListener(null);
        clickMyDapp = null;
    }
}
