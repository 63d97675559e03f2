/*
 * Loads one collection's details and the wallet's tokens in it, then fills a single list.
 * processData points the list's adapter, pull-to-refresh and the retry button at load. load runs
 * both backend requests in order on a background thread and hands the item list back to the main
 * thread. The collection info is kept in the field info so the success callback can use it for the
 * title and the adapter. done is the one place that ends a load: it hides the spinner, ends the
 * refresh and shows or hides the no-network view.
 */
package com.velrarex.wallet.business.tabassets.nft;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.nft.NftTokenListAdapter;
import com.velrarex.wallet.bean.nft.NftItemInfo;
import com.velrarex.wallet.bean.nft.NftTypeInfo;
import com.velrarex.wallet.customview.NoNetView;
import com.velrarex.wallet.customview.ptr.PtrDefaultHandler;
import com.velrarex.wallet.customview.ptr.PtrFrameLayout;
import com.velrarex.wallet.net.HttpAPI;

import java.util.List;

import rx.Observable;

/**
 * The tokens a wallet holds of one NFT collection, under the collection's head, from the backend
 * (pull to refresh; a failed load offers a retry).
 */
public class NftTokenListActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    /**
     * Every load asks for offset 0 with this limit, so only the first 100 tokens are ever
     * requested.
     */
    private static final int LIMIT = 100;

    @BindView(R.id.root_rv)
    RecyclerView rootRv;
    @BindView(R.id.no_net_view)
    NoNetView noNetView;
    @BindView(R.id.rc_frame)
    PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    private final NftTokenListAdapter adapter = new NftTokenListAdapter();
    private NftTypeInfo info;

    /**
     * The wallet and contract travel as the extras "address" and "contract", which load reads back
     * from the intent on every call.
     */
    public static void start(Context context, String walletAddress, String contractAddress) {
        context.startActivity(new Intent(context, NftTokenListActivity.class)
                .putExtra("address", walletAddress).putExtra("contract", contractAddress));
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_nft_token_list, 1);
    }

    @Override
    protected void processData() {
        rootRv.setLayoutManager(new LinearLayoutManager(this));
        rootRv.setAdapter(adapter);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                load();
            }
        });
        noNetView.setOnReloadClickListener(v -> load());
        load();
    }

    private void load() {
        String address = getIntent().getStringExtra("address");
        String contract = getIntent().getStringExtra("contract");
        HttpAPI api = IRequest.getAPI(HttpAPI.class);
        ivLoading.setVisibility(View.VISIBLE);
        // Both calls block inside one callable, so the type info is fetched before the items. A
        // failure in either one goes to the error branch. The type info is stored in info here and
        // read in the success callback.
        mPresenter.mRxManager.add(Observable.fromCallable(() -> {
            info = api.getNftTypeInfo(contract).toBlocking().first();
            return api.getNftItems(address, contract, 0, LIMIT).toBlocking().first();
        }).compose(RxSchedulers.<List<NftItemInfo>, List<NftItemInfo>>io_main()).subscribe(items -> {
            // The title is set on every successful load, so a refresh also updates the
            // collection's full name.
            setHeaderBar(info.getFullName());
            adapter.notifyData(info, items);
            done(true);
        }, e -> done(false)));
    }

    /**
     * Runs on success and failure alike. With loaded false the no-network view stays visible, and
     * its reload button calls load again.
     */
    private void done(boolean loaded) {
        ivLoading.setVisibility(View.GONE);
        ptrFrameLayout.refreshComplete();
        noNetView.setVisibility(loaded ? View.GONE : View.VISIBLE);
    }
}
