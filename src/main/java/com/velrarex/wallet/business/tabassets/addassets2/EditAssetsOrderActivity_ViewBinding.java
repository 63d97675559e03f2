/*
 * Binds EditAssetsOrderActivity's tab layout, view pager and root container to views found by id,
 * and clears those fields on unbind. The one-argument constructor searches the window's decor
 * view, so it needs the content view set first; each lookup is required and fails on a missing or
 * wrongly typed view.
 */
package com.velrarex.wallet.business.tabassets.addassets2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.xtablayout.XTabLayout;

public class EditAssetsOrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; set to null by unbind to mark the binding cleared.
     */
    private EditAssetsOrderActivity target;
    
    public EditAssetsOrderActivity_ViewBinding(EditAssetsOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    
    public EditAssetsOrderActivity_ViewBinding(EditAssetsOrderActivity target, View source) {
        this.target = target;
        
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'tabLayout'", XTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }
    
    @Override
    public void unbind() {
        EditAssetsOrderActivity target = this.target;
        // A second unbind call throws, because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        target.tabLayout = null;
        target.mViewPager = null;
        target.root = null;
    }
}
