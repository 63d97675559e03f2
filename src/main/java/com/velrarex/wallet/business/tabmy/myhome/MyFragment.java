/*
 * Sets up the "my" tab. processData shows the version and wires each row to its screen; the
 * settings and advanced rows first offer a choice through a dialog. For a selected wallet on a
 * device that is not cold, it starts the shared SocketManager for that address and listens to it.
 * Each socket message is parsed and the unsigned entries are counted for the bell. The listener is
 * removed when the view is destroyed.
 */
package com.velrarex.wallet.business.tabmy.myhome;

import android.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.tron_base.frame.utils.SystemUtils;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.DealSignOutput;
import com.velrarex.wallet.business.tabmy.ConvertMnemonicActivity;
import com.velrarex.wallet.business.tabmy.about.AboutActivity;
import com.velrarex.wallet.business.tabmy.myhome.settings.ServerSelectActivity;
import com.velrarex.wallet.business.tabmy.myhome.settings.UnitTestActivity;
import com.velrarex.wallet.business.tabmy.walletmanage.manager.WalletManagerActivity;
import com.velrarex.wallet.customview.BadgeButton;
import com.velrarex.wallet.net.SocketManager;

import okhttp3.Response;
import okhttp3.WebSocket;

import org.velrarex.net.SpAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.Wallet;

/**
 * The "my" tab: the wallet managers, about (with the version), settings (chains and nodes, server)
 * and advanced features (mnemonic conversion, debug tools); the bell counts the multi-sign
 * transactions that wait for the selected wallet's signature.
 */
public class MyFragment extends BaseFragment<EmptyPresenter, EmptyModel> implements SocketManager.SocketListener {
    @BindView(R.id.dd)
    View dd;
    @BindView(R.id.tv_currentversion)
    TextView tvCurrentversion;
    @BindView(R.id.v_an)
    View vAn;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.transfer_history)
    RelativeLayout transferHistory;
    @BindView(R.id.help)
    RelativeLayout help;
    @BindView(R.id.setting)
    RelativeLayout setting;
    @BindView(R.id.about)
    RelativeLayout about;
    @BindView(R.id.announcement)
    RelativeLayout announcement;
    @BindView(R.id.wallet_manager)
    RelativeLayout walletManager;
    @BindView(R.id.shield_wallet_manager)
    RelativeLayout shieldWalletManager;
    @BindView(R.id.friend_invitation)
    RelativeLayout friendInvitation;
    @BindView(R.id.address_book)
    RelativeLayout addressBook;
    @BindView(R.id.address_bottom_line)
    View addressBookBottomLine;
    @BindView(R.id.advanced_features)
    View advancedFeatures;
    @BindView(R.id.rl_bell)
    FrameLayout rlBell;
    @BindView(R.id.tv_bell)
    BadgeButton tvBell;

    @Override
    protected int setLayout() {
        return R.layout.fg_my;
    }

    @Override
    protected void processData() {
        tvCurrentversion.setText(SystemUtils.getVersionName(mContext));
        // The same manager screen opens for both rows; the flag chooses the shielded wallets.
        walletManager.setOnClickListener(v -> WalletManagerActivity.start(mContext, false));
        shieldWalletManager.setOnClickListener(v -> WalletManagerActivity.start(mContext, true));
        about.setOnClickListener(v -> go(AboutActivity.class));
        // Each label opens the screen at the same index of the second array.
        setting.setOnClickListener(v -> choose(new int[]{R.string.chain_setting, R.string.server_select},
                new Class<?>[]{ChainSettingActivity.class, ServerSelectActivity.class}));
        advancedFeatures.setOnClickListener(v -> choose(new int[]{R.string.convert_mnemonic, R.string.unit_test},
                new Class<?>[]{ConvertMnemonicActivity.class, UnitTestActivity.class}));
        // The bell stays hidden until a message reports at least one entry waiting.
        tvBell.setVisibility(View.GONE);
        Wallet wallet = WalletUtils.getSelectedPublicWallet();
        // With no selected wallet, or on a cold device, no socket is started and the bell stays
        // hidden.
        if (wallet != null && !SpAPI.THIS.isCold()) {
            // The listener is added to the shared manager, so it has to be removed in
            // onDestroyView.
            SocketManager.getInstance().start(wallet.getAddress(), 0, false).addListenter(this);
        }
    }

    /** A list of screens to open, one per label. */
    private void choose(int[] labels, Class<?>[] screens) {
        // labels and screens are parallel arrays, and the tapped index picks from both, so they
        // must have the same length.
        String[] items = new String[labels.length];
        for (int i = 0; i < labels.length; i++) {
            items[i] = getString(labels[i]);
        }
        new AlertDialog.Builder(mContext).setItems(items, (dialog, which) -> go(screens[which])).show();
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        // Counts entries whose isSign is 0. For example, entries with isSign 0, 1 and 0 give 2.
        int count = 0;
        try {
            DealSignOutput.DataBeanX result = new Gson().fromJson(text, DealSignOutput.DataBeanX.class);
            for (int i = 0; result != null && result.data != null && i < result.data.size(); i++) {
                count += result.data.get(i).isSign == 0 ? 1 : 0;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // The lambda below needs an effectively final copy of count.
        int waiting = count;
        // The count is shown through runOnUIThread, since the view is only changed from the UI
        // thread.
        runOnUIThread(() -> {
            if (tvBell != null) {
                // The badge shows the number, and it is visible only for a count above 0.
                tvBell.setText(String.valueOf(waiting));
                tvBell.setVisibility(waiting > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Opening, failure and closing of the socket are ignored; the bell keeps its last count.
     */
    @Override
    public void open(WebSocket webSocket, Response response) {
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before the parent's teardown, so no later message reaches this
        // fragment.
        SocketManager.getInstance().removeListener(this);
        super.onDestroyView();
    }
}
