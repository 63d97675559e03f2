/*
 * Sets up a pager over the bean's DApp list with a dot indicator. A single tap on the pager
 * becomes an RxBus post of the DApp on the current page. A GestureDetector sees every touch, but
 * the touch listener returns false, so the pager still swipes normally. onDestroy clears the
 * listeners that bindView set, so it belongs after bindView, when the row goes away.
 */
package com.velrarex.wallet.adapter.holder;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.tron_base.frame.utils.RxBus;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.dapp.DappHomeHeadViewPagerAdapter;
import com.velrarex.wallet.bean.dapp.DappHomeBean;
import com.velrarex.wallet.bean.dapp.FormateDappBean;
import com.velrarex.wallet.customview.InnerViewPager;
import com.velrarex.wallet.customview.ViewPagerIndicator;

import java.util.List;

/**
 * The DApp home's head row: its DApps as image pages with a dot indicator. A tap on a page opens
 * that DApp ("dapp_to_webview").
 */
public class DappHomeHeadHolder extends BaseHolder {
    @BindView(R.id.view_pager)
    InnerViewPager viewPager;
    @BindView(R.id.ll)
    ViewPagerIndicator ll;
    private final Context context;

    public DappHomeHeadHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public void bindView(FormateDappBean bean, FragmentManager fragmentManager) {
        List<DappHomeBean.DataBeanXXX.DappBean.DataBeanXX> data = bean.getBean().getData();
        viewPager.setAdapter(new DappHomeHeadViewPagerAdapter(context, data));
        ll.setViewPager(viewPager);
        // A new adapter and detector are made on every bind, and the touch listener below replaces
        // the previous one.
        GestureDetector taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Sends the page shown at the moment of the tap, taken from the list captured at
                // this bind.
                RxBus.getInstance().post("dapp_to_webview", data.get(viewPager.getCurrentItem()));
                return true;
            }
        });
        viewPager.setOnTouchListener((v, e) -> {
            taps.onTouchEvent(e);
            // Returning false leaves the event to the pager, so swipes keep working.
            return false;
        });
    }

    public InnerViewPager getViewPager() {
        return viewPager;
    }

    /** Drops the pager's listeners (the indicator's and the taps'). */
    public void onDestroy() {
        viewPager.clearOnPageChangeListeners();
        viewPager.setOnTouchListener(null);
    }
}
