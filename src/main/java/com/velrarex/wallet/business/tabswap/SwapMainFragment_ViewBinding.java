/*
 * Sets SwapMainFragment's tab strip and view pager from views found in the source view, and nulls
 * them again on unbind, which may run only once.
 */
package com.velrarex.wallet.business.tabswap;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.xtablayout.XTabLayout;

public class SwapMainFragment_ViewBinding implements Unbinder {
    private SwapMainFragment target;

    public SwapMainFragment_ViewBinding(SwapMainFragment target, View source) {
        this.target = target;

        // Throws if source lacks this id or the view is not of the given type; the quoted field
        // name goes into that error.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_main, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SwapMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
