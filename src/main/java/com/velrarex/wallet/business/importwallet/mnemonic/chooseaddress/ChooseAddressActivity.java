/*
 * Second import step: derives the wallet for the mnemonic at a path, shows its address and
 * balance, and collects a name. The presenter's createWallet answers through onCreateWallet, which
 * stores the wallet and its path and asks for the balance; onGetBalance then fills the balance in.
 * The change-address screen returns an AddressItem whose path runs createWallet again. Next checks
 * the name and hands the mnemonic, the path as JSON and the name to the presenter, with path and
 * wallet always describing the same derivation.
 */
package com.velrarex.wallet.business.importwallet.mnemonic.chooseaddress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.AccountBlanceOutput;
import com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.bean.AddressItem;
import com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.common.CommonKey;
import com.velrarex.wallet.business.tabassets.vote.util.BaseTextWatcher;

import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.Wallet;
import org.velrarex.walletserver.WalletPath;

/**
 * Import a mnemonic, step two: the address at the chosen path (the default one first) with its
 * balance, and the wallet's name. Next hands the mnemonic, the path and the name to the password step.
 */
public class ChooseAddressActivity extends BaseActivity<ChooseAddressPresenter, ChooseAddressModel> implements Contract.View {
    /**
     * ImportWalletThreeActivity reads these same keys back, so any change must be made on both
     * sides.
     */
    public static final String KEY_MNEMONIC = "key_mnemonic";
    public static final String KEY_PATH = "key_path";
    public static final String KEY_NAME = "key_name";

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.error_layout)
    View errorLayout;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.iv_select_tag)
    AppCompatCheckBox ckTag;
    @BindView(R.id.tv_path)
    TextView tvPath;
    @BindView(R.id.tv_change_address)
    TextView tvChangeAddress;
    @BindView(R.id.address_item_container)
    View addressView;

    private String mnemonic;
    private WalletPath path;
    private Wallet wallet;

    public static void start(Context context, String mnemonic) {
        Intent intent = new Intent(context, ChooseAddressActivity.class);
        intent.putExtra(KEY_MNEMONIC, mnemonic);
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_choose_address, 1);
        setHeaderBar(getString(R.string.import_wallet));
    }

    @Override
    protected void processData() {
        mnemonic = getIntent().getStringExtra(KEY_MNEMONIC);
        // Derivation starts from the default path; onCreateWallet then replaces it with the path
        // the presenter reads from the derived wallet.
        path = WalletPath.createDefault();
        ckTag.setChecked(true);
        // Next is enabled only while the address is ticked, which matches the tick check in
        // onClick.
        ckTag.setOnCheckedChangeListener((buttonView, isChecked) -> btnNext.setEnabled(isChecked));
        etName.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Editing the name also hides any earlier error, since that message may no longer
                // apply to the new text.
                mPresenter.truncateIfNeed(s);
                errorLayout.setVisibility(View.GONE);
            }
        });
        // The first derivation uses the default path with the tick on; its result arrives in
        // onCreateWallet.
        mPresenter.createWallet(mnemonic, path, true, false);
    }

    @Override
    public void onCreateWallet(Wallet tronWallet, boolean selected) {
        wallet = tronWallet;
        // The path is taken from the wallet rather than from the request, so the path shown and
        // later passed on is the one the key came from.
        path = mPresenter.getPathFromWallet(tronWallet);
        tvAddress.setText(tronWallet.getAddress());
        tvPath.setText(path == null ? "" : path.toString());
        // The previous wallet's balance is cleared while the new one loads.
        tvBalance.setText("--");
        ckTag.setChecked(selected);
        mPresenter.getBalance(tronWallet.getAddress());
    }

    @Override
    public void onGetBalance(AccountBlanceOutput output) {
        // Any missing piece of the reply, or no wallet yet, leaves the "--" placeholder in place.
        if (output == null || output.getData() == null || output.getData().getBalanceList() == null
                || output.getData().getBalanceList().isEmpty() || wallet == null) {
            return;
        }
        AccountBlanceOutput.DataBean.BalanceListBean bean = output.getData().getBalanceList().get(0);
        // A reply that arrives after the address changed belongs to the old wallet, so it is shown
        // only when its address matches; a late reply for the default address after another path
        // was picked is dropped.
        if (wallet.getAddress().equals(bean.getAddress())) {
            tvBalance.setText(StringTronUtil.formatNumber6(bean.getBalance()) + " TRX");
        }
    }

    public void onClick(View view) {
        // The change-address link gets the current path and tick, and never reaches the name
        // checks below.
        if (view.getId() == R.id.tv_change_address) {
            mPresenter.onClickAddress(mnemonic, path, ckTag.isChecked());
            return;
        }
        // The checks run in order (empty, illegal characters, duplicate) and only the first
        // failure is shown.
        String name = etName.getText().toString().trim();
        if (name.isEmpty()) {
            showError(getString(R.string.address_name_empty));
        } else if (!mPresenter.isCharsValid(name)) {
            showError(getString(R.string.name_illegal));
        } else if (mPresenter.duplicateName(name)) {
            showError(getString(R.string.name_exists));
        } else if (wallet != null && ckTag.isChecked()) {
            Bundle bundle = new Bundle();
            bundle.putString(KEY_MNEMONIC, mnemonic);
            // The path goes out as JSON text, and ImportWalletThreeActivity parses it back to
            // rebuild the same key.
            bundle.putString(KEY_PATH, JSON.toJSONString(path));
            bundle.putString(KEY_NAME, name);
            mPresenter.onClickNext(bundle);
        }
    }

    private void showError(String error) {
        tvError.setText(error);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes and an AddressItem payload are required, so a cancelled or foreign result
        // leaves the current address unchanged.
        if (requestCode == CommonKey.REQUEST_CODE_CHANGE_ADDRESS && resultCode == CommonKey.RESULT_CODE_CHANGE_ADDRESS
                && data != null && data.getSerializableExtra("key_data") instanceof AddressItem) {
            AddressItem item = (AddressItem) data.getSerializableExtra("key_data");
            // The chosen item's tick reaches the checkbox through the selected argument of
            // onCreateWallet.
            mPresenter.createWallet(mnemonic, item.getMnemonicPath(), item.isSelected(), false);
        }
    }
}
