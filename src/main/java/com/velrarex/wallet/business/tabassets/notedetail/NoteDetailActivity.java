/*
 * Shows the named shielded wallet's balance and scan start block, and lets NoteDetailPresenter
 * fill the note list through the View methods. processData stores the balance before calling
 * setUp, so getWalletBalance already has it when setUp runs. The start block arrives later from an
 * observable held in the presenter's RxManager. onRestart asks the presenter to refresh, but the
 * balance field keeps the value read in processData.
 */
package com.velrarex.wallet.business.tabassets.notedetail;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.shieldwallet.ShieldBlcokManager;

import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.StringTronUtil;

/**
 * A shielded wallet's unspent notes, under its balance and the block they are scanned from; the
 * list is read again each time the screen comes back.
 */
public class NoteDetailActivity extends BaseActivity<NoteDetailPresenter, EmptyModel> implements NoteDetailContract.View {
    private double balance;

    /**
     * The wallet is passed by name. getWalletName reads it back from the intent on every call.
     */
    public static void start(Context context, String walletName) {
        context.startActivity(new Intent(context, NoteDetailActivity.class).putExtra("walletName", walletName));
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_note_detail, 1);
    }

    @Override
    protected void processData() {
        setHeaderBar(getString(R.string.note_detail));
        String address = WalletUtils.getWallet(getWalletName()).getAddress();
        ShieldBlcokManager shield = ShieldBlcokManager.newInstance();
        // Kept in a field so getWalletBalance can return it without another lookup.
        balance = shield.getBalance(this, address).doubleValue();
        ((TextView) findViewById(R.id.tv_balance)).setText(StringTronUtil.formatNumber6(balance) + " TRZ");
        mPresenter.setUp();
        // An error is only printed, and the start-block text then stays as the layout set it.
        mPresenter.mRxManager.add(shield.getStartBlock(address).subscribe(block ->
                ((TextView) findViewById(R.id.tv_start_block)).setText(getString(R.string.scanned_from_block, block)),
                Throwable::printStackTrace));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Passes null as the url argument.
        mPresenter.onRefresh(null);
    }

    @Override
    public String getWalletName() {
        return getIntent().getStringExtra("walletName");
    }

    @Override
    public RecyclerView getRcList() {
        return findViewById(R.id.rc_list);
    }

    @Override
    public double getWalletBalance() {
        return balance;
    }
}
