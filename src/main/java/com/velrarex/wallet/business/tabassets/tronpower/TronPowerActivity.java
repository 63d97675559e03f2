package com.velrarex.wallet.business.tabassets.tronpower;

import android.content.Context;
import android.content.Intent;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.tronpower.freeze.unfreeze.UnFreezeFragment;

import org.velrarex.net.TronAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.protos.Protocol;
import org.velrarex.walletserver.StringTronUtil;

/**
 * The selected wallet's frozen TRX: reads its account from the node and shows the unfreeze view
 * (UnFreezeFragment) for it; after a broadcast it reads the account again and the lists follow
 * ("RB_ACCOUNTS").
 */
public class TronPowerActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    private Protocol.Account account;
    private String address;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TronPowerActivity.class));
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_vote, 1);
    }

    @Override
    protected void processData() {
        setHeaderBar(getString(R.string.unfreeze));
        address = WalletUtils.getSelectedWallet().getAddress();
        load();
        mPresenter.mRxManager.on("BroadcastSuccess", o -> load());
    }

    private void load() {
        runOnThreeThread(() -> {
            try {
                Protocol.Account read = TronAPI.queryAccount(StringTronUtil.decode58Check(address), false);
                WalletUtils.saveAccount(this, address, read);
                runOnUIThread(() -> show(read));
            } catch (Exception e) {
                runOnUIThread(() -> toast(getString(R.string.time_out)));
            }
        });
    }

    private void show(Protocol.Account read) {
        if (isFinishing()) {
            return;
        }
        boolean first = account == null;
        account = read;
        if (first) {
            UnFreezeFragment fragment = new UnFreezeFragment();
            fragment.setArguments(UnFreezeFragment.args(read, address, 1));
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        } else {
            mPresenter.mRxManager.post("RB_ACCOUNTS", address);
        }
    }

    public Protocol.Account getAccount() {
        return account;
    }
}
