package com.velrarex.wallet.business.tabswap.mvp;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.wallet.bean.swap.SwapWhiteListOutput;

import java.math.BigDecimal;

import okhttp3.RequestBody;

import rx.Observable;

/** The swap: the tokens it trades, the owner's balances of them, and the record of a swap made. */
public interface Contract {

    interface Model extends BaseModel {
        Observable<SwapWhiteListOutput> getWhiteListTokens();

        Observable<Object> recordTransaction(RequestBody body);

        Observable<BigDecimal> getBalanceByAddress(String ownerAddress, String[] contractAddresses);
    }
}
