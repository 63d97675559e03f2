/*
 * A debug menu screen. processData shows from SpAPI whether cold mode is on, and a single click
 * handler routes taps by view id. Three rows open their tool activities through go(). The cold row
 * flips the stored flag and calls processData again, so the label follows the new value.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabmy.advancedfeatures.HorizontalOptionView;
import com.velrarex.wallet.business.tabmy.myhome.settings.unittest.JustSwapActivity;
import com.velrarex.wallet.business.tabmy.myhome.settings.unittest.SqliteDataActivity;
import com.velrarex.wallet.business.tabmy.myhome.settings.unittest.UnInstallHelperActivity;

import org.velrarex.net.SpAPI;

/**
 * The debug tools: the address-book database, exporting and importing all wallets, the JustSwap
 * tester, and the cold-wallet switch. Rows whose tool is not in the app do nothing.
 */
public class UnitTestActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    @BindView(R.id.node_speed)
    RelativeLayout rlNodeSpeedTest;
    @BindView(R.id.hex_decode)
    RelativeLayout rlHexDecode;
    @BindView(R.id.sqlite_data)
    RelativeLayout rlSqliteData;
    @BindView(R.id.shield_token)
    RelativeLayout rlShieldToken;
    @BindView(R.id.switch_cold)
    TextView tvSwitchCold;
    @BindView(R.id.open_console)
    HorizontalOptionView toggleConsole;

    @Override
    protected void setLayout() {
        setView(R.layout.ac_unit_test, 1);
        setHeaderBar(getString(R.string.unit_test));
    }

    @Override
    protected void processData() {
        // Reads the stored flag each time it runs, so calling it again after a change refreshes
        // the on/off label.
        tvSwitchCold.setText(SpAPI.THIS.isCold() ? R.string.on : R.string.off);
    }

    @OnClick({R.id.node_speed, R.id.hex_decode, R.id.sqlite_data, R.id.shield_token, R.id.open_console,
            R.id.kexuejia, R.id.uninstall, R.id.newaddassets, R.id.nft, R.id.qr_scan, R.id.qr_scan2, R.id.cold,
            R.id.change_address, R.id.verify})
    public void onViewClicked(View view) {
        // Ids that are listed in @OnClick but not matched below fall through the chain without any
        // effect.
        int id = view.getId();
        if (id == R.id.sqlite_data) {
            go(SqliteDataActivity.class);
        } else if (id == R.id.uninstall) {
            go(UnInstallHelperActivity.class);
        } else if (id == R.id.kexuejia) {
            go(JustSwapActivity.class);
        } else if (id == R.id.cold) {
            // Reads and then writes the flag to toggle it. Calling processData afterwards redraws
            // the label from the new value.
            SpAPI.THIS.setCold(!SpAPI.THIS.isCold());
            processData();
        }
    }
}
