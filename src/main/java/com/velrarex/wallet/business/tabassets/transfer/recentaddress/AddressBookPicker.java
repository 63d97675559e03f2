/*
 * Loads every saved address-book entry, lists each as a name line above an address line in a plain
 * dialog, and passes the chosen entry's address to the callback; dismissing the dialog calls
 * nothing.
 */
package com.velrarex.wallet.business.tabassets.transfer.recentaddress;

import android.app.AlertDialog;
import android.content.Context;

import com.velrarex.wallet.R;
import com.velrarex.wallet.db.Controller.AddressController;
import com.velrarex.wallet.db.bean.AddressDao;

import java.util.List;
import java.util.function.Consumer;

/** Lets the user pick an address from the address book (name and address per row). */
public final class AddressBookPicker {
    private AddressBookPicker() {
    }

    public static void show(Context context, Consumer<String> picked) {
        List<AddressDao> book = AddressController.getInstance(context).searchAll();
        String[] rows = new String[book.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = book.get(i).name + "\n" + book.get(i).address;
        }
        // The click index which points into book, so rows has to be built in book's order.
        new AlertDialog.Builder(context).setTitle(R.string.address_book)
                .setItems(rows, (dialog, which) -> picked.accept(book.get(which).address)).show();
    }
}
