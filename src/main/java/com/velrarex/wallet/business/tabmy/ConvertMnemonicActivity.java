/*
 * Derives a wallet from the typed mnemonic through ImportWalletModel and shows its private key in
 * hex, with a copy action. The convert button either fills and shows the bottom area, or hides it
 * with a prompt when no wallet comes back. The copy button copies whatever key text is on screen.
 */
package com.velrarex.wallet.business.tabmy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.importwallet.ImportWalletModel;
import com.velrarex.wallet.utils.UIUtils;

import org.velrarex.common.utils.ByteArray;
import org.velrarex.walletserver.I_TYPE;
import org.velrarex.walletserver.Wallet;

/** Turns a mnemonic into the private key (hex) of its wallet at the default path, to copy. */
public class ConvertMnemonicActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    @BindView(R.id.et_innertitle)
    EditText etInnertitle;
    @BindView(R.id.tv_privatekey)
    TextView tvPrivatekey;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @Override
    protected void setLayout() {
        // The header is set right after the view, in setLayout; processData has nothing more to
        // do.
        setView(R.layout.ac_convert_mnemonic, 1);
        setHeaderBar(getString(R.string.convert_mnemonic));
    }

    @Override
    protected void processData() {
    }

    @OnClick({R.id.copy, R.id.bt_convert})
    public void onViewClicked(View view) {
        // Copy takes the text on screen, so it copies the key from the last successful conversion.
        if (view.getId() == R.id.copy) {
            UIUtils.copy(tvPrivatekey.getText().toString());
            toast(getString(R.string.already_copy));
            return;
        }
        // The text is passed as typed, without trimming. Any null result is treated as an invalid
        // mnemonic.
        Wallet wallet = new ImportWalletModel().create(false, I_TYPE.MNEMONIC, etInnertitle.getText().toString());
        if (wallet == null) {
            // A failed conversion hides the key area, so a key from an earlier mnemonic is not
            // left showing next to new input.
            llBottom.setVisibility(View.GONE);
            toast(getString(R.string.input_mnemonic));
            return;
        }
        // The key bytes are shown in hex, and only then is the area with the copy button made
        // visible.
        tvPrivatekey.setText(ByteArray.toHexString(wallet.getPrivateKey()));
        llBottom.setVisibility(View.VISIBLE);
    }
}
