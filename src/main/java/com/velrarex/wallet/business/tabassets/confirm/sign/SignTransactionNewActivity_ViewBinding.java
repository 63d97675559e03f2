package com.velrarex.wallet.business.tabassets.confirm.sign;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

/** Binds SignTransactionNewActivity's texts and routes btn_ok to onViewClicked. */
public class SignTransactionNewActivity_ViewBinding implements Unbinder {
    private SignTransactionNewActivity target;
    private View clickOk;

    public SignTransactionNewActivity_ViewBinding(final SignTransactionNewActivity target, View source) {
        this.target = target;
        target.tvUnsigned = Utils.findRequiredViewAsType(source, R.id.tv_unsigned, "field 'tvUnsigned'", TextView.class);
        target.etSigned = Utils.findRequiredViewAsType(source, R.id.et_signed, "field 'etSigned'", EditText.class);
        clickOk = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        clickOk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SignTransactionNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvUnsigned = null;
        target.etSigned = null;
        clickOk.setOnClickListener(null);
        clickOk = null;
    }
}
