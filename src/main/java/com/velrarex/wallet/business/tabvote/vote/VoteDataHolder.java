/*
 * vote and asyncCancelAll both go through confirm. confirm asks the node to build a
 * VoteWitnessContract transaction for address, checks the owner permission, packs the transaction
 * into a ConfirmTransactionNewActivity intent and starts it. The listener then hears which page
 * opened. address, account and listener are given once, at construction.
 */
package com.velrarex.wallet.business.tabvote.vote;

import android.content.Context;
import android.content.Intent;

import com.velrarex.tron_base.frame.utils.AppContextUtil;
import com.velrarex.wallet.bean.vote.VoteBean;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.BaseConfirmTransParamBuilder;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.VoteParam;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.velrarex.api.GrpcAPI;
import org.velrarex.net.TronAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.protos.Protocol;
import org.velrarex.walletserver.StringTronUtil;

/**
 * Builds an address's vote transaction on the node and opens the password page for it: new votes,
 * which replace all earlier ones, or no votes, which takes them all back. Runs off the main thread;
 * throws when the node refuses the votes (more than the account has, an unknown witness).
 */
public class VoteDataHolder {
    private final String address;
    private final Protocol.Account account;
    private final LatestVoteDataListener listener;

    public VoteDataHolder(String address, Protocol.Account account, LatestVoteDataListener listener) {
        this.address = address;
        this.account = account;
        this.listener = listener;
    }

    /** addressMap: witness to its votes (as text); viewType: VoteParam's (2: the votes were shown already). */
    public void vote(HashMap<String, String> addressMap, HashMap<String, String> nameMap, int viewType) throws Exception {
        // A LinkedHashMap keeps addressMap's iteration order. Long.parseLong throws on text that
        // is not a number, and that exception reaches the caller before anything is built.
        Map<String, Long> votes = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : addressMap.entrySet()) {
            votes.put(e.getKey(), Long.parseLong(e.getValue()));
        }
        confirm(votes, viewType);
        // Reached only when confirm returns without throwing.
        listener.onFinish();
    }

    public void asyncCancelAll(HashMap<String, String> addressMap, HashMap<String, String> nameMap, List<VoteBean> voteBeans) throws Exception {
        // An empty vote map takes back all votes; view type 2 is used because the cancel page has
        // already shown them.
        confirm(Collections.emptyMap(), 2);
        listener.onCancelSuccess();
    }

    private void confirm(Map<String, Long> votes, int viewType) throws Exception {
        GrpcAPI.TransactionExtention built = TronAPI.createVoteWitnessTransaction(StringTronUtil.decode58Check(address), votes);
        // A null result means the node refused the votes; throwing here skips both listener calls.
        if (built == null) {
            throw new IllegalStateException("votes refused by the node");
        }
        boolean owner;
        try {
            // When the permission check throws, owner is taken as true and the confirm page still
            // opens.
            owner = WalletUtils.checkHaveOwnerPers(address, account.getOwnerPermission());
        } catch (Exception e) {
            owner = true;
        }
        VoteParam param = new VoteParam();
        param.setViewType(viewType);
        Context context = AppContextUtil.getContext();
        // NEW_TASK is needed because the start comes from the application context rather than from
        // an activity.
        Intent intent = new Intent(context, ConfirmTransactionNewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new BaseConfirmTransParamBuilder(param, Protocol.Transaction.Contract.ContractType.VoteWitnessContract_VALUE, 0,
                owner, Collections.singletonList(built.getTransaction())).build(intent);
        context.startActivity(intent);
    }

    public interface LatestVoteDataListener {
        /** The votes' confirm page is open. */
        void onFinish();

        /** The cancelling's confirm page is open. */
        void onCancelSuccess();
    }
}
