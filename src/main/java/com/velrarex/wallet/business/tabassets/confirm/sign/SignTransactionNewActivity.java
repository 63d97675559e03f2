/*
 * Runs a cold-signing round trip. start puts the QrBean into the intent as JSON, and processData
 * parses it back and shows that same JSON as a QR code with the address. done accepts the pasted
 * answer only when it parses as a QrBean with as many hex entries as were sent. Accepting and
 * leaving both finish with RESULT_CODE, so the caller tells them apart by QR_CODE_DATA or
 * CANCLE_KEY.
 */
package com.velrarex.wallet.business.tabassets.confirm.sign;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.QrBean;
import com.velrarex.wallet.bean.token.TokenBean;
import com.velrarex.wallet.utils.GsonUtils;
import com.velrarex.wallet.utils.QrCodeUtils;
import com.velrarex.wallet.utils.UIUtils;

import org.velrarex.walletserver.StringTronUtil;

/**
 * Cold signing for a watch-only wallet: shows what is to be signed (the QrBean as JSON) as a QR
 * code for the cold wallet, and takes back the cold wallet's answer, the text of its QR code (the
 * QrBean with the signed hex strings, as many as were sent). The caller gets RESULT_CODE with
 * QR_CODE_DATA, or with CANCLE_KEY true when the screen is left.
 */
public class SignTransactionNewActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    /**
     * Used both as the request code and as the result code for every outcome.
     */
    public static final int RESULT_CODE = 2019;
    public static final String QR_CODE_DATA = "qr_code_data";
    public static final String CANCLE_KEY = "cancle";
    private static final String UNSIGNED = "unsigned";
    private static final String TOKEN_NAME = "token_name";

    private QrBean unsigned;

    /** from names the asking screen ("OB_W": a watch-only wallet's DApp request); the token names what is sent. */
    public static void start(Activity activity, QrBean qrBean, TokenBean tokenBean, String from) {
        Intent intent = new Intent(activity, SignTransactionNewActivity.class);
        // This JSON string is both parsed and drawn into the QR, so the QR holds exactly what the
        // caller passed.
        intent.putExtra(UNSIGNED, GsonUtils.toGsonString(qrBean));
        // A null token means no name is stored, and the title gets no suffix.
        intent.putExtra(TOKEN_NAME, tokenBean == null ? null : tokenBean.getShortName());
        activity.startActivityForResult(intent, RESULT_CODE);
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_sign_transaction, 1);
    }

    @Override
    protected void processData() {
        String json = getIntent().getStringExtra(UNSIGNED);
        unsigned = new Gson().fromJson(json, QrBean.class);
        String token = getIntent().getStringExtra(TOKEN_NAME);
        setHeaderBar(getString(R.string.sign_title) + (StringTronUtil.isEmpty(token) ? "" : " " + token));
        ((TextView) findViewById(R.id.tv_address)).setText(unsigned.getAddress());
        ((ImageView) findViewById(R.id.iv_qr)).setImageBitmap(QrCodeUtils.create(json, UIUtils.dip2px(240)));
        findViewById(R.id.bt_done).setOnClickListener(v -> done());
    }

    private void done() {
        String text = ((EditText) findViewById(R.id.et_signed)).getText().toString().trim();
        try {
            QrBean signed = new Gson().fromJson(text, QrBean.class);
            // Example: two unsigned hex strings need two in the answer; one or three is rejected
            // with the parse error toast. A missing list throws and is handled like unparsable
            // text.
            if (signed.getHexList().size() == unsigned.getHexList().size()) {
                // Returns the raw text, not the parsed bean, so the caller must parse it again.
                setResult(RESULT_CODE, new Intent().putExtra(QR_CODE_DATA, text));
                finish();
                return;
            }
        } catch (RuntimeException e) {
            // not the cold wallet's answer
        }
        toast(getString(R.string.parsererror));
    }

    @Override
    public void onBackPressed() {
        // Leaving reports the cancel under the same RESULT_CODE, not RESULT_CANCELED.
        setResult(RESULT_CODE, new Intent().putExtra(CANCLE_KEY, true));
        finish();
    }

    @Override
    protected void onLeftButtonClick() {
        onBackPressed();
    }
}
