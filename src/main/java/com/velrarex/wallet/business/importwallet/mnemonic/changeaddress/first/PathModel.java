/*
 * Derives wallets from a mnemonic for a range of account indices and requests balances for a set
 * of wallets over HTTP. Both methods return Observables that apply the RxSchedulers.io_main()
 * transformer.
 */
package com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.first;

import com.alibaba.fastjson.JSON;
import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.AccountBlanceOutput;
import com.velrarex.wallet.net.HttpAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.velrarex.walletserver.Wallet;
import org.velrarex.walletserver.WalletPath;

import rx.Observable;

public class PathModel implements Contract.Model {

    @Override
    public Observable<List<Wallet>> deriveAddress(String mnemonic, WalletPath defaultPath, final int accountIndexStart, final int count) {
        return Observable.unsafeCreate(subscriber -> {
                    List<Wallet> addresses = new ArrayList<>();
                    boolean showOnTop = accountIndexStart == 0;/*是否分页了。仅针对第一页*/
                    boolean exposePath = false;
                    for (int i = accountIndexStart; i < accountIndexStart + count; i++) {
                        WalletPath adjustPath = WalletPath.createDefault();
                        adjustPath.accountIndex = i;
                        Wallet wallet = new Wallet(mnemonic, adjustPath);/*默认派生Wallet对象*/
                        wallet.setMnemonic(mnemonic);
                        // Each wallet keeps its mnemonic and its path as a JSON string, so the
                        // exact path can be restored from the wallet alone.
                        wallet.setMnemonicPath(JSON.toJSONString(adjustPath));/*字符串化WalletPath*/
                        boolean equals = adjustPath.equals(defaultPath);
                        if (equals && showOnTop) {
                            addresses.add(0, wallet);/*第一页插入最前端*/
                            exposePath = true;
                        } else if (!equals) {
                            addresses.add(wallet);/*达到插入地址要求*/
                        }
                    }
                    /*如果没有显示,主动插入*/
                    if (!exposePath && showOnTop) {
                        Wallet defaultWallet = new Wallet(mnemonic, defaultPath);
                        defaultWallet.setMnemonic(mnemonic);
                        defaultWallet.setMnemonicPath(JSON.toJSONString(defaultPath));/*字符串化WalletPath*/
                        addresses.add(0, defaultWallet);
                    }
                    subscriber.onNext(addresses);
                    subscriber.onCompleted();
                }
        ).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AccountBlanceOutput> getBalances(List<Wallet> wallets) {
        Map<String, Integer> addresses = new HashMap<>();
        for (Wallet wallet : wallets) {
            addresses.put(wallet.getAddress(), 5);
        }
        List<Object> args = new ArrayList<>();
        args.add(addresses);
        String payload = JSON.toJSONString(args);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), payload);
        return IRequest.getAPI(HttpAPI.class).getAccountInfosList(wallets.get(0).getAddress(), 2, body)
                .compose(RxSchedulers.io_main());

    }
}
