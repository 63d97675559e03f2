/*
 * Everything runs through selectTab: a click on a tab, Tab.select and the pager's page change all
 * call it, and it updates the tab views, moves the pager when needed and tells the listeners.
 * setupWithViewPager hooks a page listener and an adapter observer, and any adapter change
 * rebuilds every tab through populateFromPager. TabStrip reads selectedTab when it draws the line,
 * so every selection change must invalidate the strip.
 */
package com.velrarex.wallet.customview.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velrarex.wallet.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab strip over a ViewPager: one tab per page (the page title, or the adapter's own view when
 * it is an IXTabPagerAdapter), a line under the selected tab, and selection kept in step with the
 * pager both ways. The tabs share the width equally.
 */
public class XTabLayout extends HorizontalScrollView {
    /**
     * Text colours for the built-in title tabs only; custom tab views get nothing but setSelected.
     */
    private static final int COLOR_SELECTED = 0xFF2A2D3A;
    private static final int COLOR_NORMAL = 0xFF8D92A3;

    private final TabStrip strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            Tab tab = getTabAt(position);
            // The tab check breaks the loop: selectTab sets the pager's item, which calls back
            // here with the tab already selected.
            if (tab != null && tab != selectedTab) {
                selectTab(tab);
            }
        }
    };
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Rebuilds all tabs without telling the listeners, and the selection resets to the
            // pager's current page.
            populateFromPager();
        }

        @Override
        public void onInvalidated() {
            populateFromPager();
        }
    };
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private Tab selectedTab;

    /** Told about tab selection. */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** A pager adapter that draws its own tab for each page. */
    public interface IXTabPagerAdapter {
        View getPageCustomView(int position, ViewGroup parent);
    }

    /** One tab; its position is its index in the strip. */
    public final class Tab {
        private final View view;
        /**
         * Set when the tab is built; because any change rebuilds all tabs, it always equals the
         * tab's index.
         */
        private int position;

        Tab(View view) {
            this.view = view;
        }

        public int getPosition() {
            return position;
        }

        public View getCustomView() {
            return view;
        }

        public boolean isSelected() {
            return selectedTab == this;
        }

        public void select() {
            selectTab(this);
        }
    }

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds the tabs from the pager's adapter and follows the pager from now on. */
    public void setupWithViewPager(ViewPager pager) {
        // The old pager and adapter are unhooked first, so calling this again does not leave
        // listeners on both.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        viewPager = pager;
        // The adapter is read now; an adapter set on the pager later is not picked up until this
        // is called again.
        pagerAdapter = pager == null ? null : pager.getAdapter();
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(adapterObserver);
        }
        populateFromPager();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // A listener added twice is kept only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selectedTab == null ? -1 : selectedTab.position;
    }

    private void populateFromPager() {
        strip.removeAllViews();
        tabs.clear();
        selectedTab = null;
        if (pagerAdapter == null) {
            return;
        }
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View view;
            if (pagerAdapter instanceof IXTabPagerAdapter) {
                view = ((IXTabPagerAdapter) pagerAdapter).getPageCustomView(i, strip);
            } else {
                TextView text = new TextView(getContext());
                text.setText(pagerAdapter.getPageTitle(i));
                text.setGravity(Gravity.CENTER);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                int pad = DensityUtils.dp2px(getContext(), 12);
                text.setPadding(pad, 0, pad, 0);
                view = text;
            }
            Tab tab = new Tab(view);
            tab.position = i;
            tabs.add(tab);
            view.setOnClickListener(v -> selectTab(tab));
            // A width of 0 with weight 1 shares the strip equally, and fillViewport stretches the
            // strip to the layout's width, so 3 tabs in 360 px get 120 px each.
            strip.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // Without a pager the first tab is selected; an empty adapter selects nothing.
        int current = viewPager == null ? 0 : viewPager.getCurrentItem();
        Tab initial = getTabAt(current);
        if (initial != null) {
            selectedTab = initial;
            updateTabViews();
        }
    }

    private void selectTab(Tab tab) {
        Tab previous = selectedTab;
        // Tapping the selected tab only reports onTabReselected; the pager and the views stay as
        // they are.
        if (previous == tab) {
            // Listeners run over a copy, so one of them may remove itself during its callback.
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                l.onTabReselected(tab);
            }
            return;
        }
        selectedTab = tab;
        updateTabViews();
        // The pager is moved only when it shows another page; its callback then finds this tab
        // selected and stops.
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            // Each listener hears of the old tab's unselect before the new tab's select.
            if (previous != null) {
                l.onTabUnselected(previous);
            }
            l.onTabSelected(tab);
        }
    }

    private void updateTabViews() {
        for (Tab t : tabs) {
            boolean selected = t == selectedTab;
            t.view.setSelected(selected);
            // Custom views from an IXTabPagerAdapter keep their own colours and see only
            // setSelected.
            if (t.view instanceof TextView && !(pagerAdapter instanceof IXTabPagerAdapter)) {
                ((TextView) t.view).setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
        strip.invalidate();
        if (selectedTab != null) {
            final View view = selectedTab.view;
            // Posted so the tab positions are laid out first. The scroll centres the tab: left
            // 300, width 100 and a layout width of 400 give a scroll of 300 - 150 = 150, while a
            // tab near the start gives a negative value that is clamped to 0.
            post(() -> smoothScrollTo(Math.max(0, view.getLeft() - (getWidth() - view.getWidth()) / 2), 0));
        }
    }

    /** The row of tabs, drawing the line under the selected one. */
    private final class TabStrip extends LinearLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            paint.setColor(0xFF135DCD);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            // With no selection, such as after an empty adapter, no line is drawn.
            if (selectedTab == null) {
                return;
            }
            View view = selectedTab.view;
            int lineWidth = DensityUtils.dp2px(getContext(), 20);
            int lineHeight = DensityUtils.dp2px(getContext(), 2);
            // The line is 20dp by 2dp, centred under the tab at the bottom of the strip; a tab
            // spanning 100 to 200 px has its centre at 150.
            float center = (view.getLeft() + view.getRight()) / 2f;
            canvas.drawRect(center - lineWidth / 2f, getHeight() - lineHeight,
                    center + lineWidth / 2f, getHeight(), paint);
        }
    }
}
