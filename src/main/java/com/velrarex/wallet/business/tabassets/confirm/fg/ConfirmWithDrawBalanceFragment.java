/*
 * Summary page for withdrawing rewards; only the title is its own, and the rows are the default
 * type and id.
 */
package com.velrarex.wallet.business.tabassets.confirm.fg;

import com.velrarex.wallet.R;

/** The summary of a witness withdrawing its rewards. */
public class ConfirmWithDrawBalanceFragment extends BaseConfirmFragment {
    @Override
    protected int title() {
        return R.string.confirm_withdraw;
    }
}
