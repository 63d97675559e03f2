/*
 * Summary page for votes. It unpacks the first contract of the first transaction as a
 * VoteWitnessContract and lists each witness's base58check address with its vote count, followed
 * by the default rows.
 */
package com.velrarex.wallet.business.tabassets.confirm.fg;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;

import org.velrarex.common.utils.TransactionUtils;
import org.velrarex.protos.Protocol;
import org.velrarex.protos.contract.WitnessContract;
import org.velrarex.walletserver.StringTronUtil;

/** The summary of votes: each witness with its votes. */
public class ConfirmVoteFragment extends BaseConfirmFragment {
    @Override
    protected int title() {
        return R.string.confirm_vote;
    }

    @Override
    protected void addRows(BaseParam current) {
        Protocol.Transaction transaction = transaction(current);
        try {
            // A null transaction or a contract of another type throws here and is caught, leaving
            // only the default rows.
            WitnessContract.VoteWitnessContract votes = TransactionUtils.unpackContract(
                    transaction.getRawData().getContract(0), WitnessContract.VoteWitnessContract.class);
            for (WitnessContract.VoteWitnessContract.Vote vote : votes.getVotesList()) {
                // The address is the label and the count the value; rows follow the contract's
                // vote order.
                addRow(StringTronUtil.encode58Check(vote.getVoteAddress().toByteArray()), String.valueOf(vote.getVoteCount()));
            }
        } catch (Exception e) {
            // no votes to show
        }
        super.addRows(current);
    }
}
