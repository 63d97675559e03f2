/*
 * Wires ImportWalletThreeActivity's two password fields and save button in ButterKnife's pattern
 * and routes taps on the button to onSaveClick(); unbind() clears the fields and detaches the
 * listener exactly once. Every findRequired call throws if its id is missing from the layout, with
 * the field named in the message, so renaming a view id means changing this class too.
 */
package com.velrarex.wallet.business.importwallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

/**
 * Binds the two password fields and the save button of ImportWalletThreeActivity; the button calls
 * onSaveClick().
 */
public class ImportWalletThreeActivity_ViewBinding implements Unbinder {
    private ImportWalletThreeActivity target;
    private View viewSave;

    public ImportWalletThreeActivity_ViewBinding(ImportWalletThreeActivity target) {
        // With no root given, views are looked up from the window's decor view, so the layout must
        // be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ImportWalletThreeActivity_ViewBinding(final ImportWalletThreeActivity target, View source) {
        this.target = target;
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSaveClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        // Kept apart from the target's field so unbind() can still reach the button to remove its
        // listener.
        viewSave = view;
        // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
        // runs one save attempt.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        ImportWalletThreeActivity target = this.target;
        // The first unbind() nulls target, so any later call throws instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etPassword = null;
        target.etPasswordAgain = null;
        target.btnSave = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
