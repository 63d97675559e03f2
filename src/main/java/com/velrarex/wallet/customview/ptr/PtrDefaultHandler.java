/*
 * Gives the frame a default rule: a pull may refresh only when the content view exists and cannot
 * scroll further up, while subclasses still supply onRefreshBegin.
 */
package com.velrarex.wallet.customview.ptr;

import android.view.View;

/** A handler that allows a refresh whenever the content is scrolled to its top. */
public abstract class PtrDefaultHandler implements PtrHandler {

    public static boolean canChildScrollUp(View view) {
        // A negative direction asks about scrolling toward the top, so false means the content is
        // already at its top.
        return view.canScrollVertically(-1);
    }

    /** True when content cannot scroll further up, so a pull belongs to the frame. */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return content != null && !canChildScrollUp(content);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
