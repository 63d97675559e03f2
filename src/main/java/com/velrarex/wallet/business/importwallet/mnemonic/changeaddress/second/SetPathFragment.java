/*
 * Lets the user type the account, change and index numbers of a derivation path, builds a wallet
 * from the mnemonic in the arguments and that path, shows its address in one item row and asks for
 * its balance. An edit that leaves all three fields filled posts a rebuild to the main thread, and
 * a balance reply is applied only if its address matches the latest wallet. Next saves the path
 * through the presenter and hands the wallet to the hosting ChangeAddressActivity.
 */
package com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.second;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.core.BasePopupView;
import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.ISubscriber;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.AccountBlanceOutput;
import com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.ChangeAddressActivity;
import com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.bean.AddressItem;
import com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.rv.AddressItemHolder;
import com.velrarex.wallet.business.importwallet.mnemonic.chooseaddress.ChooseAddressModel;
import com.velrarex.wallet.business.tabassets.vote.util.BaseTextWatcher;
import com.velrarex.wallet.customview.MnemonicPopupView;
import com.velrarex.wallet.utils.BigDecimalUtils;
import com.velrarex.wallet.utils.PopupWindowUtil;
import com.velrarex.wallet.utils.TouchDelegateUtils;
import com.velrarex.wallet.utils.UIUtils;

import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.Wallet;
import org.velrarex.walletserver.WalletPath;

public class SetPathFragment extends BaseFragment<SetPathPresenter, EmptyModel> {


    @BindView(R.id.iv_info)
    ImageView ivInfo;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_change)
    EditText etChange;
    @BindView(R.id.et_index)
    EditText etIndex;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.address_view)
    View addressView;
    @BindView(R.id.iv_select_tag)
    AppCompatCheckBox cbTag;
    @BindView(R.id.tv_path)
    TextView tvPath;

    /**
     * Created on the first balance request and reused for later ones.
     */
    private ChooseAddressModel model;
    /**
     * Created on the first bind of the address row and reused for every rebuild.
     */
    private AddressItemHolder addressViewHolder;
    private String mnemonic;
    private Handler handler;
    private BasePopupView promotingPopupView;
    /**
     * Wallet built from the latest complete input; while it is null, Next does nothing.
     */
    private Wallet currentWallet;

    /**
     * The mnemonic goes under "key_mnemonic" and processData reads it back; with no arguments it
     * stays null.
     */
    public static SetPathFragment create(String mnemonic) {
        SetPathFragment fragment = new SetPathFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_mnemonic", mnemonic);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_set_path;
    }

    @Override
    protected void processData() {
        // Main-thread handler, used to defer the wallet rebuild until the current text change has
        // finished.
        handler = new Handler(Looper.getMainLooper());
        int expandPx = UIUtils.dip2px(10.0F);
        // Widens the info icon's touch area by 10 dp on every side.
        TouchDelegateUtils.expandViewTouchDelegate(ivInfo, expandPx, expandPx, expandPx, expandPx);

        if (getArguments() != null)
            mnemonic = getArguments().getString("key_mnemonic");

        // Each field gets two watchers. The shared one switches Next on or off and schedules a
        // rebuild; the InputTextWatcher keeps the field within int range.
        etAccount.addTextChangedListener(textWatcher);
        etChange.addTextChangedListener(textWatcher);
        etIndex.addTextChangedListener(textWatcher);
        etAccount.addTextChangedListener(new InputTextWatcher(etAccount));
        etChange.addTextChangedListener(new InputTextWatcher(etChange));
        etIndex.addTextChangedListener(new InputTextWatcher(etIndex));
    }

    @OnClick({R.id.iv_info, R.id.btn_next})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_info) {
            showPopupView();
        } else if (view.getId() == R.id.btn_next) {
            onClickNext();
        }
    }

    private void onClickNext() {
        if (currentWallet == null) return;
        // The path is saved only when its string is not empty, but the wallet is handed to the
        // activity either way.
        String walletPath = currentWallet.getMnemonicPathString();
        if (!TextUtils.isEmpty(walletPath)) {
            mPresenter.setWalletPath(walletPath);
        }
        if (getActivity() instanceof ChangeAddressActivity) {
            ((ChangeAddressActivity) getActivity()).onCustomPathDone(currentWallet);
        }
    }

    private void showPopupView() {
        MnemonicPopupView.show(ivInfo);
    }

    @Override
    protected void onLeftButtonClick() {
        super.onLeftButtonClick();
        FragmentActivity activity = getActivity();
        // Going back returns the host activity to fragment 0.
        if (activity instanceof ChangeAddressActivity) {
            ((ChangeAddressActivity) activity).showFragment(0);
        }
    }

    private final BaseTextWatcher textWatcher = new BaseTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Next's enabled state follows this check over all three fields, and a rebuild is
            // scheduled only when the check is false.
            boolean isEmpty = StringTronUtil.isEmpty(etAccount.getText().toString(), etChange.getText().toString(),
                    etIndex.getText().toString());

            btnNext.setEnabled(!isEmpty);
            if (!isEmpty) {
                // Because the rebuild is posted and not run here, it reads the fields after
                // InputTextWatcher has trimmed an oversize value.
                handler.post(() -> {
                    onPathInputDone();
                });
            }
        }
    };

    private void onPathInputDone() {
        WalletPath path = new WalletPath();
        // If a field does not parse, for example "1a", the setters after it are skipped and the
        // exception is printed. The wallet is still built with the path as far as it got.
        try {
            path.setAccount(Integer.parseInt(etAccount.getText().toString().trim()));
            path.setChange(Integer.parseInt(etChange.getText().toString().trim()));
            path.setAccountIndex(Integer.parseInt(etIndex.getText().toString().trim()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        currentWallet = new Wallet(mnemonic, path);

        // The row shows at once with a balance of -1, and the balance reply overwrites it.
        updateAddressView(currentWallet, -1);

        requestBalance(currentWallet);

    }

    private void requestBalance(Wallet wallet) {
        if (model == null) {
            model = new ChooseAddressModel();
        }
        model.getBalance(wallet.getAddress()).subscribe(new ISubscriber<>(new ICallback<AccountBlanceOutput>() {
            @Override
            public void onResponse(String hash, AccountBlanceOutput output) {
                // The reply is ignored when the fragment is not resumed, the output or its data is
                // null, or the balance list is empty.
                if (!isResumed() || output == null || output.getData() == null || output.getData().getBalanceList().isEmpty())
                    return;
                updateBalance(output);
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        }, ""));
    }

    private void updateBalance(AccountBlanceOutput output) {
        // Only the first balance entry is used. Every edit sends a new request, so an answer to an
        // earlier input may arrive after the fields have changed.
        AccountBlanceOutput.DataBean.BalanceListBean item = output.getData().getBalanceList().get(0);
        if (!TextUtils.equals(item.getAddress(), currentWallet.getAddress())) {
            //如果当前钱包地址和网络响应的地址不一致则不需要更新UI
            return;
        }
        updateAddressView(currentWallet, item.getBalance());
    }

    private void updateAddressView(Wallet wallet, double balance) {
        addressView.setVisibility(View.VISIBLE);
        if (addressViewHolder == null) {
            addressViewHolder = new AddressItemHolder(addressView);
        }
        AddressItem addressItem = AddressItem.fromWallet(wallet);
        addressItem.setBalance(balance);
        // The row is always bound as selected.
        addressItem.setSelected(true);
        addressViewHolder.onBind(addressItem);
        // Set again on each bind: turning the row's check box off disables Next, and turning it
        // back on enables it.
        cbTag.setOnCheckedChangeListener((buttonView, isChecked) -> btnNext.setEnabled(isChecked));
    }

    public void checkPromoting() {
        if (promotingPopupView == null) {
            // The popup is built once and reused. Its first action does nothing; its second goes
            // back the same way the left button does.
            promotingPopupView = PopupWindowUtil.getConfirmCancelPopupView(getIContext(), "",
                    R.string.mnemonic_promoting, R.string.cancel, R.string.confirm, () -> {
                    }, () -> {
                        onLeftButtonClick();
                    });
        }
        // A second call does not show the popup again while it is already on screen.
        if (!promotingPopupView.isShow()) {
            promotingPopupView.show();
        }
    }

    /**
     * One instance per field, holding the field it rewrites.
     */
    static class InputTextWatcher extends BaseTextWatcher {
        private final EditText host;

        InputTextWatcher(EditText host) {
            this.host = host;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field is skipped, since there is nothing to compare with the limit.
            if (TextUtils.isEmpty(s.toString())) return;
            String value = s.toString();
            // A value that moreThan reports above Integer.MAX_VALUE loses its last character, e.g.
            // "21474836470" becomes "2147483647". setText re-enters this watcher, so a long paste
            // is trimmed one character per pass until it fits.
            if (BigDecimalUtils.moreThan(value, Integer.MAX_VALUE)) {
                value = value.substring(0, value.length() - 1);
                host.setText(value);
                // Puts the caret back at the end of the shortened text.
                host.setSelection(value.length());
            }
        }
    }
}
