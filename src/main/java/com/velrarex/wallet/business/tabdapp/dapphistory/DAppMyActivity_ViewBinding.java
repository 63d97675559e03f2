/*
 * Binds the activity's tab layout and view pager fields to views found by id, and clears both
 * fields on unbind. The first constructor looks them up under the window's decor view; unbind
 * works only once.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.xtablayout.XTabLayout;

public class DAppMyActivity_ViewBinding implements Unbinder {
    private DAppMyActivity target;

    public DAppMyActivity_ViewBinding(DAppMyActivity target) {
        // The decor view is the window's root, so views anywhere in the activity layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public DAppMyActivity_ViewBinding(DAppMyActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is absent or the view is of another type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'tabLayout'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DAppMyActivity target = this.target;
        // The target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
