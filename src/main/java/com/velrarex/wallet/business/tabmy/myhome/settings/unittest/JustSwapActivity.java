/*
 * This activity swaps between TRX and a chosen token through exchange contracts on the node for
 * the selected wallet. processData picks the wallet, then updateUI reads the token's name,
 * balances, decimals, exchange address and pair reserves on a background thread and shows them on
 * the UI thread, setting isInit last. The buy and sell buttons set status. Send then runs exchange
 * off the UI thread: a builder quotes from the cached reserves with inputLeft_Price or
 * inputRight_Price, and the swap is signed with the wallet unlocked by the entered password and
 * broadcast. winValuesList, exchangeAddress and winDecimals are written by the load and read by
 * the builders, so a builder only has data once a load has finished.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.tron_base.frame.utils.LogUtils;
import com.velrarex.tron_base.frame.utils.SystemUtils;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabmy.proposals.ChangeAddressActivity;
import com.velrarex.wallet.customview.ErrorEdiTextLayout;
import com.velrarex.wallet.net.JsonFormat;
import com.velrarex.wallet.utils.BigDecimalUtils;
import com.velrarex.wallet.utils.CalcuateSwap;
import com.velrarex.wallet.utils.GsonUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.velrarex.api.GrpcAPI;
import org.velrarex.common.utils.ByteArray;
import org.velrarex.common.utils.TransactionDataUtils;
import org.velrarex.common.utils.TransactionUtils;
import org.velrarex.common.utils.abi.EncodingException;
import org.velrarex.net.TronAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.net.input.TriggerContractRequest;
import org.velrarex.protos.Protocol;
import org.velrarex.walletserver.ConnectErrorException;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.TriggerData;
import org.velrarex.walletserver.Wallet;

public class JustSwapActivity extends BaseActivity<EmptyPresenter, EmptyModel> {

    @BindView(R.id.bt_send)
    Button btSend;
    @BindView(R.id.confirm)
    Button confirm;

    /**
     * Static so the static triggerData can set the request owner. processData overwrites this with
     * the selected public wallet; while it is null, triggerData sends constant calls with no
     * owner.
     */
    private static Wallet selectedWallet = WalletUtils.getSelectedWallet();

    /**
     * Token being traded; onActivityResult replaces it with the picked address and reloads.
     */
    protected String tokenAddress = "TLa2f6VPqDgRE67v1736s7bJ8Ray5wYjU7";
    /**
     * The WTRX token and its exchange supply the second pair used by the token to token builders.
     */
    protected String WTRXtokenAddress = "TNUC9Qb1rRpS5CbWLmNMxXBjyFoydXjWFR";
    protected String WTRXexchangeAddress = "TTnSHzUoho1CU6zFYVzVSCKq8EX8ZddkVv";
    /**
     * Contract that getExchange and getToken query.
     */
    protected static String justSwapAddress = "TXk8rQSAvPvBBNtqSoY6nCfsXWCSSpTVQF";
    /**
     * Contract whose getBalance is called by getValues to read pair reserves.
     */
    protected static String valuesAddress = "THgDb8WqH6qsWaze838m4Y154fZNTvQp22";
    @BindView(R.id.name)
    LinearLayout name;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_trx)
    TextView tvTrx;
    @BindView(R.id.tv_token)
    TextView tvToken;
    @BindView(R.id.rl_second)
    RelativeLayout rlSecond;
    @BindView(R.id.eet_content)
    ErrorEdiTextLayout eetContent;
    @BindView(R.id.tv_left_receive)
    TextView tvLeftReceive;
    @BindView(R.id.tv_left_available)
    TextView tvLeftAvailable;
    @BindView(R.id.rl_third)
    RelativeLayout rlThird;
    @BindView(R.id.tv_token_address)
    TextView tvTokenAddress;
    @BindView(R.id.tv_token_name)
    TextView tvTokenName;
    @BindView(R.id.iv_close_two)
    LinearLayout ivCloseTwo;
    @BindView(R.id.rl_top_two)
    RelativeLayout rlTopTwo;
    @BindView(R.id.tv_no_bandwidth)
    TextView tvNoBandwidth;
    @BindView(R.id.ll_cancel_vote_error)
    LinearLayout llCancelVoteError;
    @BindView(R.id.tv_cancel_all)
    TextView tvCancelAll;
    @BindView(R.id.rl_password)
    LinearLayout rlPassword;
    @BindView(R.id.v_middle_two)
    View vMiddleTwo;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Decimals are kept as the decoded strings and parsed where they are used; an empty string
     * means the call failed.
     */
    private String wTRXDecimals;
    protected String winDecimals;
    /**
     * In TRX, already divided by 10^6 in trxBalanceOf.
     */
    protected double trxBalance;
    /**
     * Raw balance in the token's smallest units, scaled for display in updateUI.
     */
    protected String tokenBalance;
    protected String exchangeAddress;
    /**
     * Tokens per TRX from the pair reserves; it stays null when the reserve list lacks two
     * entries.
     */
    protected BigDecimal inputPrice;
    /**
     * Reserve lists in the order [TRX reserve, token reserve]. getValues skips empty entries, so
     * each builder checks for two items before indexing.
     */
    private List<String> wtrxValuesList;
    private List<String> winValuesList;
    private String wtrxTokenBalance;
    /**
     * Gates the send, buy and sell buttons through canNext.
     */
    private boolean isInit;
    private NumberFormat numberFormat;
    /** The wallet password entered with the last send; the approve and the swap are signed with it. */
    private String password;

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_justswap, 0);
    }

    @Override
    protected void processData() {

        // Without a wallet the load never runs, so isInit stays false and canNext blocks the send,
        // buy and sell buttons.
        selectedWallet = WalletUtils.getSelectedPublicWallet();
        if (selectedWallet == null) {
            return;
        }

        // Locale.US fixes the separators. At most 7 fraction digits are shown, e.g. 12.345678912
        // is shown as 12.3456789.
        numberFormat = NumberFormat.getNumberInstance(Locale.US);
        numberFormat.setMaximumFractionDigits(7);
        // The amount panel stays hidden until buy or sell is pressed.
        rlConfirm.setVisibility(View.GONE);

        updateUI();
    }

    /**
     * 初始化
     */
    private void updateUI() {
        // Cleared first so the buttons are blocked while a reload, such as one after picking a new
        // token, is in flight.
        isInit = false;
        if (StringTronUtil.isEmpty(tokenAddress)) {
            return;
        }
        tvTokenAddress.setText(tokenAddress);

        LogUtils.i("justswap_Log", "开始   初始化币种信息");
        // Every read below is a blocking node call. exchangeAddress must be fetched before
        // getValues, because the token pair's reserves are looked up by it.
        runOnBackgroundThread(() -> {
//            1.调用token的name、balanceOf、decimals、exchange、getBalance方法。
            String tokenName = name(tokenAddress);
            tokenBalance = balanceOf(tokenAddress);
            wtrxTokenBalance = balanceOf(WTRXtokenAddress);
            trxBalance = trxBalanceOf(selectedWallet.getAddress());
            // If this comes back empty, getValues falls back to its fixed exchange address.
            exchangeAddress = getExchange(tokenAddress);
            winDecimals = decimals(tokenAddress);
            wTRXDecimals = decimals(WTRXtokenAddress);
//            2.当需要调用getTrxToTokenInputPrice、rightTRXToTokenSwapOutput、approve时需要先查询兑换合约的trx和token余额

            winValuesList = getValues(tokenAddress, exchangeAddress);
            // The WTRX pair always uses the fixed WTRX exchange address, not one looked up here.
            wtrxValuesList = getValues(WTRXtokenAddress, WTRXexchangeAddress);
            // Views may only be touched on the UI thread, so results are published back there.
            runOnUIThread(() -> {
                if (!StringTronUtil.isEmpty(tokenName)) {
                    tvTokenName.setText(tokenName);
                }
                try {
                    // The reserve lists are logged whole, as either can hold fewer than two entries.
                    LogUtils.i("justswap_Log", "tokenBalance " + tokenBalance +
                            "\n\ttrxBalance " + trxBalance +
                            "\n\twtrxTokenBalance " + wtrxTokenBalance +
                            "\n\texchangeAddress " + exchangeAddress +
                            "\n\twinDecimals " + winDecimals +
                            "\n\twTRXDecimals " + wTRXDecimals +
                            "\n\twinValues " + winValuesList +
                            "\n\twtrxValues " + wtrxValuesList +
                            "\n\t");
                    // Index 0 is TRX in sun and index 1 is raw token units. With reserves of
                    // 5,000,000,000 sun (5,000 TRX) and 2,000,000,000,000 raw at 6 decimals
                    // (2,000,000 tokens), inputPrice is 2,000,000 / 5,000 = 400 tokens per TRX.
                    if (winValuesList.size() == 2) {
                        BigDecimal b = BigDecimalUtils.div_(winValuesList.get(0), Math.pow(10, 6));
                        inputPrice = BigDecimalUtils.div_(BigDecimalUtils.div_(winValuesList.get(1), Math.pow(10, Integer.parseInt(winDecimals))), b);
                    }

                    tvTrx.setText(numberFormat.format(trxBalance));
                    // Raw balance over 10^decimals at that scale, e.g. 1,234,500 raw with 6
                    // decimals gives the value 1.2345.
                    tvToken.setText(BigDecimalUtils.toString(BigDecimalUtils.div_(tokenBalance, Math.pow(10, Integer.parseInt(winDecimals)), Integer.parseInt(winDecimals))));

                    LogUtils.i("justswap_Log", "1TRX == " + inputPrice);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("justswap_Log", e.getMessage());
                }
                // Set after the try whether or not parsing succeeded, so the buttons unlock once
                // loading ends. The builders then rely only on their own reserve size checks.
                isInit = true;
                LogUtils.i("justswap_Log", "初始化币种信息完成");
            });
        });
    }

    /**
     * Callable from any thread, since the toast is posted to the UI thread. The result is the
     * current value of isInit.
     */
    private boolean canNext() {
        if (!isInit){
            runOnUIThread(() -> {
                toast("未初始化");
            });
        }
        return isInit;
    }

    @OnClick({R.id.bt_send, R.id.btn_buy, R.id.btn_sell, R.id.confirm, R.id.rl_top_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_send: {
                if (!canNext()){
                    return;
                }

                // The swap amount is read from etNewPassword and the wallet password from
                // etPassword. password is stored because approve and the signing lambdas read it
                // later on background threads.
                String text = StringTronUtil.getText(etNewPassword);
                password = StringTronUtil.getText(etPassword);
                // status starts as BUY, so sending before pressing buy or sell runs the TRX to
                // token swap. The builders read the node, so the exchange runs off the UI thread.
                runOnBackgroundThread(() -> exchange(status, text));
                break;
            }
            case R.id.btn_sell: {
                if (!canNext()){
                    return;
                }

                // SELL makes send use rightTokenToTokenSwapOutput through the WTRX pair.
                status = Status.SELL;
                rlConfirm.setVisibility(View.VISIBLE);

                break;
            }
            case R.id.btn_buy: {
                if (!canNext()){
                    return;
                }

                // BUY makes send use lefttrxToTokenSwapInput.
                status = Status.BUY;
                rlConfirm.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.confirm:
                // Opens the address picker; the chosen address comes back through
                // onActivityResult.
                ChangeAddressActivity.start(this, StringTronUtil.getResString(R.string.select_token), "通证地址", "", "");
                break;
            case R.id.rl_top_two:
                // Tapping the panel's top bar closes it and hides the keyboard without changing
                // status.
                rlConfirm.setVisibility(View.GONE);
                SystemUtils.hideSoftKeyBoard(this);
                break;
        }
    }

    /**
     * Runs on a background thread and builds the unsigned transaction for status. Signing and
     * broadcasting run in a further background task, so this returns once the build is done. A
     * builder returns null when the reserves are missing.
     */
    private void exchange(Status status, String text) {
        if (Status.BUY == status) {
            //trx->token
            GrpcAPI.TransactionExtention transaction = lefttrxToTokenSwapInput(text);
            // Only a node reply carrying both a result and a transaction is signed. Otherwise the
            // BUY branch logs the node's result or the null.
            if (transaction != null && transaction.hasResult() && transaction.hasTransaction() && transaction.getTransaction() != null && !"".equals(transaction.getTransaction())) {
                runOnBackgroundThread(() -> {
                    try {
                        // The private key comes from the wallet opened with the stored password.
                        // Any exception while unlocking, signing or broadcasting is only printed,
                        // so the screen shows nothing.
                        Protocol.Transaction trans = TransactionUtils.sign(transaction.getTransaction(), WalletUtils.getWallet(selectedWallet.getWalletName(), password).getECKey());
                        // The node's reply and the transaction hash are only logged; the views are
                        // not refreshed.
                        GrpcAPI.Return aReturn = TronAPI.broadcastTransaction2(trans);
                        if (aReturn != null) {
                            LogUtils.i("justswap_Log", "result:" + JsonFormat.printToString(aReturn));
                            LogUtils.i("justswap_Log", "result:" + TransactionUtils.getTransactionHash(trans));
                        } else {
                            LogUtils.i("justswap_Log", "result: aReturn == null");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });


            } else {
                if (transaction != null) {
                    LogUtils.i("justswap_Log", "result:" + JsonFormat.printToString(transaction.getResult()));
                } else {
                    LogUtils.i("justswap_Log", "result: transactionExtention == null");
                }

            }
        } else if (Status.SELL == status) {
            //token->token
            GrpcAPI.TransactionExtention transaction = rightTokenToTokenSwapOutput(text);
            if (transaction != null && transaction.hasResult() && transaction.hasTransaction() && transaction.getTransaction() != null && !"".equals(transaction.getTransaction())) {

                runOnBackgroundThread(() -> {
                    try {
                        Protocol.Transaction trans = TransactionUtils.sign(transaction.getTransaction(), WalletUtils.getWallet(selectedWallet.getWalletName(), password).getECKey());
                        GrpcAPI.Return aReturn = TronAPI.broadcastTransaction2(trans);
                        if (aReturn != null) {
                            LogUtils.i("justswap_Log", "result:" + JsonFormat.printToString(aReturn));
                            LogUtils.i("justswap_Log", "result:" + TransactionUtils.getTransactionHash(trans));
                        } else {
                            LogUtils.i("justswap_Log", "result: aReturn == null");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });


            }
        }
    }

    /**
     * Which swap direction send performs.
     */
    enum Status {
        BUY,
        SELL
    }

    private Status status = Status.BUY;

    /**
     * 查询 token的兑换合约地址
     */
    public static String getExchange(String address) {
        /**
         * exchange address 合约地址
         * getExchange(address)交易对地址
         * token地址
         */
        return triggerData("getExchange(address)", "getExchange(address)", address, justSwapAddress, 0);
    }

    /**
     * 查询 兑换合约 token地址
     */
    public String getToken() {
        /**
         * exchange address 合约地址
         * getToken(exchange)token地址
         * 兑换合约地址
         */
        return triggerData("getToken(address)", "getToken(address)", exchangeAddress, justSwapAddress, 0);
    }

    /**
     * 查询 剩余trx
     */
    public double trxBalanceOf(String address) {
        /**
         * address 当前钱包地址
         */
        byte[] ownerAddressBytes = StringTronUtil.decode58Check(address);


        // The account balance is in sun.
        long balance;
        try {
            balance = TronAPI.queryAccount(ownerAddressBytes, false).getBalance();
        } catch (ConnectErrorException e) {
            e.printStackTrace();
            // A connection failure reads as a zero balance, which the screen cannot tell apart
            // from an empty account.
            return 0;
        }
        // Sun to TRX, e.g. 2,500,000 sun gives 2.5.
        return balance / 1E06;
    }

    /**
     * 查询 剩余token
     */
    public String balanceOf(String address) {
        /**
         * 参数 当前钱包地址
         * address token地址
         */
        return triggerData("balanceOf(address)", "balanceOf(uint256)", selectedWallet.getAddress(), address, 0);
    }

    /**
     * 查询 代币精度
     **/
    public String decimals(String address) {
        /**
         * address token地址
         */
        return triggerData("decimals()", "decimals(uint256)", "", address, 0);
    }

    /**
     * 查询 代币名称
     **/
    public String name(String address) {

        /**
         * address token地址
         */

        return triggerData("name()", "name(string)", "", address, 0);
    }

    /**
     * 得到可得的 token数量   输入价格 固定trx的数量
     */

    public String getTrxToTokenInputPrice(long trx) {
        /**
         * 参数 TRX
         * 兑换地址
         */
        return triggerData("getTrxToTokenInputPrice(uint256)", "getTrxToTokenInputPrice(uint256)", String.valueOf(trx), exchangeAddress, 0);
    }


    /**
     * 查询合约剩余balance
     */
    public static List<String> getValues(String tokenAddress, String exchangeAddress) {

        // The call's second argument is a JSON address array: a fixed first entry, then the token.
        // The args string becomes "exchange,[first,token]".
        List list = new ArrayList();
        list.add("T9yD14Nj9j7xAB4dbGeiX9h8unkKHxuWwb");
        list.add(tokenAddress);

        // Falls back to a fixed exchange address when none was found. The reply is decoded with
        // the signature getBalance(uint256[]).
        TriggerData values = triggerData("getBalance(address,address[])", "getBalance(uint256[])", (StringTronUtil.isNullOrEmpty(exchangeAddress) ? "TYN6Wh11maRfzgG7n5B6nM5VW1jfGs9chu" : exchangeAddress) + "," + GsonUtils.toGsonString(list), valuesAddress);

        JSONObject parameter = getParameter(values);
        List<String> objects = new ArrayList<>();

        try {
            // Decoded positions 2 and 3 are read as the TRX and token reserves. A null parameter
            // throws here and is caught, giving an empty list.
            String trx = parameter.getString(String.valueOf(2));
            if (!StringTronUtil.isEmpty(trx)) {
                objects.add(trx);
            }
            String token = parameter.getString(String.valueOf(3));
            if (!StringTronUtil.isEmpty(token)) {
                objects.add(token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Holds 0, 1 or 2 entries; only a list of two is usable by the builders.
        return objects;
    }

    /**
     * 通过 getTokenToTrxInputPrice 查询价格
     */
    public String getTrxToTokenOutputPrice(long trx) {
        /**
         * 参数 数量
         * 兑换地址
         */
        return triggerData("getTokenToTrxInputPrice(uint256)", "getTokenToTrxInputPrice(uint256)", String.valueOf(trx), exchangeAddress, 0);
    }

    /**
     * Buy Tokens  trx -> token
     */
    public GrpcAPI.TransactionExtention lefttrxToTokenSwapInput(String tokenAmount) {

        // Needs both reserves of the token pair; returns null otherwise, which exchange logs.
        if (winValuesList.size() < 2) {
            return null;
        }
        // Deadline in Unix seconds, 120 seconds from now.
        long timeout = System.currentTimeMillis() / 1000 + 120;

        SwapToken swapToken = new SwapToken();
        swapToken.isTRX = true;
        // The entered amount is scaled by 10^6 as TRX in sun, e.g. "1.5" gives 1500000.
        swapToken.inputAmount = BigDecimalUtils.toString(BigDecimalUtils.mul_(tokenAmount, 1000000));
        SwapToken leftToken = new SwapToken();
        leftToken.trxReserve = winValuesList.get(0); //trx数量
        leftToken.tokenReserve = winValuesList.get(1); //兑换币数量

        // isTRX on the first side selects the TRX to token branch, with the 0.995 slippage passed
        // to the builder.
        SwapValue result = inputLeft_Price(swapToken, leftToken);
        String methodName = result.method;
        LogUtils.i("justswap_Log", "swapValue: " + result.value);
        LogUtils.i("justswap_Log", "method: " + result.method);

        // Args are "quoted value,deadline", and the same sun amount is sent as the call value,
        // e.g. 1500000 for 1.5 TRX.
        return trigger(methodName, methodName, result.value + "," + String.valueOf(timeout), exchangeAddress, BigDecimalUtils.toBigDecimal(swapToken.inputAmount).longValue());
    }

    /**
     * token -> trx
     */
    public GrpcAPI.TransactionExtention rightTokenToTrxSwapOutput(String tokenAmount) {
        // Needs both reserves of the token pair.
        if (winValuesList.size() < 2) {
            return null;
        }
        long timeout = System.currentTimeMillis() / 1000 + 120;


        SwapToken leftToken = new SwapToken();
        leftToken.trxReserve = winValuesList.get(0);
        leftToken.tokenReserve = winValuesList.get(1);


        SwapToken rightToken = new SwapToken();
        rightToken.isTRX = true;
        // The amount is the TRX wanted, scaled by 10^6 into sun.
        rightToken.inputAmount = BigDecimalUtils.toString(BigDecimalUtils.mul_(tokenAmount, 1000000));
        // The first side has no isTRX and the second has it, so inputRight_Price takes the token
        // to TRX output branch and returns a token amount.
        SwapValue result = inputRight_Price(leftToken, rightToken);

        String methodName = result.method;
        LogUtils.i("justswap_Log", "swapValue: " + result.value);
        LogUtils.i("justswap_Log", "method: " + result.method);

        //更新token允许额度
        approve(result.value, exchangeAddress, tokenAddress);
        // Args are "TRX wanted,quoted token amount,deadline", with no call value.
        String amount = rightToken.inputAmount + "," + result.value + "," + String.valueOf(timeout);

        LogUtils.i("justswap_Log", "argStr: " + amount);
        return trigger(methodName, methodName, amount, exchangeAddress, 0);
    }

    /**
     * token -> trx
     */
    public GrpcAPI.TransactionExtention leftTokenToTrxSwapinput(String tokenAmount) {
        // Needs both reserves of the token pair.
        if (winValuesList.size() < 2) {
            return null;
        }
        long timeout = System.currentTimeMillis() / 1000 + 120;


        SwapToken leftToken1 = new SwapToken();
        leftToken1.trxReserve = winValuesList.get(0);
        leftToken1.tokenReserve = winValuesList.get(1);
        // The amount is scaled by 10^winDecimals, e.g. "2" with 6 decimals gives 2,000,000 raw
        // units.
        leftToken1.inputAmount = BigDecimalUtils.toString(BigDecimalUtils.mul_(tokenAmount, Math.pow(10, Double.valueOf(winDecimals))));

        SwapToken rightToken1 = new SwapToken();
        rightToken1.isTRX = true;
        // Only the second side has isTRX, so inputLeft_Price takes the token to TRX input branch.
        SwapValue result = inputLeft_Price(leftToken1, rightToken1);

        String methodName = result.method;

        //更新token允许额度
        approve(leftToken1.inputAmount, exchangeAddress, tokenAddress);


        LogUtils.i("justswap_Log", "swapValue: " + result.value);
        LogUtils.i("justswap_Log", "method: " + result.method);
        // Args are "tokens in,quoted TRX,deadline".
        String amount = leftToken1.inputAmount + "," + result.value + "," + String.valueOf(timeout);

        LogUtils.i("justswap_Log", "argStr: " + amount);
        return trigger(methodName, methodName, amount, exchangeAddress, 0);
    }

    /**
     * Buy Tokens  trx -> token
     */
    public GrpcAPI.TransactionExtention rightTRXToTokenSwapOutput(String tokenAmount) {
        // Needs both reserves of the token pair.
        if (winValuesList.size() < 2) {
            return null;
        }
        long timeout = System.currentTimeMillis() / 1000 + 120;

        SwapToken leftToken = new SwapToken();
        leftToken.isTRX = true;

        SwapToken rightToken = new SwapToken();
        rightToken.trxReserve = winValuesList.get(0);
        rightToken.tokenReserve = winValuesList.get(1);
        // The amount is the wanted token output, scaled by 10^winDecimals.
        rightToken.inputAmount = BigDecimalUtils.toString(BigDecimalUtils.mul_(tokenAmount, Math.pow(10, Double.valueOf(winDecimals))));
        // The first side has isTRX, so the TRX to token output branch returns the TRX amount in
        // sun to send.
        SwapValue result = inputRight_Price(leftToken, rightToken);


        String methodName = result.method;
        LogUtils.i("justswap_Log", "swapValue: " + result.value);
        LogUtils.i("justswap_Log", "method: " + result.method);
        String amount = rightToken.inputAmount + "," + String.valueOf(timeout);

        LogUtils.i("justswap_Log", "argStr: " + amount);
        // The quoted value goes in as the call value, so it must parse as a whole number for
        // Long.valueOf.
        return trigger(methodName, methodName, amount, exchangeAddress, Long.valueOf(result.value));
    }

    /**
     * token -> token
     */
    public GrpcAPI.TransactionExtention leftTokenToTokenSwapInput(String tokenAmount) {
        // Both the token pair and the WTRX pair need two reserves.
        if (winValuesList.size() < 2) {
            return null;
        }
        if (wtrxValuesList.size() < 2) {
            return null;
        }

        long timeout = System.currentTimeMillis() / 1000 + 120;

        SwapToken leftToken1 = new SwapToken();
        leftToken1.trxReserve = winValuesList.get(0);
        leftToken1.tokenReserve = winValuesList.get(1);
        // Sold amount in raw units of the traded token.
        leftToken1.inputAmount = BigDecimalUtils.toString(BigDecimalUtils.mul_(tokenAmount, Math.pow(10, Double.valueOf(winDecimals))));

        SwapToken leftToken2 = new SwapToken();
        leftToken2.trxReserve = wtrxValuesList.get(0);
        leftToken2.tokenReserve = wtrxValuesList.get(1);

        // Neither side has isTRX, so the quote is chained through the third branch: token to TRX
        // on the token pair, then TRX to the WTRX token on the WTRX pair.
        SwapValue result = inputLeft_Price(leftToken1, leftToken2);
        String methodName = result.method;

        //更新token允许额度
        approve(leftToken1.inputAmount, exchangeAddress, tokenAddress);


        LogUtils.i("justswap_Log", "swapValue: " + result.value);
        LogUtils.i("justswap_Log", "method: " + result.method);
        // Args are "sold,quoted,1,deadline,WTRX token address", with the literal 1 filling the
        // third position.
        String amount = leftToken1.inputAmount + "," + result.value + ",1," + String.valueOf(timeout) + "," + WTRXtokenAddress;

        LogUtils.i("justswap_Log", "argStr: " + amount);
        return trigger(methodName, methodName, amount, exchangeAddress, 0);
    }

    /**
     * token -> token
     */
    public GrpcAPI.TransactionExtention rightTokenToTokenSwapOutput(String tokenAmount) {
        // Both reserve lists must hold two entries.
        if (winValuesList.size() < 2) {
            return null;
        }
        if (wtrxValuesList.size() < 2) {
            return null;
        }

        long timeout = System.currentTimeMillis() / 1000 + 120;

        SwapToken rightToken = new SwapToken();
        rightToken.trxReserve = winValuesList.get(0);
        rightToken.tokenReserve = winValuesList.get(1);

        SwapToken leftToken = new SwapToken();
        leftToken.trxReserve = wtrxValuesList.get(0);
        leftToken.tokenReserve = wtrxValuesList.get(1);
        // The wanted output, in the WTRX token's raw units.
        leftToken.inputAmount = BigDecimalUtils.toString(BigDecimalUtils.mul_(tokenAmount, Math.pow(10, Double.valueOf(wTRXDecimals))));
        // The WTRX pair is passed second. The third branch first quotes the TRX needed from it,
        // then the traded token needed on the token pair to raise that TRX.
        SwapValue result = inputRight_Price(rightToken, leftToken);


        String methodName = result.method;
        //更新token允许额度
        approve(result.value, exchangeAddress, tokenAddress);

        LogUtils.i("justswap_Log", "swapValue: " + result.value);
        LogUtils.i("justswap_Log", "method: " + result.method);
        // Args are "wanted,quoted,-1,deadline,WTRX token address", with the literal -1 in the
        // third position.
        String amount = leftToken.inputAmount + "," + result.value + ",-1," + String.valueOf(timeout) + "," + WTRXtokenAddress;

        LogUtils.i("justswap_Log", "argStr: " + amount);
        return trigger(methodName, methodName, amount, exchangeAddress, 0);
    }

    /**
     * 授权token
     */
    public void approve(String amount, String approveAddress, String address) {


        // Builds approve(spender, amount) on the token contract at address, signs it with the
        // stored password and broadcasts it within this call. Nothing is returned and failures are
        // only printed.
        TriggerContractRequest triggerContractRequest = new TriggerContractRequest();
        triggerContractRequest.setMethodStr("approve(address,uint256)");
        triggerContractRequest.setArgsStr(approveAddress + "," + amount);


        triggerContractRequest.setContractAddrStr(address);
        triggerContractRequest.setHex(false);

        triggerContractRequest.setOwner(StringTronUtil.decodeFromBase58Check(selectedWallet.getAddress()));
        triggerContractRequest.setTokenCallValue(0);
        GrpcAPI.TransactionExtention transactionExtention = null;
        try {
            transactionExtention = TronAPI.triggerContract2(triggerContractRequest);
            if (transactionExtention.hasResult() && transactionExtention.hasTransaction() && transactionExtention.getTransaction() != null && !"".equals(transactionExtention.getTransaction())) {
                try {
                    Protocol.Transaction trans = TransactionUtils.sign(transactionExtention.getTransaction(), WalletUtils.getWallet(selectedWallet.getWalletName(), password).getECKey());
                    GrpcAPI.Return aReturn = TronAPI.broadcastTransaction2(trans);
                    if (aReturn != null) {
                        LogUtils.i("justswap_Log", "approve,result:" + JsonFormat.printToString(aReturn));


                        LogUtils.i("justswap_Log", "approve,result:" + TransactionUtils.getTransactionHash(trans));

                    } else {
                        LogUtils.i("justswap_Log", "approve,result: aReturn == null");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (EncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs a constant call and returns the decoded value at index, or "" when the call, the
     * decoding or the lookup fails.
     */
    public static String triggerData(String methodStr, String methodName, String argsStr, String contractAddrStr, int index) {

        TriggerData data = triggerData(methodStr, methodName, argsStr, contractAddrStr);


        return getParameterByIndex(data, index);
    }


    /**
     * methodStr sets how argsStr is encoded for the call, and methodName how the hex reply is
     * decoded. Returns null on an empty reply or an EncodingException.
     */
    public static TriggerData triggerData(String methodStr, String methodName, String argsStr, String contractAddrStr) {

        TriggerContractRequest triggerContractRequest = new TriggerContractRequest();
        triggerContractRequest.setMethodStr(methodStr);
        triggerContractRequest.setArgsStr(argsStr);
        triggerContractRequest.setContractAddrStr(contractAddrStr);
        triggerContractRequest.setHex(false);
        if (selectedWallet != null) {
            triggerContractRequest.setOwner(StringTronUtil.decodeFromBase58Check(selectedWallet.getAddress()));

        }
        triggerContractRequest.setTokenCallValue(0);
        try {

            String constCall = TronAPI.triggerCallConstant(triggerContractRequest);
            if (!StringTronUtil.isEmpty(constCall)) {
                return TransactionDataUtils.getInstance().parserConstantDataByFun(ByteArray.fromHexString(constCall), methodName);
            }
        } catch (EncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns "" for a missing object or a failed lookup rather than throwing.
     */
    private static String getParameterByIndex(TriggerData data, int index) {
        try {
            JSONObject parameter = getParameter(data);
            return parameter == null ? "" : parameter.getString(String.valueOf(index));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Parses the decoded parameter string as a JSON object keyed by position; null when data is
     * absent, empty or not parseable.
     */
    private static JSONObject getParameter(TriggerData data) {

        JSONObject parser = null;
        if (data != null && !StringTronUtil.isEmpty(data.getParameter())) {
            try {
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getParameter())) {
                        parser = JSONObject.parseObject(data.getParameter());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return parser;
    }

    /**
     * 触发智能合约
     */
    public GrpcAPI.TransactionExtention trigger(String methodStr, String methodName, String argsStr, String contractAddrStr, long call) {
        return trigger(selectedWallet, methodStr, methodName, argsStr, contractAddrStr, call);
    }

    /** The same, for the owner given. */
    public static GrpcAPI.TransactionExtention trigger(Wallet owner, String methodStr, String methodName, String argsStr, String contractAddrStr, long call) {

        TriggerContractRequest triggerContractRequest = new TriggerContractRequest();
        triggerContractRequest.setMethodStr(methodStr);
        triggerContractRequest.setArgsStr(argsStr);
        triggerContractRequest.setContractAddrStr(contractAddrStr);
        triggerContractRequest.setHex(false);
        triggerContractRequest.setCallValue(call);

        triggerContractRequest.setOwner(StringTronUtil.decodeFromBase58Check(owner.getAddress()));
        triggerContractRequest.setTokenCallValue(0);
        try {
            return TronAPI.triggerContract2(triggerContractRequest);
        } catch (EncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * A picked address replaces tokenAddress and reloads all cached data. Any other result goes to
     * the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /*处理扫描结果*/
        if (resultCode == ChangeAddressActivity.RESULT_ADDRESS && data != null) {
            tokenAddress = data.getStringExtra(ChangeAddressActivity.SCAN_RESULT);
            updateUI();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * One side of a quote: pair reserves and inputAmount as raw-unit strings, and isTRX marking
     * the TRX side.
     */
    public static class SwapToken {
        public String trxReserve;
        public String tokenReserve;
        public String inputAmount;
        public String tokenAddress;
        public boolean isTRX = false;
    }

    /**
     * Quotes for an exact input. The branch depends on isTRX, and the first side is checked first;
     * value is the output quoted by the builder and method the matching contract signature.
     */
    public static SwapValue inputLeft_Price(SwapToken leftToken1, SwapToken rightToken1) {
        SwapValue swapValue = new SwapValue();
        String values = "";

        if (leftToken1.isTRX) {
            CalcuateSwap.JUSTBuilder builder = new CalcuateSwap.JUSTBuilder();
            builder.addInputReserve(rightToken1.trxReserve);
            builder.addOutputReserve(rightToken1.tokenReserve);
            builder.addInputAmount(leftToken1.inputAmount);
            builder.addSlippage(0.995);

            values = builder.calcTrxTokenOutputFromInput();
            swapValue.method = "trxToTokenSwapInput(uint256,uint256)";
        } else if (rightToken1.isTRX) {
            CalcuateSwap.JUSTBuilder builder = new CalcuateSwap.JUSTBuilder();
            builder.addInputReserve(leftToken1.tokenReserve);
            builder.addOutputReserve(leftToken1.trxReserve);
            builder.addInputAmount(leftToken1.inputAmount);
            builder.addSlippage(0.995);

            values = builder.calcTrxTokenOutputFromInput();

            swapValue.method = "tokenToTrxSwapInput(uint256,uint256,uint256)";
        } else {
            CalcuateSwap.JUSTBuilder builder = new CalcuateSwap.JUSTBuilder();
            builder.addInputReserve(leftToken1.tokenReserve);
            builder.addOutputReserve(leftToken1.trxReserve);
            builder.addInputAmount(leftToken1.inputAmount);
            // The first leg gets no slippage factor; only the second leg is given 0.995.
            String trx = builder.calcTrxTokenOutputFromInput();


            CalcuateSwap.JUSTBuilder builder2 = new CalcuateSwap.JUSTBuilder();
            builder2.addInputReserve(rightToken1.trxReserve);
            builder2.addOutputReserve(rightToken1.tokenReserve);
            builder2.addInputAmount(trx);
            builder2.addSlippage(0.995);

            values = builder2.calcTrxTokenOutputFromInput();


            swapValue.method = "tokenToTokenSwapInput(uint256,uint256,uint256,uint256,address)";
        }

        swapValue.value = values;

        return swapValue;
    }

    /**
     * value is the quoted amount as a string; method is the contract signature to call.
     */
    public static class SwapValue {
        public String value;
        public String method;
    }


    /**
     * Quotes for an exact output: rightToken1.inputAmount is the amount wanted and value is the
     * input quoted. Branches are chosen as in inputLeft_Price.
     */
    public static SwapValue inputRight_Price(SwapToken leftToken1, SwapToken rightToken1) {
        SwapValue swapValue = new SwapValue();
        String values = "";


        if (leftToken1.isTRX) {
            CalcuateSwap.JUSTBuilder builder = new CalcuateSwap.JUSTBuilder();
            builder.addInputReserve(rightToken1.trxReserve);
            builder.addOutputReserve(rightToken1.tokenReserve);
            builder.addInputAmount(rightToken1.inputAmount);
            builder.addSlippage(0.995);

            values = builder.calcTrxTokenInputFromOutput();
            swapValue.method = "trxToTokenSwapOutput(uint256,uint256)";
        } else if (rightToken1.isTRX) {
            CalcuateSwap.JUSTBuilder builder = new CalcuateSwap.JUSTBuilder();
            builder.addInputReserve(leftToken1.tokenReserve);
            builder.addOutputReserve(leftToken1.trxReserve);
            builder.addInputAmount(rightToken1.inputAmount);
            builder.addSlippage(0.995);

            values = builder.calcTrxTokenInputFromOutput();

            swapValue.method = "tokenToTrxSwapOutput(uint256,uint256,uint256)";
        } else {
            CalcuateSwap.JUSTBuilder builder = new CalcuateSwap.JUSTBuilder();
            builder.addInputReserve(rightToken1.trxReserve);
            builder.addOutputReserve(rightToken1.tokenReserve);
            builder.addInputAmount(rightToken1.inputAmount);
            builder.addSlippage(0.995);

            // TRX needed for the wanted output on the second side's pair; it then becomes the
            // target for the first side's pair.
            String left = builder.calcTrxTokenInputFromOutput();


            CalcuateSwap.JUSTBuilder builder2 = new CalcuateSwap.JUSTBuilder();
            builder2.addInputReserve(leftToken1.tokenReserve);
            builder2.addOutputReserve(leftToken1.trxReserve);
            // The second leg gets no slippage factor.
            builder2.addInputAmount(left);

            values = builder2.calcTrxTokenInputFromOutput();


            swapValue.method = "tokenToTokenSwapOutput(uint256,uint256,uint256,uint256,address)";
        }
        swapValue.value = values;

        return swapValue;
    }


}
