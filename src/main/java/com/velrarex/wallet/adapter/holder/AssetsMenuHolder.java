/*
 * Holds the asset action row; bindHolder does nothing, so the layout is shown as defined on every
 * bind.
 */
package com.velrarex.wallet.adapter.holder;

import android.view.View;

import com.velrarex.tron_base.frame.base.BaseHolder;

/** The asset actions row; it shows its layout as it is. */
public class AssetsMenuHolder extends BaseHolder {
    public AssetsMenuHolder(View itemView) {
        super(itemView);
    }

    public void bindHolder() {
    }
}
