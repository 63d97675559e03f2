/*
 * Builds the send form for one NFT from the intent extras, then keeps the receiver field, its
 * error line, the add-to-book link and the send button in step with what is typed. Every edit of
 * the address field runs checkAddress, and processData runs it once more at the end so the form
 * starts in its empty state. onClick routes the layout's click targets by view id. The send case
 * disables the button and passes the NFT, the presenter's wallet address, the receiver and the
 * note to the presenter. The View methods let the presenter fill the receiver, set the error and
 * button, hide the add link and reach the recent-address list.
 */
package com.velrarex.wallet.business.tabassets.nft.transfer;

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
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.NameAddressBean;
import com.velrarex.wallet.bean.asset.MetaData721;
import com.velrarex.wallet.business.tabassets.transfer.recentaddress.AddressBookPicker;
import com.velrarex.wallet.customview.ErrorEdiTextLayout;
import com.velrarex.wallet.db.Controller.AddressController;

import org.velrarex.net.TronAPI;
import org.velrarex.walletserver.StringTronUtil;

/**
 * Sends one NFT (TRC-721) from the selected wallet: the receiver typed, picked from the recent
 * addresses or the address book, an optional note; send builds transferFrom and opens the confirm
 * screen (NftTransferPresenter). A valid receiver not in the address book can be added to it.
 */
public class NftTransferActivity extends BaseActivity<NftTransferPresenter, EmptyModel>
        implements NftTransferContract.View {
    /**
     * Extra keys shared by start and processData; renaming one means changing both sides.
     */
    private static final String DATA = "data";
    private static final String NAME = "name";
    private static final String LOGO = "logo";

    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.eet_receive_address)
    ErrorEdiTextLayout eetReceiveAddress;
    @BindView(R.id.iv_logo)
    SimpleDraweeView ivLogo;
    @BindView(R.id.tv_nft_name)
    TextView tvNftName;
    @BindView(R.id.tv_nft_id)
    TextView tvNftId;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.ll_energy)
    LinearLayout llEnergy;
    @BindView(R.id.tv_20_no)
    TextView tv20No;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rl_note)
    RelativeLayout rlNote;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.send)
    Button send;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.iv_address_scan)
    ImageView ivAddressScan;
    @BindView(R.id.iv_ra)
    ImageView ivRa;
    @BindView(R.id.iv_st)
    ImageView ivSt;
    @BindView(R.id.iv_st2)
    ImageView ivSt2;
    @BindView(R.id.li_add_address)
    LinearLayout liAddAddress;
    @BindView(R.id.fl_recent_addresses)
    FrameLayout frameLayoutRecentAddress;
    @BindView(R.id.rc_recent_address_list)
    RecyclerView rcRecentList;

    /**
     * The NFT being sent. It is read from the DATA extra in processData and handed unchanged to
     * the presenter on send.
     */
    private MetaData721 data;

    /** The NFT (its contract and token id) with the name and logo shown for it. */
    public static void start(Context context, MetaData721 data, String name, String logoUrl) {
        Intent intent = new Intent(context, NftTransferActivity.class);
        intent.putExtra(DATA, data);
        intent.putExtra(NAME, name);
        intent.putExtra(LOGO, logoUrl);
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_nft_transfer, 1);
    }

    @Override
    protected void processData() {
        // This extra is needed: its token id is shown below, and the object itself is what send
        // passes on.
        data = (MetaData721) getIntent().getSerializableExtra(DATA);
        String name = getIntent().getStringExtra(NAME);
        setHeaderBar(getString(R.string.send));
        // A missing or empty name shows the no_name_nft text instead.
        tvNftName.setText(StringTronUtil.isEmpty(name) ? getString(R.string.no_name_nft) : name);
        tvNftId.setText("ID " + data.getTokenId());
        String logo = getIntent().getStringExtra(LOGO);
        if (!StringTronUtil.isEmpty(logo)) {
            ivLogo.setImageURI(logo);
        }
        // The fee limit from TronAPI is divided by 1e6 before formatting, so a limit of 100000000
        // is shown as 100.
        tvFee.setText(getString(R.string.fee_limit, StringTronUtil.formatNumber6(TronAPI.getFeeLimit() / 1e6)));
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkAddress();
            }
        });
        // Runs once so the delete icon, recent list, error line and send button match the field
        // before any typing.
        checkAddress();
    }

    /**
     * Surrounding spaces are trimmed, so a pasted address with spaces is checked, added and sent
     * without them.
     */
    private String toAddress() {
        return etAddress.getText().toString().trim();
    }

    /** Shows the error line for an invalid receiver, the add-to-book link for a new valid one. */
    private void checkAddress() {
        String address = toAddress();
        boolean empty = address.isEmpty();
        // Validity is judged on the Base58Check-decoded form of the trimmed text.
        boolean valid = StringTronUtil.isAddressValid(StringTronUtil.decodeFromBase58Check(address));
        ivDelete.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The recent-address list shows only while the field is empty and gives way as soon as
        // anything is typed.
        frameLayoutRecentAddress.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The text is reset on every check, so the address error comes back even after
        // setReceiveAddressErrorText was called with another resource.
        setReceiveAddressErrorText(R.string.address_error);
        // The error is shown only for non-empty, invalid input, so a cleared field never shows it.
        showReceiveAddressError(!empty && !valid);
        // The add link shows only for a valid address with no name in the address book. The book
        // is queried on every edit.
        liAddAddress.setVisibility(valid && StringTronUtil.isNullOrEmpty(
                AddressController.getInstance(this).getNameByAddress(address)) ? View.VISIBLE : View.GONE);
        // The send button follows address validity alone; the note plays no part.
        setButtonEnable(valid);
    }

    /**
     * Each case is a view id; any id not listed falls through to the not-supported toast.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing the text fires afterTextChanged, so checkAddress hides the delete icon,
                // shows the recent list and disables send.
                etAddress.setText("");
                break;
            case R.id.ll_add:
                // Swaps the add-note link for the note field. No case hides the note field again.
                llAdd.setVisibility(View.GONE);
                rlNote.setVisibility(View.VISIBLE);
                break;
            case R.id.send:
                // Disabled before the presenter call so a second tap cannot start another send.
                // The next checkAddress or a setButtonEnable call turns it back on.
                setButtonEnable(false);
                // The note is trimmed and may be empty.
                mPresenter.send(data, mPresenter.getWallet().getAddress(), toAddress(), etNote.getText().toString().trim());
                break;
            case R.id.rl_addressbook_receive:
                // The picked address goes through setText, so the watcher checks it like typed
                // text.
                AddressBookPicker.show(this, etAddress::setText);
                break;
            case R.id.iv_add_address:
            case R.id.tv_add_address:
                // Both add targets submit the current trimmed address. updateAddToAddressBook is
                // the View hook that hides the link afterwards.
                mPresenter.addToAddressBook(toAddress());
                break;
            default:
                // iv_address_scan: this build has no camera scanner
                toast(getString(R.string.no_support));
                break;
        }
    }

    @Override
    public void setToAddress(NameAddressBean nameAddress) {
        // Setting the text fires the watcher, so an address set by the presenter is checked like
        // typed input.
        etAddress.setText(nameAddress.getAddress());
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
        liAddAddress.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView getRecentAddressListView() {
        return rcRecentList;
    }
}
