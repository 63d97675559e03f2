/*
 * Lets the user edit one address and hands it back to the caller. start packs four strings into
 * the intent. setLayout uses the title and processData fills the label, address and tip. onConfirm
 * checks the trimmed text before returning it, so the caller only ever receives text that passed
 * decodeFromBase58Check.
 */
package com.velrarex.wallet.business.tabmy.proposals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;

import org.velrarex.walletserver.StringTronUtil;

/**
 * Asks for an address (a contract, a token...): the title, the field's label, the address to start
 * from and a tip. A valid address returns with result RESULT_ADDRESS and the extra SCAN_RESULT.
 */
public class ChangeAddressActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    /**
     * Used both as the request code in start and as the result code in onConfirm, so the caller
     * can match on either one.
     */
    public static final int RESULT_ADDRESS = 3001;
    public static final String SCAN_RESULT = "SCAN_RESULT";

    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    public static void start(BaseActivity activity, String title, String label, String address, String tip) {
        Intent intent = new Intent(activity, ChangeAddressActivity.class)
                .putExtra("title", title).putExtra("label", label).putExtra("address", address).putExtra("tip", tip);
        // On success the result code equals this request code. Leaving with back gives the
        // platform's RESULT_CANCELED and no SCAN_RESULT extra.
        activity.startActivityForResult(intent, RESULT_ADDRESS);
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_proposals_change_address, 1);
        setHeaderBar(getIntent().getStringExtra("title"));
    }

    @Override
    protected void processData() {
        tvLabel.setText(getIntent().getStringExtra("label"));
        etAddress.setText(getIntent().getStringExtra("address"));
        String tip = getIntent().getStringExtra("tip");
        tvTip.setText(tip);
        // The tip is hidden whenever StringTronUtil.isEmpty reports it empty, so no blank line is
        // left under the field.
        tvTip.setVisibility(StringTronUtil.isEmpty(tip) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.bt_confirm)
    public void onConfirm() {
        // Trimmed so that leading or trailing spaces from a paste do not make a valid address fail
        // the decode.
        String address = StringTronUtil.getText(etAddress).trim();
        // A null from decodeFromBase58Check counts as invalid. The screen stays open with a toast
        // and nothing is returned.
        if (StringTronUtil.decodeFromBase58Check(address) == null) {
            toast(getString(R.string.address_error));
            return;
        }
        setResult(RESULT_ADDRESS, new Intent().putExtra(SCAN_RESULT, address));
        finish();
    }
}
