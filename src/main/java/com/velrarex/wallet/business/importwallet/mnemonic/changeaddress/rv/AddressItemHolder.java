/*
 * Fills one list row from an AddressItem: the address, the account index and full path from the
 * item's WalletPath, the balance with a TRX suffix, and the tick. Each bind hides the custom-path
 * mark again, and only updateCustomPath shows it.
 */
package com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.rv;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.bean.AddressItem;

import org.velrarex.walletserver.StringTronUtil;

/** A row of an address list: index, address, path, balance, the tick, and the custom-path mark. */
public class AddressItemHolder extends BaseViewHolder {
    @BindView(R.id.iv_select_tag)
    AppCompatCheckBox cbCheck;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.iv_idx)
    TextView tvIndex;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.tv_path)
    TextView tvPath;

    public AddressItemHolder(View view) {
        super(view);
        // Fills the @BindView fields from the row view; they stay null until this line runs.
        ButterKnife.bind(this, view);
    }

    /** A balance below zero is not known yet and shows as "--". */
    public void onBind(AddressItem item) {
        tvAddress.setText(item.getAddress());
        // A null path shows an empty index and path instead of throwing.
        tvIndex.setText(item.getMnemonicPath() == null ? "" : String.valueOf(item.getMnemonicPath().accountIndex));
        tvPath.setText(item.getMnemonicPath() == null ? "" : item.getMnemonicPath().toString());
        tvBalance.setText(item.getBalance() < 0 ? "--" : StringTronUtil.formatNumber6(item.getBalance()) + " TRX");
        // The listener is removed before setChecked, so a listener left on a recycled row does not
        // fire for the new item's state.
        cbCheck.setOnCheckedChangeListener(null);
        cbCheck.setChecked(item.isSelected());
        // Reset on every bind, so a recycled row does not keep the mark of the item it showed
        // before.
        updateCustomPath(false);
    }

    public void updateCustomPath(boolean custom) {
        tvCustom.setVisibility(custom ? View.VISIBLE : View.GONE);
    }
}
