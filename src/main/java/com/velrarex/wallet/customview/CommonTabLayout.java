/*
 * A horizontal LinearLayout whose children are the TextViews built by setTabData. The current
 * index lives in currentTab; setCurrentTab updates the colors and selected state, and dispatchDraw
 * paints the underline over the children. A tap calls setCurrentTab before telling the listener,
 * so the listener already sees the new state.
 */
package com.velrarex.wallet.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrarex.wallet.utils.DensityUtils;

import java.util.List;

/**
 * A row of text tabs of equal width with a line under the current one. Tapping a tab makes it
 * current and tells the listener.
 */
public class CommonTabLayout extends LinearLayout {
    private static final int COLOR_SELECTED = 0xFF2A2D3A;
    private static final int COLOR_NORMAL = 0xFF8D92A3;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept across setTabData calls. setCurrentTab does not check its range, which is why
     * dispatchDraw guards it.
     */
    private int currentTab;
    private OnTabSelectListener listener;

    public interface OnTabSelectListener {
        void onTabSelect(int position);

        void onTabReselect(int position);
    }

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(0xFF135DCD);
    }

    public void setTabData(List<String> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            // Copied to a final local so each click lambda keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setOnClickListener(v -> {
                // Tapping the current tab reports a reselect and changes nothing.
                if (position == currentTab) {
                    if (listener != null) {
                        listener.onTabReselect(position);
                    }
                } else {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            });
            // A width of 0 with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Keeps the old index while it is still valid, else clamps it to the last tab. For
        // example, currentTab 4 with three titles gives min(4, 2) = 2, and an empty list gives 0.
        setCurrentTab(Math.min(currentTab, Math.max(0, titles.size() - 1)));
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Selected state is set too, so selector drawables on the tabs follow the current tab.
            child.setSelected(i == position);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
        // Redraws so the underline moves under the new tab.
        invalidate();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // With no children or an out-of-range index, no underline is drawn.
        if (currentTab < 0 || currentTab >= getChildCount()) {
            return;
        }
        View tab = getChildAt(currentTab);
        int lineWidth = DensityUtils.dp2px(getContext(), 20);
        int lineHeight = DensityUtils.dp2px(getContext(), 2);
        // The underline is 20dp wide and 2dp tall, centered under the tab on the bottom edge. At
        // density 3, a tab from 0 to 360 has its center at 180, so the line runs from 150 to 210.
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        canvas.drawRect(center - lineWidth / 2f, getHeight() - lineHeight,
                center + lineWidth / 2f, getHeight(), indicatorPaint);
    }
}
