/*
 * Prepares a param for the confirm screen. The constructor serializes each transaction to bytes
 * and writes them, the type, the start page and the owner flag into the given param. build then
 * puts that param into an intent under INTENT_PARAM.
 */
package com.velrarex.wallet.business.tabassets.confirm.parambuilder;

import android.content.Intent;

import com.velrarex.wallet.bean.token.TransactionBean;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;

import java.util.ArrayList;
import java.util.List;

import org.velrarex.protos.Protocol;

/** Fills a param with the transactions to confirm and puts it into the confirm screen's intent. */
public class BaseConfirmTransParamBuilder {
    public static final String INTENT_PARAM = "intent_param";

    private final BaseParam param;

    public BaseConfirmTransParamBuilder(BaseParam param, int type, int pageIndex, boolean hasOwnerPermission,
            List<Protocol.Transaction> transactions) {
        this.param = param;
        List<byte[]> bytes = new ArrayList<>();
        for (Protocol.Transaction transaction : transactions) {
            // Stored as bytes so the param can travel as a Parcelable; the model parses them back
            // before signing.
            bytes.add(transaction.toByteArray());
        }
        param.setType(type);
        param.setPageIndex(pageIndex);
        param.setHasOwnerPermission(hasOwnerPermission);
        // The param passed in is changed in place and is the same object build puts into the
        // intent.
        param.setTransactionBean(new TransactionBean(bytes));
    }

    public void build(Intent intent) {
        intent.putExtra(INTENT_PARAM, param);
    }
}
