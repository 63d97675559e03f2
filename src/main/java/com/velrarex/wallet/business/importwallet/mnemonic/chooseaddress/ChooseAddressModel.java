/*
 * Supplies the two data operations for the choose-address screen: building a Wallet from a
 * mnemonic and path, and requesting an account's balance from HttpAPI. Both return Observables
 * that pass through RxSchedulers.io_main before they reach the caller.
 */
package com.velrarex.wallet.business.importwallet.mnemonic.chooseaddress;

import com.alibaba.fastjson.JSON;
import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.AccountBlanceOutput;
import com.velrarex.wallet.business.importwallet.ImportWalletModel;
import com.velrarex.wallet.net.HttpAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.velrarex.walletserver.I_TYPE;
import org.velrarex.walletserver.Wallet;
import org.velrarex.walletserver.WalletPath;

import rx.Observable;

public class ChooseAddressModel implements Contract.Model {

  private final ImportWalletModel innerModel = new ImportWalletModel();

  @Override
  public Observable<Wallet> createWallet(String mnemonic, WalletPath walletPath, boolean isSelect) {
    // The wallet is built when the Observable is subscribed to, not when this method is called.
    // Each subscription emits one wallet and then completes.
    return Observable.unsafeCreate(
        subscriber -> {
          Wallet tronWallet;
          if (isSelect) {
            tronWallet = innerModel.create(isSelect, I_TYPE.MNEMONIC, mnemonic);
          } else {
            tronWallet = new Wallet(mnemonic, walletPath);
          }
          // If innerModel.create returns null, the wallet is built from the mnemonic and path
          // instead, so a null is never emitted.
          if (tronWallet == null) {
            tronWallet = new Wallet(mnemonic, walletPath);
          }
          // The path is stored on the wallet as JSON text.
          tronWallet.setMnemonicPath(JSON.toJSONString(walletPath));
          tronWallet.setMnemonic(mnemonic);
          subscriber.onNext(tronWallet);
          subscriber.onCompleted();
        }
    ).compose(RxSchedulers.io_main());
  }

  @Override
  public Observable<AccountBlanceOutput> getBalance(String address) {
    // For an address "A" the body becomes the JSON array [{"A":5}], and the address is also passed
    // as a separate argument.
    Map map = new HashMap();
    map.put(address, 5);
    List list = new ArrayList();
    list.add(map);
    String paraJson = JSON.toJSONString(list);
    RequestBody body = RequestBody
        .create(MediaType.parse("application/json; charset=utf-8"), paraJson);
    return IRequest.getAPI(HttpAPI.class).getAccountInfosList(address, 2, body)
        .compose(RxSchedulers.io_main());
  }
}
