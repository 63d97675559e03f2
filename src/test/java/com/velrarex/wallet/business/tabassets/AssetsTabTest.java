/*
 * Runs the assets tab and the screens it opens against two stubs: a node holding real account and
 * token state and a backend serving token metadata, prices, transfers and NFTs. setUp saves and
 * selects a wallet, funds it with 12.5 TRX, issues a TRC10 token of 1,000 units and deploys an
 * 18-decimal TRC20 token holding 1,234.5, then registers both with the backend with prices. The
 * helpers lay a RecyclerView out tall enough that every row exists as a child view, then read or
 * find rows by their texts. Tests check the shown amounts and dollar values, the hide switch, the
 * token detail, switching tokens on and off, NFT collections and shielded notes.
 */
package com.velrarex.wallet.business.tabassets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velrarex.stubs.backend.BackendServer;
import com.velrarex.stubs.node.StubNode;
import com.velrarex.wallet.R;
import com.velrarex.wallet.Screens;
import com.velrarex.wallet.adapter.asset.AddAssetAdapter2;
import com.velrarex.wallet.bean.asset.MetaData721;
import com.velrarex.wallet.business.maintab.MainTabActivity;
import com.velrarex.wallet.business.tabassets.addassets2.EditAssetsOrderActivity;
import com.velrarex.wallet.business.tabassets.addassets2.MyAllAssetsActivity;
import com.velrarex.wallet.business.tabassets.assetshome.AssetsHomeModel;
import com.velrarex.wallet.business.tabassets.nft.NftTokenListActivity;
import com.velrarex.wallet.business.tabassets.notedetail.NoteDetailActivity;
import com.velrarex.wallet.business.tabassets.tokendetail.ProjectIntroductionActivity;
import com.velrarex.wallet.business.tabassets.transfer.TokenDetailActivity;
import com.velrarex.wallet.business.tabassets.transfer.transferinner.TransferActivity;
import com.velrarex.wallet.business.tabassets.web.CommonWebActivityV3;
import com.velrarex.wallet.business.tabmy.MyTabTest;
import com.velrarex.wallet.business.tabmy.walletmanage.manager.WalletManagerActivity;
import com.velrarex.wallet.db.Controller.ShieldTokenNoteTxController;
import com.velrarex.wallet.db.bean.ShieldTokenNoteTxBean;

import java.math.BigInteger;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.velrarex.net.SpAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.ShieldWallet;
import org.velrarex.walletserver.Wallet;
import org.velrarex.walletserver.WalletPath;

/** The assets tab with the stub node and backend: home, token detail, adding tokens, NFTs, notes. */
@RunWith(RobolectricTestRunner.class)
public class AssetsTabTest {
    private static final String WORDS = "legal winner thank year wave sausage worth useful legal winner thank yellow";
    /**
     * A second account address, used only as a counterparty that is not the tested wallet.
     */
    private static final String OTHER = "TLa2f6VPqDgRE67v1736s7bJ8Ray5wYjU7";
    private BackendServer backend;
    private StubNode node;
    private String address;
    private String trc10;
    private String trc20;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
        node = new StubNode();
        // The stub node's start result is given to SpAPI.THIS as the node address, so the app's
        // chain calls reach this stub.
        SpAPI.THIS.setIP(node.start());
        Wallet wallet = new Wallet(WORDS, WalletPath.createDefault());
        wallet.setWalletName("main");
        WalletUtils.saveWallet(wallet, "Aa12345678");
        WalletUtils.setSelectedWallet("main");
        address = wallet.getAddress();
        // 12_500_000 units of 10^-6 is 12.5 TRX.
        node.createAccount(address, 12_500_000L);
        // 1_000_000_000 units at 6 decimals is 1,000 GLD.
        trc10 = node.issueTrc10(address, "Gold", 1_000_000_000L);
        // 1234500000000000000000 at 18 decimals is 1,234.5 USDX.
        trc20 = node.deployTrc20(null, "Tether", "USDX", 18,
                Collections.singletonMap(address, new BigInteger("1234500000000000000000")));
        // The first value is the dollar price of one TRX, 0.1, which every dollar value below is
        // multiplied by.
        backend.setTrxPrice(0.1, 0.7);
        backend.addTrc10Token(trc10, "Gold", "GLD", 6, "");
        // Priced at 2 TRX per GLD.
        backend.setTrc10Price(trc10, 2);
        backend.addTrc20Token(trc20, "Tether", "USDX", 18, "", 3_000_000, false);
        backend.setTrc20Balance(address, trc20, 1);
    }

    @After
    public void tearDown() {
        backend.stop();
        node.stop();
    }

    /** Lays the list out tall enough for every row and gives its rows' texts. */
    private static List<String> texts(RecyclerView list) {
        // Exactly 1080 wide and up to 20000 high, so the list lays out every row at once; at a
        // normal height only on-screen rows would have child views and texts would miss the rest.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return Screens.texts(list);
    }

    /** The row of the list that shows text, once there is one. */
    private static View row(RecyclerView list, String text) {
        // The wait relies on the tall layout from texts, so the matching row is a child by the
        // time the loop scans.
        Screens.waitFor(() -> texts(list).contains(text));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Reached only if the row vanishes between the wait and the scan.
        throw new AssertionError(text);
    }

    private static void waitForTexts(RecyclerView list, Predicate<List<String>> condition) {
        Screens.waitFor(() -> condition.test(texts(list)));
    }

    private RecyclerView home(ActivityController<MainTabActivity> main) {
        return main.get().findViewById(R.id.rc_assets);
    }

    @Test
    public void homeShowsTrxTrc10AndTrc20WithBalancesAndValues() {
        RecyclerView list = home(Robolectric.buildActivity(MainTabActivity.class).setup());
        waitForTexts(list, t -> t.contains("USDX") && t.contains("GLD"));
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.contains(address));
        // 12.5 TRX at $0.1 is about $1.25.
        assertTrue(texts.toString(), texts.containsAll(List.of("TRX", "12.5", "\u2248$1.25")));
        // 1,000 GLD at 2 TRX is 2,000 TRX, about $200.
        assertTrue(texts.toString(), texts.containsAll(List.of("1,000", "\u2248$200")));
        // Priced at 3_000_000 units, 3 TRX each, 1,234.5 USDX is 3,703.5 TRX, about $370.35.
        assertTrue(texts.toString(), texts.containsAll(List.of("1,234.5", "\u2248$370.35")));
        // The total is 12.5 + 2,000 + 3,703.5 = 5,716 TRX, about $571.6.
        assertTrue(texts.toString(), texts.containsAll(List.of("5,716 TRX", "\u2248$571.6")));
    }

    @Test
    public void hideSwitchHidesBalancesAndIsKept() {
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        RecyclerView list = home(main);
        waitForTexts(list, t -> t.contains("1,234.5"));
        // Toggles hiding; the flag must be stored in SpAPI so that a newly built main tab still
        // hides amounts.
        Screens.click(main.get().findViewById(R.id.asset_status));
        waitForTexts(list, t -> !t.contains("1,234.5") && !t.contains("12.5"));
        assertTrue(SpAPI.THIS.isHideAssets());
        assertTrue(texts(list).contains("****"));
        RecyclerView again = home(Robolectric.buildActivity(MainTabActivity.class).setup());
        waitForTexts(again, t -> t.contains("USDX"));
        assertFalse(texts(again).contains("1,234.5"));
    }

    @Test
    public void amountsScaleByTheirDecimals() {
        // scale divides by 10^decimals: 1234500000000000000000 / 10^18 = 1234.5, 1 / 10^6 =
        // 0.000001 and decimals 0 keep 7. Only the first result has trailing zeros stripped before
        // comparing.
        assertEquals("1234.5", AssetsHomeModel.scale(new BigInteger("1234500000000000000000"), 18).stripTrailingZeros().toPlainString());
        assertEquals("0.000001", AssetsHomeModel.scale(BigInteger.ONE, 6).toPlainString());
        assertEquals("7", AssetsHomeModel.scale(BigInteger.valueOf(7), 0).toPlainString());
    }

    @Test
    public void tokenRowOpensItsDetailWithItsTransfers() throws Exception {
        // An incoming 5 USDX and an outgoing 2 USDX (5e18 and 2e18 at 18 decimals); the outgoing
        // one, added with false, is expected to show the sign_failure text.
        backend.addTransfer(OTHER, address, trc20, "5000000000000000000", 18, 2_000, true);
        backend.addTransfer(address, OTHER, trc20, "2000000000000000000", 18, 1_000, false);
        // A TRX transfer that the USDX detail must not list, hence the count of 2 below.
        backend.addTransfer(OTHER, address, "TRX", "1000000", 6, 3_000, true);
        RecyclerView list = home(Robolectric.buildActivity(MainTabActivity.class).setup());
        Screens.click(row(list, "USDX"));
        TokenDetailActivity detail = Screens.open(Screens.nextStarted());
        assertTrue(Screens.texts(detail.findViewById(R.id.fl_header)).contains("1,234.5"));
        ViewPager pages = detail.findViewById(R.id.vp_content);
        // The pager's first child is the list of all transfers.
        RecyclerView all = (RecyclerView) ((ViewGroup) pages).getChildAt(0);
        waitForTexts(all, t -> t.contains("+5") && t.contains("-2"));
        List<String> texts = texts(all);
        assertTrue(texts.toString(), texts.contains(detail.getString(R.string.sign_failure)));
        assertTrue(texts.toString(), texts.contains(OTHER));
        assertEquals(2, all.getAdapter().getItemCount());
        Screens.click(detail.findViewById(R.id.ll_transfer2));
        Intent send = Screens.nextStarted();
        assertTrue(send.getComponent().getClassName().endsWith(".TransferActivity"));
        // The transfer screen receives the token in the "token" extra, which must name the TRC20
        // contract.
        assertTrue(send.getStringExtra("token").contains(trc20));
    }

    @Test
    public void aTokenSwitchedOffLeavesTheHomeList() throws Exception {
        // Two TRC10 tokens the wallet does not hold, known only to the backend.
        backend.addTrc10Token("2000001", "Silver", "SLV", 6, "");
        backend.addTrc10Token("2000002", "Copper", "CPR", 6, "");
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        RecyclerView list = home(main);
        waitForTexts(list, t -> t.contains("GLD"));
        Screens.click(main.get().findViewById(R.id.iv_add_assets));
        ActivityController<EditAssetsOrderActivity> edit = Robolectric.buildActivity(EditAssetsOrderActivity.class,
                Screens.nextStarted()).setup();
        RecyclerView added = edit.get().findViewById(R.id.viewpager).findViewById(R.id.rc_token);
        View gold = row(added, "Gold");
        Screens.click(gold.findViewById(R.id.iv_switch));
        // The edit screen is destroyed and the main tab paused and resumed so the home list
        // reloads with Gold switched off.
        edit.pause().stop().destroy();
        main.pause().resume();
        waitForTexts(list, t -> t.contains("USDX") && !t.contains("GLD"));
        assertTrue(texts(list).contains("TRX"));

        Screens.click(main.get().findViewById(R.id.tv_trx_value));
        ActivityController<MyAllAssetsActivity> all = Robolectric.buildActivity(MyAllAssetsActivity.class,
                Screens.nextStarted()).setup();
        RecyclerView every = everyToken(all);
        for (String name : List.of("Silver", "Copper", "Tether")) {
            // Switches Silver and Copper on and Tether off; TRX must stay in the list throughout.
            Screens.click(row(every, name).findViewById(R.id.iv_switch));
        }
        all.pause().stop().destroy();
        main.pause().resume();
        waitForTexts(list, t -> t.contains("SLV") && t.contains("CPR") && !t.contains("USDX"));
        assertFalse(texts(list).contains("GLD"));

        // A switch flipped on the kept tokens that the page shows before the backend answers stays flipped.
        ActivityController<MyAllAssetsActivity> slow;
        // While this thread holds the backend's monitor the page must show no TRX row, as the
        // assertion inside checks. Silver, on at this point, is switched off in that window and
        // must stay off once the backend's list arrives.
        synchronized (backend) {
            slow = Robolectric.buildActivity(MyAllAssetsActivity.class).setup();
            Screens.click(row(everyToken(slow), "Silver").findViewById(R.id.iv_switch));
            assertFalse(texts(everyToken(slow)).contains("TRX"));
        }
        waitForTexts(everyToken(slow), t -> t.contains("TRX"));
        assertFalse(row(everyToken(slow), "Silver").findViewById(R.id.iv_switch).isSelected());
        slow.pause().stop().destroy();
        main.pause().resume();
        // The home list then keeps Copper and loses Silver.
        waitForTexts(list, t -> t.contains("CPR") && !t.contains("SLV"));
    }

    @Test
    public void theTrc10PageValuesAFractionalPriceOnACommaLocale() throws Exception {
        // A price of 2.5 on a locale whose decimal separator is a comma: 1,000 GLD is 2,500 TRX,
        // about $250 at $0.1.
        backend.setTrc10Price(trc10, 2.5);
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            ViewPager pages = Robolectric.buildActivity(MyAllAssetsActivity.class).setup().get().findViewById(R.id.viewpager);
            pages.setCurrentItem(1);
            RecyclerView trc10Page = (RecyclerView) pages.getChildAt(1);
            waitForTexts(trc10Page, t -> t.contains("Gold"));
            assertTrue(Screens.texts(row(trc10Page, "Gold")).toString(), Screens.texts(row(trc10Page, "Gold")).contains("\u2248$250"));
        } finally {
            // Restores the default locale so later tests format numbers as before.
            Locale.setDefault(locale);
        }
    }

    /** The all-assets screen's every-token page, shown. */
    private static RecyclerView everyToken(ActivityController<MyAllAssetsActivity> all) {
        ViewPager pages = all.get().findViewById(R.id.viewpager);
        // Page 3 is made current first so its list is created; it is then found by adapter type,
        // not by child index, because the pager's child order need not follow page positions.
        pages.setCurrentItem(3);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i) instanceof RecyclerView
                    && ((RecyclerView) pages.getChildAt(i)).getAdapter() instanceof AddAssetAdapter2) {
                return (RecyclerView) pages.getChildAt(i);
            }
        }
        throw new AssertionError("no every-token page");
    }

    @Test
    public void theSendScreenOffersTheHeldTokensBeforeAnyWereAdded() throws Exception {
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        waitForTexts(home(main), t -> t.contains("USDX"));
        Screens.click(main.get().findViewById(R.id.rl_send));
        TransferActivity send = Screens.open(Screens.nextStarted());
        Screens.click(send.findViewById(R.id.rl_token));
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The token picker must already list held TRC10 and TRC20 tokens in this order, although
        // none was added through the add screens.
        assertEquals(List.of("TRX", "GLD", "USDX"),
                List.of(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
    }

    @Test
    public void theTokenUrlOpensTheWebScreen() throws Exception {
        backend.setTokenUrl(trc20, "http://127.0.0.1/usdx");
        RecyclerView list = home(Robolectric.buildActivity(MainTabActivity.class).setup());
        Screens.click(row(list, "USDX"));
        TokenDetailActivity detail = Screens.open(Screens.nextStarted());
        // The view with id trx on the detail opens the project introduction, whose token_url view
        // must start the web screen with the backend's URL in "url".
        Screens.click(detail.findViewById(R.id.trx));
        ProjectIntroductionActivity intro = Screens.open(Screens.nextStarted());
        Screens.click(intro.findViewById(R.id.token_url));
        Intent web = Screens.nextStarted();
        assertEquals(CommonWebActivityV3.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/usdx", web.getStringExtra("url"));
    }

    @Test
    public void switchingWalletsBringsTheAssetsTabBackToItsAssets() throws Exception {
        // An NFT contract address used only as an identifier in the backend stub.
        String contract = "TXk8rQSAvPvBBNtqSoY6nCfsXWCSSpTVQF";
        backend.addNftCollection(contract, "Punks", "", "Pixel art");
        backend.addNft(contract, "7", address, "Punk 7", "", "");
        // A second wallet is saved and the second NFT given to its address; main is selected
        // explicitly before the tab opens.
        backend.addNft(contract, "8", MyTabTest.save("second", MyTabTest.WORDS2).getAddress(), "Punk 8", "", "");
        WalletUtils.setSelectedWallet("main");
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        RecyclerView list = home(main);
        // Switches the home list to its NFT tab, where the collection appears.
        Screens.click(row(list, "NFT").findViewById(R.id.tv_tab_nft));
        waitForTexts(list, t -> t.contains("Punks"));
        Screens.click(main.get().findViewById(R.id.my));
        Screens.click(main.get().findViewById(R.id.wallet_manager));
        WalletManagerActivity manager = Screens.open(Screens.nextStarted());
        RecyclerView wallets = manager.findViewById(R.id.rc_list_open);
        Screens.waitFor(() -> Screens.texts(wallets).contains("second"));
        // The second wallet's row is whichever of the first two children holds "second".
        View second = wallets.getChildAt(Screens.texts(wallets.getChildAt(0)).contains("second") ? 0 : 1);
        MyTabTest.tap(wallets, second.findViewById(R.id.tv_address));
        // Resuming the main tab after the switch makes it reload for the new wallet.
        main.pause().resume();
        Screens.click(main.get().findViewById(R.id.assets));
        RecyclerView again = home(main);
        waitForTexts(again, t -> t.contains("TRX"));
        // After returning to the assets tab the token list shows again, not the first wallet's NFT
        // collection.
        assertFalse(texts(again).contains("Punks"));
    }

    @Test
    public void anNftCollectionListsItsTokens() throws Exception {
        String contract = "TXk8rQSAvPvBBNtqSoY6nCfsXWCSSpTVQF";
        backend.addNftCollection(contract, "Punks", "", "Pixel art");
        backend.setNftProjectUrl(contract, "http://127.0.0.1/punks");
        backend.addNft(contract, "7", address, "Punk 7", "", "");
        // Token 9 has an empty name and must be shown as "ID 9"; token 8 belongs to OTHER and must
        // not be listed.
        backend.addNft(contract, "9", address, "", "", "");
        backend.addNft(contract, "8", OTHER, "Punk 8", "", "");
        RecyclerView list = home(Robolectric.buildActivity(MainTabActivity.class).setup());
        Screens.click(row(list, "NFT").findViewById(R.id.tv_tab_nft));
        Screens.click(row(list, "Punks"));
        NftTokenListActivity nfts = Screens.open(Screens.nextStarted());
        RecyclerView items = nfts.findViewById(R.id.root_rv);
        waitForTexts(items, t -> t.contains("Punk 7"));
        List<String> texts = texts(items);
        assertTrue(texts.toString(), texts.containsAll(List.of("Pixel art", "ID 7", "ID 9", "Punks")));
        assertFalse(texts.contains("Punk 8"));
        // The first row's name view is the collection header, which opens the web screen for the
        // project URL set above.
        Screens.click(items.getChildAt(0).findViewById(R.id.tv_name));
        assertEquals(CommonWebActivityV3.class.getName(), Screens.nextStarted().getComponent().getClassName());
        Screens.click(row(items, "Punk 7"));
        Intent send = Screens.nextStarted();
        assertTrue(send.getComponent().getClassName().endsWith(".NftTransferActivity"));
        // The NFT row starts the NFT transfer screen with its MetaData721 in "data".
        assertEquals("7", ((MetaData721) send.getSerializableExtra("data")).getTokenId());
    }

    @Test
    public void aShieldedWalletListsItsUnspentNotesOnly() throws Exception {
        // A shielded wallet from the same words, saved and selected so the home list shows its TRZ
        // row.
        ShieldWallet shield = new ShieldWallet(WORDS, WalletPath.createDefault());
        shield.setWalletName("hidden");
        WalletUtils.saveWallet(shield, "Aa12345678");
        WalletUtils.setSelectedWallet("hidden");
        ShieldTokenNoteTxController notes = ShieldTokenNoteTxController.getInstance(RuntimeEnvironment.getApplication());
        // 1.5, 2 and 4 TRX in units of 10^-6; only the third note is marked spent.
        long[] values = {1_500_000, 2_000_000, 4_000_000};
        for (int i = 0; i < 3; i++) {
            ShieldTokenNoteTxBean note = new ShieldTokenNoteTxBean();
            note.setAddress(shield.getAddress());
            note.setTxid("tx" + i);
            note.setValue(values[i]);
            note.setMemo("memo " + i);
            note.setIs_spend(i == 2);
            note.setTimestamp(1000 + i);
            notes.insert(note);
        }
        RecyclerView list = home(Robolectric.buildActivity(MainTabActivity.class).setup());
        Screens.click(row(list, "TRZ"));
        // Only unspent notes are summed: 1.5 + 2 = 3.5.
        assertTrue(texts(list).contains("3.5"));
        TokenDetailActivity detail = Screens.open(Screens.nextStarted());
        Screens.click(detail.findViewById(R.id.tv_note_detail));
        Intent started = Screens.nextStarted();
        assertEquals(NoteDetailActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<NoteDetailActivity> screen = Robolectric.buildActivity(NoteDetailActivity.class, started).setup();
        Activity noteScreen = screen.get();
        RecyclerView rows = noteScreen.findViewById(R.id.rc_list);
        waitForTexts(rows, t -> t.contains("memo 1"));
        List<String> texts = texts(rows);
        assertTrue(texts.toString(), texts.contains("memo 0") && !texts.contains("memo 2"));
        assertEquals(2, rows.getAdapter().getItemCount());
        Screens.waitFor(() -> Screens.texts(noteScreen.findViewById(R.id.tv_start_block)).size() == 1);
        // The start-block text must end with " 0".
        assertTrue(Screens.texts(noteScreen.findViewById(R.id.tv_start_block)).get(0).endsWith(" 0"));

        // a note that arrives meanwhile is listed when the screen comes back
        ShieldTokenNoteTxBean note = new ShieldTokenNoteTxBean();
        note.setAddress(shield.getAddress());
        note.setTxid("tx3");
        // A fourth, unspent note of 0.5 TRX inserted while the note screen stays open.
        note.setValue(500_000);
        note.setMemo("memo 3");
        note.setTimestamp(1003);
        notes.insert(note);
        // Takes the screen through a full stop and restart so it reloads its notes on return,
        // giving three rows.
        screen.pause().stop().restart().start().resume();
        waitForTexts(rows, t -> t.contains("memo 3"));
        assertEquals(3, rows.getAdapter().getItemCount());
    }
}
