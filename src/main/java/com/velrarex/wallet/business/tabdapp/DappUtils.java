/*
 * Stands between a DApp tap and the web screen. checkAccount checks the URL and the wallet, and
 * builds a DAppDataBean only when a wallet is selected. It saves that bean to the wallet's history
 * without waiting, then starts CommonWebActivityV3 as a DApp page. rxManager keeps the save
 * subscriptions until destroy.
 */
package com.velrarex.wallet.business.tabdapp;

import android.app.Activity;

import com.velrarex.tron_base.frame.utils.RxManager;
import com.velrarex.tron_base.frame.view.IToast;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.web.CommonWebActivityV3;
import com.velrarex.wallet.business.tabdapp.dapphistory.DAppHistoryModel;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;

import java.util.Collections;

import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.Wallet;

/**
 * Opens DApps for the selected wallet. A DApp that is not anonymous needs a wallet (an account) to
 * open; an opened DApp goes to the top of the wallet's history, then the web screen loads it (with the
 * DApp, for its favourite toggle).
 */
public class DappUtils {
    private final Activity activity;
    private final RxManager rxManager = new RxManager();

    public DappUtils(Activity activity) {
        this.activity = activity;
    }

    public void checkAccount(String name, String homeUrl, String imageUrl, int id, int classifyId,
            boolean isAnonymous, String slogan, int isWhite) {
        // Uses the selected public wallet, whereas CommonWebActivityV3 looks up the selected
        // wallet for favourites.
        Wallet wallet = WalletUtils.getSelectedPublicWallet();
        // An empty homeUrl always stops here; a missing wallet stops only non-anonymous DApps. For
        // example, no wallet with isAnonymous true opens the page with a null bean.
        if (StringTronUtil.isEmpty(homeUrl) || (wallet == null && !isAnonymous)) {
            IToast.getIToast().show(R.string.try_later);
            return;
        }
        DAppDataBean bean = null;
        if (wallet != null) {
            bean = new DAppDataBean();
            bean.setName(name);
            bean.setHomeUrl(homeUrl);
            bean.setImageUrl(imageUrl);
            bean.setId(id);
            bean.setClassifyId(classifyId);
            // isAnonymous is stored as 2 for true and 1 for false; DAppFavoriteFragment reads 2
            // back as true.
            bean.setIsAnonymous(isAnonymous ? 2 : 1);
            bean.setSlogan(slogan);
            bean.setIsWhite(isWhite);
            rxManager.add(new DAppHistoryModel().saveDAppHistory(wallet.getAddress(),
                    Collections.singletonList(bean)).subscribe(saved -> { }, Throwable::printStackTrace));
        }
        // Started without waiting for the save; type is always 1 and dapp always true here.
        CommonWebActivityV3.start(activity, homeUrl, name, 1, true, bean);
    }

    /** Stops a history save still under way. */
    public void destroy() {
        rxManager.clear();
    }
}
