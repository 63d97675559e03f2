/*
 * start turns a TokenBean into extras: a kind string, a title, the bean as JSON and a TRX price.
 * processData reads these back, or builds the bean from a TRC20Output, puts the header fragment in
 * place and makes three lists, each with its own adapter. load fetches one page of history, plus
 * the frozen total for TRX, on a background thread. It then splits that same list into three pages
 * by the wallet's address and gives the frozen total to the header. Pull to refresh runs load
 * again, and the transfer and receive buttons open other screens.
 */
package com.velrarex.wallet.business.tabassets.transfer;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.transfer.transferinner.TransferActivity;
import com.velrarex.wallet.business.tabassets.receive.ReceiveActivity;
import com.velrarex.wallet.adapter.ViewsPagerAdapter;
import com.velrarex.wallet.adapter.token.TokenDetailContentAdapter;
import com.velrarex.wallet.adapter.token.TrxTransferAdapter;
import com.velrarex.wallet.bean.token.TRC20Output;
import com.velrarex.wallet.bean.token.TokenBean;
import com.velrarex.wallet.bean.token.TransactionHistoryBean;
import com.velrarex.wallet.business.shieldwallet.ShieldBlcokManager;
import com.velrarex.wallet.business.tabassets.assetshome.AssetsHomeModel;
import com.velrarex.wallet.business.tokendetail.TokenDetailHeaderFragment;
import com.velrarex.wallet.customview.CommonTabLayout;
import com.velrarex.wallet.customview.NoScrollViewPager;
import com.velrarex.wallet.customview.ptr.PtrDefaultHandler;
import com.velrarex.wallet.customview.ptr.PtrFrameLayout;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayout;
import com.velrarex.wallet.net.HttpAPI;
import com.velrarex.wallet.utils.GsonUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.velrarex.net.SpAPI;
import org.velrarex.net.TronAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.protos.Protocol;
import org.velrarex.walletserver.StringTronUtil;

import rx.Observable;

/**
 * A token of the selected wallet: its header (balance, price, frozen TRX) and its transfers from the
 * backend, all of them, sent or received (pull to refresh). The token comes as a TokenBean, or as a
 * TRC20Output (extra "TRC20"); "isTRX" says its kind: M_TRX, M_TRC10, M_TRC20 or M_TRZ.
 */
public class TokenDetailActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    /**
     * A single request of at most 50 transfers is made, and the sent and received pages are
     * filtered from those 50. Each of them can therefore show fewer than 50 even when more exist.
     */
    private static final int PAGE_SIZE = 50;

    @BindView(R.id.ll_bottom_bar)
    LinearLayout mBottomBarLayout;
    @BindView(R.id.ll_market)
    LinearLayout mMarketLayout;
    @BindView(R.id.ll_menu_line1)
    View mMenuLine1;
    @BindView(R.id.ll_menu_line2)
    View mMenuLine2;
    @BindView(R.id.ll_transfer2)
    View mTransferView;
    @BindView(R.id.ll_receive2)
    View mReceiveView;
    @BindView(R.id.ll_deposit)
    LinearLayout llDeposit;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.pull_to_refresh)
    PtrHTFrameLayout ptrView;
    @BindView(R.id.progress_view)
    ImageView progressView;
    @BindView(R.id.xTablayout)
    CommonTabLayout xTablayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    @BindView(R.id.rc_list)
    CoordinatorLayout nestedLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.content_root)
    View contentRootView;

    private TokenBean token;
    private String tokenKind;
    private TokenDetailHeaderFragment header;
    /**
     * Written on the background thread inside load and read in the main-thread success callback;
     * volatile makes the write visible there.
     */
    private volatile long frozen;
    /**
     * Indexes 0, 1 and 2 follow the tabs all, sent and received, and the filter in load depends on
     * that order.
     */
    private final List<BaseQuickAdapter<TransactionHistoryBean, ?>> adapters = new ArrayList<>();

    public static void start(Context context, TokenBean token) {
        start(context, token, SpAPI.THIS.getPrice());
    }

    /** price: the TRX price in the chosen currency. */
    public static void start(Context context, TokenBean token, double price) {
        Intent intent = new Intent(context, TokenDetailActivity.class);
        // The token id from ShieldBlcokManager is turned into text and compared with the bean's
        // id. After the type 0 check, a match makes the kind M_TRZ whatever the bean's type is.
        boolean trz = ("" + ShieldBlcokManager.newInstance().getTokenId()).equals(token.id);
        intent.putExtra("isTRX", token.type == 0 ? "M_TRX" : trz ? "M_TRZ" : token.type == 2 ? "M_TRC20" : "M_TRC10");
        // The title is "TRX" for type 0, otherwise shortName, falling back to name when shortName
        // is empty.
        intent.putExtra("TITLE", token.type == 0 ? "TRX" : StringTronUtil.isEmpty(token.shortName) ? token.name : token.shortName);
        intent.putExtra("TOKEN", GsonUtils.toGsonString(token));
        intent.putExtra("PRICE", price);
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_token_detail, 1);
    }

    @Override
    protected void processData() {
        Intent intent = getIntent();
        tokenKind = intent.getStringExtra("isTRX");
        TRC20Output trc20 = (TRC20Output) intent.getSerializableExtra("TRC20");
        // When a TRC20Output extra is present, it replaces the TOKEN extra. The "isTRX" extra is
        // still needed either way, because tokenKind is used below.
        token = trc20 == null ? new Gson().fromJson(intent.getStringExtra("TOKEN"), TokenBean.class) : fromTrc20(trc20);
        setHeaderBar(intent.getStringExtra("TITLE"));
        // Drops the first two characters of the kind, so "M_TRC20" shows as "TRC20". A kind
        // shorter than two characters would throw here.
        tvType.setText(tokenKind.substring(2));
        mMarketLayout.setVisibility(View.GONE);
        llDeposit.setVisibility(View.GONE);
        mMenuLine2.setVisibility(View.GONE);
        header = TokenDetailHeaderFragment.newInstance(GsonUtils.toGsonString(token), tokenKind,
                intent.getDoubleExtra("PRICE", SpAPI.THIS.getPrice()));
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_header, header).commit();

        List<View> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            RecyclerView list = new RecyclerView(this);
            list.setLayoutManager(new LinearLayoutManager(this));
            // TRX lists use TrxTransferAdapter. Every other kind gets a TokenDetailContentAdapter
            // that is told its page index i.
            BaseQuickAdapter<TransactionHistoryBean, ?> adapter = "M_TRX".equals(tokenKind) ? new TrxTransferAdapter(new ArrayList<>())
                    : new TokenDetailContentAdapter(token, new ArrayList<>(), 0, tokenKind, this, i);
            adapter.bindToRecyclerView(list);
            adapters.add(adapter);
            pages.add(list);
        }
        // The titles are in the same order as the pages; selecting a tab only moves the pager.
        List<String> titles = Arrays.asList(getString(R.string.all), getString(R.string.transfer_out), getString(R.string.transfer_in));
        vpContent.setAdapter(new ViewsPagerAdapter(pages, titles));
        xTablayout.setTabData(titles);
        xTablayout.setOnTabSelectListener(new CommonTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        ptrView.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                load();
            }
        });
        load();
    }

    /**
     * Copies a TRC20Output into a type-2 TokenBean, with both id and contractAddress set to the
     * contract. price_trx is divided by 1e6 and a null gives 0. The balance is the amount scaled
     * by the token's decimals and parsed back to a double, and trxCount is balance times price.
     * For example, price_trx 250000 gives a price of 0.25, so a balance of 40 gives a trxCount of
     * 10.
     */
    private static TokenBean fromTrc20(TRC20Output out) {
        TokenBean t = new TokenBean();
        t.type = 2;
        t.id = out.contract_address;
        t.contractAddress = out.contract_address;
        t.name = out.name;
        t.shortName = out.symbol;
        t.logoUrl = out.icon_url;
        t.precision = out.decimals;
        t.price = out.price_trx == null ? 0 : out.price_trx / 1e6;
        t.balanceStr = AssetsHomeModel.scale(BigInteger.valueOf(out.amount), out.decimals).toPlainString();
        t.balance = Double.parseDouble(t.balanceStr);
        t.trxCount = t.balance * t.price;
        return t;
    }

    /** Reads the transfers (and, for TRX, the TRX frozen) and shows them. */
    private void load() {
        String address = WalletUtils.getSelectedWallet().getAddress();
        progressView.setVisibility(View.VISIBLE);
        mPresenter.mRxManager.add(Observable.fromCallable(() -> {
            List<TransactionHistoryBean> history = IRequest.getAPI(HttpAPI.class).getTransferHistory(address,
                    "M_TRX".equals(tokenKind) ? "TRX" : AssetsHomeModel.key(token), 0, PAGE_SIZE).toBlocking().first();
            // Reset on every load so a refresh does not add to the previous total. Only TRX adds
            // to it: each entry of the frozen list plus the balance frozen for energy.
            frozen = 0;
            if ("M_TRX".equals(tokenKind)) {
                Protocol.Account account = TronAPI.queryAccount(StringTronUtil.decodeFromBase58Check(address), false);
                for (Protocol.Account.Frozen f : account.getFrozenList()) {
                    frozen += f.getFrozenBalance();
                }
                frozen += account.getAccountResource().getFrozenBalanceForEnergy().getFrozenBalance();
            }
            return history;
        }).compose(RxSchedulers.<List<TransactionHistoryBean>, List<TransactionHistoryBean>>io_main()).subscribe(history -> {
            for (int i = 0; i < adapters.size(); i++) {
                List<TransactionHistoryBean> page = new ArrayList<>();
                for (TransactionHistoryBean h : history) {
                    // Page 0 keeps every row, page 1 only rows sent from the wallet, page 2 only
                    // rows sent to it. A transfer to itself appears on both pages 1 and 2.
                    if (i == 0 || address.equals(i == 1 ? h.from : h.to)) {
                        page.add(h);
                    }
                }
                // The content adapter also gets the row count, kind and page index with the data;
                // the TRX adapter only gets the new list.
                if (adapters.get(i) instanceof TokenDetailContentAdapter) {
                    ((TokenDetailContentAdapter) adapters.get(i)).notifyData(page, page.size(), tokenKind, i);
                } else {
                    adapters.get(i).setNewData(page);
                }
            }
            // Sent for every kind; it stays 0 for anything but TRX.
            header.setFrozen(frozen);
            progressView.setVisibility(View.GONE);
            ptrView.refreshComplete();
        }, e -> {
            progressView.setVisibility(View.GONE);
            ptrView.refreshComplete();
            toast(e.getMessage());
        }));
    }

    /** Transfer sends this token (TRX without one); receive shows the wallet's address. */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_transfer2) {
            // TRX is sent with a null token; every other kind passes this screen's bean.
            TransferActivity.start(this, "M_TRX".equals(tokenKind) ? null : token);
        } else if (view.getId() == R.id.ll_receive2) {
            ReceiveActivity.start(this);
        }
    }
}
