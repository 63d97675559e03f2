/*
 * processData reads the account once on start and again after every "BroadcastSuccess" event. The
 * first read adds UnFreezeFragment built from that account; later reads post "RB_ACCOUNTS" with
 * the address instead of replacing the fragment. The freeze button checks the amount against the
 * last account read and builds the transaction on a background thread. account is the one shared
 * piece of state: only show writes it, on the UI thread, and freeze and getAccount read it.
 */
package com.velrarex.wallet.business.tabassets.tronpower;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.utils.ParamBuildUtils;
import com.velrarex.wallet.business.tabassets.tronpower.freeze.unfreeze.UnFreezeFragment;
import com.velrarex.wallet.customview.ErrorEdiTextLayout;

import java.math.BigDecimal;

import org.velrarex.net.TronAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.protos.Protocol;
import org.velrarex.protos.contract.Common;
import org.velrarex.walletserver.PermissionException;
import org.velrarex.walletserver.StringTronUtil;

/**
 * The selected wallet's frozen TRX: a freeze form, and the unfreeze view (UnFreezeFragment) for
 * its account read from the node; after a broadcast it reads the account again and the lists follow
 * ("RB_ACCOUNTS").
 */
public class TronPowerActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    /**
     * Null until the first read returns; freeze refuses any amount while it is null.
     */
    private Protocol.Account account;
    private String address;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TronPowerActivity.class));
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_tron_power, 1);
    }

    @Override
    protected void processData() {
        setHeaderBar(getString(R.string.unfreeze));
        address = WalletUtils.getSelectedWallet().getAddress();
        load();
        // Subscribes through the presenter's RxManager, the same channel that show posts
        // RB_ACCOUNTS on.
        mPresenter.mRxManager.on("BroadcastSuccess", o -> load());
        findViewById(R.id.bt_freeze).setOnClickListener(v -> freeze());
    }

    /**
     * Freezes the amount typed (refused when empty or above the balance, as the send screen does) for
     * bandwidth or energy: the node builds the transaction and the confirm screen signs and broadcasts it.
     */
    private void freeze() {
        ErrorEdiTextLayout eetAmount = findViewById(R.id.eet_amount);
        BigDecimal amount;
        try {
            amount = new BigDecimal(((EditText) findViewById(R.id.et_amount)).getText().toString().trim());
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        // Converts TRX to sun: 1.5 becomes 1500000, which is then compared with the account
        // balance, so against a balance of 1000000 it is refused with balance_not_enough.
        long sun = amount.movePointRight(6).longValue();
        if (amount.signum() <= 0 || account == null || sun > account.getBalance()) {
            eetAmount.setErrorText(amount.signum() <= 0 ? R.string.amount_error : R.string.balance_not_enough);
            eetAmount.showError(true);
            return;
        }
        eetAmount.showError(false);
        // 2 stands for energy and 1 for bandwidth, and these are the codes the confirm screen
        // receives.
        int resource = ((RadioButton) findViewById(R.id.rb_energy)).isChecked() ? 2 : 1;
        Protocol.Account read = account;
        runOnBackgroundThread(() -> {
            try {
                Protocol.Transaction built = TronAPI.createFreezeBalanceTransaction(StringTronUtil.decode58Check(address), sun,
                        3, resource == 2 ? Common.ResourceCode.ENERGY : Common.ResourceCode.BANDWIDTH, null).getTransaction();
                boolean owner = true;
                try {
                    // Stays true if the permission check throws.
                    owner = WalletUtils.checkHaveOwnerPers(address, read.getOwnerPermission());
                } catch (PermissionException e) {
                    e.printStackTrace();
                }
                boolean hasOwner = owner;
                runOnUIThread(() -> ConfirmTransactionNewActivity.startActivity(this, ParamBuildUtils.getFreezeTransactionParamBuilder(
                        resource, hasOwner, built), WalletUtils.getSelectedWallet().isSamsungWallet()));
            } catch (Exception e) {
                e.printStackTrace();
                runOnUIThread(() -> toast(getString(R.string.create_transaction_fail)));
            }
        });
    }

    private void load() {
        runOnBackgroundThread(() -> {
            try {
                Protocol.Account read = TronAPI.queryAccount(StringTronUtil.decode58Check(address), false);
                // Each read is stored for this address before it is shown.
                WalletUtils.saveAccount(this, address, read);
                runOnUIThread(() -> show(read));
            } catch (Exception e) {
                // A failure of either the read or the save shows only the timeout toast, and the
                // screen keeps the last account.
                runOnUIThread(() -> toast(getString(R.string.time_out)));
            }
        });
    }

    private void show(Protocol.Account read) {
        // A read that returns after the screen began closing is dropped, so no fragment is
        // committed to a finishing activity.
        if (isFinishing()) {
            return;
        }
        boolean first = account == null;
        account = read;
        // The fragment is created once, from the first account; later accounts are announced by
        // the event, so the same fragment stays in place.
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
