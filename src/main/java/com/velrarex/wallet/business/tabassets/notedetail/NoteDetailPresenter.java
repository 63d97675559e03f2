/*
 * Loads the current shield wallet's notes from the local note-transaction store, drops those
 * marked spent, and shows the rest in a vertical list with load-more paging. setUp must run first:
 * it resolves the wallet from the view's name, builds the adapter and the load-more listener, and
 * does the first load synchronously. getData and onRefresh reload on a background thread and hand
 * the new list to the adapter. When the current chain is not "MainChain", both load paths produce
 * an empty list. allStart and allTotal are set to the loaded size after each load and are compared
 * when the list asks for more.
 */
package com.velrarex.wallet.business.tabassets.notedetail;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arasthel.asyncjob.AsyncJob;
import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.NoteDetailAdapter;
import com.velrarex.wallet.customview.RecyclerViewUtil;
import com.velrarex.wallet.db.Controller.ShieldTokenNoteTxController;
import com.velrarex.wallet.db.bean.ShieldTokenNoteTxBean;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.velrarex.net.SpAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.ShieldWallet;

public class NoteDetailPresenter extends NoteDetailContract.Presenter implements ICallback<ShieldTokenNoteTxBean> {

    private int limit = 20;//每次加载20条
    /**
     * Paging cursor: each load sets it to the number of unspent notes, onRefresh sets it to 0, and
     * onLoadMore advances it by limit.
     */
    private int allStart;
    /**
     * Number of unspent notes from the last load; onLoadMore stops once allStart reaches it.
     */
    private int allTotal;
    private NoteDetailAdapter adapter;
    private RecyclerViewUtil recyclerViewUtil;
    /**
     * Replaced rather than changed in place on each load; the adapter gets the setUp instance, and
     * later loads pass their new list through setNewData.
     */
    private List<ShieldTokenNoteTxBean> list = new ArrayList<>();
    private String shieldWalletName;
    private ShieldWallet shieldWallet;

    @Override
    public void getData() {
        mView.showLoading(mView.getIContext().getString(R.string.loading));
        // The note query runs off the main thread, and only the view updates are posted back to
        // it. This needs setUp to have run first, because it sets shieldWallet.
        AsyncJob.doInBackground(new AsyncJob.OnBackgroundJob() {
            @Override
            public void doOnBackground() {
                // On any chain other than "MainChain" no notes are queried and the list is left
                // empty.
                if (!SpAPI.THIS.getCurrentChainName().equals("MainChain")) {
                    list = new ArrayList<>();
                } else {
                    // Uses the unused-notes query, while setUp uses the all-notes query; both then
                    // drop notes flagged as spent.
                    list = ShieldTokenNoteTxController.getInstance(mView.getIContext()).searchAllUnusedByAddress(shieldWallet.getAddress());
                    Iterator<ShieldTokenNoteTxBean> iterator = list.iterator();
                    // Removal goes through the iterator so the list can shrink while it is walked;
                    // removing inside a for-each would throw ConcurrentModificationException.
                    while (iterator.hasNext()) {
                        ShieldTokenNoteTxBean next = iterator.next();
                        if (next.getIs_spend()) {
                            iterator.remove();
                        }
                    }

                }

                // Both counters end equal, e.g. 12 unspent notes give allStart = allTotal = 12.
                allStart = list.size();
                allTotal = list.size();

                AsyncJob.doOnMainThread(new AsyncJob.OnMainThreadJob() {
                    @Override
                    public void doInUIThread() {
                        // Runs on the main thread and relies on the adapter already built by
                        // setUp.
                        mView.dismissLoading();
                        adapter.setNewData(list);
                    }
                });
            }
        });

    }

    @Override
    public void setUp() {
        shieldWalletName = mView.getWalletName();
        // The cast means a wallet of any other type under this name throws ClassCastException
        // here.
        shieldWallet = (ShieldWallet) WalletUtils.getWallet(shieldWalletName);
        if (!SpAPI.THIS.getCurrentChainName().equals("MainChain")) {
            list = new ArrayList<>();
        } else {
            try {
                // A query failure is reported to Sentry and an empty list is shown, so setUp still
                // builds the list view.
                list = ShieldTokenNoteTxController.getInstance(mView.getIContext()).searchAllByAddress(shieldWallet.getAddress());
            } catch (Exception e) {
                Sentry.capture(e);
                list = new ArrayList<>();
            }
            Iterator<ShieldTokenNoteTxBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                ShieldTokenNoteTxBean next = iterator.next();
                if (next.getIs_spend()) {
                    iterator.remove();
                }
            }
        }

        allStart = list.size();
        allTotal = list.size();

        mView.getRcList().setLayoutManager(new LinearLayoutManager(mView.getIContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter holds this list instance together with the wallet and the view's balance.
        adapter = new NoteDetailAdapter(mView.getIContext(), shieldWallet, list, mView.getWalletBalance());
        mView.getRcList().setAdapter(adapter);

        recyclerViewUtil = new RecyclerViewUtil(mView.getRcList());
        recyclerViewUtil.setRecyclerViewLoadMoreListener(new RecyclerViewUtil.RecyclerViewLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Load-more is switched off on every call, so later scroll triggers do nothing
                // until onRefresh turns it back on.
                recyclerViewUtil.setLoadMoreEnable(false);
                // With 20 unspent notes, allStart and allTotal are both 20 after a load, so this
                // shows the already_down_note toast and returns without reloading.
                if (allStart >= allTotal) {
                    try {
                        // A failing toast is only printed, so the listener never throws from here.
                        mView.toastAsBottom(R.string.already_down_note);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }

                // Advances by limit, e.g. from 0 to 20; getData then sets it to the loaded size
                // again.
                allStart += limit;
                getData();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });

    }

    @Override
    protected void onStart() {
    }

    /**
     * Resets paging, re-enables load-more and reloads. Fails if setUp has not created
     * recyclerViewUtil.
     */
    @Override
    public void onRefresh(String url) {
        allStart = 0;
        recyclerViewUtil.setLoadMoreEnable(true);
        getData();
    }

    @Override
    public void onFailure(String s, String msg) {
    }

    @Override
    public void onResponse(String url, ShieldTokenNoteTxBean bean) {
    }
}
