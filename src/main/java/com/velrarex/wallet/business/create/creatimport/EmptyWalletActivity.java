/*
 * Reads the mnemonic typed on the empty-wallet screen, evens out its spacing and opens the
 * address-choosing step with it; setLayout gives the screen its layout, and processData loads
 * nothing.
 */
package com.velrarex.wallet.business.create.creatimport;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.importwallet.mnemonic.chooseaddress.ChooseAddressActivity;

/** The screen shown while there is no wallet: a wallet is imported here from its mnemonic words. */
public class EmptyWalletActivity extends BaseActivity<EmptyPresenter, EmptyModel> {

    @BindView(R.id.et_mnemonic)
    EditText etMnemonic;
    @BindView(R.id.btn_import)
    Button btnImport;

    @Override
    protected void setLayout() {
        setView(R.layout.ac_empty_wallet, 0);
    }

    @Override
    protected void processData() {
    }

    @OnClick(R.id.btn_import)
    public void onImportClick() {
        // Collapses every run of whitespace, including newlines and tabs, into one space after
        // trimming, so "  a\n b  c " becomes "a b c" and the next step gets the words with single
        // separators.
        String words = etMnemonic.getText().toString().trim().replaceAll("\\s+", " ");
        // Input made only of whitespace trims to empty, so it gets a toast and never leaves this
        // screen.
        if (words.isEmpty()) {
            toast(getString(R.string.input_mnemonic));
        } else {
            ChooseAddressActivity.start(this, words);
        }
    }
}
