package com.velrarex.wallet.business.tabswap.mvp;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.swap.SwapWhiteListOutput;
import com.velrarex.wallet.net.HttpAPI;

import java.math.BigDecimal;
import java.math.BigInteger;

import okhttp3.RequestBody;

import org.velrarex.common.utils.abi.EncodingException;
import org.velrarex.net.TronAPI;
import org.velrarex.net.input.TriggerContractRequest;
import org.velrarex.walletserver.ConnectErrorException;
import org.velrarex.walletserver.StringTronUtil;

import rx.Observable;

public class SwapModel implements Contract.Model {

  /** The address that stands for TRX among token addresses. */
  public static final String TRX_ADDRESS = "T9yD14Nj9j7xAB4dbGeiX9h8unkKHxuWwb";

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

  /**
   * The owner's balance in each contract, in order and in base units, as the node holds them: the
   * TRX address (T9yD14...) gives the owner's TRX in sun, a token its balanceOf. A failed read
   * ends the stream with the error.
   */
  @Override
  public Observable<BigDecimal> getBalanceByAddress(String ownerAddress,
      String[] contractAddresses) {
    return Observable.from(contractAddresses)
        .map(contract -> balanceOf(ownerAddress, contract))
        .compose(RxSchedulers.<BigDecimal, BigDecimal>io_main());
  }

  private static BigDecimal balanceOf(String owner, String contract) {
    byte[] ownerBytes = StringTronUtil.decodeFromBase58Check(owner);
    try {
      if (TRX_ADDRESS.equals(contract)) {
        return BigDecimal.valueOf(TronAPI.queryAccount(ownerBytes, false).getBalance());
      }
      TriggerContractRequest request = new TriggerContractRequest();
      request.setMethodStr("balanceOf(address)");
      request.setArgsStr(owner);
      request.setContractAddrStr(contract);
      request.setHex(false);
      request.setOwer(ownerBytes);
      String hex = TronAPI.triggerCallConstant(request);
      if (hex == null || hex.length() < 64) {
        throw new IllegalStateException("no balance from " + contract);
      }
      return new BigDecimal(new BigInteger(hex.substring(0, 64), 16));
    } catch (ConnectErrorException | EncodingException e) {
      throw new IllegalStateException(e);
    }
  }

}
