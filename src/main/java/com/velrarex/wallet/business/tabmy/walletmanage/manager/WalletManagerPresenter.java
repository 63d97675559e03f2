/*
 * Runs the wallet-management screen. setUp must run first: addData fills the wallet list (public
 * or shielded, by mode) and an address-to-type list for the server, then the card-stack list, the
 * expanded list and the position indicator are built over that list. getData fills blanceList,
 * keyed by address, from three sources: shield notes read on a background thread, the local cache,
 * and a server request that is retried after failures. Tapping a card stores the selected wallet,
 * broadcasts it and usually closes the screen. A socket listener counts deals still waiting to be
 * signed.
 */
package com.velrarex.wallet.business.tabmy.walletmanage.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.ISubscriber;
import com.velrarex.tron_base.frame.utils.AppContextUtil;
import com.velrarex.tron_base.frame.utils.LogUtils;
import com.velrarex.tron_base.frame.utils.RxBus;
import com.velrarex.tron_base.frame.utils.RxManager;
import com.velrarex.tron_base.frame.view.IToast;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.IndicatorAdapter;
import com.velrarex.wallet.adapter.RecyclerItemClickListener;
import com.velrarex.wallet.adapter.user.ManagerWallet2Adapter;
import com.velrarex.wallet.adapter.user.ManagerWalletAdapter;
import com.velrarex.wallet.adapter.user.WalletManagerItemClickListener;
import com.velrarex.wallet.bean.AccountBlanceOutput;
import com.velrarex.wallet.bean.DealSignOutput;
import com.velrarex.wallet.business.shieldwallet.ShieldBlcokManager;
import com.velrarex.wallet.config.Event;
import com.velrarex.wallet.customview.cardstackview.CardStackLayoutManager;
import com.velrarex.wallet.customview.cardstackview.CardStackListener;
import com.velrarex.wallet.customview.cardstackview.CardStackView;
import com.velrarex.wallet.customview.cardstackview.Direction;
import com.velrarex.wallet.customview.cardstackview.StackFrom;
import com.velrarex.wallet.db.Controller.ShieldTokenNoteTxController;
import com.velrarex.wallet.db.Controller.TRXAccountBalanceController;
import com.velrarex.wallet.db.bean.ShieldTokenNoteTxBean;
import com.velrarex.wallet.net.SocketManager;
import com.velrarex.wallet.utils.ColorUtils;
import com.velrarex.wallet.utils.DensityUtils;
import com.velrarex.wallet.utils.UIUtils;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;

import org.velrarex.net.SpAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.Wallet;

public class WalletManagerPresenter extends WalletManagerContract.Presenter implements
    ICallback<AccountBlanceOutput>, CardStackListener {

    /**
     * Sorted in addAdapter; every adapter, indicator and position field in this class indexes into
     * this list in that sorted order.
     */
    private ArrayList<Wallet> walletLists;
    /**
     * One single-key map per public wallet, address to type code, serialized as the request body;
     * stays empty in shield-manage mode.
     */
    private ArrayList<Map<String, Integer>> walletListsAddress;
    private Gson gson;
    private Handler handler;
    private ManagerWalletAdapter managerWalletAdapter;
    private ManagerWallet2Adapter managerWallet2Adapter;
    private IndicatorAdapter indicatorAdapter;
    private CardStackLayoutManager manager;
    private WalletSocketListener socketListener;
    /**
     * Balances keyed by wallet address; shield, cached and server results all write here, and a
     * later write for the same address replaces the earlier one.
     */
    private Map<String, AccountBlanceOutput.DataBean.BalanceListBean> blanceList = new HashMap<>();
    /**
     * Total shown in the assets header; set from the server total or the cached total.
     */
    private double total;
    /**
     * While false, updateUI records a position but leaves the shown wallet unchanged, and
     * onCardAppeared resets cardCurrentPos to 0.
     */
    public boolean canUpdate = true;
    /**
     * Persisted under KEY_ASSET_STATUS in the KEY_SP preferences and reloaded in addAdapter.
     */
    private boolean mIsHidden = false;
    private boolean isNile;
    private Wallet cardCurrentWallet;
    private int cardCurrentPos;
    private int walletSelectedPos;
    private static final String KEY_SP = "asset_status";
    private static final String KEY_ASSET_STATUS = "key_asset_status";
    private static final int DEFAULT_RETRY_COUNT = 3;
    /**
     * Created in getData, so onFailure relies on getData having run first.
     */
    private AtomicInteger retry;
    /**
     * Built once per getData and reused unchanged by every retry.
     */
    private RequestBody body;
    /**
     * Set only by the socket listener's open and failure callbacks.
     */
    private boolean hasSocketConnect;

    @Override
    protected void onStart() {
        // Needed by getData for the request body and by setDealSignCount for parsing.
        gson = new Gson();
        cardCurrentPos = 0;
        // The no-argument Handler binds to the Looper of the thread calling onStart, so every
        // delayed task below runs on that thread.
        handler = new Handler();
    }

    @Override
    public void getData() {
        // With no public addresses, for example in shield-manage mode where addData adds none,
        // nothing is requested: only the shield balances are read from the local notes. The
        // loading view is dismissed after one second.
        if (walletListsAddress.size() == 0) {
            getShieldBalance();
            handler.postDelayed(() -> {
                if (mView != null) {
                    mView.dismissLoading();
                }
            }, 1000);
            return;
        }
        // Shield and cached balances load in the background while the server request is in flight,
        // so the cards show values before the response arrives.
        getShieldBalance();
        getLocalWalletBalance();
        // Each getData resets the retries, so a manual reload from the loading view gets the full
        // count again.
        retry = new AtomicInteger(DEFAULT_RETRY_COUNT);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(walletListsAddress));

        // The selected public wallet's address is sent with the body; the subscriber reports back
        // here under tag "0".
        String mainAddress = WalletUtils.getSelectedPublicWallet().getAddress();
        mRxManager.add(
                mModel.getAccountInfosList(mainAddress, body)
                        .subscribe(new ISubscriber<>(this, "0")));
    }

    /**
     * 获取隐私钱包金额
     */
    private void getShieldBalance() {
        mView.runOnBackgroundThread(() -> {
            boolean isUpdate = false;
            // Only shielded wallets are handled; public ones are skipped and get their balance
            // from the cache or the server.
            for (int index = 0; index < walletLists.size(); index++) {
                Wallet wallet = walletLists.get(index);
                if (!wallet.isShieldedWallet()) {
                    continue;
                }
                List<ShieldTokenNoteTxBean> list = ShieldTokenNoteTxController
                        .getInstance(AppContextUtil.getContext())
                        .searchAllByAddress(wallet.getAddress());

                long balance = 0;

                for (ShieldTokenNoteTxBean shieldTokenNoteTxBean : list) {
                    // Spent notes are left out, so the balance is the sum of the values of unspent
                    // notes only.
                    if (shieldTokenNoteTxBean.getIs_spend()) {
                        continue;
                    }
                    balance += shieldTokenNoteTxBean.getValue();
                }

                // Raw units are scaled by 10 to the manager's precision; with a precision of 6, a
                // sum of 1500000 would give 1.5.
                double amount = balance / Math
                        .pow(10, ShieldBlcokManager.newInstance().getSixIntPrecision());

                AccountBlanceOutput.DataBean.BalanceListBean balanceListBean = new AccountBlanceOutput.DataBean.BalanceListBean();
                balanceListBean.setAddress(wallet.getAddress());
                balanceListBean.setAddressType(0);
                balanceListBean.setBalance(amount);
                // Replaces any earlier entry for this address, including one from the cache.
                blanceList.put(wallet.getAddress(), balanceListBean);
                isUpdate = true;
            }
            // The adapters are refreshed only when at least one shielded wallet was found, and
            // only on the UI thread.
            if (isUpdate) {
                mView.runOnUIThread(() -> updateAdapter());
            }
        });
    }

    @Override
    public void onResponse(String tag, AccountBlanceOutput response) {
        // An error code or an empty balance list counts as a failure: the failed-load state and
        // the retries of onFailure.
        if (response == null || response.getCode() != 0 || response.getData() == null
            || response.getData().getBalanceList() == null
            || response.getData().getBalanceList().size() == 0) {
            onFailure(tag, response == null ? null : response.getMessage());
            return;
        }
        // A total of zero keeps the previous value, so a cached total is not overwritten by zero.
        double totalBalance = response.getData().getTotalBalance();
        if (totalBalance != 0) {
            total = totalBalance;
        }
        for (AccountBlanceOutput.DataBean.BalanceListBean item : response.getData()
            .getBalanceList()) {
            blanceList.put(item.getAddress(), item);
        }
        // Marks the card list as loaded and keeps it on the card currently in front.
        updateAdapterLoadingState(true, cardCurrentPos);
        updateAdapter2();
        // A zero delay still defers the header and indicator update to a later turn of the
        // handler's queue, after the adapter refresh above.
        handler.postDelayed(() -> {
            updateUI(cardCurrentPos);
            indicatorAdapter.notifyPosition(cardCurrentPos);
        }, 0);
        mView.updateAssets(total, mIsHidden);
        mView.updateLoadState(true);
        // Loading is hidden only after one second, matching the no-address path in getData.
        handler.postDelayed(() -> {
            mView.dismissLoading();
        }, 1000);
        // Stores the server's balance list through the account-balance controller.
        TRXAccountBalanceController.getInstance(AppContextUtil.getContext())
            .insertMultObject(response.getData().getBalanceList());
    }

    @Override
    public void onFailure(String type, String error) {
        LogUtils.i("onResponse", "onFailure" + error);
        // getAndDecrement returns the old value, so the failed-load state is shown only on the
        // first failure after getData, when the counter still holds 3.
        if (retry.getAndDecrement() == DEFAULT_RETRY_COUNT) {
            mView.dismissLoading();
            mView.updateLoadState(false);
            updateAdapterLoadingState(false, cardCurrentPos);
            if (managerWalletAdapter != null) {
                // Payload 999 requests a partial rebind of the front card instead of a full
                // redraw.
                managerWalletAdapter.notifyItemChanged(cardCurrentPos, 999);
            }

        }
        // The counter is checked after the decrement: failures leave 2, 1, then 0, and each of
        // these schedules another request; the fourth failure leaves -1 and stops. That makes at
        // most four requests per getData.
        if (retry.get() >= 0) {
            handler.postDelayed(() -> {
                String mainAddress = WalletUtils.getSelectedPublicWallet().getAddress();
                mRxManager.add(
                        mModel.getAccountInfosList(mainAddress, body)
                                .subscribe(new ISubscriber<>(this, "0")));
            }, 1000);
        }
    }

    private void updateAdapterLoadingState(boolean isSuccess, int pos) {
        if (managerWalletAdapter != null) {
            managerWalletAdapter.updateLoadingState(isSuccess);
            // Resetting the loading state can change the layout, so the card list is scrolled back
            // to the given position.
            mView.getRcListRetract().scrollToPosition(pos);
        }
    }

    @Override
    public void setUp() {
        // Must run first: the visible count, the analytics value and the adapters all read
        // walletLists.
        addData();
        socketListener = new WalletSocketListener();
        gson = new Gson();
        manager = new CardStackLayoutManager(mView.getIContext(), this);
        manager.setStackFrom(StackFrom.BottomAndRight);
        manager.setCanScrollHorizontal(false);
        manager.setCanScrollVertical(true);
        // One wallet shows one card and cannot be scrolled; two show two; three or more, and also
        // zero, show three.
        if (walletLists.size() == 1) {
            manager.setVisibleCount(1);
            manager.setCanScrollVertical(false);
        } else if (walletLists.size() == 2) {
            manager.setVisibleCount(2);
        } else {
            manager.setVisibleCount(3);
        }

        // A failure to log the wallet count is reported to Sentry and does not stop setup.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("value", String.valueOf(walletLists.size()));
            FirebaseAnalytics.getInstance(mView.getIContext())
                    .logEvent("Wallet_Number", bundle);
        }catch (Exception e){
            Sentry.capture(e);
            e.printStackTrace();
        }

        // Each card behind the front one is offset by 5 dp.
        manager.setTranslationInterval(DensityUtils.dp2px(mView.getIContext(), 5));
        manager.setDirections(Direction.VERTICAL);
        mView.getRcListRetract().setLayoutManager(manager);
        mView.getRcListOpen()
            .setLayoutManager(new LinearLayoutManager(mView.getIContext(), RecyclerView.VERTICAL, false));
        mView.getIndicator()
            .setLayoutManager(new LinearLayoutManager(mView.getIContext(), RecyclerView.VERTICAL, false));
        // A change duration of zero lets the 999-payload rebinds redraw at once, without a
        // cross-fade.
        mView.getRcListRetract().getItemAnimator().setChangeDuration(0);

        addAdapter();

        // Both lists share one listener factory; only the card stack gets extra wrapping of
        // positions.
        mView.getRcListOpen().addOnItemTouchListener(addAdapterListener(mView.getRcListOpen()));
        mView.getRcListRetract()
            .addOnItemTouchListener(addAdapterListener(mView.getRcListRetract()));
    }

    private RecyclerItemClickListener addAdapterListener(RecyclerView rcview) {
        return new WalletManagerItemClickListener(mView.getIContext(), rcview,
            new RecyclerItemClickListener.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    if (position < 0) {
                        // Negative positions are wrapped once: with 4 wallets, -1 becomes 3. This
                        // only works down to minus the list size.
                        position = (position + walletLists.size()) % walletLists.size();
                    }
                    if (rcview instanceof CardStackView) {
                        // The card stack can report positions past the end; with 4 wallets, 6
                        // becomes 2.
                        if (position >= walletLists.size()) {
                            position = position % walletLists.size();
                        }
                    }
                    clickCard(position, true, true);
                }

                @Override
                public void onLongItemClick(View view, int position) {

                }
            }) {
            @Override
            public void onInnerViewClicked(View view, int position) {
                // The copy button uses the wrapped index, while the asset toggle passes the raw
                // position on for scrolling.
                int walletPos = position % walletLists.size();
                if (view.getId() == R.id.asset_status) {
                    switchAssetStatus(!mIsHidden, position);
                } else if (view.getId() == R.id.iv_copy) {
                    view.setSelected(true);
                    UIUtils.copy(walletLists.get(walletPos).getAddress());
                    mView.toast(
                        mView.getIContext().getString(R.string.already_copy));
                } else if (view.getId() == R.id.rl_loading) {
                    // Tapping the loading view starts a full reload, with a fresh retry count.
                    getData();
                }
            }
        };
    }

    private void clickCard(final int position, boolean isUpdateWallet, boolean isUpdateUI) {
        int pos = position;
        // Out-of-range positions are wrapped: with 3 wallets, 5 becomes (5+3)%3 = 2.
        if (pos < 0 || pos >= walletLists.size()) {
            pos = (pos + walletLists.size()) % walletLists.size();
        }
        Wallet wallet = walletLists.get(pos);
        scrollTo(pos);
        walletSelectedPos = pos;
        // Shield mode stores and broadcasts the selected shielded wallet; otherwise the public
        // selection is used.
        if (mView.isShieldManage()) {
            WalletUtils.setSelectedShieldWallet(wallet.getWalletName());
            RxBus.getInstance().post(Event.SELECTEDSHIELDWALLET, wallet.getWalletName());
        } else {
            WalletUtils.setSelectedWallet(wallet.getWalletName());
            RxBus.getInstance().post(Event.SELECTEDWALLET, wallet.getWalletName());
        }
        // The cold-wallet selection is updated in both modes.
        SpAPI.THIS.setColdWalletSelected(wallet.getWalletName());

        managerWalletAdapter.notifyData();
        managerWallet2Adapter.notifyData();

        // After 100 ms, once the scroll has settled, the selected card is made fully opaque and
        // the header is pointed at it.
        handler.postDelayed(() -> {
            View clickView = manager.findViewByPosition(walletSelectedPos);
            if (clickView != null) {
                clickView.setAlpha(1);
            }
            updateUI(walletSelectedPos);
        }, 100);


        mRxManager.post(Event.RESET_TAB, "111");

        // The screen closes unless it is in shield-manage mode on a non-cold wallet; in that case
        // a toast is shown and the screen stays open.
        if (!mView.isShieldManage() || (mView.isShieldManage() && SpAPI.THIS.isCold())) {
            mView.exit();

        } else {
            IToast.getIToast().show(R.string.dappz_5);
        }
    }

    @Override
    public void addAdapter() {
        // With no wallets, no adapter is created, so the adapter fields stay null.
        if (walletLists.size() == 0) {
            return;
        }
        // Uses Wallet's natural ordering; colors and positions are assigned only after sorting, so
        // all views agree.
        Collections.sort(walletLists);
        ColorUtils.THIS.assigned(walletLists);

        // Read before the adapters are created, so they start in the stored hidden state.
        mIsHidden = getAssetStatus();

        // The first call creates and attaches each adapter; later calls only push the current
        // wallets and balances into them.
        if (managerWalletAdapter == null) {
            managerWalletAdapter = new ManagerWalletAdapter(walletLists, null,
                mView.getIContext(), mView.isShieldManage(), mIsHidden);
            mView.getRcListRetract().setAdapter(managerWalletAdapter);
        } else {
            managerWalletAdapter.notifyData(walletLists, blanceList);
        }
        if (managerWallet2Adapter == null) {

            managerWallet2Adapter = new ManagerWallet2Adapter(walletLists, null,
                mView.getIContext(), mView.isShieldManage(), mIsHidden);
            mView.getRcListOpen().setAdapter(managerWallet2Adapter);

        } else {
            managerWallet2Adapter.notifyData(walletLists, blanceList);
        }
        if (indicatorAdapter == null) {
            // The indicator is sized to the wallet count only when it is first created.
            indicatorAdapter = new IndicatorAdapter(walletLists.size());
            mView.getIndicator().setAdapter(indicatorAdapter);
        } else {
            indicatorAdapter.notifyPosition(cardCurrentPos);
        }
        // Sets walletSelectedPos and cardCurrentPos from the stored selection before the delayed
        // update below reads them.
        getSelectedPos();
        // After 200 ms the indicator and the header follow the stored selection.
        handler.postDelayed(() -> {
            indicatorAdapter.notifyPosition(walletSelectedPos);
            updateUI(walletSelectedPos);
        }, 200);
    }

    /**
     * 隐藏和显示资产 状态
     */
    @Override
    protected void switchAssetStatus(boolean hiddenStatus, int position) {
        // apply writes the preference asynchronously; getAssetStatus reads it back on the next
        // addAdapter.
        mView.getIContext().getSharedPreferences(KEY_SP, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_ASSET_STATUS, hiddenStatus).apply();
        mIsHidden = hiddenStatus;
        managerWalletAdapter.notifyHiddenStatus(hiddenStatus);
        managerWallet2Adapter.notifyHiddenStatus(mIsHidden);
        mView.getRcListRetract().scrollToPosition(position);
        mView.updateAssets(total, mIsHidden);
        // Lets other screens follow the hidden state.
        mRxManager.post(Event.ASSETS_HIDDEN, mIsHidden);
    }

    private boolean getAssetStatus() {
        return mView.getIContext().getSharedPreferences(KEY_SP, Context.MODE_PRIVATE)
            .getBoolean(KEY_ASSET_STATUS, false);
    }

    private void addData() {
        walletLists = new ArrayList<>();
        walletListsAddress = new ArrayList<>();
        List<String> nameLists;
        // The mode decides which list of names is read.
        if (mView.isShieldManage()) {
            nameLists = WalletUtils.getShieldWalletNames();
        } else {
            nameLists = WalletUtils.getPublicWalletNames();
        }
        for (String name : nameLists) {
            // Blank names and names without a stored wallet are skipped.
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            Wallet wallet = WalletUtils.getWallet(name);
            if (wallet == null) {
                continue;
            }
            // In shield-manage mode only shielded wallets are kept and no address map is built,
            // which sends getData down its no-address branch.
            if (mView.isShieldManage()) {
                if (wallet.isShieldedWallet()) {
                    walletLists.add(wallet);
                }
                continue;
            } else {
                // In public mode shielded wallets are dropped before the address map is built.
                if (!wallet.isShieldedWallet()) {
                    walletLists.add(wallet);
                }
                if (wallet.isShieldedWallet()) {
                    continue;
                }
            }
            // Create type -1 gives 3, 0 gives 1, and 1 to 3 give 2; any other value keeps 0.
            int type = 0;
            switch (wallet.getCreateType()) {
                case -1:
                    type = 3;
                    break;
                case 0:
                    type = 1;
                    break;
                case 1:
                case 2:
                case 3:
                    type = 2;
                    break;
            }
            // A new single-key map per wallet, so the body serializes as a JSON array of one-key
            // objects, address to type.
            Map<String, Integer> map = new HashMap<>();
            map.put(wallet.getAddress(), type);
            if (map.size() != 0) {
                walletListsAddress.add(map);
            }
        }
    }

    @Override
    int getScrollPos() {
        return walletSelectedPos;
    }

    @Override
    int getCardCurrentPos() {
        return cardCurrentPos;
    }

    @Override
    Wallet cardCurrentWallet() {
        return cardCurrentWallet;
    }

    @Override
    RxManager rx() {
        return mRxManager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data == null) {
            return;
        }
        // The result carries the renamed wallet's new name and its position in walletLists.
        String walletName = data.getStringExtra("wallet_data");
        int position = data.getIntExtra("wallet_data2", -1);
        // A missing or out-of-range position leaves everything unchanged.
        if (position < 0 || position >= walletLists.size()) {
            return;
        }

        // Blocks header updates while the adapters refresh and the list scrolls, so card callbacks
        // in between cannot show another wallet.
        canUpdate = false;
        walletLists.get(position).setWalletName(walletName);
        updateAdapter();

        scrollTo(position);

        // After 200 ms the updates are allowed again and the header shows the renamed wallet.
        handler.postDelayed(() -> {
            View clickView = manager.findViewByPosition(position);
            if (clickView != null) {
                clickView.setAlpha(1);
            }
            canUpdate = true;
            updateUI(position);
        }, 200);
    }

    private void updateAdapter() {
        if (managerWalletAdapter != null) {
            managerWalletAdapter.notifyData(walletLists, blanceList);
        }
        if (managerWallet2Adapter != null) {
            managerWallet2Adapter.notifyData(walletLists, blanceList);
        }
    }

    /**
     * Unlike updateAdapter, the card-stack adapter gets refreshData plus a partial rebind of the
     * front card instead of a full notifyData.
     */
    public void updateAdapter2() {
        if (managerWalletAdapter != null) {
            managerWalletAdapter.refreshData(walletLists, blanceList);
            managerWalletAdapter.notifyItemChanged(cardCurrentPos, 999);
        }
        if (managerWallet2Adapter != null) {
            managerWallet2Adapter.notifyData(walletLists, blanceList);
        }
    }


    // 获取已选择的位置  定位钱包 默认钱包位置
    public void getSelectedPos() {
        if (walletLists == null || walletLists.size() <= 0) {
            return;
        }

        String selWName;
        if (mView.isShieldManage()) {
            // The stored selection is read per mode; the comparison below needs it to be non-null.
            selWName = SpAPI.THIS.getSelectedShieldWallet();
        } else {
            selWName = SpAPI.THIS.getSelectedWallet();
        }
        for (int i = 0; i < walletLists.size(); i++) {
            // If no name matches, the earlier positions stay; if several match, the last one wins.
            if (selWName.equals(walletLists.get(i).getWalletName())) {
                walletSelectedPos = i;
                cardCurrentPos = i;
            }
        }
        scrollTo(walletSelectedPos);
    }


    private void scrollTo(int pos) {
        if (managerWalletAdapter != null) {
            // Posting defers the scroll until the RecyclerView has handled its pending layout;
            // nothing happens before the card adapter exists.
            mView.getRcListRetract().post(() -> {
                mView.getRcListRetract().scrollToPosition(pos);
            });
        }
    }


    @Override
    public void onCardDragging(Direction direction, float ratio) {
    }

    @Override
    public void onCardSwiped(Direction direction) {
    }

    @Override
    public void onCardRewound() {
    }

    @Override
    public void onCardCanceled() {
    }

    @Override
    public void onCardAppeared(View view, int position) {
        // Positions past the end are mapped back into range: with 3 wallets, position 4 becomes 1.
        if (indicatorAdapter != null && canUpdate) {
            int pos;
            if (position < walletLists.size()) {
                pos = position;
            } else {
                pos = position % walletLists.size();
            }
            indicatorAdapter.notifyPosition(pos);
            cardCurrentPos = pos;
        } else {
            cardCurrentPos = 0;
        }
        updateUI(cardCurrentPos);

        if (managerWalletAdapter == null) {
            return;
        }
        // A position that wraps back to the first wallet triggers a full adapter refresh;
        // otherwise only the front card is rebound.
        if (position >= walletLists.size() && cardCurrentPos == 0) {
            mView.getRcListRetract().post(() -> updateAdapter());
        } else {
            mView.getRcListRetract().post(() -> {
                managerWalletAdapter.notifyItemChanged(cardCurrentPos, 999);
            });
        }
    }

    @Override
    public void onCardDisappeared(View view, int position) {
    }

    private void updateUI(int pos) {
        // The position is always recorded, even while canUpdate blocks the header update.
        cardCurrentPos = pos;
        if (canUpdate) {
            cardCurrentWallet = walletLists.get(pos);
            // The balance is null for an address that has not been loaded yet.
            mView.updateWallet(cardCurrentWallet, blanceList.get(cardCurrentWallet.getAddress()));
        }
    }

    private void setDealSignCount(String json) {
        int waitSignCount = 0;
        if (!TextUtils.isEmpty(json)) {
            try {
                // Each entry with isSign equal to 0 counts as waiting; malformed JSON is reported
                // to Sentry and gives a count of 0.
                DealSignOutput.DataBeanX result = gson.fromJson(json, DealSignOutput.DataBeanX.class);
                if (result != null && result.data != null && result.data.size() > 0) {
                    for (int i = 0; i < result.data.size(); i++) {
                        if (result.data.get(i).isSign == 0) {
                            waitSignCount = waitSignCount + 1;
                        }
                    }
                }
            } catch (JsonSyntaxException e) {
                Sentry.capture(e);
                e.printStackTrace();
            }
        }

        int finalWaitSignCount = waitSignCount;
        // The socket callbacks call this off the UI thread, so the count is shown through
        // runOnUIThread.
        mView.runOnUIThread(
            () -> mView.updateWaitSignCount(finalWaitSignCount));
    }

    public class WalletSocketListener implements SocketManager.SocketListener {

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            // Empty text resets the waiting count to 0.
            if (!TextUtils.isEmpty(text.toString())) {
                setDealSignCount(text);
            } else {
                mView.runOnUIThread(() -> mView.updateWaitSignCount(0));
            }

        }

        @Override
        public void open(WebSocket webSocket, Response response) {
            hasSocketConnect = true;
        }


        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // On failure the count is cleared, and after 800 ms the assets header is redrawn with
            // the current total.
            hasSocketConnect = false;
            mView.runOnUIThread(() -> {
                mView.updateWaitSignCount(0);
                if (handler != null) {
                    handler.postDelayed(
                        () -> mView.updateAssets(total, mIsHidden),800);
                }
            });
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
        }


        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Both adapters are cleared and the listener is unregistered so socket messages no
            // longer reach this presenter; any exception here is only printed.
            if (managerWalletAdapter != null) {
                managerWalletAdapter.clear();
            }
            if (managerWallet2Adapter != null) {
                managerWallet2Adapter.clear();
            }

            if (socketListener != null) {
                SocketManager.getInstance().removeListener(socketListener);
                socketListener = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshNotNetSign(String key) {
        // Nothing is done for cold wallets or before updateUI has set cardCurrentWallet.
        if (SpAPI.THIS.isCold() || cardCurrentWallet == null) {
            return;
        }
        if (socketListener != null) {
            // The listener is removed before the socket is restarted, so it stays registered only
            // once.
            SocketManager.getInstance().removeListener(socketListener);
        }
        SocketManager.getInstance().start(key, 0, true).addListenter(socketListener);

    }

    @Override
    ArrayList<Wallet> getWallets() {
        return walletLists;
    }

    public void getLocalWalletBalance() {
        mView.runOnBackgroundThread(() -> {
            // The model reads cached balances for the same address list on a background thread.
            Map<String, AccountBlanceOutput.DataBean.BalanceListBean> localData = mModel
                .getLocalData(walletListsAddress);
            // Local data replaces the map only while nothing has been filled in yet, so cached
            // values never overwrite shield or server balances. The whole map reference is
            // swapped, not merged, on the UI thread, where the server's balances are put.
            mView.runOnUIThread(() -> {
                if ((blanceList == null || blanceList.size() == 0) && localData != null &&
                    localData.size() != 0) {
                    blanceList = localData;
                    // The cached total replaces the header total only in this case, when the map
                    // was still empty.
                    this.total = mModel.getTotalTRX();
                    updateAdapter();
                }
            });
        });
    }
}
