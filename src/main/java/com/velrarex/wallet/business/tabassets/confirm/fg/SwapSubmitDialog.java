/*
 * Summary page for a swap that shows only the default type and id rows.
 */
package com.velrarex.wallet.business.tabassets.confirm.fg;

import com.velrarex.wallet.R;

/** The summary of a swap. */
public class SwapSubmitDialog extends BaseConfirmFragment {
    @Override
    protected int title() {
        return R.string.confirm_swap;
    }
}
