/*
 * One shared instance, tied to the application context, reads and writes the address-book table
 * through WalletDbHelper's database and maps each row to an AddressDao field by field.
 */
package com.velrarex.wallet.db.Controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.velrarex.wallet.db.WalletDbHelper;
import com.velrarex.wallet.db.bean.AddressDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The address book. Its writes are plain: the callers check the name, the address and the count
 * (isNameExist, isAddressCountMax) before they write.
 */
public class AddressController {

    /**
     * Enforced only through isAddressCountMax; insert itself writes past this limit.
     */
    public static final int MAX_COUNT = 100;

    private static final String TABLE = WalletDbHelper.TABLE_ADDRESS_BOOK;
    /**
     * searchAll reads columns by index, so this order must stay id, name, address, description.
     */
    private static final String[] COLUMNS = {"id", "name", "address", "description"};

    private static AddressController instance;
    private final Context context;

    private AddressController(Context context) {
        this.context = context;
    }

    public static synchronized AddressController getInstance(Context context) {
        Context app = WalletDbHelper.appContext(context);
        // A new instance is made when the application context differs; the method is synchronized
        // so two threads cannot each make one.
        if (instance == null || instance.context != app) {
            instance = new AddressController(app);
        }
        return instance;
    }

    private SQLiteDatabase db() {
        return WalletDbHelper.db(context);
    }

    /** Every entry, oldest first. */
    public List<AddressDao> searchAll() {
        List<AddressDao> list = new ArrayList<>();
        // Ascending id gives insertion order, and try-with-resources closes the cursor even if a
        // read throws.
        try (Cursor cursor = db().query(TABLE, COLUMNS, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                AddressDao dao = new AddressDao();
                dao.setId(cursor.getLong(0));
                dao.name = cursor.getString(1);
                dao.address = cursor.getString(2);
                dao.description = cursor.getString(3);
                list.add(dao);
            }
        }
        return list;
    }

    /** Saves a new entry and sets its id; returns whether it was saved. */
    public synchronized boolean insert(AddressDao dao) {
        long id = db().insert(TABLE, null, values(dao));
        // SQLiteDatabase.insert returns -1 on failure, and the dao's id is then left unchanged.
        if (id == -1) {
            return false;
        }
        dao.setId(id);
        return true;
    }

    /** Rewrites the entry with dao's id; returns whether a row changed. */
    public synchronized boolean update(AddressDao dao) {
        // An id that is not in the table changes no row and gives false.
        return db().update(TABLE, values(dao), "id = ?", new String[]{String.valueOf(dao.getId())}) > 0;
    }

    /** The name saved for this address, or null when it is not in the book. */
    public String getNameByAddress(String address) {
        if (address == null) {
            return null;
        }
        // When several entries share the same address, the limit of 1 ordered by id gives the
        // oldest entry's name.
        try (Cursor cursor = db().query(TABLE, new String[]{"name"}, "address = ?", new String[]{address},
                null, null, "id", "1")) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public boolean isNameExist(String name) {
        return name != null && DatabaseUtils.queryNumEntries(db(), TABLE, "name = ?", new String[]{name}) > 0;
    }

    public boolean isAddressCountMax() {
        // At exactly 100 entries this is already true, so the book holds at most 100 entries when
        // callers check first.
        return DatabaseUtils.queryNumEntries(db(), TABLE) >= MAX_COUNT;
    }

    private static ContentValues values(AddressDao dao) {
        ContentValues values = new ContentValues();
        values.put("name", dao.name);
        values.put("address", dao.address);
        // A null description is stored as an empty string, while name and address are stored as
        // given, null included.
        values.put("description", dao.description == null ? "" : dao.description);
        return values;
    }
}
