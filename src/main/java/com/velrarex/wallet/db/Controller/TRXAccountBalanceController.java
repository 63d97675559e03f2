/*
 * Caches per-address balance beans as Gson JSON in trx_account_balance. insertMultObject writes a
 * whole server list in one transaction, and searchByAddress reads one address back into the same
 * bean class. Because address is the table's primary key, each write replaces that address's
 * previous row, so at most one balance per address exists.
 */
package com.velrarex.wallet.db.Controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.velrarex.wallet.bean.AccountBlanceOutput;
import com.velrarex.wallet.db.WalletDbHelper;

import java.util.List;

/**
 * The last balances the server reported, one per address, kept so that the wallet list can show
 * them at the next start before the server answers.
 */
public class TRXAccountBalanceController {

    private static final String TABLE = WalletDbHelper.TABLE_ACCOUNT_BALANCE;

    private static TRXAccountBalanceController instance;
    private final Context context;
    private final Gson gson = new Gson();

    private TRXAccountBalanceController(Context context) {
        this.context = context;
    }

    public static synchronized TRXAccountBalanceController getInstance(Context context) {
        Context app = WalletDbHelper.appContext(context);
        // A new application context, compared by identity, replaces the controller.
        if (instance == null || instance.context != app) {
            instance = new TRXAccountBalanceController(app);
        }
        return instance;
    }

    private SQLiteDatabase db() {
        return WalletDbHelper.db(context);
    }

    /** Stores each balance under its address, replacing what that address had. */
    public void insertMultObject(List<AccountBlanceOutput.DataBean.BalanceListBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        SQLiteDatabase db = db();
        // Taken once, so every row written by one call gets the same updated time.
        long now = System.currentTimeMillis();
        // One transaction for the whole list: either all rows are written, or none are if
        // something throws before setTransactionSuccessful.
        db.beginTransaction();
        try {
            for (AccountBlanceOutput.DataBean.BalanceListBean bean : list) {
                // Entries without an address are skipped, since address is the key and is NOT
                // NULL.
                if (bean == null || bean.getAddress() == null) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("address", bean.getAddress());
                values.put("json", gson.toJson(bean));
                values.put("updated", now);
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The stored balance of this address, or null when none is stored. */
    public AccountBlanceOutput.DataBean.BalanceListBean searchByAddress(String address) {
        if (address == null) {
            return null;
        }
        try (Cursor cursor = db().query(TABLE, new String[]{"json"}, "address = ?", new String[]{address},
                null, null, null)) {
            // moveToFirst is false when the address has no row, which gives null. The JSON is
            // parsed back with the same Gson that wrote it.
            return cursor.moveToFirst()
                    ? gson.fromJson(cursor.getString(0), AccountBlanceOutput.DataBean.BalanceListBean.class)
                    : null;
        }
    }
}
