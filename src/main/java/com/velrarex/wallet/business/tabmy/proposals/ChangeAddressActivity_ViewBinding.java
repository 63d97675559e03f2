/*
 * Wires ChangeAddressActivity's three view fields and its confirm button. The constructor assigns
 * the views from source and attaches a debounced listener to bt_confirm that calls onConfirm.
 * unbind undoes both and may run only once.
 */
package com.velrarex.wallet.business.tabmy.proposals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

/** Binds the label, the address field and the tip of ChangeAddressActivity; the button calls onConfirm(). */
public class ChangeAddressActivity_ViewBinding implements Unbinder {
    private ChangeAddressActivity target;
    /**
     * Kept only so that unbind can remove the listener. bt_confirm has no field in the activity.
     */
    private View viewConfirm;

    public ChangeAddressActivity_ViewBinding(ChangeAddressActivity target) {
        // Binds against the decor view, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeAddressActivity_ViewBinding(final ChangeAddressActivity target, View source) {
        this.target = target;
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        viewConfirm = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onConfirm'");
        viewConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        ChangeAddressActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvLabel = null;
        target.etAddress = null;
        target.tvTip = null;
        // Removing the listener drops the activity reference that the anonymous listener captured.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
