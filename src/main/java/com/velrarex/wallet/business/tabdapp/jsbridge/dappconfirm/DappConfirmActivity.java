/*
 * Confirm screen for a DApp contract call, started by DappJsBridge.confirm. processData fills the
 * screen from the intent extras and starts showBalance, which queries the account and decodes the
 * unsigned transaction off the main thread, then shows the TRX amounts. onViewClicked handles the
 * choice buttons, the parameter toggle, going on and cancelling. Going on opens DappLocalActivity
 * with the same hex and wallet name, and onActivityResult then either forwards its signature as
 * this screen's own result, after recording the DApp use through the presenter, or answers with
 * the cancel flag.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabdapp.jsbridge.DappJsBridge;

import org.velrarex.common.utils.ByteArray;
import org.velrarex.net.TronAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.protos.Protocol;
import org.velrarex.protos.contract.BalanceContract;
import org.velrarex.protos.contract.SmartContractOuterClass;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.Wallet;

import rx.Observable;

/**
 * A DApp's contract call to confirm: the wallet and its TRX on the node (available, and total with what
 * it froze), the TRX the call sends (its cost), the DApp's page, the contract, the function and
 * its parameters (shown on demand), an approve warning for approve calls, and the safe / quick /
 * trusted choice. Going on signs through DappLocalActivity (password or cold wallet); its answer
 * is this screen's result, and a signed call is recorded with the backend as a use of the DApp.
 * Cancel answers "cancle" as DappLocalActivity does.
 */
public class DappConfirmActivity extends BaseActivity<DappConfirmPresenter, DappConfirmModel> implements
        DappConfirmContract.View {
    /**
     * Extras for the page URL and title; DappConfirmPresenter also reads them when it records the
     * use.
     */
    static final String URL_KEY = "url";
    static final String NAME_KEY = "name";
    @BindView(R.id.safe_bt)
    Button safeBt;
    @BindView(R.id.safe_text1)
    TextView safeText1;
    @BindView(R.id.safe_text2)
    TextView safeText2;
    @BindView(R.id.quick_bt)
    Button quickBt;
    @BindView(R.id.quick_text1)
    TextView quickText1;
    @BindView(R.id.quick_text2)
    TextView quickText2;
    @BindView(R.id.white_bt)
    Button whiteBt;
    @BindView(R.id.white_text1)
    TextView whiteText1;
    @BindView(R.id.white_text2)
    TextView whiteText2;
    @BindView(R.id.cancle)
    Button cancel;
    @BindView(R.id.go)
    Button go;
    @BindView(R.id.ll_selected)
    LinearLayout llSelected;
    @BindView(R.id.tv_blance)
    TextView tvBlance;
    @BindView(R.id.tv_leftname)
    TextView tvLeftname;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_totalblance)
    TextView tvTotalblance;
    @BindView(R.id.left)
    LinearLayout left;
    @BindView(R.id.to)
    ImageView to;
    @BindView(R.id.image_right)
    SimpleDraweeView imageRight;
    @BindView(R.id.tv_toaddress)
    TextView tvToaddress;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.tv_cost2)
    TextView tvCost2;
    @BindView(R.id.tv_function2)
    TextView tvFunction2;
    @BindView(R.id.tv_approve_tips)
    TextView tvApprove;
    /**
     * Row holding the call's cost, which showBalance fills in.
     */
    @BindView(R.id.rl_cost)
    View rl_cost;
    @BindView(R.id.rl_function)
    View rl_function;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ok)
    Button ok;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.rootview)
    RelativeLayout rootview;
    @BindView(R.id.rl_params)
    RelativeLayout rlParams;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.tv_params2)
    TextView tvParams2;
    /**
     * Together with iv_down, a tap here shows or hides tvParams2, which starts hidden.
     */
    @BindView(R.id.tv_params)
    TextView tvParams;

    /**
     * The unsigned hex and the wallet name go under DappLocalActivity's keys so the same values
     * can be passed on to it unchanged.
     */
    public static void start(Activity activity, String unSign, String walletName, String url,
            String name, String function, String params, String toAddress) {
        Intent intent = new Intent(activity, DappConfirmActivity.class)
                .putExtra(DappLocalActivity.UNSIGN_KEY, unSign)
                .putExtra(DappLocalActivity.WALLETNAME_KEY, walletName)
                .putExtra(URL_KEY, url).putExtra(NAME_KEY, name).putExtra("function", function)
                .putExtra("params", params).putExtra("to", toAddress);
        // The result reaches the starting activity under REQUEST_SIGN, the code
        // DappJsBridge.onResult expects.
        activity.startActivityForResult(intent, DappJsBridge.REQUEST_SIGN);
    }

    /**
     * Lets the presenter read the extras when it records the DApp use.
     */
    @Override
    public Intent getIIntent() {
        return getIntent();
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_dapp_confirm, 0);
    }

    @Override
    protected void processData() {
        Intent intent = getIntent();
        String function = intent.getStringExtra("function");
        tvUrl.setText(intent.getStringExtra(URL_KEY));
        tvName.setText(intent.getStringExtra(NAME_KEY));
        tvLeftname.setText(intent.getStringExtra(DappLocalActivity.WALLETNAME_KEY));
        tvToaddress.setText(intent.getStringExtra("to"));
        tvFunction2.setText(function);
        tvParams2.setText(intent.getStringExtra("params"));
        // An empty function name hides its row, and a name starting with approve, e.g.
        // approve(address,uint256), shows the warning.
        rl_function.setVisibility(StringTronUtil.isEmpty(function) ? View.GONE : View.VISIBLE);
        tvApprove.setVisibility(function != null && function.startsWith("approve") ? View.VISIBLE : View.GONE);
        // The parameters and the password area start hidden, and the safe choice starts selected.
        tvParams2.setVisibility(View.GONE);
        llPassword.setVisibility(View.GONE);
        safeBt.setSelected(true);
        // The wallet is looked up again by name, since only its name travels in the intent.
        showBalance(intent.getStringExtra(DappLocalActivity.UNSIGN_KEY),
                WalletUtils.getWallet(intent.getStringExtra(DappLocalActivity.WALLETNAME_KEY)));
    }

    private void showBalance(String hex, Wallet wallet) {
        // The query and the decoding run on an IO thread, and the texts are set on the main
        // thread; any failure, such as a network error or hex that does not parse, only shows its
        // message as a toast and leaves the amounts unset.
        mPresenter.mRxManager.add(Observable.fromCallable(() -> {
            Protocol.Account account = TronAPI.queryAccount(StringTronUtil.decodeFromBase58Check(wallet.getAddress()), false);
            // The total adds the balance frozen for energy and every entry of the frozen list to
            // the free balance; e.g. 5,000,000 free, 2,000,000 frozen for energy and one 3,000,000
            // entry give 10,000,000 sun.
            long total = account.getBalance() + account.getAccountResource().getFrozenBalanceForEnergy().getFrozenBalance();
            for (Protocol.Account.Frozen f : account.getFrozenList()) {
                total += f.getFrozenBalance();
            }
            // Only the first contract of the transaction is read.
            Protocol.Transaction.Contract call = Protocol.Transaction.raw.parseFrom(ByteArray.fromHexString(hex)).getContract(0);
            // A transfer costs its amount, a contract call its call value.
            long cost = call.getType() == Protocol.Transaction.Contract.ContractType.TransferContract
                    ? call.getParameter().unpack(BalanceContract.TransferContract.class).getAmount()
                    : call.getType() == Protocol.Transaction.Contract.ContractType.TriggerSmartContract
                    ? call.getParameter().unpack(SmartContractOuterClass.TriggerSmartContract.class).getCallValue() : 0;
            // The subscriber relies on this order: free balance, total, cost, all in sun.
            return new long[]{account.getBalance(), total, cost};
        }).compose(RxSchedulers.<long[], long[]>io_main()).subscribe(sun -> {
            // Dividing by 1e6 turns sun into TRX; e.g. 1,500,000 sun becomes 1.5 before
            // formatting.
            tvBlance.setText(StringTronUtil.formatNumber6(sun[0] / 1e6) + " TRX");
            tvTotalblance.setText(StringTronUtil.formatNumber6(sun[1] / 1e6) + " TRX");
            tvCost2.setText(StringTronUtil.formatNumber6(sun[2] / 1e6) + " TRX");
        }, e -> toast(e.getMessage())));
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.safe_bt || id == R.id.quick_bt || id == R.id.white_bt) {
            // After a tap on any of the three, exactly one choice is selected.
            safeBt.setSelected(id == R.id.safe_bt);
            quickBt.setSelected(id == R.id.quick_bt);
            whiteBt.setSelected(id == R.id.white_bt);
        } else if (id == R.id.tv_params || id == R.id.iv_down) {
            tvParams2.setVisibility(tvParams2.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.go || id == R.id.ok) {
            // Go and ok both start signing with the unsigned hex and wallet name from this
            // screen's own intent.
            DappLocalActivity.start(this, getIntent().getStringExtra(DappLocalActivity.UNSIGN_KEY),
                    getIntent().getStringExtra(DappLocalActivity.WALLETNAME_KEY));
        } else {
            // Any other id, the cancel button included, answers with the cancel flag.
            cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is handled alike; data with a signature is recorded and returned
        // unchanged, so SIGN_KEY reaches DappJsBridge.onResult.
        if (data != null && data.getStringExtra(DappLocalActivity.SIGN_KEY) != null) {
            mPresenter.recordDappUse();
            setResult(RESULT_OK, data);
            finish();
        } else if (data != null) {
            cancel();
        }
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    private void cancel() {
        // The result code is RESULT_OK here too; DappJsBridge.onResult answers "" only because
        // SIGN_KEY is missing.
        setResult(RESULT_OK, new Intent().putExtra(DappLocalActivity.CANCLE_KEY, true));
        finish();
    }
}
