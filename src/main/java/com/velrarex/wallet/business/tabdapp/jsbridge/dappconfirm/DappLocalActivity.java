/*
 * Shows an unsigned transaction string handed over by the dapp bridge, then returns either its
 * signature or a cancel flag to the activity that started it with REQUEST_SIGN. For a normal
 * wallet, the password typed into etPassword reloads the wallet on a background job and signs the
 * string there. For a watch-only wallet, ok opens SignTransactionNewActivity instead, and the
 * signature comes back through onActivityResult. Both paths end in rewardSignTransaction, which
 * sets SIGN_KEY and finishes, while cancel sets CANCLE_KEY instead. The fields password,
 * unsignString, signString and wallet are shared between the UI thread and the background job.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arasthel.asyncjob.AsyncJob;
import com.google.gson.Gson;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.QrBean;
import com.velrarex.wallet.bean.token.TokenBean;
import com.velrarex.wallet.business.tabassets.confirm.sign.SignTransactionNewActivity;
import com.velrarex.wallet.business.tabdapp.jsbridge.DappJsBridge;
import com.velrarex.wallet.utils.PasswordInputUtils;
import com.velrarex.wallet.utils.UIUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.velrarex.common.utils.TransactionUtils;
import org.velrarex.net.CipherException;
import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.Wallet;

public class DappLocalActivity extends BaseActivity<DappConfirmPresenter, DappConfirmModel> implements
        DappConfirmContract.View {

    /**
     * Result and launch extra keys. SIGN_KEY and CANCLE_KEY both go out with RESULT_OK, so the
     * caller tells the two outcomes apart by key, not by result code.
     */
    public static final String SIGN_KEY = "sign_key";
    public static final String UNSIGN_KEY = "unsign";
    public static final String WALLETNAME_KEY = "walletname_key";
    public static final String CANCLE_KEY = "cancle";
    @BindView(R.id.ok)
    Button ok;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.rootview)
    RelativeLayout rootview;
    @BindView(R.id.tv_unsign)
    TextView tvUnsign;
    private String password;
    // unSign信息
    private String unsignString;
    // sign信息
    private String signString;
    /**
     * Result intent, built only once a signature is ready.
     */
    private Intent intent;
    private Wallet wallet;

    @Override
    public Intent getIIntent() {
        return getIntent();
    }

    /**
     * A cancel also reports RESULT_OK. Only the CANCLE_KEY extra set to true marks it as a cancel.
     */
    private void cancel() {
        Intent intent = new Intent();
        intent.putExtra(CANCLE_KEY, true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Back returns the cancel result instead of finishing with no data.
     */
    @Override
    public void onBackPressed() {
        cancel();
    }


    /**
     * unSign and walletName travel as extras and are read back in processData. The caller's
     * onActivityResult has to match DappJsBridge.REQUEST_SIGN.
     */
    public static void start(Activity activity, String unSign, String walletName) {
        Intent intent = new Intent(activity, DappLocalActivity.class);
        intent.putExtra(UNSIGN_KEY, unSign);
        intent.putExtra(WALLETNAME_KEY, walletName);
        activity.startActivityForResult(intent, DappJsBridge.REQUEST_SIGN);
        activity.overridePendingTransition(R.anim.activity_open, 0);
    }

    @Override
    public void finish()
    {
        super.finish();
        // The close animation runs on every finish, including the cancel and the signed paths.
        overridePendingTransition(0,R.anim.activity_close);
    }

    @Override
    protected void setLayout() {
        setView(R.layout.pop_localdapp, 0);
    }

    @Override
    protected void processData() {
        final Intent intent = getIIntent();
        unsignString = intent.getStringExtra(UNSIGN_KEY);
        // The wallet is loaded once, by name and without a password, and every later watch-only
        // check and PasswordInputUtils call uses it. The signing key is loaded separately in
        // getSign.
        wallet = WalletUtils.getWallet(intent.getStringExtra(WALLETNAME_KEY));
        tvUnsign.setText(unsignString);
        // watch-only wallets sign through the cold wallet instead of a password
        if (wallet.isWatchOnly()){
            // INVISIBLE keeps the password field's space in the layout. ok is enabled at once
            // because no password is needed.
            etPassword.setVisibility(View.INVISIBLE);
            ok.setText(getString(R.string.start_cold_sign));
            ok.setEnabled(true);
        }
        // A touch that lifts above the top of ll_password counts as a tap outside the panel and
        // cancels. For example, with the panel top at 900, lifting at y 400 cancels and lifting at
        // y 950 does not. Returning true consumes every touch on rootview.
        rootview.setOnTouchListener((view, motionEvent) -> {
            int top = findViewById(R.id.ll_password).getTop();
            int y = (int) motionEvent.getY();
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (y < top) {
                    cancel();
                }
            }
            return true;

        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ok follows whether the field is empty: it turns on with the first character and
                // off again when the text is cleared.
                if (StringTronUtil.getText(etPassword).length() == 0) {
                    ok.setEnabled(false);
                } else {
                    ok.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.ll_close, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close: {
                cancel();
            }
            break;
            case R.id.ok: {
                // Watch-only wallets skip the attempt gate and the password entirely.
                if (wallet.isWatchOnly()){
                    obToSignTransaction();
                }else{
                    password = StringTronUtil.getText(etPassword);

                    UIUtils.hideSoftKeyBoard(this);
                    // canPwdInput gates attempts for this wallet name. When it refuses, only a
                    // toast is shown and ok keeps its state.
                    final boolean canPwdInput = PasswordInputUtils
                            .canPwdInput(mContext, wallet.getWalletName(), 8);
                    if (canPwdInput) {
                        // ok is disabled and relabelled before the job starts, so a second tap
                        // can't start another signing. Each failure branch below turns it back on.
                        ok.setEnabled(false);
                        ok.setText(getString(R.string.paying));
                        if (!StringTronUtil.isEmpty(password)) {
                        // Reloading the wallet and signing run off the UI thread, and every button
                        // or result change goes back through runOnUiThread.
                        AsyncJob.doInBackground(() -> {

                            try {
                                if (!StringTronUtil.isEmpty(unsignString)) {
                                    signString = getSign(unsignString);
                                } else {
                                    // Nothing to sign: ok comes back, as after a wrong password.
                                    runOnUiThread(() -> {
                                        ok.setEnabled(true);
                                        ok.setText(getString(R.string.ok));
                                    });
                                }
                                rewardSignTransaction();

                            } catch (CipherException e) {
                                password = null;
                                runOnUiThread(() -> {
                                    PasswordInputUtils
                                            .updatePwdInput(mContext, wallet.getWalletName(), 8);
                                    ok.setEnabled(true);
                                    ok.setText(getString(R.string.ok));
                                });
                                e.printStackTrace();
                                e.printStackTrace();
                            } catch (IOException e) {
                                password = null;
                                runOnUiThread(() -> {
                                    PasswordInputUtils
                                            .updatePwdInput(mContext, wallet.getWalletName(), 8);
                                    ok.setEnabled(true);
                                    ok.setText(getString(R.string.ok));
                                });
                                e.printStackTrace();
                                e.printStackTrace();
                            }
                        });
                        } else {
                            // An empty password is treated like a failed attempt: it is recorded
                            // through updatePwdInput and ok is restored without starting any
                            // background work.
                            password = null;
                            ok.setEnabled(true);
                            ok.setText(getString(R.string.ok));
                            PasswordInputUtils.updatePwdInput(mContext, wallet.getWalletName(), 8);
                        }
                    } else {
                        try {
                            toast(mContext.getString(R.string.password_input_error));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            break;
            default:
                break;

        }
    }

    /**
     * Called from both the background job and onActivityResult, so its body is posted to the UI
     * thread. While signString is empty it does nothing and the screen stays open. Otherwise it
     * records a successful attempt, returns the signature under SIGN_KEY with RESULT_OK and
     * finishes.
     */
    private void rewardSignTransaction() {
        runOnUiThread(() -> {
            if (!StringTronUtil.isEmpty(signString)) {
                password = null;
                ok.setEnabled(true);
                ok.setText(getString(R.string.ok));
                PasswordInputUtils.updateSuccessPwd(mContext, wallet.getWalletName(), 8);
                intent = new Intent();
                intent.putExtra(SIGN_KEY, signString);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    /**
     * Wraps the single unsigned string in a QrBean with the selected public wallet's address and
     * passes it to SignTransactionNewActivity with an empty TokenBean. Any exception while
     * building or starting it ends this screen with a cancel result.
     */
    private void obToSignTransaction() {
        try {
            ArrayList<String> hexs = new ArrayList<>();
            hexs.add(unsignString);
            QrBean qrBean = new QrBean();
            qrBean.setHexList(hexs);
            qrBean.setType(98);
            qrBean.setAddress(WalletUtils.getSelectedPublicWallet().getAddress());
            TokenBean tokenBean = new TokenBean();
            SignTransactionNewActivity.start(this, qrBean, tokenBean, "OB_W");
        } catch (Exception e) {
            cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data is ignored and the screen stays open.
        if (data == null) return;
        // Only results carrying SignTransactionNewActivity.RESULT_CODE are handled, and the
        // request code is not checked.
        if (resultCode == SignTransactionNewActivity.RESULT_CODE) {
            final boolean cancelled = data.getBooleanExtra(CANCLE_KEY, false);
            if (cancelled) {
                cancel();
                return;
            }
            try {
                final String qrCodeData = data.getStringExtra(SignTransactionNewActivity.QR_CODE_DATA);
                Gson gson = new Gson();
                // The returned payload is parsed as JSON for a QrBean, and its first hex entry is
                // taken as the signature. Malformed JSON or a missing list or entry lands in the
                // catch, which shows a parse error toast without finishing.
                final QrBean qrBean = gson.fromJson(qrCodeData, QrBean.class);
                signString = qrBean.getHexList().get(0);
                rewardSignTransaction();
            } catch (Exception e) {
                e.printStackTrace();
                toastError(StringTronUtil.getResString(R.string.parsererror));
            }
        }
    }

    private String getSign(final String unSign)
            throws CipherException, IOException {
        // Reloads the wallet by name with the entered password to get its ECKey, then signs unSign
        // with it. CipherException and IOException pass through to the background job in
        // onViewClicked.
        final Wallet wallet = WalletUtils.getWallet(this.wallet.getWalletName(), password);
        return TransactionUtils.sign(unSign, wallet.getECKey());
    }

}
