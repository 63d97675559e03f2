/*
 * Binds views from a MyAllAssetsActivity layout to the activity's fields and sends clicks on three
 * of them to its onViewClicked method, following ButterKnife's Unbinder contract. The constructor
 * finds each view under a root view and keeps the clickable ones here, so that unbind can later
 * detach their listeners and clear the activity's fields. unbind works once per binding, and a
 * second call throws.
 */
package com.velrarex.wallet.business.tabassets.addassets2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.xtablayout.XTabLayout;

public class MyAllAssetsActivity_ViewBinding implements Unbinder {
    private MyAllAssetsActivity target;
    private View view7f0903df;
    private View view7f0903bc;
    private View view7f0905f7;

    public MyAllAssetsActivity_ViewBinding(MyAllAssetsActivity activity) {
        // The window's decor view is the search root, so the activity's layout must already be set
        // or the required lookups below fail.
        this(activity, activity.getWindow().getDecorView());
    }

    public MyAllAssetsActivity_ViewBinding(final MyAllAssetsActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is missing, and the description string names the
        // field and method in that error.
        View view = Utils.findRequiredView(source, R.id.ll_hide, "field 'llHide' and method 'onViewClicked'");
        target.llHide = view;
        this.view7f0903df = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks; all three views share
        // onViewClicked, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'tabLayout'", XTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        View view2 = Utils.findRequiredView(source, R.id.ll_common_left, "method 'onViewClicked'");
        this.view7f0903bc = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
        this.view7f0905f7 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyAllAssetsActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the check above.
        this.target = null;
        target.llHide = null;
        target.tabLayout = null;
        target.mViewPager = null;
        this.view7f0903df.setOnClickListener(null);
        this.view7f0903df = null;
        this.view7f0903bc.setOnClickListener(null);
        this.view7f0903bc = null;
        this.view7f0905f7.setOnClickListener(null);
        this.view7f0905f7 = null;
    }
}
