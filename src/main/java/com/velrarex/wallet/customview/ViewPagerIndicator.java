/*
 * setViewPager builds one dot per adapter page and registers a single shared page listener, which
 * calls select on every page change. select repaints every dot and widens the current one. Only
 * one pager is followed at a time, because the listener is taken off the previous pager first.
 */
package com.velrarex.wallet.customview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velrarex.wallet.utils.DensityUtils;

/** A row of dots under a ViewPager, one per page, the current page's dot wider and darker. */
public class ViewPagerIndicator extends LinearLayout {
    private static final int COLOR_SELECTED = 0xFF135DCD;
    private static final int COLOR_NORMAL = 0x33000000;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };
    private ViewPager viewPager;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Draws one dot per page of the pager's adapter and follows the pager from now on. */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // The page count is read only here, so a later change in the adapter's count needs another
        // setViewPager call. A pager without an adapter gives no dots.
        int count = adapter == null ? 0 : adapter.getCount();
        int size = DensityUtils.dp2px(getContext(), 5);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            // Half the dot size goes on each side, so neighbouring dots sit one dot size apart.
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            addView(dot, params);
        }
        // A single page, or none, hides the whole row.
        setVisibility(count > 1 ? VISIBLE : GONE);
        pager.addOnPageChangeListener(pageListener);
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        int size = DensityUtils.dp2px(getContext(), 5);
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            // A position with no dot, such as -1, leaves every dot unselected.
            boolean selected = i == position;
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(size / 2f);
            shape.setColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            dot.setBackground(shape);
            LayoutParams params = (LayoutParams) dot.getLayoutParams();
            // The current dot is three dots wide while its height stays one dot, and the corner
            // radius of half a dot rounds both ends.
            params.width = selected ? size * 3 : size;
            dot.setLayoutParams(params);
        }
    }
}
