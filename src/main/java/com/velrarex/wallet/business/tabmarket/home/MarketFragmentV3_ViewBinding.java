/*
 * Wires the market home fragment's view fields to views found in the inflated layout, and routes
 * clicks on the search icon to the fragment's onClick. The constructor looks up each required view
 * by id and assigns it to a field of the target. It keeps the search view so that unbind can later
 * detach its listener. The constructor runs once, and unbind runs once after it: unbind clears
 * every field and the listener, and a second unbind throws.
 */
package com.velrarex.wallet.business.tabmarket.home;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.BannerRecyclerView;
import com.velrarex.wallet.customview.NoNetView;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;
import com.velrarex.wallet.customview.xtablayout.XTabLayout;

/**
 * Binds the market home's banner, tabs, pull-to-refresh frame and no-net view; the search icon
 * calls onClick(View).
 */
public class MarketFragmentV3_ViewBinding implements Unbinder {
    /**
     * Stays set from construction until unbind; a null value is how unbind knows the bindings were
     * already cleared.
     */
    private MarketFragmentV3 target;
    /**
     * Kept only so unbind can remove the click listener it set. The fragment's own ivSearch field
     * is nulled separately.
     */
    private View viewSearch;

    public MarketFragmentV3_ViewBinding(final MarketFragmentV3 target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent from source or the view is not of
        // the given class, so every field below is non-null once the constructor returns.
        target.dividerLine = Utils.findRequiredViewAsType(source, R.id.iv_inner_divider_line, "field 'dividerLine'", ImageView.class);
        // The search view is looked up once and used twice, as the ivSearch field and as the click
        // source. The description string names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        viewSearch = view;
        // The debouncing listener drops a click that comes too quickly after another, so a fast
        // double tap reaches target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerRecyclerView.class);
        target.noNetView = Utils.findRequiredViewAsType(source, R.id.no_net_view, "field 'noNetView'", NoNetView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_tags, "field 'tabLayout'", XTabLayout.class);
        target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tab_content, "field 'tabViewPager'", ViewPager.class);
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.rc_frame, "field 'ptrLayout'", PtrHTFrameLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        MarketFragmentV3 target = this.target;
        // A second unbind fails here, before anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a later unbind call sees null even if one of
        // the lines below throws.
        this.target = null;
        target.dividerLine = null;
        target.ivSearch = null;
        target.bannerView = null;
        target.noNetView = null;
        target.tabLayout = null;
        target.tabViewPager = null;
        target.ptrLayout = null;
        target.coordinatorLayout = null;
        target.appBarLayout = null;
        // Detaching the listener drops the anonymous listener, which holds a reference to the
        // fragment.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
