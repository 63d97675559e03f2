package com.velrarex.wallet.business.tabassets.confirm.sign;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.QrBean;
import com.velrarex.wallet.bean.token.TokenBean;

import org.velrarex.walletserver.StringTronUtil;

/**
 * Cold signing for a watch-only wallet: shows the unsigned transactions (the QrBean, as the QR
 * code carries it) for the cold wallet, and takes back the cold wallet's QrBean with the signed
 * hex. It answers with result 2019: "qr_code_data" with that QrBean, or "cancle" when left.
 */
public class SignTransactionNewActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    public static final int RESULT_SIGN = 2019;
    @BindView(R.id.tv_unsigned)
    TextView tvUnsigned;
    @BindView(R.id.et_signed)
    EditText etSigned;

    public static void start(Activity activity, QrBean qrBean, TokenBean tokenBean, String from) {
        Intent intent = new Intent(activity, SignTransactionNewActivity.class)
                .putExtra("qr_code_data", new Gson().toJson(qrBean)).putExtra("from", from);
        activity.startActivityForResult(intent, RESULT_SIGN);
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_sign_transaction_new, 1);
        setHeaderBar(getString(R.string.start_cold_sign));
    }

    @Override
    protected void processData() {
        tvUnsigned.setText(getIntent().getStringExtra("qr_code_data"));
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        String signed = StringTronUtil.getText(etSigned);
        try {
            QrBean qrBean = new Gson().fromJson(signed, QrBean.class);
            if (qrBean != null && qrBean.getHexList() != null && !qrBean.getHexList().isEmpty()) {
                setResult(RESULT_SIGN, new Intent().putExtra("qr_code_data", signed));
                finish();
                return;
            }
        } catch (RuntimeException e) {
            // not a QrBean: asked again below
        }
        toast(getString(R.string.parsererror));
    }

    @Override
    protected void onLeftButtonClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_SIGN, new Intent().putExtra("cancle", true));
        finish();
    }
}
