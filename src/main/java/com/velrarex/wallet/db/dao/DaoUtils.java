/*
 * Persists lists of objects as Gson JSON in dao_object, tagging each row with the class's
 * getName(). replaceAll swaps a class's whole set in one transaction, and queryAll reads it back
 * in insertion order. Renaming or moving a class changes its tag, so rows saved under the old name
 * are no longer returned.
 */
package com.velrarex.wallet.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.velrarex.wallet.db.WalletDbHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores plain objects (such as the tokens the user has added, with their on/off state) as JSON
 * rows kept by class name, in the order they were saved.
 */
public class DaoUtils {

    private static final String TABLE = WalletDbHelper.TABLE_OBJECT;

    private static DaoUtils instance;
    private final Context context;
    private final Gson gson = new Gson();

    private DaoUtils(Context context) {
        this.context = context;
    }

    public static synchronized DaoUtils getInstance(Context context) {
        Context app = WalletDbHelper.appContext(context);
        if (instance == null || instance.context != app) {
            instance = new DaoUtils(app);
        }
        return instance;
    }

    private SQLiteDatabase db() {
        return WalletDbHelper.db(context);
    }

    /** Every stored object of this class, in the order saved. */
    public <T> List<T> queryAll(Class<T> type) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db().query(TABLE, new String[]{"json"}, "type = ?", new String[]{type.getName()},
                null, null, "id")) {
            while (cursor.moveToNext()) {
                list.add(gson.fromJson(cursor.getString(0), type));
            }
        }
        return list;
    }

    /** Replaces every stored object of this class with these, in this order. */
    public <T> void replaceAll(Class<T> type, List<T> items) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            // The delete and the inserts share one transaction, so a failure leaves the old set in
            // place and readers never see a half-written one.
            db.delete(TABLE, "type = ?", new String[]{type.getName()});
            // A null list just removes every stored object of the class.
            if (items != null) {
                for (T item : items) {
                    ContentValues values = new ContentValues();
                    values.put("type", type.getName());
                    // Serialized as the given class, which matches the class queryAll parses with.
                    values.put("json", gson.toJson(item, type));
                    db.insert(TABLE, null, values);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
