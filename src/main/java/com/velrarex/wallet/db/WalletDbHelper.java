/*
 * Opens and creates the app's single SQLite database and hands out its writable handle. Every
 * controller calls db(context), which resolves the application context, reuses or builds the one
 * helper for it, and asks SQLiteOpenHelper for the writable database. SQLiteOpenHelper runs
 * onCreate the first time the file is opened. The controllers also use appContext, so they and the
 * helper all key their singletons on the same context.
 */
package com.velrarex.wallet.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velrarex.tron_base.frame.utils.AppContextUtil;

/**
 * The app's one SQLite database: the address book, shielded notes, the cached account balances,
 * stored objects (DaoUtils), DApp history and favourites, and a small key/value table.
 */
public final class WalletDbHelper extends SQLiteOpenHelper {

    public static final String TABLE_ADDRESS_BOOK = "address_book";
    public static final String TABLE_SHIELD_NOTE = "shield_note";
    public static final String TABLE_ACCOUNT_BALANCE = "trx_account_balance";
    public static final String TABLE_OBJECT = "dao_object";
    public static final String TABLE_DAPP_RECORD = "dapp_record";
    public static final String TABLE_META = "meta";

    private static final String NAME = "velrarex_wallet.db";
    /**
     * Schema version passed to SQLiteOpenHelper; a higher number makes it call onUpgrade on
     * existing databases.
     */
    private static final int VERSION = 1;

    private static WalletDbHelper instance;
    private final Context appContext;

    private WalletDbHelper(Context appContext) {
        super(appContext, NAME, null, VERSION);
        this.appContext = appContext;
    }

    /** The helper for this application; a null context means the one AppContextUtil holds. */
    public static synchronized WalletDbHelper getInstance(Context context) {
        Context app = appContext(context);
        // Identity check: a different application context builds a new helper for it.
        if (instance == null || instance.appContext != app) {
            instance = new WalletDbHelper(app);
        }
        return instance;
    }

    public static SQLiteDatabase db(Context context) {
        // Each call goes through getInstance, so a null context works here too.
        return getInstance(context).getWritableDatabase();
    }

    /** The application context behind this context (or AppContextUtil's when it is null). */
    public static Context appContext(Context context) {
        if (context == null) {
            context = AppContextUtil.getContext();
        }
        if (context == null) {
            // Thrown rather than returning null, so every caller of appContext and db either gets
            // a usable context or fails here.
            throw new IllegalStateException("No context: AppContextUtil.init has not run");
        }
        Context app = context.getApplicationContext();
        // Falls back to the given context when it has no application context.
        return app != null ? app : context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_ADDRESS_BOOK + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " name TEXT NOT NULL, address TEXT NOT NULL, description TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_SHIELD_NOTE + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " address TEXT NOT NULL, txid TEXT, note_index INTEGER NOT NULL DEFAULT 0,"
                + " value INTEGER NOT NULL DEFAULT 0, memo TEXT, is_spend INTEGER NOT NULL DEFAULT 0,"
                + " timestamp INTEGER NOT NULL DEFAULT 0, UNIQUE (address, txid, note_index))");
        // address as primary key gives one balance row per address.
        db.execSQL("CREATE TABLE " + TABLE_ACCOUNT_BALANCE + " (address TEXT PRIMARY KEY,"
                + " json TEXT NOT NULL, updated INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_OBJECT + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " type TEXT NOT NULL, json TEXT NOT NULL)");
        // Index for DaoUtils, which reads and deletes by type.
        db.execSQL("CREATE INDEX dao_object_type ON " + TABLE_OBJECT + " (type)");
        db.execSQL("CREATE TABLE " + TABLE_DAPP_RECORD + " (kind INTEGER NOT NULL, address TEXT NOT NULL,"
                + " home_url TEXT NOT NULL, json TEXT NOT NULL, time INTEGER NOT NULL,"
                + " PRIMARY KEY (kind, address, home_url))");
        db.execSQL("CREATE TABLE " + TABLE_META + " (key TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
