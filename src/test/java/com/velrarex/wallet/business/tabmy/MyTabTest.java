/*
 * Drives the my tab and the wallet manager it opens, against a local stub backend and two mnemonic
 * wallets saved in setUp, with "first" selected. Helpers open the tab and follow a row, or a
 * choice in a row's dialog, to the activity it launches. tap sends real touch events to
 * RecyclerView children. The save helper, the word lists and the password are shared with
 * DebugScreensTest, which builds its wallets the same way.
 */
package com.velrarex.wallet.business.tabmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.stubs.backend.BackendServer;
import com.velrarex.wallet.R;
import com.velrarex.wallet.Screens;
import com.velrarex.wallet.business.importwallet.ImportWalletModel;
import com.velrarex.wallet.business.maintab.MainTabActivity;
import com.velrarex.wallet.business.tabmy.about.AboutActivity;
import com.velrarex.wallet.business.tabmy.myhome.ChainSettingActivity;
import com.velrarex.wallet.business.tabmy.myhome.settings.ServerSelectActivity;
import com.velrarex.wallet.business.tabmy.myhome.settings.UnitTestActivity;
import com.velrarex.wallet.business.tabmy.walletmanage.manager.WalletManagerActivity;
import com.velrarex.wallet.db.Controller.ShieldTokenNoteTxController;
import com.velrarex.wallet.db.bean.ShieldTokenNoteTxBean;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.velrarex.common.utils.ByteArray;
import org.velrarex.net.SpAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.ShieldWallet;
import org.velrarex.walletserver.Wallet;
import org.velrarex.walletserver.WalletPath;

/** The my tab: its rows, the bell, and the wallet manager over the backend's balances. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MyTabTest {
    /**
     * The password save uses for every wallet, and the one other tests open wallets with.
     */
    static final String PASSWORD = "Aa12345678";
    public static final String WORDS1 = "legal winner thank year wave sausage worth useful legal winner thank yellow";
    public static final String WORDS2 = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
    private BackendServer backend;
    private Wallet first;
    private Wallet second;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
        first = save("first", WORDS1);
        second = save("second", WORDS2);
        WalletUtils.setSelectedWallet("first");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Derives the key from the words on the default path and saves it as hex, tagged as a mnemonic
     * wallet. The assertion fails the calling test at once if the save is refused. The returned
     * Wallet gives callers the address and key.
     */
    public static Wallet save(String name, String words) {
        Wallet wallet = new Wallet(words, WalletPath.createDefault());
        assertTrue(new ImportWalletModel().saveWallet(false, name, PASSWORD,
                ByteArray.toHexString(wallet.getPrivateKey()), Wallet.CREATE_TYPE_MNEMONIC));
        return wallet;
    }

    private static View myTab() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.my));
        Fragment[] my = new Fragment[1];
        // The fragment tagged tab3 exists only after the tab click, and its view only after it is
        // created, so both are polled. The array lets the lambda hand the fragment out.
        Screens.waitFor(() -> (my[0] = main.getSupportFragmentManager().findFragmentByTag("tab3")) != null
                && my[0].getView() != null);
        return my[0].getView();
    }

    private static String opened(View row) {
        Screens.click(row);
        return Screens.nextStarted().getComponent().getClassName();
    }

    /**
     * The row opens an alert dialog with a list, and item is the index of the entry to click.
     */
    private static String chosen(View row, int item) {
        Screens.click(row);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return Screens.nextStarted().getComponent().getClassName();
    }

    @Test
    public void rowsOpenTheirScreensAndTheBellCountsWaitingSignatures() {
        // Two entries are added with false and one with true. The bell shows 2, so the true entry
        // is not counted.
        backend.addMultiSign(first.getAddress(), false);
        backend.addMultiSign(first.getAddress(), false);
        backend.addMultiSign(first.getAddress(), true);
        View my = myTab();
        assertEquals("1.0", ((TextView) my.findViewById(R.id.tv_currentversion)).getText().toString());
        TextView bell = my.findViewById(R.id.tv_bell);
        Screens.waitFor(() -> bell.getVisibility() == View.VISIBLE);
        assertEquals("2", bell.getText().toString());

        // The shield row opens the same manager activity, told apart only by the shield extra.
        Screens.click(my.findViewById(R.id.shield_wallet_manager));
        Intent shield = Screens.nextStarted();
        assertEquals(WalletManagerActivity.class.getName(), shield.getComponent().getClassName());
        assertTrue(shield.getBooleanExtra("shield", false));
        assertEquals(WalletManagerActivity.class.getName(), opened(my.findViewById(R.id.wallet_manager)));
        assertEquals(AboutActivity.class.getName(), opened(my.findViewById(R.id.about)));
        assertEquals(ChainSettingActivity.class.getName(), chosen(my.findViewById(R.id.setting), 0));
        assertEquals(ServerSelectActivity.class.getName(), chosen(my.findViewById(R.id.setting), 1));
        assertEquals(ConvertMnemonicActivity.class.getName(), chosen(my.findViewById(R.id.advanced_features), 0));
        assertEquals(UnitTestActivity.class.getName(), chosen(my.findViewById(R.id.advanced_features), 1));
    }

    /**
     * Sends a down and an up event through the list at the centre of view, so the list's own touch
     * handling sees a tap rather than a direct click on the child. Window positions are subtracted
     * to make the point list-relative: a view at window x 300 and width 100, in a list at x 20,
     * gives x = 300 - 20 + 50 = 330.
     */
    public static void tap(RecyclerView list, View view) {
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + view.getWidth() / 2f;
        float y = at[1] - origin[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        // The always-true wait only lets the work posted by the tap run before the caller checks
        // the result.
        Screens.waitFor(() -> true);
    }

    @Test
    public void managerListsTheWalletsWithBalancesHidesThemAndSelectsOne() throws Exception {
        // Balances are in sun: 12_500_000 shows as 12.5 TRX and 3_000_000 as 3 TRX, for a total of
        // 15.5.
        backend.setBalance(first.getAddress(), 12_500_000);
        backend.setBalance(second.getAddress(), 3_000_000);
        backend.addMultiSign(first.getAddress(), false);
        Screens.click(myTab().findViewById(R.id.wallet_manager));
        WalletManagerActivity manager = Screens.open(Screens.nextStarted());
        RecyclerView list = manager.findViewById(R.id.rc_list_open);
        Screens.waitFor(() -> Screens.texts(list).containsAll(Arrays.asList("12.5 TRX", "3 TRX")));
        assertEquals("Total 15.5 TRX", ((TextView) manager.findViewById(R.id.tv_total)).getText().toString());
        TextView waiting = manager.findViewById(R.id.tv_wait_sign);
        Screens.waitFor(() -> waiting.getVisibility() == View.VISIBLE);
        assertEquals("1 multi-sign transactions await first", waiting.getText().toString());

        // Tapping the status icon in the first row masks the amounts as ****.
        tap(list, list.getChildAt(0).findViewById(R.id.asset_status));
        assertFalse(Screens.texts(list).contains("12.5 TRX"));
        assertTrue(Screens.texts(list).contains("****"));

        // Row order isn't assumed, so the row of the second wallet is found by its text.
        View secondRow = list.getChildAt(Screens.texts(list.getChildAt(0)).contains("second") ? 0 : 1);
        tap(list, secondRow.findViewById(R.id.tv_address));
        // Tapping a wallet's address both stores it as selected and finishes the manager.
        assertEquals("second", SpAPI.THIS.getSelectedWallet());
        assertTrue(manager.isFinishing());
    }

    @Test
    public void shieldManagerShowsTheUnspentNotesOfEachShieldWallet() throws Exception {
        // A shield wallet built from WORDS1 and saved with the shared password. Its notes are
        // inserted straight into the local database.
        ShieldWallet shield = new ShieldWallet(WORDS1, WalletPath.createDefault());
        shield.setWalletName("hidden");
        WalletUtils.saveWallet(shield, PASSWORD);
        long[] values = {1_500_000, 2_000_000, 4_000_000};
        for (int i = 0; i < values.length; i++) {
            ShieldTokenNoteTxBean note = new ShieldTokenNoteTxBean();
            note.setAddress(shield.getAddress());
            note.setTxid("tx" + i);
            note.setValue(values[i]);
            // Only the note at index 2, worth 4_000_000, is marked spent. The unspent total is
            // therefore 1_500_000 + 2_000_000 = 3_500_000, shown as 3.5 TRZ.
            note.setIs_spend(i == 2);
            ShieldTokenNoteTxController.getInstance(RuntimeEnvironment.getApplication()).insert(note);
        }
        Screens.click(myTab().findViewById(R.id.shield_wallet_manager));
        WalletManagerActivity manager = Screens.open(Screens.nextStarted());
        RecyclerView list = manager.findViewById(R.id.rc_list_open);
        Screens.waitFor(() -> Screens.texts(list).contains("3.5 TRZ"));
    }
}
