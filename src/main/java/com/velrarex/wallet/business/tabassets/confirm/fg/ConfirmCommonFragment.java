/*
 * Summary page for transactions with no page of their own. For an NFT param it lists the contract
 * address and token id above the default type and id rows.
 */
package com.velrarex.wallet.business.tabassets.confirm.fg;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;
import com.velrarex.wallet.business.tabassets.transfer.parambuilder.bean.NFTParam;

/** The summary of a transaction with no page of its own; an NFT transfer adds the NFT. */
public class ConfirmCommonFragment extends BaseConfirmFragment {
    @Override
    protected int title() {
        return R.string.confirm_transaction;
    }

    @Override
    protected void addRows(BaseParam current) {
        // Checks the fragment's own param field, not the current param passed in.
        if (param instanceof NFTParam) {
            addRow(getString(R.string.nft_contract), ((NFTParam) param).getContractAddress());
            addRow(getString(R.string.token_id), ((NFTParam) param).getTokenId());
        }
        super.addRows(current);
    }
}
