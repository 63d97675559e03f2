/*
 * Finds the views of a token detail screen under a root view, stores them in the activity's
 * fields, and routes clicks on four of them to the activity's onViewClicked. The two-argument
 * constructor does all the lookups, and the one-argument form searches the window's decor view.
 * unbind reverses this by nulling the activity's fields and detaching the four listeners. A second
 * unbind throws instead of repeating the work.
 */
package com.velrarex.wallet.business.tabassets.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.CommonTabLayout;
import com.velrarex.wallet.customview.NoScrollViewPager;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;

public class TokenDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null here is what marks the bindings as
     * cleared.
     */
    private TokenDetailActivity target;

    /**
     * These four keep the clickable views so unbind can still reach them after the activity's own
     * fields are nulled.
     */
    private View view2131297101;
    private View view2131297978;
    private View view2131297955;
    private View view2131296354;

    public TokenDetailActivity_ViewBinding(TokenDetailActivity target) {
        // The decor view only holds the layout once the activity's content view is set, so the
        // lookups below would fail if this ran earlier.
        this(target, target.getWindow().getDecorView());
    }

    public TokenDetailActivity_ViewBinding(final TokenDetailActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequired helpers throw IllegalStateException when the id is missing or
        // the view has the wrong type; the quoted text names the field in that message.
        target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'mBottomBarLayout'", LinearLayout.class);
        // The view is looked up once as a plain View and then cast, so the field and the listener
        // share one instance.
        view = Utils.findRequiredView(source, R.id.ll_market, "field 'mMarketLayout' and method 'onViewClicked'");
        target.mMarketLayout = Utils.castView(view, R.id.ll_market, "field 'mMarketLayout'", LinearLayout.class);
        view2131297101 = view;
        // DebouncingOnClickListener collapses rapid repeated clicks into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four listeners call the same method with the clicked view, so the activity
                // tells them apart by the view's id.
                target.onViewClicked(clicked);
            }
        });
        target.mMenuLine1 = Utils.findRequiredView(source, R.id.ll_menu_line1, "field 'mMenuLine1'");
        target.mMenuLine2 = Utils.findRequiredView(source, R.id.ll_menu_line2, "field 'mMenuLine2'");
        view = Utils.findRequiredView(source, R.id.ll_transfer2, "field 'mTransferView' and method 'onViewClicked'");
        // Stored as a plain View without a cast, unlike mMarketLayout and llDeposit.
        target.mTransferView = view;
        view2131297978 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_receive2, "field 'mReceiveView' and method 'onViewClicked'");
        target.mReceiveView = view;
        view2131297955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_deposit, "field 'llDeposit' and method 'onViewClicked'");
        target.llDeposit = Utils.castView(view, R.id.ll_deposit, "field 'llDeposit'", LinearLayout.class);
        view2131296354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.ptrView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'ptrView'", PtrHTFrameLayout.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", ImageView.class);
        target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", CommonTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
        target.nestedLayout = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'nestedLayout'", CoordinatorLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.contentRootView = Utils.findRequiredView(source, R.id.content_root, "field 'contentRootView'");
    }

    @Override
    public void unbind() {
        TokenDetailActivity target = this.target;
        // This guard makes a second unbind fail loudly instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomBarLayout = null;
        target.mMarketLayout = null;
        target.mMenuLine1 = null;
        target.mMenuLine2 = null;
        target.mTransferView = null;
        target.mReceiveView = null;
        target.llDeposit = null;
        target.ivType = null;
        target.tvType = null;
        target.ptrView = null;
        target.progressView = null;
        target.xTablayout = null;
        target.vpContent = null;
        target.nestedLayout = null;
        target.appBarLayout = null;
        target.contentRootView = null;

        // Each anonymous listener holds a reference to the activity, so clearing them removes the
        // views' link back to it.
        view2131297101.setOnClickListener(null);
        view2131297101 = null;
        view2131297978.setOnClickListener(null);
        view2131297978 = null;
        view2131297955.setOnClickListener(null);
        view2131297955 = null;
        view2131296354.setOnClickListener(null);
        view2131296354 = null;
    }
}
