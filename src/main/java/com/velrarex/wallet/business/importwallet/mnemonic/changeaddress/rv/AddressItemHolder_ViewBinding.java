/*
 * Fills the holder's six view fields by id from the item layout, and each lookup fails if the view
 * is missing or has the wrong type. unbind clears those fields so the holder stops referring to
 * the views.
 */
package com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.rv;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class AddressItemHolder_ViewBinding implements Unbinder {
    private AddressItemHolder target;

    public AddressItemHolder_ViewBinding(AddressItemHolder target, View source) {
        this.target = target;

        // The check box is found under the iv_select_tag id and stored in the cbCheck field.
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.iv_select_tag, "field 'cbCheck'", AppCompatCheckBox.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.iv_idx, "field 'tvIndex'", TextView.class);
        target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
        target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
    }

    @Override
    public void unbind() {
        AddressItemHolder target = this.target;
        // The first unbind sets target to null, so a second unbind lands here and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder's fields are null, and any code that still uses them must not run.
        target.cbCheck = null;
        target.tvAddress = null;
        target.tvBalance = null;
        target.tvIndex = null;
        target.tvCustom = null;
        target.tvPath = null;
    }
}
