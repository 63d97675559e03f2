/*
 * Static factories, one per transaction kind. Each fills the matching param subclass and wraps it
 * with its type and start page in a BaseConfirmTransParamBuilder. Callers then pass the intent
 * that opens the confirm screen to build. Single transactions go in a one-element list; unfreezing
 * takes its list as given.
 */
package com.velrarex.wallet.business.tabassets.confirm.parambuilder.utils;

import com.velrarex.wallet.business.tabassets.confirm.parambuilder.BaseConfirmTransParamBuilder;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.FreezeUnFreezeParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.TransferParam;
import com.velrarex.wallet.business.tabassets.transfer.parambuilder.bean.NFTParam;

import java.util.Collections;
import java.util.List;

import org.velrarex.net.WalletUtils;
import org.velrarex.protos.Protocol;

/**
 * The confirm screen's params for each kind of transaction. A transfer and an NFT transfer start
 * on their summary page, and so does freezing; unfreezing, already confirmed in a dialog, starts on the password page.
 */
public final class ParamBuildUtils {
    private ParamBuildUtils() {
    }

    public static BaseConfirmTransParamBuilder getTransferParamBuilder(boolean hasOwnerPermission, boolean isActive,
            Protocol.Transaction transaction, String from, String to, String amount, String tokenName) {
        TransferParam param = new TransferParam();
        param.setFromAddress(from);
        param.setToAddress(to);
        param.setAmount(amount);
        param.setTokenName(tokenName);
        param.setActives(isActive);
        // Page 1 shows the transfer summary first; the list holds exactly this one transaction.
        return new BaseConfirmTransParamBuilder(param, BaseParam.TYPE_TRANSFER, 1, hasOwnerPermission,
                Collections.singletonList(transaction));
    }

    public static BaseConfirmTransParamBuilder getCollectibleTransactionParamBuilder(boolean hasOwnerPermission,
            Protocol.Transaction transaction, String tokenId, String contractAddress) {
        NFTParam param = new NFTParam();
        // Reads the selected wallet's address, so a wallet must be selected before this is called.
        param.setWalletAddress(WalletUtils.getSelectedWallet().getAddress());
        param.setContractAddress(contractAddress);
        param.setTokenId(tokenId);
        return new BaseConfirmTransParamBuilder(param, BaseParam.TYPE_NFT, 1, hasOwnerPermission,
                Collections.singletonList(transaction));
    }

    /** Freezing starts on its summary page; resource: 1 bandwidth, 2 energy. */
    public static BaseConfirmTransParamBuilder getFreezeTransactionParamBuilder(int resource,
            boolean hasOwnerPermission, Protocol.Transaction transaction) {
        FreezeUnFreezeParam param = new FreezeUnFreezeParam();
        // Kept on the param so a successful broadcast reports the resource instead of TYPE_FREEZE.
        param.doFreezeType = resource;
        return new BaseConfirmTransParamBuilder(param, BaseParam.TYPE_FREEZE, 1, hasOwnerPermission,
                Collections.singletonList(transaction));
    }

    /** resource: 1 bandwidth, 2 energy. */
    public static BaseConfirmTransParamBuilder getUnFreezeTransactionParamBuilder(int resource,
            boolean hasOwnerPermission, List<Protocol.Transaction> transactions) {
        FreezeUnFreezeParam param = new FreezeUnFreezeParam();
        param.doFreezeType = resource;
        // Page 0 skips the summary. Every transaction in the list is signed, then broadcast in
        // list order, stopping at the first refusal.
        return new BaseConfirmTransParamBuilder(param, BaseParam.TYPE_UNFREEZE, 0, hasOwnerPermission, transactions);
    }
}
