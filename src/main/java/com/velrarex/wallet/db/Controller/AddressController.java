package com.velrarex.wallet.db.Controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.velrarex.tron_base.frame.utils.LogUtils;
import com.velrarex.wallet.db.WalletDbHelper;
import com.velrarex.wallet.db.bean.AddressDao;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The address book. An entry is saved only with a name, a valid address (base58check with the
 * 0x41 prefix, or a bech32 "ztron1" shielded address), a name no other entry has, and while the
 * book holds fewer than MAX_COUNT entries.
 */
public class AddressController {

    public static final int MAX_COUNT = 100;

    private static final String TAG = "AddressController";
    private static final String TABLE = WalletDbHelper.TABLE_ADDRESS_BOOK;
    private static final String[] COLUMNS = {"id", "name", "address", "description"};

    private static AddressController instance;
    private final Context context;

    private AddressController(Context context) {
        this.context = context;
    }

    public static synchronized AddressController getInstance(Context context) {
        Context app = WalletDbHelper.appContext(context);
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

    /** Saves a new entry and sets its id; returns false, saving nothing, when a rule refuses it. */
    public synchronized boolean insert(AddressDao dao) {
        String refusal = check(dao, null);
        if (refusal == null && isAddressCountMax()) {
            refusal = "the address book is full";
        }
        if (refusal != null) {
            LogUtils.w(TAG, "Not saved: " + refusal);
            return false;
        }
        long id = db().insert(TABLE, null, values(dao));
        if (id == -1) {
            return false;
        }
        dao.setId(id);
        return true;
    }

    /** Rewrites the entry with dao's id under the same rules; returns whether a row changed. */
    public synchronized boolean update(AddressDao dao) {
        if (dao == null || dao.getId() == null) {
            return false;
        }
        String refusal = check(dao, dao.getId());
        if (refusal != null) {
            LogUtils.w(TAG, "Not updated: " + refusal);
            return false;
        }
        return db().update(TABLE, values(dao), "id = ?", new String[]{String.valueOf(dao.getId())}) > 0;
    }

    /** The name saved for this address, or null when it is not in the book. */
    public String getNameByAddress(String address) {
        if (address == null) {
            return null;
        }
        try (Cursor cursor = db().query(TABLE, new String[]{"name"}, "address = ?", new String[]{address},
                null, null, "id", "1")) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public boolean isNameExist(String name) {
        return name != null && nameTakenBy(name, null);
    }

    public boolean isAddressCountMax() {
        return DatabaseUtils.queryNumEntries(db(), TABLE) >= MAX_COUNT;
    }

    private boolean nameTakenBy(String name, Long exceptId) {
        String selection = exceptId == null ? "name = ?" : "name = ? AND id != ?";
        String[] args = exceptId == null ? new String[]{name} : new String[]{name, String.valueOf(exceptId)};
        return DatabaseUtils.queryNumEntries(db(), TABLE, selection, args) > 0;
    }

    /** Why this entry may not be saved (as entry exceptId, or as a new one), or null when it may. */
    private String check(AddressDao dao, Long exceptId) {
        if (dao == null || TextUtils.isEmpty(dao.name) || dao.name.trim().isEmpty()) {
            return "the name is empty";
        }
        if (!isValidAddress(dao.address)) {
            return "the address is not valid";
        }
        if (nameTakenBy(dao.name, exceptId)) {
            return "the name is taken";
        }
        return null;
    }

    private static ContentValues values(AddressDao dao) {
        ContentValues values = new ContentValues();
        values.put("name", dao.name);
        values.put("address", dao.address);
        values.put("description", dao.description == null ? "" : dao.description);
        return values;
    }

    // ---- address checks ----

    private static final String BASE58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final String BECH32 = "qpzry9x8gf2tvdw0s3jn54khce6mua7l";
    private static final String SHIELDED_HRP = "ztron";

    static boolean isValidAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        return address.startsWith("T") ? isBase58CheckAddress(address) : isShieldedAddress(address);
    }

    /** 21 bytes starting 0x41, then the first 4 bytes of sha256(sha256(those 21)). */
    private static boolean isBase58CheckAddress(String address) {
        BigInteger number = BigInteger.ZERO;
        for (char c : address.toCharArray()) {
            int digit = BASE58.indexOf(c);
            if (digit < 0) {
                return false;
            }
            number = number.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(digit));
        }
        byte[] bytes = number.toByteArray();
        if (bytes.length == 26 && bytes[0] == 0) {
            bytes = Arrays.copyOfRange(bytes, 1, 26);
        }
        if (bytes.length != 25 || bytes[0] != 0x41) {
            return false;
        }
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            byte[] hash = sha256.digest(sha256.digest(Arrays.copyOfRange(bytes, 0, 21)));
            return Arrays.equals(Arrays.copyOfRange(hash, 0, 4), Arrays.copyOfRange(bytes, 21, 25));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A bech32 string with the "ztron" prefix and a valid checksum. */
    private static boolean isShieldedAddress(String address) {
        String lower = address.toLowerCase(Locale.ROOT);
        if (!lower.equals(address) && !address.toUpperCase(Locale.ROOT).equals(address)) {
            return false;
        }
        int separator = lower.lastIndexOf('1');
        if (!SHIELDED_HRP.equals(lower.substring(0, Math.max(separator, 0)))
                || lower.length() - separator - 1 < 6) {
            return false;
        }
        int[] values = new int[SHIELDED_HRP.length() * 2 + 1 + lower.length() - separator - 1];
        int n = 0;
        for (char c : SHIELDED_HRP.toCharArray()) {
            values[n++] = c >> 5;
        }
        values[n++] = 0;
        for (char c : SHIELDED_HRP.toCharArray()) {
            values[n++] = c & 31;
        }
        for (int i = separator + 1; i < lower.length(); i++) {
            int v = BECH32.indexOf(lower.charAt(i));
            if (v < 0) {
                return false;
            }
            values[n++] = v;
        }
        int[] generator = {0x3b6a57b2, 0x26508e6d, 0x1ea119fa, 0x3d4233dd, 0x2a1462b3};
        int check = 1;
        for (int v : values) {
            int top = check >>> 25;
            check = ((check & 0x1ffffff) << 5) ^ v;
            for (int i = 0; i < 5; i++) {
                if (((top >>> i) & 1) != 0) {
                    check ^= generator[i];
                }
            }
        }
        return check == 1;
    }
}
