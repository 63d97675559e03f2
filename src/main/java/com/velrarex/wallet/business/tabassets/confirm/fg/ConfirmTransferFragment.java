/*
 * Summary page for a transfer. It shows sender, receiver and amount with its token name from the
 * TransferParam, an inactive-receiver tip when needed, then the default type and id rows.
 */
package com.velrarex.wallet.business.tabassets.confirm.fg;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.TransferParam;

/** The summary of a transfer: from, to, amount, and a warning when the receiver is not yet active. */
public class ConfirmTransferFragment extends BaseConfirmFragment {
    @Override
    protected int title() {
        return R.string.confirm_transfer;
    }

    @Override
    protected void addRows(BaseParam current) {
        // A param of any other type gets only the default rows.
        if (param instanceof TransferParam) {
            TransferParam transfer = (TransferParam) param;
            addRow(getString(R.string.from_address), transfer.getFromAddress());
            addRow(getString(R.string.to_address), transfer.getToAddress());
            addRow(getString(R.string.amount), transfer.getAmount() + " " + transfer.getTokenName());
            // actives defaults to true in BaseParam, so the tip shows only when the builder passed
            // false.
            if (!transfer.isActives()) {
                addRow(getString(R.string.tips), getString(R.string.not_active_tips));
            }
        }
        super.addRows(current);
    }
}
