/*
 * Claims each gesture from the start by asking its parent not to intercept on down, and records
 * the down point. On each move it hands the gesture back once vertical travel passes the touch
 * slop and exceeds horizontal travel. Up or cancel always releases the claim.
 */
package com.velrarex.wallet.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager placed inside a vertical list or a pull-to-refresh frame: a sideways drag stays with
 * the pager, a vertical one goes back to the parents.
 */
public class InnerViewPager extends ViewPager {
    private final int touchSlop;
    private float downX;
    private float downY;

    public InnerViewPager(Context context) {
        this(context, null);
    }

    public InnerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Without this, a parent could take the touch before ViewPager decides the gesture
                // is a swipe.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // For example, with a slop of 24px, dx 10 and dy 30 release the gesture to the
                // parent, while dx 40 and dy 30 keep it in the pager.
                if (dy > touchSlop && dy > dx) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing here means the next gesture starts with the parent free to intercept
                // until this view claims it again.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
