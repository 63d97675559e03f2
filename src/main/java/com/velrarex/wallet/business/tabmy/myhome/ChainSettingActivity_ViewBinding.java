/*
 * Connects a chain-setting screen's views to fields of ChainSettingActivity and sends clicks on
 * nine of them to its single onViewClicked handler, then reverses all of that on unbind. The
 * constructor looks up each view by id under a root view, assigns seven of them to the activity's
 * fields (one list, six images), and keeps its own reference to every clicked view. unbind uses
 * those references to remove the listeners and clear the activity's fields. Bind once, then call
 * unbind once, because a second unbind throws.
 */
package com.velrarex.wallet.business.tabmy.myhome;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class ChainSettingActivity_ViewBinding implements Unbinder {
    /**
     * Acts as the bound-or-not flag: it is non-null from construction until the first unbind.
     */
    private ChainSettingActivity target;
    /**
     * These nine fields exist only so unbind can reach the same views and detach their click
     * listeners.
     */
    private View view7f0902f1;
    private View view7f090334;
    private View view7f0902be;
    private View view7f090077;
    private View view7f090078;
    private View view7f090076;
    private View view7f0905fe;
    private View view7f0905be;
    private View view7f090591;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set before this runs or the required lookups fail.
     */
    public ChainSettingActivity_ViewBinding(ChainSettingActivity chainSettingActivity) {
        this(chainSettingActivity, chainSettingActivity.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: ButterKnife's Utils fails with the quoted description if the id is
     * absent, and castView fails if the view has the wrong type, so a layout change breaks binding
     * at once rather than leaving a null field.
     */
    public ChainSettingActivity_ViewBinding(final ChainSettingActivity chainSettingActivity, View view) {
        this.target = chainSettingActivity;
        // The list is only assigned here and gets no click listener.
        chainSettingActivity.rvChain = Utils.findRequiredViewAsType(view, R.id.rv_chain, "field 'rvChain'", RecyclerView.class);
        // The same view is both the activity's field and a click source, which is why the
        // description names both the field and the method.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_mainnet_select, "field 'ivMainNetSelect' and method 'onViewClicked'");
        chainSettingActivity.ivMainNetSelect = Utils.castView(findRequiredView, R.id.iv_mainnet_select, "field 'ivMainNetSelect'", ImageView.class);
        this.view7f0902f1 = findRequiredView;
        // ButterKnife's debouncing listener drops a click that comes while an earlier debounced
        // click is still being handled, which guards against double taps.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All nine listeners call the same method with the clicked view, so the activity
                // must tell them apart by that view, for example by its id.
                chainSettingActivity.onViewClicked(view);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_shasta_select, "field 'ivShastaSelect' and method 'onViewClicked'");
        chainSettingActivity.ivShastaSelect = Utils.castView(findRequiredView2, R.id.iv_shasta_select, "field 'ivShastaSelect'", ImageView.class);
        this.view7f090334 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                chainSettingActivity.onViewClicked(view);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_dappchain_select, "field 'ivDappChainSelect' and method 'onViewClicked'");
        chainSettingActivity.ivDappChainSelect = Utils.castView(findRequiredView3, R.id.iv_dappchain_select, "field 'ivDappChainSelect'", ImageView.class);
        this.view7f0902be = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                chainSettingActivity.onViewClicked(view);
            }
        });
        // The three arrow images follow the same pattern as the three select images above, each
        // feeding the shared handler.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.arrow_mainnet, "field 'ivMainNetArrow' and method 'onViewClicked'");
        chainSettingActivity.ivMainNetArrow = Utils.castView(findRequiredView4, R.id.arrow_mainnet, "field 'ivMainNetArrow'", ImageView.class);
        this.view7f090077 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                chainSettingActivity.onViewClicked(view);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.arrow_shasta, "field 'ivShastaArrow' and method 'onViewClicked'");
        chainSettingActivity.ivShastaArrow = Utils.castView(findRequiredView5, R.id.arrow_shasta, "field 'ivShastaArrow'", ImageView.class);
        this.view7f090078 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                chainSettingActivity.onViewClicked(view);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.arrow_dappchain, "field 'ivDappChainArrow' and method 'onViewClicked'");
        chainSettingActivity.ivDappChainArrow = Utils.castView(findRequiredView6, R.id.arrow_dappchain, "field 'ivDappChainArrow'", ImageView.class);
        this.view7f090076 = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                chainSettingActivity.onViewClicked(view);
            }
        });
        // The three rows have no activity field: they are kept only here for click handling and
        // cleanup.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.rl_shasta, "method 'onViewClicked'");
        this.view7f0905fe = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                chainSettingActivity.onViewClicked(view);
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.rl_mainnet, "method 'onViewClicked'");
        this.view7f0905be = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                chainSettingActivity.onViewClicked(view);
            }
        });
        View findRequiredView9 = Utils.findRequiredView(view, R.id.rl_dappchain, "method 'onViewClicked'");
        this.view7f090591 = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                chainSettingActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading the target into a local lets the method clear the field first and still null out
        // the activity's views.
        ChainSettingActivity chainSettingActivity = this.target;
        if (chainSettingActivity != null) {
            // Clearing the target before anything else makes any later unbind call take the
            // throwing path.
            this.target = null;
            // Dropping these references stops the activity from holding views of a layout that is
            // being torn down.
            chainSettingActivity.rvChain = null;
            chainSettingActivity.ivMainNetSelect = null;
            chainSettingActivity.ivShastaSelect = null;
            chainSettingActivity.ivDappChainSelect = null;
            chainSettingActivity.ivMainNetArrow = null;
            chainSettingActivity.ivShastaArrow = null;
            chainSettingActivity.ivDappChainArrow = null;
            // The listener is removed before the reference is dropped, because each anonymous
            // listener captures the activity and would otherwise stay reachable from the view.
            this.view7f0902f1.setOnClickListener(null);
            this.view7f0902f1 = null;
            this.view7f090334.setOnClickListener(null);
            this.view7f090334 = null;
            this.view7f0902be.setOnClickListener(null);
            this.view7f0902be = null;
            this.view7f090077.setOnClickListener(null);
            this.view7f090077 = null;
            this.view7f090078.setOnClickListener(null);
            this.view7f090078 = null;
            this.view7f090076.setOnClickListener(null);
            this.view7f090076 = null;
            this.view7f0905fe.setOnClickListener(null);
            this.view7f0905fe = null;
            this.view7f0905be.setOnClickListener(null);
            this.view7f0905be = null;
            this.view7f090591.setOnClickListener(null);
            this.view7f090591 = null;
            return;
        }
        // Reached only when the target is already null, that is, on a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
