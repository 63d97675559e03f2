package com.velrarex.wallet.business.tabswap.mvp;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.swap.SwapWhiteListOutput;
import com.velrarex.wallet.net.HttpAPI;

import java.math.BigDecimal;

import okhttp3.RequestBody;

import rx.Observable;

public class SwapModel implements Contract.Model {

  private final HttpAPI httpAPI;

  public SwapModel() {
    httpAPI = IRequest.getAPI(HttpAPI.class);
  }


  @Override
  public Observable<SwapWhiteListOutput> getWhiteListTokens() {
      // No scheduler transformer is applied here, unlike in recordTransaction, so callers choose
      // the threads.
      return httpAPI.getWhiteListTokens();
  }

  @Override
  public Observable<Object> recordTransaction(RequestBody body) {
      // Gets the API anew instead of using the httpAPI field, and applies RxSchedulers.io_main
      // before returning.
      return IRequest.getAPI(HttpAPI.class)
              .addDappRecord(body)
              .compose(RxSchedulers.io_main());
  }

  @Override
  public Observable<BigDecimal> getBalanceByAddress(String ownerAddress,
      String[] contractAddresses) {
    return null;
  }

}
