/*
 * Drives the final confirm step. setParam stores the param, and updateUI picks the signing wallet
 * from it and switches between the password layout and the cold-sign layout. The send button
 * either hands the unsigned transactions to SignTransactionNewActivity as hex in a QrBean, or asks
 * the presenter to sign and broadcast with the typed password. A cold signer's reply comes back in
 * onActivityResult and is broadcast from the first transaction on. Errors show under the password
 * field, and also as a toast when that field is hidden.
 */
package com.velrarex.wallet.business.tabassets.confirm.core;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.QrBean;
import com.velrarex.wallet.bean.token.TokenBean;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;
import com.velrarex.wallet.business.tabassets.confirm.sign.SignTransactionNewActivity;
import com.velrarex.wallet.customview.ErrorEdiTextLayout;

import java.util.ArrayList;

import org.velrarex.common.utils.ByteArray;
import org.velrarex.protos.Protocol;
import org.velrarex.walletserver.Wallet;

/**
 * The last confirm page: the signing wallet's password, then sign and broadcast. A watch-only
 * wallet signs on its cold wallet instead (SignTransactionNewActivity), and what comes back signed
 * is broadcast. Closing goes back a step (ConfirmTransactionNewActivity.backUp(3)).
 */
public class ConfirmTransactionFragment extends BaseFragment<ConfirmTransactionPresenter, ConfirmTransactionModel>
        implements ConfirmTransactionContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.eet_content)
    ErrorEdiTextLayout eetContent;
    @BindView(R.id.bt_send)
    Button btSend;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.rl_bottom)
    View rlBottom;

    private BaseParam param;
    /**
     * Set by updateUI and read by onClick, so a click relies on updateUI having run for the
     * current param.
     */
    private Wallet wallet;

    /**
     * Call update() afterwards to redraw once the views exist.
     */
    public void setParam(BaseParam param) {
        this.param = param;
    }

    /** Shows the param last set. */
    public void update() {
        // Before the views are bound, btSend is null and nothing is drawn; processData's call to
        // updateUI shows the param then.
        if (btSend != null) {
            updateUI();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fg_confirm_transaction;
    }

    @Override
    protected void processData() {
        // taps on the panel stay there; taps around it (root) close the page
        rlBottom.setClickable(true);
        updateUI();
    }

    @Override
    public void updateUI() {
        // The signer comes from the param, not from the selected wallet.
        wallet = ConfirmTransactionPresenter.signer(param);
        boolean cold = wallet.isWatchOnly();
        // A watch-only signer has no key here, so the password row is hidden and the button starts
        // cold signing.
        rlPassword.setVisibility(cold ? View.GONE : View.VISIBLE);
        btSend.setText(cold ? R.string.start_cold_sign : R.string.sign_and_send);
        eetContent.showError(false);
    }

    public void onClick(View view) {
        if (view.getId() != R.id.bt_send) {
            ((ConfirmTransactionNewActivity) mContext).backUp(3);
        } else if (wallet.isWatchOnly()) {
            // Each unsigned transaction goes out as hex, together with the param's type and the
            // signer's address, in a QrBean.
            ArrayList<String> hexList = new ArrayList<>();
            for (byte[] bytes : param.getTransactionBean().getBytes()) {
                hexList.add(ByteArray.toHexString(bytes));
            }
            QrBean qrBean = new QrBean();
            qrBean.setHexList(hexList);
            qrBean.setType(param.getType());
            qrBean.setAddress(wallet.getAddress());
            // The result comes back through onActivityResult.
            SignTransactionNewActivity.start(mContext, qrBean, new TokenBean(), "CONFIRM");
        } else {
            eetContent.showError(false);
            mPresenter.signAndBroadcast();
        }
    }

    /** The cold wallet's answer: the signed transactions, as hex, to broadcast. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reply is ignored unless the signer answered with its result code, sent data and did
        // not cancel.
        if (resultCode != SignTransactionNewActivity.RESULT_CODE || data == null
                || data.getBooleanExtra(SignTransactionNewActivity.CANCLE_KEY, false)) {
            return;
        }
        try {
            // Any failure parsing the JSON or a hex transaction, including a missing hex list,
            // ends in the parse error and no broadcast.
            QrBean signed = new Gson().fromJson(data.getStringExtra(SignTransactionNewActivity.QR_CODE_DATA), QrBean.class);
            ArrayList<Protocol.Transaction> transactions = new ArrayList<>();
            for (String hex : signed.getHexList()) {
                transactions.add(Protocol.Transaction.parseFrom(ByteArray.fromHexString(hex)));
            }
            // The button is disabled first so that a second tap cannot start another broadcast.
            setButtonEnable(false);
            // Starting at index 0 sends every signed transaction in order, with the type derived
            // from the param.
            mPresenter.broadcastTransaction(0, transactions, ConfirmTransactionPresenter.type(param));
        } catch (Exception e) {
            showErrorText(getString(R.string.could_not_parse_transaction));
        }
    }

    @Override
    public void setButtonEnable(boolean enable) {
        btSend.setEnabled(enable);
    }

    @Override
    public void showErrorText() {
        showErrorText(getString(R.string.password_input_error));
    }

    @Override
    public void showErrorText(String errorText) {
        eetContent.setErrorText(errorText);
        eetContent.showError(true);
        // A cold signer has no password row, so the error is also shown as a toast.
        if (rlPassword.getVisibility() != View.VISIBLE) {
            toast(errorText);
        }
    }

    @Override
    public void setRootV(boolean isExit) {
        root.setVisibility(isExit ? View.GONE : View.VISIBLE);
    }

    @Override
    public Intent getIIntent() {
        // The intent of the hosting activity, not the fragment's arguments.
        return mContext.getIntent();
    }

    @Override
    public BaseParam getBaseParam() {
        return param;
    }

    @Override
    public boolean isActives() {
        return param.isActives();
    }

    @Override
    public String getPassword() {
        return etNewPassword.getText().toString();
    }
}
