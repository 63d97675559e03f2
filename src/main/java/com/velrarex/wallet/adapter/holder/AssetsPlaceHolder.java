/*
 * Sets a placeholder row's alpha by its index, so later rows fade.
 */
package com.velrarex.wallet.adapter.holder;

import android.content.Context;
import android.view.View;

import com.velrarex.tron_base.frame.base.BaseHolder;

/** A grey stand-in row while a list is still empty, fainter further down. */
public class AssetsPlaceHolder extends BaseHolder {
    public AssetsPlaceHolder(View itemView) {
        super(itemView);
    }

    public void bindHolder(Context context, int index) {
        // Each step down takes 0.1 off: index 3 gives 0.7, and from index 8 on the alpha stays at
        // 0.2.
        itemView.setAlpha(Math.max(0.2f, 1f - Math.abs(index) * 0.1f));
    }
}
