/*
 * Wires EmptyWalletActivity's views in ButterKnife's pattern: the constructor finds each view by
 * id, assigns it to the target's field and attaches the click handler, and unbind() undoes that
 * exactly once. The button view is kept in its own field so its listener can still be removed
 * after the target's fields are cleared. The findRequired calls throw if an id is missing from the
 * layout, and the message names the field.
 */
package com.velrarex.wallet.business.create.creatimport;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

/**
 * Binds the mnemonic field and the import button of EmptyWalletActivity; the button calls
 * onImportClick().
 */
public class EmptyWalletActivity_ViewBinding implements Unbinder {
    private EmptyWalletActivity target;
    private View viewImport;

    public EmptyWalletActivity_ViewBinding(EmptyWalletActivity target) {
        // With no root given, views are searched from the window's decor view, so the activity's
        // layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public EmptyWalletActivity_ViewBinding(final EmptyWalletActivity target, View source) {
        this.target = target;
        target.etMnemonic = Utils.findRequiredViewAsType(source, R.id.et_mnemonic, "field 'etMnemonic'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_import, "field 'btnImport' and method 'onImportClick'");
        target.btnImport = Utils.castView(view, R.id.btn_import, "field 'btnImport'", Button.class);
        viewImport = view;
        // DebouncingOnClickListener ignores taps that come in quick succession, so a double tap
        // starts the next screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImportClick();
            }
        });
    }

    @Override
    public void unbind() {
        EmptyWalletActivity target = this.target;
        // target is nulled by the first unbind(), so a second call throws instead of quietly
        // clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etMnemonic = null;
        target.btnImport = null;
        viewImport.setOnClickListener(null);
        viewImport = null;
    }
}
