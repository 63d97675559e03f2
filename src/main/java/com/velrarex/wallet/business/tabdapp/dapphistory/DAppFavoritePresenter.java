/*
 * Keeps the favorites list for the selected wallet address and pushes it to the view, loading
 * pages of PAGE_SIZE from the model. getData reloads from offset zero, getMoreData appends from
 * the current list size, and deleteData removes selected items in memory before asking the model
 * to delete them. The in-memory list is shared by these paths and by the bus events registered in
 * onStart, and changes to it are followed by updateData.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.ISubscriber;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.Wallet;

public class DAppFavoritePresenter extends DAppFavoriteContract.Presenter {

    /**
     * Stays null when no wallet is selected in onStart; it is then passed to the model as is.
     */
    private String address;

    /**
     * Used both as the request size and as the threshold for deciding that no further page exists.
     */
    private final int PAGE_SIZE = 20;
    /**
     * Pages requested since the last refresh; 1 means the first page, whose results replace list
     * instead of extending it.
     */
    private int page = 0;
    private List<DAppDataBean> list = new ArrayList<>();

    @Override
    protected void onStart() {
        Wallet wallet = WalletUtils.getSelectedWallet();
        if (wallet != null) {
            address = wallet.getAddress();
        }

        // A newly set favorite triggers a full reload from offset zero rather than an insert into
        // list.
        mRxManager.on("dappSetFavorite", (Object result) -> {
            if (result != null && result instanceof DAppDataBean) {
                getData();
            }
        });

        mRxManager.on("dappRemoveFavorite", (Object result) -> {
            if (result != null && result instanceof DAppDataBean) {
                DAppDataBean bean = (DAppDataBean) result;
                // Relies on DAppDataBean equality; a bean that is not in the loaded pages leaves
                // the view untouched.
                if (list.contains(bean)) {
                    list.remove(bean);
                    mView.updateData(list);
                }
            }
        });
    }

    @Override
    public void getData() {
        // Set before subscribing so the callbacks see page 1 and replace list instead of
        // appending.
        page =1;
        mRxManager.add(mModel.getDAppFavorites(address, 0, PAGE_SIZE).subscribe(new ISubscriber<>(new ICallback<List<DAppDataBean>>() {

                    @Override
                    public void onResponse(String id, List<DAppDataBean> result) {
                        mView.updateComplete(true);
                        if (result == null || result.size() == 0) {
                            if (page == 1) {
                                list.clear();
                                mView.updateData(list);
                            }
                        } else {
                            if (page == 1){
                                list.clear();
                            }
                            list.addAll(result);
                            mView.updateData(list);
                        }
                    }

                    @Override
                    public void onFailure(String id, String msg) {
                        mView.updateComplete(false);
                        if (page==1){
                            mView.updateData(list);
                        }
                    }
                },"getDAppFavoriteData")));

    }

    @Override
    public void getMoreData() {
        page++;
        // Offset is list.size(), so with 20 items loaded the next request covers offsets 20 to 39,
        // whatever page holds.
        mRxManager.add(mModel.getDAppFavorites(address, list.size(), PAGE_SIZE).subscribe(new ISubscriber<>(new ICallback<List<DAppDataBean>>() {

            @Override
            public void onResponse(String id, List<DAppDataBean> result) {
                if (result == null || result.size() == 0) {
                    if (page == 1) {
                        list.clear();
                        mView.updateData(list);
                        mView.loadMoreComplete(null);
                    }
                    mView.loadMoreDone();
                } else {
                    list.addAll(result);
                    mView.loadMoreComplete(result);
                    // A short page, for example 7 items when 20 were requested, means storage is
                    // exhausted, so paging ends.
                    if(result.size() < PAGE_SIZE){
                        mView.loadMoreDone();
                    }
                }
            }

            @Override
            public void onFailure(String id, String msg) {
                mView.loadMoreFail();
                if (page==1){
                    mView.showNoNetView();
                }
            }
        },"getMoreData")));
    }

    @Override
    void deleteData() {
        // Selected items are removed through the iterator so the loop does not throw
        // ConcurrentModificationException, and the view updates before storage is touched.
        List<DAppDataBean> deleteList = new ArrayList<>();
        Iterator<DAppDataBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            DAppDataBean bean = iterator.next();
            if (bean.isSelected()) {
                deleteList.add(bean);
                iterator.remove();
            }
        }
        mView.updateData(list);
        mRxManager.add(mModel.deleteDAppFavorites(address, deleteList).subscribe(new ISubscriber<>(new ICallback<Boolean>() {

            @Override
            public void onResponse(String id, Boolean result) {

            }

            @Override
            public void onFailure(String id, String msg) {
                // If the storage delete fails, the list is reloaded, restoring items that were
                // removed only in memory.
                getData();
            }
        },"deleteData")));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (DAppDataBean bean : list) {
            bean.setSelected(false);
        }
    }
}
