/*
 * Drives the confirm screen's last step. signAndBroadcast picks the signing wallet, checks the
 * wrong-password limit and has the model sign every transaction of the param. broadcastTransaction
 * then sends them one at a time, each only after the node accepted the one before. The button
 * stays disabled from the start of signing until an error or refusal turns it back on; on full
 * success the screen exits instead.
 */
package com.velrarex.wallet.business.tabassets.confirm.core;

import android.content.Context;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.FreezeUnFreezeParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.SwapParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.TransferParam;
import com.velrarex.wallet.config.Event;
import com.velrarex.wallet.utils.PasswordInputUtils;

import java.util.ArrayList;

import org.velrarex.net.CipherException;
import org.velrarex.net.WalletUtils;
import org.velrarex.protos.Protocol;
import org.velrarex.walletserver.Wallet;

/**
 * Signs with the password (at most MAX_TRIES wrong ones in a row per wallet, see
 * PasswordInputUtils) and broadcasts; posts "BroadcastSuccess" (with the type) when the node took
 * every transaction, "BroadcastFail" (with its reason) at the first it refused.
 */
public class ConfirmTransactionPresenter extends ConfirmTransactionContract.Presenter {
    /**
     * Passed unchanged to every PasswordInputUtils call so the check and both updates use the same
     * limit.
     */
    private static final int MAX_TRIES = 8;

    @Override
    protected void onStart() {
    }

    /** The wallet that signs: a transfer's sender when it is one of ours, else the selected wallet. */
    static Wallet signer(BaseParam param) {
        // Example: a TransferParam whose from address matches no wallet here falls back to the
        // selected wallet; every other param type always uses the selected wallet.
        Wallet wallet = param instanceof TransferParam
                ? WalletUtils.getWalletForAddress(((TransferParam) param).getFromAddress()) : null;
        return wallet != null ? wallet : WalletUtils.getSelectedWallet();
    }

    /** The type the broadcast reports: a freeze's resource, else the param's type. */
    static int type(BaseParam param) {
        // Example: unfreezing energy reports 2 (doFreezeType), not 5 (TYPE_UNFREEZE), to listeners
        // of BroadcastSuccess.
        return param instanceof FreezeUnFreezeParam ? ((FreezeUnFreezeParam) param).doFreezeType : param.getType();
    }

    @Override
    public void signAndBroadcast() {
        BaseParam param = mView.getBaseParam();
        Context context = mView.getIContext();
        String name = signer(param).getWalletName();
        // Checked before anything else, so no signing is tried once the limit is reached; the
        // button is left as it was.
        if (!PasswordInputUtils.canPwdInput(context, name, MAX_TRIES)) {
            mView.showErrorText(context.getString(R.string.try_later));
            return;
        }
        // Disabled so a second tap cannot start a parallel sign and broadcast.
        mView.setButtonEnable(false);
        mRxManager.add(mModel.sign(name, mView.getPassword(), param.getTransactionBean().getBytes())
                .subscribe(signed -> {
                    // Reached only when the password opened the wallet, so the success is recorded
                    // for this wallet before broadcasting.
                    PasswordInputUtils.updateSuccessPwd(context, name, MAX_TRIES);
                    if (param instanceof SwapParam) {
                        // as the keystore's signing does: the swap screen records the swap
                        mRxManager.post(Event.SWAP_CONFIRM_SWAP, "");
                    }
                    // Starts at index 0; the type rides along to be posted only when the last
                    // transaction is accepted.
                    broadcastTransaction(0, signed, type(param));
                }, e -> {
                    mView.setButtonEnable(true);
                    // Only a CipherException counts as a wrong password. Other errors, such as
                    // bytes that do not parse, show their message and cost no try.
                    if (e instanceof CipherException) {
                        PasswordInputUtils.updatePwdInput(context, name, MAX_TRIES);
                        mView.showErrorText();
                    } else {
                        mView.showErrorText(String.valueOf(e.getMessage()));
                    }
                }));
    }

    @Override
    public void broadcastTransaction(int index, ArrayList<Protocol.Transaction> transactions, int type) {
        // An index past the end means all were accepted. With an empty list this is reached at
        // once, so success is posted with nothing broadcast.
        if (index >= transactions.size()) {
            mRxManager.post("BroadcastSuccess", type);
            mView.toastSuccess(R.string.broadcast_success);
            mView.exit();
            return;
        }
        mRxManager.add(mModel.broadcast(transactions.get(index)).subscribe(answer -> {
            if (answer.getResult()) {
                // Example with three transactions: 0, 1 and 2 are accepted in turn, then index 3
                // takes the success branch.
                broadcastTransaction(index + 1, transactions, type);
            } else {
                // Transactions before the refused one stay broadcast; the ones after it are never
                // sent.
                broadcastFail(answer.getMessage().toStringUtf8());
            }
        }, e -> broadcastFail(String.valueOf(e.getMessage()))));
    }

    private void broadcastFail(String reason) {
        mRxManager.post("BroadcastFail", reason);
        mView.setButtonEnable(true);
        mView.showErrorText(reason);
    }
}
