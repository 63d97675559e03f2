/*
 * Reads and writes DApp entries in one shared table. Each entry's bean is kept as Gson JSON in a
 * json column, beside its kind, address, home URL and a time used for ordering. The kind chosen at
 * construction separates history from favourites, and every query filters on both kind and
 * address, so two stores never touch each other's rows. Writes run in a transaction, so a list is
 * saved or removed as a whole.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.velrarex.tron_base.frame.utils.AppContextUtil;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;
import com.velrarex.wallet.db.WalletDbHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One per-address DApp list in the app database (history or favourites), newest first, one row per
 * home URL.
 */
final class DAppRecordStore {

    /**
     * Stored in the kind column; each of the two controllers builds a store with one of these.
     */
    static final int KIND_HISTORY = 0;
    static final int KIND_FAVORITE = 1;

    private static final String TABLE = WalletDbHelper.TABLE_DAPP_RECORD;

    private final int kind;
    private final Gson gson = new Gson();

    DAppRecordStore(int kind) {
        this.kind = kind;
    }

    /**
     * Fetched from the helper on every call rather than held in a field; DAppHistoryController
     * also uses it for its meta table.
     */
    static SQLiteDatabase db() {
        return WalletDbHelper.db(AppContextUtil.getContext());
    }

    /** Up to size DApps of this address, skipping the newest from. */
    List<DAppDataBean> getData(String address, int from, int size) {
        List<DAppDataBean> list = new ArrayList<>();
        // A null address, or a size of zero or less, gives an empty list without touching the
        // database.
        if (address == null || size <= 0) {
            return list;
        }
        try (Cursor cursor = db().query(TABLE, new String[]{"json"}, "kind = ? AND address = ?",
                new String[]{String.valueOf(kind), address}, null, null, "time DESC",
                Math.max(from, 0) + "," + size)) {
            while (cursor.moveToNext()) {
                list.add(gson.fromJson(cursor.getString(0), DAppDataBean.class));
            }
        }
        return list;
    }

    /** Saves these DApps for the address, the first as the newest; one already kept is replaced. */
    boolean setData(String address, List<DAppDataBean> list) {
        if (address == null || list == null) {
            return false;
        }
        SQLiteDatabase db = db();
        // Each bean gets a time one millisecond below the one before it, so the first is the
        // newest; at now 1000, three beans get 1000, 999 and 998.
        long now = System.currentTimeMillis();
        db.beginTransaction();
        try {
            for (int i = 0; i < list.size(); i++) {
                DAppDataBean bean = list.get(i);
                // Beans without a home URL are skipped, since rows are matched by it; an empty or
                // wholly skipped list still returns true.
                if (bean == null || bean.getHomeUrl() == null) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("kind", kind);
                values.put("address", address);
                values.put("home_url", bean.getHomeUrl());
                values.put("json", gson.toJson(bean));
                values.put("time", now - i);
                // Replacing a clashing row gives a re-saved DApp the new time, which moves it to
                // the front.
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            // If setTransactionSuccessful has not run, for example because an insert threw, ending
            // the transaction rolls back every row of this call.
            db.endTransaction();
        }
    }

    /** Removes these DApps (by home URL) from the address's list. */
    void removeData(String address, List<DAppDataBean> list) {
        if (address == null || list == null || list.isEmpty()) {
            return;
        }
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (DAppDataBean bean : list) {
                if (bean != null && bean.getHomeUrl() != null) {
                    // Only the home URL picks the row; the bean's id plays no part.
                    db.delete(TABLE, "kind = ? AND address = ? AND home_url = ?",
                            new String[]{String.valueOf(kind), address, bean.getHomeUrl()});
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
