/*
 * Checks the chosen password, rebuilds the wallet from the mnemonic and path that
 * ChooseAddressActivity put in the intent extras, and hands its private key to
 * ImportWalletModel.saveWallet, which stores the wallet and selects it. On success the task is
 * cleared and the main tabs start fresh; on failure the user stays here.
 */
package com.velrarex.wallet.business.importwallet;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.importwallet.mnemonic.chooseaddress.ChooseAddressActivity;
import com.velrarex.wallet.business.maintab.MainTabActivity;

import org.velrarex.common.utils.ByteArray;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.Wallet;
import org.velrarex.walletserver.WalletPath;

/**
 * Import a mnemonic, last step: the password. The wallet of the chosen path is saved encrypted by it,
 * selected, and the main tabs open.
 */
public class ImportWalletThreeActivity extends BaseActivity<EmptyPresenter, EmptyModel> {

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    protected void setLayout() {
        setView(R.layout.ac_import_wallet_three, 1);
        setHeaderBar(getString(R.string.import_wallet));
    }

    @Override
    protected void processData() {
    }

    @OnClick(R.id.btn_save)
    public void onSaveClick() {
        String password = etPassword.getText().toString();
        // The strength rule is checked before the match, so a weak password reports the rule even
        // when both fields agree.
        if (!StringTronUtil.isOkPassword(password)) {
            toast(getString(R.string.password_rule));
            return;
        }
        if (!password.equals(etPasswordAgain.getText().toString())) {
            toast(getString(R.string.password_mismatch));
            return;
        }
        Intent in = getIntent();
        // The path arrives as JSON text because it crossed an intent extra; it has to be the path
        // shown on the previous step, or the saved key would not match the address the user saw.
        WalletPath path = JSON.parseObject(in.getStringExtra(ChooseAddressActivity.KEY_PATH), WalletPath.class);
        Wallet wallet = new Wallet(in.getStringExtra(ChooseAddressActivity.KEY_MNEMONIC), path);
        // The key travels as hex and saveWallet parses it back, storing a non-shielded wallet
        // marked as a mnemonic import under the name from the previous step.
        boolean saved = new ImportWalletModel().saveWallet(false, in.getStringExtra(ChooseAddressActivity.KEY_NAME),
                password, ByteArray.toHexString(wallet.getPrivateKey()), Wallet.CREATE_TYPE_MNEMONIC);
        if (!saved) {
            toast(getString(R.string.saved_failed));
            return;
        }
        Intent main = new Intent(this, MainTabActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the import screens from the back stack, so
        // Back from the main tabs does not return here.
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(main);
        finish();
    }
}
