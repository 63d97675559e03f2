package com.velrarex.wallet.business.tabswap.mvp;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.swap.SwapWhiteListOutput;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.BaseConfirmTransParamBuilder;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.SwapParam;
import com.velrarex.wallet.business.tabmy.myhome.settings.unittest.JustSwapActivity;
import com.velrarex.wallet.net.HttpAPI;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.velrarex.api.GrpcAPI;
import org.velrarex.common.utils.abi.EncodingException;
import org.velrarex.net.TronAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.net.input.TriggerContractRequest;
import org.velrarex.walletserver.ConnectErrorException;
import org.velrarex.walletserver.PermissionException;
import org.velrarex.protos.Protocol;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.Wallet;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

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
   * ends the stream with the error, after the balances read before it.
   */
  @Override
  public Observable<BigDecimal> getBalanceByAddress(String ownerAddress,
      String[] contractAddresses) {
    return Observable.from(contractAddresses)
        .map(contract -> balanceOf(ownerAddress, contract))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread(), true);
  }

  /**
   * The quote as JustSwapActivity reads it: each token's exchange (getExchange) and reserves
   * (getValues), priced by inputLeft_Price for amount (base units) of from: the least of to that
   * it brings, and the exchange's method.
   */
  @Override
  public Observable<JustSwapActivity.SwapValue> getQuote(String from, String to, String amount) {
    return Observable.fromCallable(() -> JustSwapActivity.inputLeft_Price(side(from, amount), side(to, null)))
        .compose(RxSchedulers.io_main());
  }

  private static JustSwapActivity.SwapToken side(String token, String amount) {
    JustSwapActivity.SwapToken side = new JustSwapActivity.SwapToken();
    side.inputAmount = amount;
    side.isTRX = TRX_ADDRESS.equals(token);
    if (!side.isTRX) {
      List<String> reserves = JustSwapActivity.getValues(token, JustSwapActivity.getExchange(token));
      if (reserves.size() < 2) {
        throw new IllegalStateException("no exchange for " + token);
      }
      side.trxReserve = reserves.get(0);
      side.tokenReserve = reserves.get(1);
    }
    return side;
  }

  /**
   * The swap for the confirm screen (a SwapParam), built as JustSwapActivity builds its swaps: the
   * quote's method and least amount on the exchange, a deadline two minutes on, TRX sold as the
   * call value; a token sold is first approved to the exchange.
   */
  @Override
  public Observable<BaseConfirmTransParamBuilder> buildSwap(Wallet owner, String from, String to,
      String amount, JustSwapActivity.SwapValue quote) {
    return Observable.fromCallable(() -> {
      long deadline = System.currentTimeMillis() / 1000 + 120;
      boolean buy = TRX_ADDRESS.equals(from);
      String exchange = JustSwapActivity.getExchange(buy ? to : from);
      List<Protocol.Transaction> transactions = new ArrayList<>();
      if (!buy) {
        transactions.add(built(JustSwapActivity.trigger(owner, "approve(address,uint256)",
            "approve(address,uint256)", exchange + "," + amount, from, 0)));
      }
      String args = buy ? quote.value + "," + deadline
          : amount + "," + quote.value + (TRX_ADDRESS.equals(to) ? "," + deadline : ",1," + deadline + "," + to);
      transactions.add(built(JustSwapActivity.trigger(owner, quote.method, quote.method, args, exchange,
          buy ? Long.parseLong(amount) : 0)));
      // As the other screens do: stays true when the owner-permission check throws.
      boolean alone = true;
      try {
        alone = WalletUtils.checkHaveOwnerPers(owner.getAddress(), TronAPI.queryAccount(
            StringTronUtil.decodeFromBase58Check(owner.getAddress()), false).getOwnerPermission());
      } catch (PermissionException e) {
        e.printStackTrace();
      }
      return new BaseConfirmTransParamBuilder(new SwapParam(), 33, 1, alone, transactions);
    }).compose(RxSchedulers.io_main());
  }

  private static Protocol.Transaction built(GrpcAPI.TransactionExtention answer) {
    if (answer == null || !answer.getResult().getResult()) {
      throw new IllegalStateException(answer == null ? "" : answer.getResult().getMessage().toStringUtf8());
    }
    return answer.getTransaction();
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
      request.setOwner(ownerBytes);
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
