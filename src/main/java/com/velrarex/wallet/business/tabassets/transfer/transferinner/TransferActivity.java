/*
 * Two text watchers drive the screen. An edit of the sender runs showToken, which resets the
 * balance and reads it again on a background thread. An edit of the receiver runs checkTo, which
 * updates its error, the recent list and the add-to-book row. token, balance and fromAccount are
 * the shared state: balance and fromAccount are set together, and only by a read that still
 * matches the shown token and sender. send checks the input against them, builds the transaction
 * off the UI thread, then returns to the UI thread to open the confirm screen.
 */
package com.velrarex.wallet.business.tabassets.transfer.transferinner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.NameAddressBean;
import com.velrarex.wallet.bean.token.TokenBean;
import com.velrarex.wallet.business.tabassets.assetshome.AssetsHomeModel;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.utils.ParamBuildUtils;
import com.velrarex.wallet.business.tabassets.nft.transfer.NftTransferContract;
import com.velrarex.wallet.business.tabassets.nft.transfer.NftTransferPresenter;
import com.velrarex.wallet.business.tabassets.transfer.recentaddress.AddressBookPicker;
import com.velrarex.wallet.customview.CurrencyEditText;
import com.velrarex.wallet.customview.ErrorEdiTextLayout;
import com.velrarex.wallet.db.Controller.AddressController;
import com.velrarex.wallet.utils.GsonUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.velrarex.api.GrpcAPI;
import org.velrarex.common.utils.TransactionDataUtils;
import org.velrarex.common.utils.TransactionUtils;
import org.velrarex.net.TronAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.net.input.TriggerContractRequest;
import org.velrarex.protos.Protocol;
import org.velrarex.walletserver.PermissionException;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.Wallet;

/**
 * Sends TRX, a TRC10 or a TRC20 token: from an address (the selected wallet's, or one of ours),
 * to an address typed or picked (recent addresses, address book), an amount up to the balance
 * (max), an optional note. Send has the node build the transaction and opens the confirm screen.
 * The recent addresses and adding the receiver to the address book are NftTransferPresenter's,
 * which also closes this screen once the transaction is broadcast.
 */
public class TransferActivity extends BaseActivity<NftTransferPresenter, EmptyModel>
        implements NftTransferContract.View {
    /** The token to send (TokenBean as JSON); TRX when absent. */
    public static final String TOKEN = "token";

    @BindView(R.id.iv_sa)
    ImageView ivSa;
    @BindView(R.id.et_transfer_address)
    EditText etTransferAddress;
    @BindView(R.id.iv_one_delete)
    ImageView ivOneDelete;
    @BindView(R.id.eet_send_address)
    ErrorEdiTextLayout eetSendAddress;
    @BindView(R.id.iv_ra)
    ImageView ivRa;
    @BindView(R.id.et_address)
    EditText etToAddress;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.eet_receive_address)
    ErrorEdiTextLayout eetReceiveAddress;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.iv_st)
    ImageView ivSt;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.iv_row)
    ImageView ivRow;
    @BindView(R.id.iv_ba)
    ImageView ivBa;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_count)
    CurrencyEditText etCount;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.eet_amout)
    ErrorEdiTextLayout eetAmout;
    @BindView(R.id.send)
    Button send;
    @BindView(R.id.rl_addressbook_receive)
    RelativeLayout rlReceiveBook;
    @BindView(R.id.rl_addressbook_send)
    RelativeLayout rlSendBook;
    @BindView(R.id.li_add_address)
    LinearLayout liAddAddress;
    @BindView(R.id.rl_token)
    RelativeLayout rlToken;
    @BindView(R.id.iv_token_icon)
    SimpleDraweeView ivTokenIcon;
    @BindView(R.id.rl_fee)
    RelativeLayout rlFee;
    @BindView(R.id.ll_shield)
    LinearLayout llShield;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.shield_balance)
    TextView shieldBalance;
    @BindView(R.id.single_limit)
    TextView tvSingleLimit;
    @BindView(R.id.iv_ask)
    ImageView iv_ask;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_20_no)
    TextView tv20No;
    @BindView(R.id.iv_note_delete)
    ImageView ivNoteDelete;
    @BindView(R.id.rl_note)
    RelativeLayout rlNote;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.fl_recent_addresses)
    FrameLayout frameLayoutRecentAddress;
    @BindView(R.id.rc_recent_address_list)
    RecyclerView rcRecentList;
    @BindView(R.id.iv_select_tag)
    ImageView ivSelectTag;
    @BindView(R.id.rl_scam)
    RelativeLayout rlScam;

    /**
     * Set from the intent in processData and replaced by chooseToken; every replacement is
     * followed by showToken so that the balance belongs to it.
     */
    private TokenBean token;
    /** The sender's balance of the token, in token units; null until read. */
    private BigDecimal balance;
    /**
     * Set in the same UI-thread step as balance, so a non-null balance means this is non-null too;
     * send takes the owner permission from it.
     */
    private Protocol.Account fromAccount;

    /** Opens the send screen for a token (TRX when null), from the selected wallet. */
    public static void start(Context context, TokenBean token) {
        Intent intent = new Intent(context, TransferActivity.class);
        if (token != null) {
            intent.putExtra(TOKEN, GsonUtils.toGsonString(token));
        }
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_transfer, 1);
    }

    @Override
    protected void processData() {
        setHeaderBar(getString(R.string.send));
        String json = getIntent().getStringExtra(TOKEN);
        token = json == null ? trx() : new Gson().fromJson(json, TokenBean.class);
        // The sender is filled in before the watchers are added, so this setText starts no read;
        // the explicit showToken and checkTo below do the first pass.
        etTransferAddress.setText(WalletUtils.getSelectedWallet().getAddress());
        etTransferAddress.addTextChangedListener(watcher(this::showToken));
        etToAddress.addTextChangedListener(watcher(this::checkTo));
        etCount.addTextChangedListener(watcher(() -> eetAmout.showError(false)));
        showToken();
        checkTo();
    }

    /**
     * Its type is never set, so every type check here treats it as TRX as long as that default is
     * neither 1 nor 2. Precision 6 means 1 TRX is 1000000 raw units.
     */
    private static TokenBean trx() {
        TokenBean trx = new TokenBean();
        trx.setShortName("TRX");
        trx.setPrecision(6);
        return trx;
    }

    /**
     * Only afterTextChanged runs the callback, once per edit, so the callback always reads the new
     * text.
     */
    private static TextWatcher watcher(Runnable changed) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                changed.run();
            }
        };
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Every address check on this screen uses this one rule: the Base58Check decoding is passed to
     * isAddressValid.
     */
    private static boolean valid(String address) {
        return StringTronUtil.isAddressValid(StringTronUtil.decodeFromBase58Check(address));
    }

    /** Shows the token and reads the sender's balance of it from the node. */
    private void showToken() {
        tvName.setText(StringTronUtil.isEmpty(token.getShortName()) ? token.getName() : token.getShortName());
        // The second line shows the TRC10 id for type 1, the contract address for type 2, and
        // nothing for TRX.
        tvId.setText(token.type == 1 ? token.getId() : token.type == 2 ? token.getContractAddress() : "");
        if (!StringTronUtil.isEmpty(token.getLogoUrl())) {
            ivTokenIcon.setImageURI(token.getLogoUrl());
        }
        etCount.setMaxDecimals(token.getPrecision());
        tv20No.setVisibility(token.type == 2 ? View.VISIBLE : View.GONE);
        // Only a TRC20 transfer shows the fee limit, divided by 1e6 for display, so 150000000
        // shows as 150; TRX and TRC10 show the bandwidth text.
        tvFee.setText(token.type == 2 ? getString(R.string.fee_limit, StringTronUtil.formatNumber6(TronAPI.getFeeLimit() / 1e6))
                : getString(R.string.fee_bandwidth));
        String from = text(etTransferAddress);
        ivOneDelete.setVisibility(from.isEmpty() ? View.GONE : View.VISIBLE);
        eetSendAddress.setErrorText(R.string.address_error);
        // The error shows only for non-empty text that fails the check, so a cleared field is not
        // flagged.
        eetSendAddress.showError(!from.isEmpty() && !valid(from));
        // Both are cleared before every read, so Max and send never use the balance of a previous
        // token or sender while the new one loads. If the read fails they stay null, and send
        // reports balance_not_enough.
        balance = null;
        fromAccount = null;
        tvBalance.setText("");
        if (!valid(from)) {
            return;
        }
        // Captured together with from, so the background read and the check on its return use this
        // call's values, not fields that may have changed meanwhile.
        TokenBean shown = token;
        runOnBackgroundThread(() -> {
            try {
                Protocol.Account account = TronAPI.queryAccount(StringTronUtil.decodeFromBase58Check(from), false);
                BigDecimal units;
                if (shown.type == 1) {
                    // A TRC10 balance comes from the account's asset map, keyed by token id, and
                    // is 0 when the account holds none.
                    units = BigDecimal.valueOf(account.getAssetV2Map().getOrDefault(shown.getId(), 0L));
                } else if (shown.type == 2) {
                    String raw = TransactionDataUtils.getInstance().balanceOf(shown.getContractAddress(), from);
                    // A TRC20 balance is read from the contract; an empty reply counts as 0.
                    units = new BigDecimal(StringTronUtil.isEmpty(raw) ? "0" : raw);
                } else {
                    units = BigDecimal.valueOf(account.getBalance());
                }
                // Converts raw units to token units: 2500000 with precision 6 becomes 2.5.
                BigDecimal read = units.movePointLeft(shown.getPrecision());
                runOnUIThread(() -> {
                    // A reply for a token or sender that has since changed is dropped, so a slow
                    // earlier read cannot overwrite a newer one.
                    if (shown == token && from.equals(text(etTransferAddress))) {
                        fromAccount = account;
                        balance = read;
                        tvBalance.setText(read.stripTrailingZeros().toPlainString());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void checkTo() {
        String to = text(etToAddress);
        boolean empty = to.isEmpty();
        ivDelete.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The recent-address list shows only while the receiver field is empty.
        frameLayoutRecentAddress.setVisibility(empty ? View.VISIBLE : View.GONE);
        setReceiveAddressErrorText(R.string.address_error);
        showReceiveAddressError(!empty && !valid(to));
        // The add-to-book row shows only for a valid address that has no saved name yet.
        liAddAddress.setVisibility(valid(to) && StringTronUtil.isNullOrEmpty(
                AddressController.getInstance(this).getNameByAddress(to)) ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_one_delete:
                etTransferAddress.setText("");
                break;
            case R.id.iv_delete:
                etToAddress.setText("");
                break;
            case R.id.send:
                send();
                break;
            case R.id.rl_addressbook_receive:
                // The picked address goes into the receiver field, whose watcher then runs
                // checkTo.
                AddressBookPicker.show(this, etToAddress::setText);
                break;
            case R.id.rl_addressbook_send:
                chooseWallet();
                break;
            case R.id.rl_token:
                chooseToken();
                break;
            case R.id.iv_ask:
                toast(getString(R.string.fee_tips));
                break;
            case R.id.ll_add:
                // The note row takes the place of the add button. Deleting the note below empties
                // it, so send adds no memo, and brings the button back.
                llAdd.setVisibility(View.GONE);
                rlNote.setVisibility(View.VISIBLE);
                etNote.requestFocus();
                break;
            case R.id.iv_note_delete:
                etNote.setText("");
                rlNote.setVisibility(View.GONE);
                llAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_note:
                etNote.requestFocus();
                break;
            case R.id.tv_max:
                // Max does nothing until a balance has been read. It then fills in the whole
                // balance without trailing zeros, so 2.500000 becomes 2.5.
                if (balance != null) {
                    etCount.setText(balance.stripTrailingZeros().toPlainString());
                }
                break;
            // Any id not matched above lands here and asks the presenter to add the receiver text
            // to the address book.
            default:
                // iv_add_address, tv_add_address
                mPresenter.addToAddressBook(text(etToAddress));
                break;
        }
    }

    /** The sender: one of our public wallets. */
    private void chooseWallet() {
        // Public wallet names are turned into addresses. The chosen one becomes the sender, whose
        // watcher reads the balance again through showToken.
        List<String> addresses = new ArrayList<>();
        for (String name : WalletUtils.getPublicWalletNames()) {
            addresses.add(WalletUtils.getWallet(name).getAddress());
        }
        new AlertDialog.Builder(this).setItems(addresses.toArray(new String[0]),
                (dialog, which) -> etTransferAddress.setText(addresses.get(which))).show();
    }

    /** TRX or one of the tokens that the asset home lists (switched on), read as it reads them. */
    private void chooseToken() {
        // Reads the selected wallet's assets, whichever sender is shown; a failure only toasts its
        // message.
        mPresenter.mRxManager.add(new AssetsHomeModel().getAssets(WalletUtils.getSelectedWallet())
                .subscribe(this::chooseToken, e -> toast(e.getMessage())));
    }

    private void chooseToken(AssetsHomeModel.Assets assets) {
        List<TokenBean> tokens = new ArrayList<>();
        // TRX always comes first, followed by the switched-on TRC10 and TRC20 tokens in the order
        // that assets.shown() gives them.
        tokens.add(trx());
        for (TokenBean added : assets.shown().token) {
            if (added.isSelected && (added.type == 1 || added.type == 2)) {
                tokens.add(added);
            }
        }
        String[] names = new String[tokens.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = tokens.get(i).getShortName();
        }
        new AlertDialog.Builder(this).setTitle(R.string.select_token).setItems(names, (dialog, which) -> {
            token = tokens.get(which);
            // Clearing the amount keeps a value typed for the previous token's precision from
            // carrying over; showToken then resets the balance and reads it again.
            etCount.setText("");
            showToken();
        }).show();
    }

    private void send() {
        String from = text(etTransferAddress);
        String to = text(etToAddress);
        BigDecimal amount;
        try {
            // Empty or unparseable text becomes zero, which the checks below report as
            // amount_error.
            amount = new BigDecimal(text(etCount));
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        // Addresses are checked before the amount, and both address errors are refreshed so that a
        // corrected field is cleared.
        if (!valid(from) || !valid(to)) {
            eetSendAddress.showError(!valid(from));
            showReceiveAddressError(!valid(to));
            return;
        }
        // A null balance, whether still loading or failed, counts as not enough, and so does an
        // amount above the balance; zero or a negative amount shows amount_error instead.
        if (amount.signum() <= 0 || balance == null || amount.compareTo(balance) > 0) {
            eetAmout.setErrorText(amount.signum() <= 0 ? R.string.amount_error : R.string.balance_not_enough);
            eetAmout.showError(true);
            return;
        }
        // Disabled while the transaction is built so a second tap cannot start another one; both
        // outcomes below turn it back on.
        setButtonEnable(false);
        // Converts exactly to raw units: 1.5 with precision 6 gives 1500000; a leftover fraction
        // would throw here.
        BigInteger raw = amount.movePointRight(token.getPrecision()).toBigIntegerExact();
        String note = text(etNote);
        // Copied into locals so the background work uses what was checked, even if the user
        // changes the screen meanwhile.
        TokenBean sent = token;
        Protocol.Account account = fromAccount;
        String shownAmount = amount.toPlainString();
        runOnBackgroundThread(() -> {
            try {
                Protocol.Transaction transaction = build(sent, from, to, raw);
                if (!note.isEmpty()) {
                    // The memo is added only for a non-empty note, after the node has built the
                    // transaction.
                    transaction = TransactionUtils.addMemo(transaction, note);
                }
                Wallet signer = WalletUtils.getWalletForAddress(from);
                // The signer is the wallet holding the sender address, or the selected wallet when
                // no wallet holds it.
                if (signer == null) {
                    signer = WalletUtils.getSelectedWallet();
                }
                // Stays true when the permission check throws, so the confirm screen is then told
                // that the signer holds owner permission.
                boolean hasOwner = true;
                try {
                    hasOwner = WalletUtils.checkHaveOwnerPers(signer.getAddress(), account.getOwnerPermission());
                } catch (PermissionException e) {
                    e.printStackTrace();
                }
                // The receiver counts as active only when the node returns an account with a
                // non-empty address. A failure of this query, like any other failure in this
                // block, ends in the failure toast.
                boolean active = !TronAPI.queryAccount(StringTronUtil.decodeFromBase58Check(to), false).getAddress().isEmpty();
                Protocol.Transaction built = transaction;
                boolean owner = hasOwner;
                boolean samsung = signer.isSamsungWallet();
                runOnUIThread(() -> {
                    setButtonEnable(true);
                    mPresenter.addToRecentAddress(to);
                    ConfirmTransactionNewActivity.startActivity(this, ParamBuildUtils.getTransferParamBuilder(
                            owner, active, built, from, to, shownAmount, sent.getShortName()), samsung);
                });
            } catch (Exception e) {
                e.printStackTrace();
                runOnUIThread(() -> {
                    setButtonEnable(true);
                    toast(getString(R.string.create_transaction_fail));
                });
            }
        });
    }

    /** The unsigned transfer, built by the node. */
    private static Protocol.Transaction build(TokenBean token, String from, String to, BigInteger raw) throws Exception {
        byte[] owner = StringTronUtil.decodeFromBase58Check(from);
        byte[] receiver = StringTronUtil.decodeFromBase58Check(to);
        GrpcAPI.TransactionExtention built;
        if (token.type == 1) {
            // A TRC10 transfer by token id. longValueExact throws when the raw amount does not fit
            // a long, and send reports that as a failure.
            built = TronAPI.createTransferAssetTransaction(owner, receiver, token.getId(), raw.longValueExact());
        } else if (token.type == 2) {
            TriggerContractRequest request = new TriggerContractRequest();
            request.setMethodStr("transfer(address,uint256)");
            // The arguments go as one comma-separated string, the receiver address followed by the
            // raw amount, for example "<address>,1500000".
            request.setArgsStr(to + "," + raw);
            request.setContractAddrStr(token.getContractAddress());
            request.setFeeLimit(TronAPI.getFeeLimit());
            request.setOwner(owner);
            built = TronAPI.triggerContract2(request);
            TronAPI.addRequestABIMethod("transfer(address,uint256)", built);
            // A contract call that the node marks as failed counts as no transaction.
            if (!built.getResult().getResult()) {
                built = null;
            }
        } else {
            built = TronAPI.createTransferTransaction(owner, receiver, raw.longValueExact());
        }
        // Every path without a transaction ends in this exception, which send's catch turns into
        // the failure toast.
        if (built == null) {
            throw new IllegalStateException("the node built no transaction");
        }
        return built.getTransaction();
    }

    @Override
    public void setToAddress(NameAddressBean nameAddress) {
        etToAddress.setText(nameAddress.getAddress());
    }

    @Override
    public void showReceiveAddressError(boolean isShow) {
        eetReceiveAddress.showError(isShow);
    }

    @Override
    public void setReceiveAddressErrorText(int resource) {
        eetReceiveAddress.setErrorText(resource);
    }

    @Override
    public void setButtonText(int resource) {
        send.setText(resource);
    }

    @Override
    public void setButtonEnable(boolean enable) {
        send.setEnabled(enable);
    }

    @Override
    public void updateAddToAddressBook() {
        // Hides the add row; checkTo decides again on the next edit of the receiver.
        liAddAddress.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView getRecentAddressListView() {
        return rcRecentList;
    }
}
