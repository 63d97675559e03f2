/*
 * Supplies the confirm screen's two background steps as Rx observables. sign opens the named
 * wallet with the password, parses each serialized transaction and signs it with the wallet's key.
 * broadcast sends one signed transaction to the node and emits the node's Return. Both are
 * composed with RxSchedulers.io_main before the presenter subscribes.
 */
package com.velrarex.wallet.business.tabassets.confirm.core;

import com.velrarex.tron_base.frame.net.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.velrarex.api.GrpcAPI;
import org.velrarex.common.utils.TransactionUtils;
import org.velrarex.net.CipherException;
import org.velrarex.net.TronAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.protos.Protocol;
import org.velrarex.walletserver.Wallet;

import rx.Observable;

/** Opens the wallet with its password to sign, and sends to the node (TronAPI). */
public class ConfirmTransactionModel implements ConfirmTransactionContract.Model {

    @Override
    public Observable<ArrayList<Protocol.Transaction>> sign(String walletName, String password, List<byte[]> transactions) {
        return Observable.fromCallable(() -> {
            Wallet wallet = WalletUtils.getWallet(walletName, password);
            // A missing wallet or key is thrown as CipherException, the type the presenter counts
            // as a wrong password.
            if (wallet == null || wallet.getECKey() == null) {
                throw new CipherException("no key for " + walletName);
            }
            ArrayList<Protocol.Transaction> signed = new ArrayList<>();
            for (byte[] bytes : transactions) {
                // Signed transactions keep the input order. Bytes that do not parse throw out of
                // the callable, so the whole sign fails and no list is emitted.
                signed.add(TransactionUtils.sign(Protocol.Transaction.parseFrom(bytes), wallet.getECKey()));
            }
            return signed;
        }).compose(RxSchedulers.<ArrayList<Protocol.Transaction>, ArrayList<Protocol.Transaction>>io_main());
    }

    @Override
    public Observable<GrpcAPI.Return> broadcast(Protocol.Transaction transaction) {
        // The call sits inside fromCallable, so nothing is sent until the presenter subscribes.
        return Observable.fromCallable(() -> TronAPI.broadcastTransaction2(transaction))
                .compose(RxSchedulers.<GrpcAPI.Return, GrpcAPI.Return>io_main());
    }
}
