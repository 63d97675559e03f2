/*
 * A confirm step for multi-sign transactions: it supplies its own title and step, and adds a tips
 * row about multi-sign before the rows the base fragment draws.
 */
package com.velrarex.wallet.business.tabassets.confirm.core;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.confirm.fg.BaseConfirmFragment;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;

/**
 * The multi-sign page: this wallet's key alone does not meet the account's owner permission, so
 * its signature is one of several; the node takes the transaction only once they weigh enough.
 */
public class ConfirmMultisignFragment extends BaseConfirmFragment {
    @Override
    protected int title() {
        return R.string.multisign_title;
    }

    @Override
    protected int step() {
        return 2;
    }

    @Override
    protected void addRows(BaseParam current) {
        // The tips row comes first; super then adds the param's own rows.
        addRow(getString(R.string.tips), getString(R.string.multisign_tips));
        super.addRows(current);
    }
}
