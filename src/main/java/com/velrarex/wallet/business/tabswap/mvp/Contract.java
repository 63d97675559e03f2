/*
 * Declares, as Rx observables, the model side of the swap screen: the tokens that may be traded,
 * one balance figure for an owner over a set of token contracts, a quote for trading an amount of
 * one token for another, a built swap handed over as a confirm page parameter builder, and the
 * posting of a swap's record as a request body.
 */
package com.velrarex.wallet.business.tabswap.mvp;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.wallet.bean.swap.SwapWhiteListOutput;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.BaseConfirmTransParamBuilder;
import com.velrarex.wallet.business.tabmy.myhome.settings.unittest.JustSwapActivity;

import java.math.BigDecimal;

import okhttp3.RequestBody;

import org.velrarex.walletserver.Wallet;

import rx.Observable;

/** The swap: the tokens it trades, the owner's balances of them, a swap's quote and transactions, and the record of a swap made. */
public interface Contract {

    interface Model extends BaseModel {
        Observable<SwapWhiteListOutput> getWhiteListTokens();

        Observable<Object> recordTransaction(RequestBody body);

        Observable<BigDecimal> getBalanceByAddress(String ownerAddress, String[] contractAddresses);

        Observable<JustSwapActivity.SwapValue> getQuote(String from, String to, String amount);

        /**
         * Takes a SwapValue of the kind getQuote emits, so a caller fetches a quote before it asks
         * for the swap to be built.
         */
        Observable<BaseConfirmTransParamBuilder> buildSwap(Wallet owner, String from, String to, String amount,
                JustSwapActivity.SwapValue quote);
    }
}
