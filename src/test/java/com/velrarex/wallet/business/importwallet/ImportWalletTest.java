/*
 * Drives the mnemonic import flow end to end in Robolectric against a backend stub started fresh
 * for each test. Every expected address is derived independently by building a Wallet from the
 * same words and a WalletPath, so the screens are checked against the wallet library rather than
 * against themselves. The tests cover the choose-address page (address, balance, name rules), the
 * password page that stores the wallet, and the change-address screen with its ten-address list
 * and custom-path page.
 */
package com.velrarex.wallet.business.importwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velrarex.stubs.backend.BackendServer;
import com.velrarex.wallet.R;
import com.velrarex.wallet.Screens;
import com.velrarex.wallet.business.create.creatimport.EmptyWalletActivity;
import com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.ChangeAddressActivity;
import com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.bean.AddressItem;
import com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.common.CommonKey;
import com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.rv.AddressAdapter;
import com.velrarex.wallet.business.importwallet.mnemonic.chooseaddress.ChooseAddressActivity;
import com.velrarex.wallet.business.maintab.MainTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.velrarex.net.CipherException;
import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.Wallet;
import org.velrarex.walletserver.WalletPath;

/** Importing a mnemonic: the address and its balance, the name rules, the password, other addresses. */
@RunWith(RobolectricTestRunner.class)
public class ImportWalletTest {
    /**
     * The mnemonic both fed to the import screens and used locally to compute the addresses they
     * must show.
     */
    private static final String WORDS = "legal winner thank year wave sausage worth useful legal winner thank yellow";
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Started in setUp and stopped in tearDown, so each test gets a backend with no balances
        // set by an earlier test.
        backend = Screens.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Starts from the default path and overrides its three parts. path(0, 0, i) gives the i-th
     * address of the default account, which the change-address list is compared against for i =
     * 0..9.
     */
    private static WalletPath path(int account, int change, int index) {
        WalletPath path = WalletPath.createDefault();
        path.setAccount(account);
        path.setChange(change);
        path.setAccountIndex(index);
        return path;
    }

    /**
     * The mnemonic is typed with two leading spaces, three spaces between words and one trailing
     * space, so every caller also checks that import normalises whitespace before deriving the
     * same address as the clean WORDS.
     */
    private ChooseAddressActivity chooseAddress() throws Exception {
        EmptyWalletActivity empty = Robolectric.buildActivity(EmptyWalletActivity.class).setup().get();
        ((EditText) empty.findViewById(R.id.et_mnemonic)).setText("  " + WORDS.replace(" ", "   ") + " ");
        Screens.click(empty.findViewById(R.id.btn_import));
        return Screens.open(Screens.nextStarted());
    }

    @Test
    public void importedWalletIsStoredSelectedAndOpensWithItsPasswordOnly() throws Exception {
        String address = new Wallet(WORDS, WalletPath.createDefault()).getAddress();
        // Balance is in units of 10^-6, so 12_500_000 must appear as 12.5 on screen, which the
        // next wait checks by prefix.
        backend.setBalance(address, 12_500_000);
        ChooseAddressActivity choose = chooseAddress();
        TextView balance = choose.findViewById(R.id.tv_balance);
        Screens.waitFor(() -> balance.getText().toString().startsWith("12.5"));
        // The choose page must show the default-path address before any other address is picked.
        assertEquals(address, ((TextView) choose.findViewById(R.id.tv_address)).getText().toString());

        ((EditText) choose.findViewById(R.id.et_name)).setText("main");
        Screens.click(choose.findViewById(R.id.btn_next));
        ImportWalletThreeActivity three = Screens.open(Screens.nextStarted());
        ((EditText) three.findViewById(R.id.et_password)).setText("Aa12345678");
        ((EditText) three.findViewById(R.id.et_password_again)).setText("Aa12345678");
        Screens.click(three.findViewById(R.id.btn_save));

        // Saving must hand over to the main tab.
        assertEquals(MainTabActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertEquals("main", WalletUtils.getSelectedWallet().getWalletName());
        assertEquals(address, WalletUtils.getWallet("main", "Aa12345678").getAddress());
        // A password one digit off must throw CipherException rather than return a wallet.
        try {
            WalletUtils.getWallet("main", "Aa12345677");
            fail("a wrong password opened the wallet");
        } catch (CipherException expected) {
            // refused
        }
    }

    @Test
    public void illegalOrDuplicateNamesAreRefused() throws Exception {
        // Saved at index 1, so the name "taken" collides while the address differs from the
        // default-path address being imported.
        Wallet other = new Wallet(WORDS, path(0, 0, 1));
        other.setWalletName("taken");
        WalletUtils.saveWallet(other, "Aa12345678");
        ChooseAddressActivity choose = chooseAddress();
        // Waits until the address has loaded so a refusal below comes from the name check and not
        // from a page still loading.
        Screens.waitFor(() -> ((TextView) choose.findViewById(R.id.tv_address)).getText().length() > 0);
        TextView error = choose.findViewById(R.id.tv_error);
        // One name holding a non-text symbol and one already used; both must be refused the same
        // way.
        for (String name : new String[]{"bad\u263A", "taken"}) {
            ((EditText) choose.findViewById(R.id.et_name)).setText(name);
            Screens.click(choose.findViewById(R.id.btn_next));
            assertEquals(View.VISIBLE, choose.findViewById(R.id.error_layout).getVisibility());
            assertTrue(error.getText().length() > 0);
            // Reading the next started activity also consumes it, so each pass checks only its own
            // click.
            assertNull(shadowOf(choose).getNextStartedActivity());
        }
    }

    @Test
    public void changeAddressListsTenAddressesWithBalancesAndReturnsTheTickedOne() throws Exception {
        String fourth = new Wallet(WORDS, path(0, 0, 3)).getAddress();
        backend.setBalance(fourth, 3_000_000);
        // The intent is built by hand with the extras the screen reads: the mnemonic, the starting
        // path and key_checked.
        Intent intent = new Intent().setClassName("com.velrarex.wallet", ChangeAddressActivity.class.getName())
                .putExtra("key_mnemonic", WORDS).putExtra("IMPORT_MNEMONIC_PATH", WalletPath.createDefault())
                .putExtra("key_checked", true);
        Activity change = Robolectric.buildActivity(ChangeAddressActivity.class, intent).setup().get();
        RecyclerView list = change.findViewById(R.id.rv_list);
        // Waits for at least ten rows, then the next line requires exactly ten.
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10);
        AddressAdapter adapter = (AddressAdapter) list.getAdapter();
        assertEquals(10, adapter.getData().size());
        // The balance set for index 3 is 3_000_000, shown as 3.0 after dividing by 10^6.
        Screens.waitFor(() -> adapter.getData().get(3).getBalance() == 3.0);
        for (int i = 0; i < 10; i++) {
            assertEquals(new Wallet(WORDS, path(0, 0, i)).getAddress(), adapter.getData().get(i).getAddress());
        }
        // Nothing is tapped, so the returned item must be the first row, carried in key_data with
        // RESULT_CODE_CHANGE_ADDRESS.
        Screens.click(change.findViewById(R.id.btn_next));
        assertEquals(CommonKey.RESULT_CODE_CHANGE_ADDRESS, shadowOf(change).getResultCode());
        AddressItem item = (AddressItem) shadowOf(change).getResultIntent().getSerializableExtra("key_data");
        assertEquals(adapter.getData().get(0).getAddress(), item.getAddress());
    }

    /** Opens the custom-path page of the change-address screen and dismisses its prompt with Cancel or not. */
    private static void customPath(Activity change, boolean cancel) {
        Screens.click(change.findViewById(R.id.tv_select_path));
        // The prompt is the latest dialog; its Cancel or Confirm button is found by the localized
        // text, not by id.
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.click(Screens.withText(prompt, change.getString(cancel ? R.string.cancel : R.string.confirm)));
    }

    @Test
    public void aCustomPathGivesItsAddressAndEachBackReturnsToTheAddressList() throws Exception {
        ChooseAddressActivity choose = chooseAddress();
        Screens.click(choose.findViewById(R.id.tv_change_address));
        Activity change = Screens.open(Screens.nextStarted());
        ViewPager pages = change.findViewById(R.id.view_pager);
        // The header back view is captured once, before any page change, and reused for every
        // header-back click below.
        View headerBack = Screens.withText(change.getWindow().getDecorView(), "<");
        customPath(change, true);
        // Cancelling the prompt must leave the pager on the address list at page 0.
        assertEquals(0, pages.getCurrentItem());
        customPath(change, false);
        // System back and header back must each return to page 0 from the custom-path page without
        // finishing the screen.
        change.onBackPressed();
        assertEquals(0, pages.getCurrentItem());
        customPath(change, false);
        Screens.click(headerBack);
        assertEquals(0, pages.getCurrentItem());
        assertFalse(change.isFinishing());

        customPath(change, false);
        ((EditText) change.findViewById(R.id.et_account)).setText("1");
        ((EditText) change.findViewById(R.id.et_change)).setText("0");
        ((EditText) change.findViewById(R.id.et_index)).setText("5");
        View addressView = change.findViewById(R.id.address_view);
        // Account 1, change 0, index 5 entered in the fields must produce the same address the
        // wallet library derives for path(1, 0, 5).
        String expected = new Wallet(WORDS, path(1, 0, 5)).getAddress();
        Screens.waitFor(() -> addressView.getVisibility() == View.VISIBLE
                && expected.equals(((TextView) addressView.findViewById(R.id.tv_address)).getText().toString()));
        // From the custom-path page, the first header back only returns to the list; the second
        // finishes the screen.
        Screens.click(headerBack);
        assertFalse(change.isFinishing());
        Screens.click(headerBack);
        assertTrue(change.isFinishing());
    }
}
