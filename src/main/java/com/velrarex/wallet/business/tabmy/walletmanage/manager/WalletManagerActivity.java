/*
 * The screen side of the wallet manager's MVP split. The activity only owns the views and the
 * shield flag. mPresenter builds the lists and calls back through the View methods. processData
 * calls setUp and then getData, in that order. updateWallet tracks the front card and re-requests
 * its pending-signature count, updateAssets and updateLoadState drive the total line, and activity
 * results are passed on to the presenter.
 */
package com.velrarex.wallet.business.tabmy.walletmanage.manager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.AccountBlanceOutput;
import com.velrarex.wallet.customview.cardstackview.CardStackView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.velrarex.walletserver.Wallet;

/**
 * The wallet manager, of the public wallets or (shield mode) the shielded ones: the total, the
 * wallets as a card stack with its indicator and as an open list; a tap on a wallet selects it.
 */
public class WalletManagerActivity extends BaseActivity<WalletManagerPresenter, WalletManagerModel>
        implements WalletManagerContract.View {
    /**
     * Intent extra key. When the extra is absent, the screen manages the public wallets (false).
     */
    private static final String SHIELD = "shield";

    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_wait_sign)
    TextView tvWaitSign;
    @BindView(R.id.rc_list_retract)
    CardStackView rcListRetract;
    @BindView(R.id.indicator)
    RecyclerView indicator;
    @BindView(R.id.rc_list_open)
    RecyclerView rcListOpen;

    /**
     * The wallet on the front card. updateWallet compares its address to skip repeated reports,
     * and updateWaitSignCount shows its name.
     */
    private Wallet current;

    public static void start(Context context, boolean shield) {
        context.startActivity(new Intent(context, WalletManagerActivity.class).putExtra(SHIELD, shield));
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_wallet_manager, 1);
        // isShieldManage reads the intent, so the title is correct from the first frame.
        setHeaderBar(getString(isShieldManage() ? R.string.shield_wallet_manager : R.string.wallet_manager));
    }

    @Override
    protected void processData() {
        mPresenter.setUp();
        mPresenter.getData();
    }

    @Override
    public boolean isShieldManage() {
        return getIntent().getBooleanExtra(SHIELD, false);
    }

    @Override
    public RecyclerView getRcListRetract() {
        return rcListRetract;
    }

    @Override
    public RecyclerView getRcListOpen() {
        return rcListOpen;
    }

    @Override
    public RecyclerView getIndicator() {
        return indicator;
    }

    @Override
    public void updateAssets(double total, boolean hidden) {
        // US symbols keep comma grouping and a dot decimal whatever the device locale. Up to six
        // decimals are shown and trailing zeros are dropped: 1234.5 gives "1,234.5" and 0.1234567
        // gives "0.123457".
        String amount = new DecimalFormat("#,##0.######", DecimalFormatSymbols.getInstance(Locale.US)).format(total);
        // When hidden is true, the amount is masked with asterisks but the label stays.
        tvTotal.setText(getString(R.string.total_assets, hidden ? "****" : amount));
    }

    @Override
    public void updateLoadState(boolean success) {
        // A successful load leaves the text that updateAssets set.
        if (!success) {
            tvTotal.setText(R.string.load_failed);
        }
    }

    /** The card in front changed: its pending multi-sign transactions are asked for. */
    @Override
    public void updateWallet(Wallet wallet, AccountBlanceOutput.DataBean.BalanceListBean balance) {
        // The same address means the same card was reported again, so no new request is made. The
        // first call always passes because current starts as null.
        if (current == null || !current.getAddress().equals(wallet.getAddress())) {
            current = wallet;
            // Hides the previous wallet's count right away, since a count of 0 sets the view GONE,
            // until refreshNotNetSign answers.
            updateWaitSignCount(0);
            mPresenter.refreshNotNetSign(wallet.getAddress());
        }
    }

    @Override
    public void updateWaitSignCount(int count) {
        // A count of zero or less hides the line.
        tvWaitSign.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Falls back to an empty name before any wallet has been shown.
        tvWaitSign.setText(getString(R.string.wait_sign, count, current == null ? "" : current.getWalletName()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super, so the base class sees the result first. The presenter then handles it
        // by requestCode.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
