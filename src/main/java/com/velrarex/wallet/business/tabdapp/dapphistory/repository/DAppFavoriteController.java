/*
 * Gives the favourites screen one shared entry point to the favourite DApp records. Every call
 * goes to a DAppRecordStore of the favourite kind, so favourites and history share one table but
 * never see each other's rows.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory.repository;

import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;

import java.util.List;

/** The DApps each address has marked as favourite, newest first, paged by offset. */
public class DAppFavoriteController {

    private static final DAppFavoriteController INSTANCE = new DAppFavoriteController();

    private final DAppRecordStore store = new DAppRecordStore(DAppRecordStore.KIND_FAVORITE);

    private DAppFavoriteController() {
    }

    public static DAppFavoriteController getInstance() {
        return INSTANCE;
    }

    /**
     * from counts rows skipped from the newest; e.g. from 20 and size 10 return the 21st to 30th
     * newest.
     */
    public List<DAppDataBean> getData(String address, int from, int size) {
        return store.getData(address, from, size);
    }

    /** Adds these DApps to the address's favourites, the first as the newest. */
    public Boolean setData(String address, List<DAppDataBean> list) {
        return store.setData(address, list);
    }

    public void removeData(String address, List<DAppDataBean> list) {
        store.removeData(address, list);
    }
}
