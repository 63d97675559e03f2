/*
 * Checks the address book controller: inserting entries, finding a name by address, checking that
 * a name exists, listing all entries, and spotting a full book. The full-book test fills the table
 * through raw SQL up to MAX_COUNT rows.
 */
package com.velrarex.wallet.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velrarex.wallet.db.Controller.AddressController;
import com.velrarex.wallet.db.bean.AddressDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddressControllerTest {

    private static final String ADDRESS = "TA4Y62o6YC2Zsck9rZVGTvqW1AQ7X9zTnj";
    private static final String SHIELDED = "ztron1qqqsyqcyq5rqwzqfpg9scrgwpugpzysnzs23v9ccrydpk8qarc0jqgfzyvjz2f389q5j5248f0n";

    private final AddressController book =
            AddressController.getInstance(RuntimeEnvironment.getApplication());

    /**
     * description is set to an empty string before insert, not left unset.
     */
    private static AddressDao entry(String name, String address) {
        AddressDao dao = new AddressDao();
        dao.name = name;
        dao.address = address;
        dao.description = "";
        return dao;
    }

    @Test
    public void savesAndFindsAnEntry() {
        assertTrue(book.insert(entry("Alice", ADDRESS)));
        // The SHIELDED address is accepted as well as the Base58 one.
        assertTrue(book.insert(entry("Shielded", SHIELDED)));
        assertEquals("Alice", book.getNameByAddress(ADDRESS));
        assertTrue(book.isNameExist("Alice"));
        assertEquals(2, book.searchAll().size());
        assertFalse(book.isAddressCountMax());
    }

    @Test
    public void reportsAFullBook() {
        Context context = RuntimeEnvironment.getApplication();
        // Rows go in through raw SQL on address_book, so MAX_COUNT entries with the same address
        // exist without passing through insert.
        for (int i = 0; i < AddressController.MAX_COUNT; i++) {
            WalletDbHelper.db(context).execSQL("INSERT INTO address_book (name, address) VALUES (?, ?)",
                    new Object[]{"n" + i, ADDRESS});
        }
        // Exactly MAX_COUNT rows already count as full.
        assertTrue(book.isAddressCountMax());
    }
}
