/*
 * Runs a token transfer screen. onStart takes the selected wallet, queries its on-chain account on
 * a background thread, subscribes to broadcast result events and fills the recent-address list.
 * send builds a transferFrom(address,address,uint256) contract call for one token id and may
 * attach a memo. It checks owner permissions against the cached account, then hands the
 * transaction to the confirmation screen. recentsTransferAddresses is shared by
 * initRecentAddressAdapter, its click listener and addToRecentAddress, and it is saved through
 * SpAPI after changes. addToAddressBook shows a dialog that checks a name and address before it
 * inserts an address-book row.
 */
package com.velrarex.wallet.business.tabassets.nft.transfer;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velrarex.tron_base.frame.interfaces.OnBackground;
import com.velrarex.tron_base.frame.interfaces.OnMainThread;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.RecyclerItemClickListener;
import com.velrarex.wallet.bean.NameAddressBean;
import com.velrarex.wallet.bean.RecentTransferAddressBean;
import com.velrarex.wallet.bean.asset.MetaData721;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.utils.ParamBuildUtils;
import com.velrarex.wallet.business.tabassets.transfer.recentaddress.RecentAddressAdapter;
import com.velrarex.wallet.customview.dialog.AddAddressBookDialog;
import com.velrarex.wallet.db.Controller.AddressController;
import com.velrarex.wallet.db.bean.AddressDao;
import com.velrarex.wallet.utils.SamsungMultisignUtils;

import io.sentry.Sentry;

import org.velrarex.api.GrpcAPI;
import org.velrarex.common.utils.TransactionUtils;
import org.velrarex.net.SpAPI;
import org.velrarex.net.TronAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.net.input.TriggerContractRequest;
import org.velrarex.protos.Protocol;
import org.velrarex.walletserver.ConnectErrorException;
import org.velrarex.walletserver.PermissionException;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.Wallet;

public class NftTransferPresenter extends NftTransferContract.Presenter {

    /**
     * Kept in a field so the save listener can read its text and a later call can dismiss an
     * earlier dialog.
     */
    private AddAddressBookDialog addAddressBookDialog;
    /**
     * Set in onStart. send, getWallet and the confirmation step read it.
     */
    private Wallet currentWallet;
    private RecentAddressAdapter recentAddressAdapter;
    /**
     * Null until initRecentAddressAdapter or addToRecentAddress creates or loads it. Both methods
     * and the item click listener use the same instance.
     */
    private RecentTransferAddressBean recentsTransferAddresses;
    /**
     * Filled asynchronously by onStart. It stays null if the query fails or has not finished yet,
     * and then send skips the permission check and reports a creation failure on the UI thread.
     */
    private Protocol.Account currentAccount;

    @Override
    protected void onStart() {
        currentWallet = WalletUtils.getSelectedWallet();
        // The account query runs off the main thread because it goes to the network.
        mView.runOnBackgroundThread(() -> {
            String address = currentWallet.getAddress();
            byte[] addressByte = StringTronUtil.decode58Check(address);
            try {
                // A ConnectErrorException is only printed, so currentAccount keeps its previous
                // value, which is null on first start.
                currentAccount = getAccount(addressByte);
            } catch (ConnectErrorException e) {
                e.printStackTrace();
            }
        });

        mRxManager.on("BroadcastSuccess", o -> {
            // Guards against a view that is already detached when the event arrives.
            if (mView != null) {
                mView.exit();
            }
        });
        mRxManager.on("BroadcastFail", o -> {
            // Logs an analytics event for a failed broadcast. The screen stays open.
            FirebaseAnalytics.getInstance(mView.getIContext()).logEvent("nft_transfer_fail", null);
        });
        // Binds the stored recent addresses to the list view as part of startup.
        initRecentAddressAdapter();
    }

    @Override
    public void send(MetaData721 data, String ownerAddress, String toAddress, String remark) {
        // The recipient is recorded before the background checks run, so it enters the recent list
        // even when the empty check below stops the send.
        addToRecentAddress(toAddress);
        mView.runOnBackgroundThread(() -> {
            String tokenId = data.getTokenId();
            String contractAddress = data.getContractAddress();
            // Returns without touching the button or showing a toast when the helper reports the
            // recipient or token id as empty.
            if (StringTronUtil.isEmpty(toAddress, tokenId)) {
                return;
            }
            try {
                // Arguments are joined in the signature's order: from, to, token id. For example,
                // owner A, recipient B and token 7 give "A,B,7".
                String args = ownerAddress + "," + toAddress + "," + tokenId;
                TriggerContractRequest request = new TriggerContractRequest();
                request.setMethodStr("transferFrom(address,address,uint256)");
                request.setArgsStr(args);
                request.setFeeLimit(TronAPI.getFeeLimit());
                request.setContractAddrStr(contractAddress);
                request.setHex(false);
                // No token value goes with the call. It only invokes the contract method.
                request.setTokenCallValue(0L);
                request.setOwner(StringTronUtil.decode58Check(ownerAddress));
                GrpcAPI.TransactionExtention transactionExtention = TronAPI.triggerContract2(request);
                TronAPI.addRequestABIMethod("transferFrom(address,address,uint256)", transactionExtention);
                // Without a successful result there is nothing to confirm, so the failure toast is
                // shown and the flow ends here.
                if (!transactionExtention.getResult().getResult()) {
                    mView.runOnUIThread(() -> { mView.setButtonEnable(true); mView.toastSuccess(R.string.create_transaction_fail); });
                    return;
                }
                Protocol.Transaction transaction = transactionExtention.getTransaction();
                // Defaults to true. Only a non-empty owner address with a loaded account replaces
                // it, and a PermissionException from the check leaves it true.
                boolean isHaveOwners = true;
                if (ownerAddress != null) {
                    try {
                        if (ownerAddress.length() > 0 && currentAccount != null) {
                            isHaveOwners = WalletUtils.checkHaveOwnerPers(ownerAddress, currentAccount.getOwnerPermission());
                        }
                    } catch (PermissionException e) {
                        e.printStackTrace();
                        isHaveOwners = true;
                    }
                }
                // A memo is attached only when the remark is non-empty.
                if (!remark.equals("")) {
                    transaction = TransactionUtils.addMemo(transaction, remark);
                }
                // These effectively-final copies are needed because the UI lambda cannot capture
                // the reassigned locals.
                Protocol.Transaction finalTransaction = transaction;
                boolean finalIsHaveOwners = isHaveOwners;
                mView.runOnUIThread(() -> {
                    // The button is re-enabled before any of the checks below, so every exit path
                    // leaves it usable.
                    mView.setButtonEnable(true);
                    mView.setButtonText(R.string.send);

                    // Stops with a toast in two cases. One is the selected wallet's type check
                    // passes while the owner lacks owner permission. The other is the owner
                    // address passes the same wallet check and is listed as a multi-owner in the
                    // account's owner permission.
                    if ((currentWallet.isSamsungWallet() && !finalIsHaveOwners)
                            || (SamsungMultisignUtils.isSamsungWallet(ownerAddress)
                            && currentAccount != null
                            && SamsungMultisignUtils.isSamsungMultiOwner(ownerAddress, currentAccount.getOwnerPermission()))) {
                        mView.toast(mView.getIContext().getString(R.string.no_samsung_to_shield));
                        return;
                    }

                    // A null or empty transaction, or an account that never loaded, ends with the
                    // failure toast. Any exception from showing that toast is swallowed.
                    if (finalTransaction == null
                            || finalTransaction.toString().equals("")
                            || currentAccount == null) {
                        try {
                            mView.toastSuccess(R.string.create_transaction_fail);
                        } catch (Exception e) {
                        }
                        return;
                    }
                    Wallet fromWallet = WalletUtils.getWalletForAddress(ownerAddress);
                    // Tells the confirmation screen whether the sending wallet was created with
                    // CREATE_TYPE_SAMSUNG. This stays false when no stored wallet matches the
                    // owner address.
                    boolean isExWallet = false;
                    if (fromWallet != null &&
                            fromWallet.getCreateType() == Wallet.CREATE_TYPE_SAMSUNG) {
                        isExWallet = true;
                    }
                    // The confirmation parameters carry the permission flag, the final
                    // transaction, and the token id and contract address from the metadata.
                    ConfirmTransactionNewActivity.startActivity(mView.getIContext(),
                            ParamBuildUtils.getCollectibleTransactionParamBuilder(
                                    finalIsHaveOwners, finalTransaction, data.getTokenId(), data.getContractAddress()),
                            isExWallet);
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while building the call re-enables the button and shows the
                // creation-failure toast.
                mView.runOnUIThread(() -> { mView.setButtonEnable(true); mView.toastSuccess(R.string.create_transaction_fail); });
            }
        });

    }

    @Override
    public Wallet getWallet() {
        return currentWallet;
    }

    @Override
    public void initRecentAddressAdapter() {

        try {
            // Reads the persisted list. A null result means nothing is stored, so an empty bean
            // replaces it.
            recentsTransferAddresses = SpAPI.THIS.getRecentTransferAddresses();

            if (recentsTransferAddresses == null) {
                recentsTransferAddresses = new RecentTransferAddressBean();
            }

            // The adapter is attached right away so the stored entries show before the background
            // name refresh finishes.
            recentAddressAdapter = new RecentAddressAdapter(mView.getIContext(), recentsTransferAddresses.dataBean);
            mView.getRecentAddressListView().setLayoutManager(new LinearLayoutManager(mView.getIContext()));
            mView.getRecentAddressListView().setAdapter(recentAddressAdapter);

            mView.runOnBackgroundThread(new OnBackground() {
                @Override
                public void doOnBackground() {
                    boolean needSave = false;
                    // Each entry's name is refreshed from the address book. A found name
                    // overwrites the stored one, and an entry with a name but no address-book
                    // match has its name cleared.
                    for (int index = 0; index < recentsTransferAddresses.dataBean.size(); index++) {

                        NameAddressBean item = recentsTransferAddresses.dataBean.get(index);
                        String name = AddressController.getInstance(mView.getIContext())
                                .getNameByAddress(item.getAddress());

                        if (!StringTronUtil.isNullOrEmpty(name)) {
                            recentsTransferAddresses.dataBean.get(index).setName(name);
                            needSave = true;
                        } else if (!StringTronUtil.isNullOrEmpty(item.getName()) && StringTronUtil.isNullOrEmpty(name)) {
                            // the address is no longer in the address book, so drop its stale name
                            recentsTransferAddresses.dataBean.get(index).setName(name);
                            needSave = true;
                        }
                    }
                    // Saves whenever any entry took a name from the address book or lost its name,
                    // even if the new name equals the old one.
                    if (needSave) {
                        SpAPI.THIS.setRecentTransferAddresses(recentsTransferAddresses);
                    }

                    mView.runOnUIThread(new OnMainThread() {
                        @Override
                        public void doInUIThread() {

                            // An empty list hides the view. Otherwise the adapter gets the
                            // refreshed entries.
                            if (recentsTransferAddresses.dataBean == null ||
                                    recentsTransferAddresses.dataBean.size() == 0) {
                                mView.getRecentAddressListView().setVisibility(View.GONE);

                            } else {
                                recentAddressAdapter.notifyData(recentsTransferAddresses.dataBean);
                            }
                        }
                    });
                }
            });

            // Tapping an entry fills the recipient. The lookup is in a try block, so a bad
            // position is reported to Sentry and printed instead of ending the app.
            mView.getRecentAddressListView().addOnItemTouchListener(new RecyclerItemClickListener(mView.getIContext(),
                    mView.getRecentAddressListView(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    try {
                        NameAddressBean nameAddressBean = recentsTransferAddresses.dataBean.get(position);

                        mView.setToAddress(nameAddressBean);
                    } catch (Exception e) {
                        Sentry.capture(e);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLongItemClick(View view, int position) {

                }
            }));
        } catch (Exception e) {
            // Any setup failure is only printed, which can leave the list partly configured.
            e.printStackTrace();
        }
    }

    /**
     * Keeps a most-recent-first list of up to three recipients. With [A,B,C], adding D drops C and
     * gives [D,A,B]. Adding B moves the existing entry to the front, giving [B,A,C], and keeps its
     * stored name.
     */
    public void addToRecentAddress(String address) {
        // Creates an empty list when none was loaded, for example when send runs before the
        // adapter setup succeeded.
        if (recentsTransferAddresses == null || recentsTransferAddresses.dataBean == null) {
            recentsTransferAddresses = new RecentTransferAddressBean();
        }
        boolean hasSaved = false;
        NameAddressBean nameAddressBean = null;
        for (int pos = 0; pos < recentsTransferAddresses.dataBean.size(); pos++) {
            if (recentsTransferAddresses.dataBean.get(pos).getAddress().equals(address)) {
                hasSaved = true;
                nameAddressBean = recentsTransferAddresses.dataBean.get(pos);
                break;
            }
        }

        // A match is moved rather than duplicated, so each address appears at most once.
        if (hasSaved && nameAddressBean != null) {
            recentsTransferAddresses.dataBean.remove(nameAddressBean);
            recentsTransferAddresses.dataBean.add(0, nameAddressBean);
        } else {
            // When the list is already full, the oldest entry, which is last, is removed before
            // the new one goes in front.
            if (recentsTransferAddresses.dataBean.size() >= 3) {
                recentsTransferAddresses.dataBean.remove(recentsTransferAddresses.dataBean.size() - 1);
            }
            recentsTransferAddresses.dataBean.add(0, new NameAddressBean(address));
        }
        if (recentsTransferAddresses.dataBean.size() > 3) {
            for (int i = 3; i < recentsTransferAddresses.dataBean.size(); i++) {
                recentsTransferAddresses.dataBean.remove(i);
            }
        }

        // Persists the list on every call, including when only the order changed.
        SpAPI.THIS.setRecentTransferAddresses(recentsTransferAddresses);
    }

    @Override
    public void addToAddressBook(String address) {
        // An empty address does nothing and shows no dialog.
        if (StringTronUtil.isNullOrEmpty(address)) {
            return;
        }
        // Dismisses any earlier dialog so only one is open and the field points at the visible
        // one.
        if (addAddressBookDialog != null) {
            addAddressBookDialog.dismiss();
            addAddressBookDialog = null;
        }
        addAddressBookDialog = new AddAddressBookDialog(mView.getIContext())
                .setTitle(mView.getIContext().getString(R.string.add_address_book))
                .addEditext()
                .setEditextInputTypeText()
                .setEditextHint(R.string.enter_the_name)
                .setBtListener(mView.getIContext().getString(R.string.save), v -> {
                    // Clears the previous error before checking the new input.
                    addAddressBookDialog.hideError();
                    String addressName = addAddressBookDialog.getEditextText();
                    if (StringTronUtil.isEmpty(addressName)) {
                        addAddressBookDialog.showOrHideNameError(true, mView.getIContext().getString(R.string.address_name_empty));
                        return;
                    }
                    // The address is accepted if its Base58Check decoding is a valid address, or
                    // if getAddressType classifies it as ZTRON.
                    boolean isValid = StringTronUtil.isAddressValid(StringTronUtil.decodeFromBase58Check(address)) ||
                            StringTronUtil.getAddressType(address) == StringTronUtil.TronAddress.ZTRON;
                    if (!isValid) {
                        addAddressBookDialog.showOrHideNameError(true, mView.getIContext().getString(R.string.address_error));
                        return;
                    }
                    if (isValid) {
                        mView.runOnBackgroundThread(() -> {
                            try {
                                // The duplicate-name check runs before the count limit, on a
                                // background thread. Both failures show an inline error and leave
                                // the dialog open for correction.
                                if (AddressController.getInstance(mView.getIContext()).isNameExist(addressName)) {
                                    mView.runOnUIThread(() -> addAddressBookDialog.showOrHideNameError(true, mView.getIContext().getString(R.string.name_exists)));
                                    return;
                                }
                                if (AddressController.getInstance(mView.getIContext()).isAddressCountMax()) {
                                    mView.runOnUIThread(() -> addAddressBookDialog.showOrHideNameError(true, mView.getIContext().getString(R.string.address_no_add)));
                                    return;
                                }
                                AddressDao addressDao = new AddressDao();
                                addressDao.name = addressName;
                                addressDao.address = address;
                                // Rows added from this screen always get an empty description.
                                addressDao.description = "";
                                AddressController.getInstance(mView.getIContext()).insert(addressDao);
                                // On success, shows a toast, refreshes the view's add-to-book
                                // state and closes the dialog.
                                mView.runOnUIThread(() -> {
                                    mView.toast(mView.getIContext().getString(R.string.saved_successfully));
                                    mView.updateAddToAddressBook();
                                    if (addAddressBookDialog != null) {
                                        addAddressBookDialog.dismiss();
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A failed insert shows a failure toast and closes the dialog. The
                                // user is not asked to retry.
                                mView.runOnUIThread(() -> {
                                    try {
                                        mView.toast(mView.getIContext().getString(R.string.saved_failed));
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                    if (addAddressBookDialog != null) {
                                        addAddressBookDialog.dismiss();
                                    }
                                });
                            }
                        });
                    } else {
                        mView.toast(mView.getIContext().getString(R.string.saved_failed));
                        if (addAddressBookDialog != null) {
                            addAddressBookDialog.dismiss();
                        }
                    }
                });
        addAddressBookDialog.show();
    }

    /**
     * Called from the onStart background task.
     */
    private Protocol.Account getAccount(byte[] address) throws ConnectErrorException {
        try {
            return TronAPI.queryAccount(address, false);
        } catch (ConnectErrorException e) {
            e.printStackTrace();
            // Rethrows a new exception with only the message, so the original stack trace survives
            // only in the printed output.
            throw new ConnectErrorException(e.getMessage());
        }
    }
}
