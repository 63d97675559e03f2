/*
 * Exercises the debug screens against a stub chain node that setUp starts and points SpAPI at,
 * with one mnemonic wallet saved through MyTabTest.save. The export and import tests move every
 * saved wallet through the clipboard and clear the wallet preferences in between. The sqlite test
 * works on the address-book table. The JustSwap tests deploy TRC20 tokens and exchanges on the
 * node, then check balances, the price the screen derives from the reserves, and the trades it
 * sends. Results are read from views, the clipboard, toasts, the Robolectric log and the node's
 * account state, mostly by polling with Screens.waitFor.
 */
package com.velrarex.wallet.business.tabmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.velrarex.stubs.node.StubNode;
import com.velrarex.wallet.R;
import com.velrarex.wallet.Screens;
import com.velrarex.wallet.business.importwallet.ImportWalletModel;
import com.velrarex.wallet.business.tabmy.myhome.settings.UnitTestActivity;
import com.velrarex.wallet.business.tabmy.myhome.settings.unittest.JustSwapActivity;
import com.velrarex.wallet.business.tabmy.myhome.settings.unittest.SqliteDataActivity;
import com.velrarex.wallet.business.tabmy.myhome.settings.unittest.UnInstallHelperActivity;
import com.velrarex.wallet.business.tabmy.proposals.ChangeAddressActivity;
import com.velrarex.wallet.db.Controller.AddressController;
import com.velrarex.wallet.db.WalletDbHelper;
import com.velrarex.wallet.db.bean.AddressDao;

import java.math.BigInteger;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.velrarex.common.utils.ByteArray;
import org.velrarex.net.SpAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.Wallet;
import org.velrarex.walletserver.WalletPath;

/** The debug screens: export and import of all wallets, the address-book database, JustSwap. */
@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest {
    private StubNode node;
    /**
     * Saved in setUp with MyTabTest.PASSWORD. Its address receives the TRX and token holdings in
     * the JustSwap tests.
     */
    private Wallet first;

    @Before
    public void setUp() throws Exception {
        node = new StubNode();
        // start returns the node's address, and making it the app's node sends every chain call in
        // these tests to the stub.
        SpAPI.THIS.setIP(node.start());
        first = MyTabTest.save("first", MyTabTest.WORDS1);
    }

    @After
    public void tearDown() {
        node.stop();
    }

    /**
     * Clicks the row and returns the class name of the activity it launched.
     */
    private static String opened(Activity activity, int row) {
        Screens.click(activity.findViewById(row));
        return Screens.nextStarted().getComponent().getClassName();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void debugRowsOpenTheirScreensAndSwitchCold() {
        UnitTestActivity debug = Robolectric.buildActivity(UnitTestActivity.class).setup().get();
        assertEquals(SqliteDataActivity.class.getName(), opened(debug, R.id.sqlite_data));
        assertEquals(UnInstallHelperActivity.class.getName(), opened(debug, R.id.uninstall));
        assertEquals(JustSwapActivity.class.getName(), opened(debug, R.id.kexuejia));
        // The cold switch starts Off. A click on its row turns both the label and the stored SpAPI
        // flag On.
        assertEquals("Off", text(debug, R.id.switch_cold));
        Screens.click(debug.findViewById(R.id.cold));
        assertEquals("On", text(debug, R.id.switch_cold));
        assertTrue(SpAPI.THIS.isCold());
    }

    /** Waits without running the main looper: the import's last step there exits the process. */
    private static void waitOffMain(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 15 seconds on the test thread. The assertion fails the test
        // once the deadline passes with the condition still false.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    @Test
    public void exportThenImportRestoresTheWallets() throws Exception {
        String watched = "TLa2f6VPqDgRE67v1736s7bJ8Ray5wYjU7";
        // A watch-only wallet sits beside the mnemonic one, so the export has to carry both kinds.
        assertTrue(new ImportWalletModel().saveWalletWithObserve("watch", watched));
        UnInstallHelperActivity helper = Robolectric.buildActivity(UnInstallHelperActivity.class).setup().get();
        ((EditText) helper.findViewById(R.id.et_password)).setText(MyTabTest.PASSWORD);
        // Export opens the wallets with the typed password and fills the clipboard asynchronously,
        // hence the wait for a primary clip.
        Screens.click(helper.findViewById(R.id.bt_1));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        Screens.waitFor(clipboard::hasPrimaryClip);
        String exported = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(exported.contains(first.getAddress()));
        // The exported text names the address but must not contain the private key as plain hex.
        assertFalse(exported.contains(ByteArray.toHexString(first.getPrivateKey())));

        // Clearing this preferences file removes every saved wallet, as the next line confirms.
        // The import below therefore has to recreate both wallets from the clipboard alone.
        RuntimeEnvironment.getApplication().getSharedPreferences("wallet_store", Context.MODE_PRIVATE)
                .edit().clear().commit();
        assertTrue(WalletUtils.getWalletNames().isEmpty());
        Screens.click(helper.findViewById(R.id.bt_2));
        // Two names again means both wallets came back. The mnemonic wallet still opens with the
        // same password, and the watch-only wallet keeps its flag and address.
        waitOffMain(() -> WalletUtils.getWalletNames().size() == 2);
        assertEquals(first.getAddress(), WalletUtils.getWallet("first", MyTabTest.PASSWORD).getAddress());
        assertTrue(WalletUtils.getWallet("watch").isWatchOnly());
        assertEquals(watched, WalletUtils.getWallet("watch").getAddress());
    }

    @Test
    public void exportStopsAtAWalletThePasswordDoesNotOpenAndImportOfOtherTextFails() {
        // A second wallet saved under a different password makes the export with PASSWORD fail
        // when it reaches that wallet.
        new ImportWalletModel().saveWallet(false, "other", "Bb12345678",
                ByteArray.toHexString(new Wallet(MyTabTest.WORDS2, WalletPath.createDefault()).getPrivateKey()), 2);
        UnInstallHelperActivity helper = Robolectric.buildActivity(UnInstallHelperActivity.class).setup().get();
        ((EditText) helper.findViewById(R.id.et_password)).setText(MyTabTest.PASSWORD);
        Screens.click(helper.findViewById(R.id.bt_1));
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing.
        Screens.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("导出失败"));
        ClipboardManager clipboard = (ClipboardManager) helper.getSystemService(Context.CLIPBOARD_SERVICE);
        // A failed export leaves the clipboard empty and closes the dialog it showed.
        // getLatestDialog must find a dialog here, or the call below throws NullPointerException.
        assertFalse(clipboard.hasPrimaryClip());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Text that is not an export makes the import fail with its own toast prefix, again with
        // the dialog closed.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "meeting at noon"));
        Screens.click(helper.findViewById(R.id.bt_2));
        Screens.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("导入失败"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sqliteInsertAndChangeWriteRowsReadLogsThemAndTheSocketTestReachesTheNode() {
        SqliteDataActivity sqlite = Robolectric.buildActivity(SqliteDataActivity.class).setup().get();
        // Two clicks give two rows, so each insert adds a row rather than replacing one.
        Screens.click(sqlite.findViewById(R.id.insert_data));
        Screens.click(sqlite.findViewById(R.id.insert_data));
        AddressController book = AddressController.getInstance(sqlite);
        assertEquals(2, book.searchAll().size());
        // Renames row 1 directly in the table. change_data then writes its own fixed name over it,
        // which the assertion on the first row checks.
        WalletDbHelper.db(sqlite).execSQL("UPDATE address_book SET name = 'renamed' WHERE id = 1");
        Screens.click(sqlite.findViewById(R.id.change_data));
        AddressDao dao = book.searchAll().get(0);
        assertEquals("morgan", dao.getName());
        Screens.click(sqlite.findViewById(R.id.read_data));
        // The read button logs each row under the tag that logged reads: id, name, address and
        // description, separated by spaces.
        assertTrue(logged("the address is 1 morgan " + dao.getAddress() + " " + dao.getDescription()));
        Screens.click(sqlite.findViewById(R.id.socket_test));
        // The socket test runs asynchronously. Its log line carries a numeric runtime whose value
        // is not checked.
        Screens.waitFor(() -> ShadowLog.getLogsForTag("dana").stream()
                .anyMatch(log -> log.msg.matches("test node runtime : \\d+")));
    }

    /**
     * Requires an exact match on a whole message under that tag, so any extra text in the log line
     * makes it false.
     */
    private static boolean logged(String message) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("dana");
        return logs.stream().anyMatch(log -> log.msg.equals(message));
    }

    /**
     * Deploys a 6-decimal TRC20 token whose symbol is the first three letters of name in upper
     * case (JustToken gives JUS), and credits holding to the first wallet. It then opens an
     * exchange for the token on factory with the given TRX and token reserves. name needs at least
     * three characters, or substring throws.
     */
    private String deploySwap(String factory, String token, String name, long holding, long trxReserve, long tokenReserve) {
        String address = node.deployTrc20(token, name, name.substring(0, 3).toUpperCase(), 6,
                Collections.singletonMap(first.getAddress(), BigInteger.valueOf(holding)));
        node.deployExchange(factory, null, address, trxReserve, BigInteger.valueOf(tokenReserve));
        return address;
    }

    @Test
    public void justSwapShowsBalancesAndThePriceFromTheNodesReservesAndPicksAnotherToken() throws Exception {
        node.createAccount(first.getAddress(), 50_000_000);
        // Both JustSwap tests deploy this factory, the balance reader and a WTRX exchange in the
        // same way before building the screen.
        String factory = node.deployExchangeFactory("TXk8rQSAvPvBBNtqSoY6nCfsXWCSSpTVQF");
        node.deployBalanceReader("THgDb8WqH6qsWaze838m4Y154fZNTvQp22");
        deploySwap(factory, "TLa2f6VPqDgRE67v1736s7bJ8Ray5wYjU7", "JustToken", 1_234_567, 2_000_000_000L, 500_000_000L);
        String wtrx = node.deployTrc20("TNUC9Qb1rRpS5CbWLmNMxXBjyFoydXjWFR", "Wrapped TRX", "WTRX", 6, Collections.emptyMap());
        node.deployExchange(factory, "TTnSHzUoho1CU6zFYVzVSCKq8EX8ZddkVv", wtrx, 1_000_000_000L, BigInteger.valueOf(1_000_000_000L));
        String other = deploySwap(factory, null, "OtherToken", 7_000_000, 1_000_000_000L, 4_000_000_000L);

        JustSwapActivity swap = Robolectric.buildActivity(JustSwapActivity.class).setup().get();
        Screens.waitFor(() -> !text(swap, R.id.tv_token).isEmpty());
        assertEquals("JustToken", text(swap, R.id.tv_token_name));
        // Balances show with 6 decimals: 50_000_000 sun appears as 50, and 1_234_567 token units
        // as 1.234567.
        assertEquals("50", text(swap, R.id.tv_trx));
        assertEquals("1.234567", text(swap, R.id.tv_token));
        // The logged price comes from the first exchange's reserves: 500_000_000 token units over
        // 2_000_000_000 sun gives 0.25 tokens per TRX.
        assertTrue(ShadowLog.getLogsForTag("justswap_Log").stream().anyMatch(log -> log.msg.startsWith("1TRX == 0.25")));

        Screens.click(swap.findViewById(R.id.confirm));
        Intent pick = Screens.nextStarted();
        ChangeAddressActivity picker = Screens.open(pick);
        ((EditText) picker.findViewById(R.id.et_address)).setText(other);
        Screens.click(picker.findViewById(R.id.bt_confirm));
        assertTrue(picker.isFinishing());
        // Robolectric does not pass a finished activity's result back to its caller on its own, so
        // the picker's result code and intent are delivered by hand.
        shadowOf(swap).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The picked token's 7_000_000 units show as 7 once the screen has re-read balances for
        // the new address.
        Screens.waitFor(() -> text(swap, R.id.tv_token_name).equals("OtherToken") && text(swap, R.id.tv_token).equals("7"));
        assertEquals(other, text(swap, R.id.tv_token_address));
    }

    /** Chooses buy or sell, enters the amount and the wallet's password and sends. */
    private static void trade(JustSwapActivity swap, int side, String amount) {
        // The amount goes into the field with id et_new_password and the password typed is fixed,
        // so a caller must first save the wallet under that password.
        Screens.click(swap.findViewById(side));
        ((EditText) swap.findViewById(R.id.et_new_password)).setText(amount);
        ((EditText) swap.findViewById(R.id.et_password)).setText("Cc24681357");
        Screens.click(swap.findViewById(R.id.bt_send));
    }

    @Test
    public void justSwapBuysAndSellsOnTheNodesExchangesAndRefusesAMinimumNoLongerMet() {
        String me = first.getAddress();
        // Re-saves the first wallet under the password that trade types, since setUp saved it with
        // MyTabTest.PASSWORD.
        new ImportWalletModel().saveWallet(false, "first", "Cc24681357", ByteArray.toHexString(first.getPrivateKey()), 2);
        node.createAccount(me, 500_000_000);
        String factory = node.deployExchangeFactory("TXk8rQSAvPvBBNtqSoY6nCfsXWCSSpTVQF");
        node.deployBalanceReader("THgDb8WqH6qsWaze838m4Y154fZNTvQp22");
        String token = deploySwap(factory, "TLa2f6VPqDgRE67v1736s7bJ8Ray5wYjU7", "JustToken", 10_000_000, 2_000_000_000L, 500_000_000L);
        String wtrx = node.deployTrc20("TNUC9Qb1rRpS5CbWLmNMxXBjyFoydXjWFR", "Wrapped TRX", "WTRX", 6, Collections.emptyMap());
        node.deployExchange(factory, "TTnSHzUoho1CU6zFYVzVSCKq8EX8ZddkVv", wtrx, 1_000_000_000L, BigInteger.valueOf(1_000_000_000L));
        JustSwapActivity swap = Robolectric.buildActivity(JustSwapActivity.class).setup().get();
        Screens.waitFor(() -> !text(swap, R.id.tv_token).isEmpty());

        trade(swap, R.id.btn_buy, "100");
        // Buying with "100" spends 100_000_000 sun. The 23_741_486 tokens received equal
        // floor(100_000_000 × 997 × 500_000_000 / (2_000_000_000 × 1000 + 100_000_000 × 997)), a
        // constant-product swap with a 0.3% fee on the starting reserves.
        Screens.waitFor(() -> node.getAccount(me).getBalance() == 400_000_000L);
        assertEquals(BigInteger.valueOf(10_000_000 + 23_741_486), node.trc20BalanceOf(token, me));
        trade(swap, R.id.btn_sell, "5");
        // The sell is checked by the 5_000_000 WTRX units it yields and the 1_149_275 tokens it
        // costs. The TRX balance is left at 400_000_000.
        Screens.waitFor(() -> node.trc20BalanceOf(wtrx, me).equals(BigInteger.valueOf(5_000_000)));
        assertEquals(BigInteger.valueOf(10_000_000 + 23_741_486 - 1_149_275), node.trc20BalanceOf(token, me));
        // the reserves read at the start now quote more tokens than 100 TRX buys
        trade(swap, R.id.btn_buy, "100");
        Screens.waitFor(() -> ShadowLog.getLogsForTag("justswap_Log").stream().anyMatch(log -> log.msg.contains("CONTRACT_EXE_ERROR")));
        // The refused buy leaves the TRX balance exactly where the sell left it.
        assertEquals(400_000_000L, node.getAccount(me).getBalance());
    }
}
