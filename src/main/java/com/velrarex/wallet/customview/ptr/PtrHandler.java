package com.velrarex.wallet.customview.ptr;

import android.view.View;

/** Decides whether a pull may start a refresh, and runs the refresh. */
public interface PtrHandler {
    /** Asked while the finger pulls down: true lets the frame move and, on release, refresh. */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /** The refresh starts; call frame.refreshComplete() when it is over. */
    void onRefreshBegin(PtrFrameLayout frame);
}
