/*
 * Posts to the parent so the hit rectangle is read after layout. The rectangle is grown by dp
 * values converted with DensityUtils and installed as the parent's touch delegate.
 */
package com.velrarex.wallet.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/** Widens a small view's touch area through its parent's TouchDelegate. */
public final class TouchDelegateUtils {
    private TouchDelegateUtils() {
    }

    /** Each side grows by the given dp once the parent has been laid out. */
    public static void expandViewTouchDelegate(final View view, final int top, final int bottom,
                                               final int left, final int right) {
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        // A view holds a single TouchDelegate, so widening two children of one parent this way
        // leaves only the last one wider.
        parent.post(() -> {
            Rect bounds = new Rect();
            view.setEnabled(true);
            view.getHitRect(bounds);
            // A top of 10 at density 3 moves the top edge up 30 px.
            bounds.top -= DensityUtils.dp2px(view.getContext(), top);
            bounds.bottom += DensityUtils.dp2px(view.getContext(), bottom);
            bounds.left -= DensityUtils.dp2px(view.getContext(), left);
            bounds.right += DensityUtils.dp2px(view.getContext(), right);
            parent.setTouchDelegate(new TouchDelegate(bounds, view));
        });
    }
}
