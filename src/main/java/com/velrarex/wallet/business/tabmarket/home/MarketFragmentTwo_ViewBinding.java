/*
 * Connects MarketFragmentTwo's annotated fields and click handlers to the views of an inflated
 * layout. The constructor looks up each view by id and stores it in the fragment. For the four
 * clickable views it also installs a debouncing listener that calls the matching onViewClicked
 * overload. unbind reverses all of this: it nulls every field and detaches the four listeners, and
 * it may run only once.
 */
package com.velrarex.wallet.business.tabmarket.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;

public class MarketFragmentTwo_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the start of unbind; a null value marks the bindings
     * as already released.
     */
    private MarketFragmentTwo target;

    /**
     * These references exist so unbind can detach the listeners from the four clickable views
     * after the fragment fields are cleared.
     */
    private View view7f090324;
    private View view7f0903fc;
    private View view7f090860;
    private View view7f090773;

    public MarketFragmentTwo_ViewBinding(final MarketFragmentTwo target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the layout lacks the id, so every
        // listed view must exist in the inflated layout.
        target.ivSearch = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'"), R.id.iv_search, "field 'ivSearch'", ImageView.class);
        view7f090324 = view;
        // The search icon goes to the no-argument onViewClicked. The other three clickable views
        // pass themselves to onViewClicked(View), which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Views without click handlers are only found and cast to their declared type.
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlNoData'", RelativeLayout.class);
        target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
        target.btLoading = Utils.findRequiredViewAsType(source, R.id.bt_loadding, "field 'btLoading'", ImageView.class);
        target.rlReload = Utils.findRequiredViewAsType(source, R.id.rl_reload, "field 'rlReload'", RelativeLayout.class);
        target.llNoNet = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_no_net, "field 'llNoNet' and method 'onViewClicked'"), R.id.ll_no_net, "field 'llNoNet'", LinearLayout.class);
        view7f0903fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlNonet = Utils.findRequiredViewAsType(source, R.id.rl_nonet, "field 'rlNonet'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
        target.rcFrame = Utils.findRequiredViewAsType(source, R.id.rc_frame, "field 'rcFrame'", PtrHTFrameLayout.class);
        target.tvPrice = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
        view7f090860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvChange = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'"), R.id.tv_change, "field 'tvChange'", TextView.class);
        view7f090773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MarketFragmentTwo target = this.target;
        // A second call throws, because target is cleared before any field is reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to views that belong to the
        // torn-down layout.
        target.ivSearch = null;
        target.rlTop = null;
        target.rlNoData = null;
        target.tvReload = null;
        target.btLoading = null;
        target.rlReload = null;
        target.llNoNet = null;
        target.rlNonet = null;
        target.tvName = null;
        target.rlList = null;
        target.rcFrame = null;
        target.tvPrice = null;
        target.tvChange = null;

        // Listeners are removed through the saved view references, since the matching fragment
        // fields were nulled just above.
        view7f090324.setOnClickListener(null);
        view7f090324 = null;
        view7f0903fc.setOnClickListener(null);
        view7f0903fc = null;
        view7f090860.setOnClickListener(null);
        view7f090860 = null;
        view7f090773.setOnClickListener(null);
        view7f090773 = null;
    }
}
