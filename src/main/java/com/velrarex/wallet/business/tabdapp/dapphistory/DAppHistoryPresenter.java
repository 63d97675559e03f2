/*
 * Loads the selected wallet's DApp history into the view 20 entries at a time from the model's
 * local store, and keeps the loaded entries in one in-memory list. getData picks the source: while
 * the controller says old history is still wanted, it first fetches up to 30 entries from the
 * server, saves any it gets locally, and then reads the local first page. getMoreData appends
 * further pages, using the list's current size as the offset. deleteData removes the selected
 * entries from the list and the view at once, then deletes them in the store. onStart must run
 * before these calls so the address is set.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.ISubscriber;
import com.velrarex.wallet.bean.dapp.DappHistoryBean;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;
import com.velrarex.wallet.business.tabdapp.dapphistory.repository.DAppHistoryController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.Wallet;

public class DAppHistoryPresenter extends DAppHistoryContract.Presenter {

    /**
     * Local page length; in getMoreData a response shorter than this ends paging.
     */
    private final int PAGE_SIZE = 20;

    /**
     * getLocalData resets this to 1 and getMoreData increments it before requesting; the callbacks
     * read it when the response arrives to decide whether to replace or append.
     */
    private int page = 0;

    private String address;

    /**
     * Entries shown in the view; its size is the offset of the next page, and deleteData and
     * onDestroy work on it.
     */
    private List<DAppDataBean> list = new ArrayList<>();

    @Override
    protected void onStart() {
        // With no selected wallet, address keeps its previous value, which is null on first start.
        Wallet wallet = WalletUtils.getSelectedWallet();
        if (wallet != null) {
            address = wallet.getAddress();
        }
    }

    @Override
    public void getData() {
        // Once a server response has set the controller flag, later calls go straight to local
        // data; a failed server call leaves the flag unset, so the next getData tries the server
        // again.
        if (DAppHistoryController.getInstance().shouldGetOldHistoryFromServer()) {
            getDataFromServer();
        } else {
            getLocalData();
        }
    }

    public void getLocalData(){
        // Page 1 makes the callback replace the list instead of appending, and offset 0 reads the
        // first 20 rows.
        page = 1;
        mRxManager.add(mModel.getDAppHistory(address, 0, PAGE_SIZE)
                .subscribe(new ISubscriber<>(new ICallback<List<DAppDataBean>>() {
                    @Override
                    public void onResponse(String id, List<DAppDataBean> response) {
                        mView.updateComplete(true);
                        // An empty first page clears the list and still pushes it, so the view
                        // shows an empty state; an empty response on a later page just returns.
                        if ((response == null || response.size() == 0) && page == 1) {
                            list.clear();
                            mView.updateData(list);
                            return;
                        }

                        if (response == null || response.size() == 0) {
                            return;
                        }
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(response);
                        mView.updateData(list);

                    }

                    @Override
                    public void onFailure(String id, String error) {
                        mView.updateComplete(false);
                        // A failed first page re-sends the current list, so the view keeps what it
                        // showed before.
                        if (page == 1) {
                            mView.updateData(list);
                        }
                    }
                }, "getDAppHistoryList")));
    }

    private void setDAppDataFromServer(List<DAppDataBean> serverList){
        // Whether the save succeeds or fails, the view is reloaded from the local store
        // afterwards.
        mRxManager.add(mModel.saveDAppHistory(address, serverList)
                .subscribe(new ISubscriber<>(new ICallback<Boolean>() {
                    @Override
                    public void onResponse(String id, Boolean response) {
                        getLocalData();
                    }

                    @Override
                    public void onFailure(String id, String error) {
                        getLocalData();
                    }
                }, "setDAppDataFromServer")));
    }

    private void getDataFromServer(){
        mRxManager.add(mModel.getDAppHistoryFromServer(address,1, 30)
                .subscribe(new ISubscriber<>(new ICallback<DappHistoryBean>() {
                    @Override
                    public void onResponse(String id, DappHistoryBean response) {
                        // Set before the data is checked, so an empty server result also counts as
                        // fetched.
                        DAppHistoryController.getInstance().setHasGotOldHistoryFromServer();
                        if (response != null && response.getData() != null && response.getData().size() > 0) {
                            setDAppDataFromServer(response.getData());
                        } else {
                            //无服务器旧数据，直接获取本地
                            getLocalData();
                        }
                    }

                    @Override
                    public void onFailure(String id, String error) {
                        getLocalData();
                    }
                }, "getDataFromServer")));
    }

    @Override
    public void getMoreData() {
        // Offset is the number of loaded entries, e.g. with 20 loaded the request reads rows 20 to
        // 39.
        page++;
        mRxManager.add(mModel.getDAppHistory(address, list.size(), PAGE_SIZE)
                .subscribe(new ISubscriber<>(new ICallback<List<DAppDataBean>>() {
                    @Override
                    public void onResponse(String id, List<DAppDataBean> response) {
                        // Page is 1 here only when getMoreData ran before any getLocalData set
                        // page to 1.
                        if ((response == null || response.size() == 0) && page == 1) {
                            list.clear();
                            mView.updateData(list);
                            mView.loadMoreComplete(null);
                            mView.loadMoreDone();
                            return;
                        }
                        if (response != null && response.size() != 0) {
                            list.addAll(response);
                            mView.loadMoreComplete(response);
                            // A short page, e.g. 7 rows against 20, means no more rows, so loading
                            // is marked done; a full page of 20 leaves load-more on.
                            if (response.size() < PAGE_SIZE) {
                                mView.loadMoreDone();
                            }
                        } else {
                            mView.loadMoreDone();
                        }

                    }

                    @Override
                    public void onFailure(String id, String error) {
                        mView.loadMoreFail();
                    }
                }, "getMoreData")));
    }

    @Override
    void deleteData() {
        // Removing through the iterator lets entries leave the list during the loop without a
        // ConcurrentModificationException.
        List<DAppDataBean> selectedList = new ArrayList<>();
        Iterator<DAppDataBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            DAppDataBean bean = iterator.next();
            if (bean.isSelected()) {
                selectedList.add(bean);
                iterator.remove();
            }
        }

        // The view drops the entries before the store confirms; on failure getData reloads, so
        // entries still stored show up again.
        mView.updateData(list);
        mRxManager.add(mModel.deleteDAppHistory(address, selectedList)
                .subscribe(new ISubscriber<>(new ICallback<Boolean>() {
                    @Override
                    public void onResponse(String id, Boolean response) {
                    }

                    @Override
                    public void onFailure(String id, String error) {
                        getData();
                    }
                }, "deleteList")));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Selection flags are cleared on the beans held in the list.
        for (DAppDataBean dAppDataBean : list) {
            dAppDataBean.setSelected(false);
        }
    }
}
