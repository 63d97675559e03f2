/*
 * Keeps the shield_note table through one controller per application context. insert writes a note
 * with replace-on-conflict, so saving a note again under the same address, txid and index
 * overwrites it. Both searches share one query helper that maps rows back into beans. The database
 * comes from WalletDbHelper on every call, so the controller itself holds no open handle.
 */
package com.velrarex.wallet.db.Controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velrarex.wallet.db.WalletDbHelper;
import com.velrarex.wallet.db.bean.ShieldTokenNoteTxBean;

import java.util.ArrayList;
import java.util.List;

/** The shielded notes each shielded address has received, newest first. */
public class ShieldTokenNoteTxController {

    private static final String TABLE = WalletDbHelper.TABLE_SHIELD_NOTE;
    /**
     * The cursor in search reads these by position, 0 to 7, so this order and the getters there
     * must change together.
     */
    private static final String[] COLUMNS = {"id", "address", "txid", "note_index", "value", "memo",
            "is_spend", "timestamp"};

    private static ShieldTokenNoteTxController instance;
    private final Context context;

    private ShieldTokenNoteTxController(Context context) {
        this.context = context;
    }

    public static synchronized ShieldTokenNoteTxController getInstance(Context context) {
        Context app = WalletDbHelper.appContext(context);
        // Compared by identity: a different application context replaces the controller, while the
        // same one reuses it.
        if (instance == null || instance.context != app) {
            instance = new ShieldTokenNoteTxController(app);
        }
        return instance;
    }

    private SQLiteDatabase db() {
        return WalletDbHelper.db(context);
    }

    /** Saves a note, or rewrites the one with the same address, txid and index (e.g. now spent). */
    public boolean insert(ShieldTokenNoteTxBean bean) {
        if (bean == null || bean.getAddress() == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("address", bean.getAddress());
        // A null txid is stored as "" because SQLite treats NULLs as distinct in a UNIQUE
        // constraint. Two null-txid notes with the same address and index would then never
        // collide, and both rows would stay.
        values.put("txid", bean.getTxid() == null ? "" : bean.getTxid());
        values.put("note_index", bean.getIndex());
        values.put("value", bean.getValue());
        values.put("memo", bean.getMemo());
        values.put("is_spend", bean.getIs_spend() ? 1 : 0);
        values.put("timestamp", bean.getTimestamp());
        // CONFLICT_REPLACE deletes the row matching (address, txid, note_index) and inserts a new
        // one, so the stored id changes. With AUTOINCREMENT the new id is larger than any before.
        // A return of -1 means the write failed.
        long id = db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (id == -1) {
            return false;
        }
        // The bean now carries the new row's id, not any id it had before the replace.
        bean.setId(id);
        return true;
    }

    /** Every note of this address, spent or not. */
    public List<ShieldTokenNoteTxBean> searchAllByAddress(String address) {
        return search("address = ?", address);
    }

    /** The notes of this address not yet spent. */
    public List<ShieldTokenNoteTxBean> searchAllUnusedByAddress(String address) {
        return search("address = ? AND is_spend = 0", address);
    }

    private List<ShieldTokenNoteTxBean> search(String selection, String address) {
        List<ShieldTokenNoteTxBean> list = new ArrayList<>();
        // A null address yields an empty list without touching the database.
        if (address == null) {
            return list;
        }
        try (Cursor cursor = db().query(TABLE, COLUMNS, selection, new String[]{address}, null, null,
                "timestamp DESC, id DESC")) {
            while (cursor.moveToNext()) {
                ShieldTokenNoteTxBean bean = new ShieldTokenNoteTxBean();
                bean.setId(cursor.getLong(0));
                bean.setAddress(cursor.getString(1));
                bean.setTxid(cursor.getString(2));
                bean.setIndex(cursor.getInt(3));
                bean.setValue(cursor.getLong(4));
                bean.setMemo(cursor.getString(5));
                // is_spend is kept as 0 or 1, and any nonzero value reads as spent.
                bean.setIs_spend(cursor.getInt(6) != 0);
                bean.setTimestamp(cursor.getLong(7));
                list.add(bean);
            }
        }
        return list;
    }
}
