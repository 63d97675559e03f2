/*
 * Shared entry point to the opened-DApp records, passing reads, saves and removals to a
 * DAppRecordStore of the history kind. A separate meta-table row acts as a one-time flag:
 * shouldGetOldHistoryFromServer stays true until setHasGotOldHistoryFromServer has written that
 * row.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;
import com.velrarex.wallet.db.WalletDbHelper;

import java.util.List;

/**
 * The DApps each address has opened, newest first, paged by offset. It also remembers whether the
 * history kept on the server before has been brought in once.
 */
public class DAppHistoryController {

    /**
     * Key of the flag row in the meta table; only the row's presence is checked, never its value.
     */
    private static final String OLD_HISTORY_KEY = "dapp_old_history_imported";
    private static final DAppHistoryController INSTANCE = new DAppHistoryController();

    private final DAppRecordStore store = new DAppRecordStore(DAppRecordStore.KIND_HISTORY);

    private DAppHistoryController() {
    }

    public static DAppHistoryController getInstance() {
        return INSTANCE;
    }

    public List<DAppDataBean> getData(String address, int from, int size) {
        return store.getData(address, from, size);
    }

    public Boolean setData(String address, List<DAppDataBean> list) {
        return store.setData(address, list);
    }

    public void removeData(String address, List<DAppDataBean> list) {
        store.removeData(address, list);
    }

    /**
     * True while no flag row exists; try-with-resources closes the cursor on every path.
     */
    public boolean shouldGetOldHistoryFromServer() {
        try (Cursor cursor = DAppRecordStore.db().query(WalletDbHelper.TABLE_META, new String[]{"value"},
                "key = ?", new String[]{OLD_HISTORY_KEY}, null, null, null)) {
            return !cursor.moveToFirst();
        }
    }

    /**
     * With CONFLICT_REPLACE, a clash on a unique column replaces the row instead of failing, so
     * calling this again does not throw.
     */
    public void setHasGotOldHistoryFromServer() {
        ContentValues values = new ContentValues();
        values.put("key", OLD_HISTORY_KEY);
        values.put("value", "1");
        DAppRecordStore.db().insertWithOnConflict(WalletDbHelper.TABLE_META, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }
}
