/*
 * Connects ConfirmTransactionNewActivity's fields to its layout views and later clears them. The
 * constructor looks up the top and bottom containers, the confirm container and the root by id.
 * unbind nulls them so the activity keeps no view references afterwards.
 */
package com.velrarex.wallet.business.tabassets.confirm.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

/** Binds the three page containers and the root of ConfirmTransactionNewActivity. */
public class ConfirmTransactionNewActivity_ViewBinding implements Unbinder {
    private ConfirmTransactionNewActivity target;

    public ConfirmTransactionNewActivity_ViewBinding(ConfirmTransactionNewActivity target) {
        // Searches the window's decor view, so the activity's content must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmTransactionNewActivity_ViewBinding(ConfirmTransactionNewActivity target, View source) {
        this.target = target;
        // Each lookup throws when the id is missing or the view has another type; the quoted field
        // name goes into that message.
        target.containerTop = Utils.findRequiredViewAsType(source, R.id.container_top, "field 'containerTop'", FrameLayout.class);
        target.containerBottom = Utils.findRequiredViewAsType(source, R.id.container_bottom, "field 'containerBottom'", FrameLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ConfirmTransactionNewActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.containerTop = null;
        target.containerBottom = null;
        target.root = null;
        target.confirm = null;
    }
}
