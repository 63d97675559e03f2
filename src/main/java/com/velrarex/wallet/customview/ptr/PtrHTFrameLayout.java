/*
 * Only whether a pager is passed matters: a non-null pager turns on the frame's sideways-drag
 * check, null turns it off, and the pager itself is not kept or asked about its pages.
 */
package com.velrarex.wallet.customview.ptr;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's pull-to-refresh frame. Given the ViewPager inside its content, sideways drags go to
 * the pager and only vertical ones can pull.
 */
public class PtrHTFrameLayout extends PtrFrameLayout {

    public PtrHTFrameLayout(Context context) {
        super(context);
    }

    public PtrHTFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        disableWhenHorizontalMove(viewPager != null);
    }
}
