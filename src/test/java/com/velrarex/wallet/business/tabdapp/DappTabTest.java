/*
 * Robolectric tests drive the wallet's DApp tab end to end against a stub backend started fresh
 * for each test, checking what the screens show and which activities they start. Each test builds
 * MainTabActivity or CommonWebActivityV3, switches to the DApp tab or calls the page's JavaScript
 * bridge directly, then follows the started intents with Screens helpers. Data loads
 * asynchronously, so every check on lists or stored history waits with Screens.waitFor before
 * asserting. History and favourites are stored per wallet address, so setUp must save and select
 * the wallet before any screen opens.
 */
package com.velrarex.wallet.business.tabdapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.velrarex.stubs.backend.BackendServer;
import com.velrarex.stubs.node.StubNode;
import com.velrarex.wallet.R;
import com.velrarex.wallet.Screens;
import com.velrarex.wallet.adapter.dapp.DappHomeAdapter;
import com.velrarex.wallet.business.maintab.MainTabActivity;
import com.velrarex.wallet.business.tabassets.web.CommonWebActivityV3;
import com.velrarex.wallet.business.tabdapp.dappcommit.DappCommitActivity;
import com.velrarex.wallet.business.tabdapp.dapphistory.DAppFavoriteFragment;
import com.velrarex.wallet.business.tabdapp.dapphistory.DAppHistoryFragment;
import com.velrarex.wallet.business.tabdapp.dapphistory.DAppMyActivity;
import com.velrarex.wallet.business.tabdapp.dapphistory.adapter.DAppHistoryAdapter;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;
import com.velrarex.wallet.business.tabdapp.dapphistory.repository.DAppFavoriteController;
import com.velrarex.wallet.business.tabdapp.dapphistory.repository.DAppHistoryController;
import com.velrarex.wallet.business.tabdapp.jsbridge.DappJsBridge;
import com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm.DappLocalActivity;
import com.velrarex.wallet.utils.PasswordInputUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.velrarex.common.crypto.ECKey;
import org.velrarex.common.crypto.Hash;
import org.velrarex.common.utils.ByteArray;
import org.velrarex.net.SpAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.protos.Protocol;
import org.velrarex.protos.contract.BalanceContract;
import org.velrarex.protos.contract.SmartContractOuterClass;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.Wallet;
import org.velrarex.walletserver.WalletPath;

import java.util.ArrayList;
import java.util.List;

/** The DApps tab: the home, My DApps (favourites and history), signing for a DApp page. */
@RunWith(RobolectricTestRunner.class)
public class DappTabTest {
    /**
     * Used both to save the wallet and as the correct signing password, which the sign tests
     * compare against a wrong one.
     */
    private static final String PASSWORD = "Aa12345678";
    /**
     * Started in setUp and stopped in tearDown, so each test sees only the DApps it adds itself.
     */
    private BackendServer backend;
    /**
     * Key under which history and favourites are stored and the account whose signatures are
     * checked.
     */
    private String address;

    @Before
    public void setUp() throws Exception {
        // The backend starts before any activity is built, since the tab loads its sections from
        // it on setup.
        backend = Screens.startBackend();
        Wallet wallet = new Wallet("legal winner thank year wave sausage worth useful legal winner thank yellow",
                WalletPath.createDefault());
        wallet.setWalletName("main");
        // The wallet is saved and selected as "main" because the sign screen looks it up by that
        // name through WALLETNAME_KEY.
        WalletUtils.saveWallet(wallet, PASSWORD);
        WalletUtils.setSelectedWallet("main");
        address = wallet.getAddress();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The DApp tab's view, after switching to it. */
    private View dappTab(MainTabActivity main) {
        Screens.click(main.findViewById(R.id.app1));
        return main.getSupportFragmentManager().findFragmentByTag("tab" + MainTabActivity.TAB_DAPP).getView();
    }

    @Test
    public void homeShowsTheBackendsDappsAndHeadPagesAndOpensThem() throws Exception {
        // Type 0 entries become pages of the head ViewPager, type 1 fills the ll_dapps row and
        // type 4 adds another section, so the list holds four items including the bottom row
        // reached at position 3.
        backend.addDapp(0, 1, "Head one", "http://127.0.0.1/h1", "", "");
        backend.addDapp(0, 2, "Head two", "http://127.0.0.1/h2", "", "");
        backend.addDapp(1, 3, "Hot game", "http://127.0.0.1/hot", "", "Play it");
        backend.addDapp(4, 4, "Scroll swap", "http://127.0.0.1/swap", "", "");
        View tab = dappTab(Robolectric.buildActivity(MainTabActivity.class).setup().get());
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        // At least three children must be laid out so the head pager and the ll_dapps row exist
        // before they are looked up.
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() >= 3);
        ViewPager head = list.findViewById(R.id.view_pager);
        assertEquals(2, head.getAdapter().getCount());
        // With only two head pages, both are attached as pager children.
        assertEquals(2, head.getChildCount());
        List<String> texts = Screens.texts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("Hot game", "Play it", "Scroll swap")));

        // A down and an up at the same point within 10 ms act as a tap on the current head page,
        // page 0, which opens h1.
        head.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        head.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals("http://127.0.0.1/h1", Screens.nextStarted().getStringExtra("url"));
        // Opening a DApp records it in the local history, so the test waits for the first entry
        // before opening the next.
        Screens.waitFor(() -> DAppHistoryController.getInstance().getData(address, 0, 20).size() == 1);
        Thread.sleep(2); // the history orders by the millisecond each DApp was opened in
        // The first child of ll_dapps is the only type 1 DApp, "Hot game".
        Screens.click(((ViewGroup) list.findViewById(R.id.ll_dapps)).getChildAt(0));
        Intent web = Screens.nextStarted();
        assertEquals(CommonWebActivityV3.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/hot", web.getStringExtra("url"));
        Screens.waitFor(() -> DAppHistoryController.getInstance().getData(address, 0, 20).size() == 2);
        // Index 0 is the most recently opened DApp, which is why the sleep above keeps the two
        // timestamps apart.
        assertEquals("Hot game", DAppHistoryController.getInstance().getData(address, 0, 20).get(0).getName());

        // Position 3 is the last item, the bottom row whose click starts DappCommitActivity.
        list.scrollToPosition(3);
        Screens.waitFor(() -> list.findViewById(R.id.ll_bottom) != null);
        Screens.click(list.findViewById(R.id.ll_bottom));
        assertEquals(DappCommitActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theHeadPagesSwipeToTheLastOne() throws Exception {
        for (int i = 1; i <= 3; i++) {
            backend.addDapp(0, i, "Head " + i, "http://127.0.0.1/h" + i, "", "");
        }
        RecyclerView list = dappTab(Robolectric.buildActivity(MainTabActivity.class).setup().get())
                .findViewById(R.id.recycler_view);
        Screens.waitFor(() -> list.findViewById(R.id.view_pager) != null);
        ViewPager head = list.findViewById(R.id.view_pager);
        // Jumping to page 2 without animation leaves two children, showing the pager keeps the
        // last page and its neighbour but drops page 0.
        head.setCurrentItem(2, false);
        assertEquals(2, head.getChildCount());
    }

    @Test
    public void eachBannerRowOpensItsOwnDappAsTheListScrolls() throws Exception {
        // Sixteen sections alternate banner types: odd i uses TYPE_BANNER_ONE, even i
        // TYPE_BANNER_TWO, each with a B and a C DApp, giving 17 items once the list's extra row
        // is counted.
        for (int i = 1; i <= 16; i++) {
            int type = i % 2 == 1 ? DappHomeAdapter.TYPE_BANNER_ONE : DappHomeAdapter.TYPE_BANNER_TWO;
            backend.addDappSection(type);
            backend.addDapp(type, 10 * i, "B" + i, "http://127.0.0.1/b" + i, "", "");
            backend.addDapp(type, 10 * i + 1, "C" + i, "http://127.0.0.1/c" + i, "", "");
        }
        RecyclerView list = dappTab(Robolectric.buildActivity(MainTabActivity.class).setup().get())
                .findViewById(R.id.recycler_view);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 17);
        for (int i = 0; i < 16; i++) {
            // Copied so the lambda below captures an effectively final value.
            int row = i;
            list.scrollToPosition(row);
            Screens.waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
            View banner = list.findViewHolderForAdapterPosition(row).itemView;
            // Row r holds section i = r + 1; for row 3, i is 4, a TYPE_BANNER_TWO row, so
            // tv_second_banner is clicked and must open c4, while even rows click the image and
            // open the B DApp.
            Screens.click(banner.findViewById(row % 2 == 0 ? R.id.simple_drawee_view : R.id.tv_second_banner));
            String url = Screens.nextStarted().getStringExtra("url");
            assertEquals("http://127.0.0.1/" + (row % 2 == 0 ? "b" : "c") + (row + 1), url);
        }
    }

    /**
     * Both My DApps fragments use a DAppHistoryAdapter inside their recycler_view, so one helper
     * reaches either list.
     */
    private static DAppHistoryAdapter adapterOf(Fragment fragment) {
        return (DAppHistoryAdapter) ((RecyclerView) fragment.getView().findViewById(R.id.recycler_view)).getAdapter();
    }

    @Test
    public void myDappsListPageAndDeleteHistoryAndFavourites() throws Exception {
        // Twenty-five DApps are marked used on the backend for this address, more than one page of
        // 20.
        for (int i = 1; i <= 25; i++) {
            backend.addDapp(1, 100 + i, "D" + i, "http://127.0.0.1/d" + i, "", "");
            backend.useDapp(address, 100 + i);
        }
        List<DAppDataBean> favourites = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            DAppDataBean bean = new DAppDataBean();
            bean.setName("F" + i);
            bean.setHomeUrl("http://127.0.0.1/f" + i);
            favourites.add(bean);
        }
        // Favourites are stored locally for the address before My DApps opens, so the favourites
        // tab loads three rows.
        DAppFavoriteController.getInstance().setData(address, favourites);
        View tab = dappTab(Robolectric.buildActivity(MainTabActivity.class).setup().get());
        Screens.click(tab.findViewById(R.id.tv_my_dapp));
        DAppMyActivity my = Screens.open(Screens.nextStarted());
        Fragment favourite = null;
        Fragment history = null;
        // Fragment order is not relied on; each fragment is picked out by its type.
        for (Fragment f : my.getSupportFragmentManager().getFragments()) {
            favourite = f instanceof DAppFavoriteFragment ? f : favourite;
            history = f instanceof DAppHistoryFragment ? f : history;
        }
        DAppHistoryAdapter favouriteRows = adapterOf(favourite);
        DAppHistoryAdapter historyRows = adapterOf(history);
        // History loads a first page of 20, newest first, so D25 leads.
        Screens.waitFor(() -> favouriteRows.getDataCount() == 3 && historyRows.getDataCount() == 20);
        assertEquals("D25", historyRows.getData().get(0).getName());
        ((RecyclerView) history.getView().findViewById(R.id.recycler_view)).scrollToPosition(20);
        Screens.waitFor(() -> historyRows.getDataCount() == 25);

        // Edit reaches both tabs: all favourites go; then the newest history row goes.
        Screens.click(Screens.withText(my.getWindow().getDecorView(), my.getString(R.string.history_edit)));
        // btn_select selects every favourite so the following delete clears the list.
        Screens.click(favourite.getView().findViewById(R.id.btn_select));
        Screens.click(favourite.getView().findViewById(R.id.btn_del));
        Screens.waitFor(() -> DAppFavoriteController.getInstance().getData(address, 0, 20).isEmpty());
        assertEquals(0, favouriteRows.getDataCount());

        RecyclerView historyList = history.getView().findViewById(R.id.recycler_view);
        historyList.scrollToPosition(0);
        Screens.waitFor(() -> historyList.findViewHolderForAdapterPosition(0) != null);
        // In edit mode a row click selects it instead of opening it, and the delete label then
        // shows the selected count as "(1)".
        Screens.click(historyList.findViewHolderForAdapterPosition(0).itemView);
        TextView delete = history.getView().findViewById(R.id.btn_del);
        assertEquals(my.getString(R.string.histroy_delet) + "(1)", delete.getText().toString());
        Screens.click(delete);
        // Reading up to 30 rows covers the whole stored history; one of 25 removed leaves 24 with
        // D24 now newest.
        Screens.waitFor(() -> DAppHistoryController.getInstance().getData(address, 0, 30).size() == 24);
        assertEquals("D24", DAppHistoryController.getInstance().getData(address, 0, 30).get(0).getName());
        assertEquals(24, historyRows.getDataCount());
    }

    @Test
    public void aDappPagesHeaderMakesItAFavouriteOfTheFavouritesTabAndTakesItOff() throws Exception {
        // The slogan is given so the favourite saved from the page can be checked to keep it.
        backend.addDapp(1, 3, "Hot game", "http://127.0.0.1/hot", "", "Play it");
        View tab = dappTab(Robolectric.buildActivity(MainTabActivity.class).setup().get());
        Screens.click(tab.findViewById(R.id.tv_my_dapp));
        DAppMyActivity my = Screens.open(Screens.nextStarted());
        // The favourites adapter is taken before favouriting, so the test checks that the
        // already-open My DApps screen updates itself.
        DAppHistoryAdapter favouriteRows = adapterOf(my.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DAppFavoriteFragment).findFirst().get());
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        Screens.waitFor(() -> list.findViewById(R.id.ll_dapps) != null);
        Screens.click(((ViewGroup) list.findViewById(R.id.ll_dapps)).getChildAt(0));
        // Opening the DApp from the tab starts its web page, whose header offers the favourite
        // action.
        View page = ((CommonWebActivityV3) Screens.open(Screens.nextStarted())).getWindow().getDecorView();
        Screens.waitFor(() -> Screens.withText(page, my.getString(R.string.dapp_favorite)) != null);
        Screens.click(Screens.withText(page, my.getString(R.string.dapp_favorite)));
        Screens.waitFor(() -> favouriteRows.getDataCount() == 1);
        assertEquals("Play it", favouriteRows.getData().get(0).getSlogan());
        // After favouriting, the header's label changes to the unfavourite text, which removes the
        // entry again.
        Screens.click(Screens.withText(page, my.getString(R.string.dapp_unfavorite)));
        Screens.waitFor(() -> favouriteRows.getDataCount() == 0);
    }

    /**
     * Opens the sign screen directly with the unsigned hex and wallet name, skipping the web page.
     */
    private DappLocalActivity signScreen(String hex) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DappLocalActivity.class)
                .putExtra(DappLocalActivity.UNSIGN_KEY, hex).putExtra(DappLocalActivity.WALLETNAME_KEY, "main");
        return Screens.open(intent);
    }

    /**
     * Fills the password field and presses ok, which checks the password and signs on success.
     */
    private static void enter(DappLocalActivity local, String password) {
        ((EditText) local.findViewById(R.id.et_password)).setText(password);
        Screens.click(local.findViewById(R.id.ok));
    }

    @Test
    public void aDappPageGetsTheRightPasswordsSignatureAndAWrongOneIsRefusedAndCounted() throws Exception {
        String hex = "0a02abcd2208" + "0123456789abcdef";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivityV3.class)
                .putExtra("url", "http://127.0.0.1/dapp").putExtra("dapp", true);
        CommonWebActivityV3 web = Robolectric.buildActivity(CommonWebActivityV3.class, open).setup().get();
        WebView webView = web.findViewById(R.id.web_view);
        ((DappJsBridge) shadowOf(webView).getJavascriptInterface(DappJsBridge.NAME)).sign(hex);
        Intent signing = Screens.nextStarted();
        DappLocalActivity local = Screens.open(signing);
        // The ok button starts disabled, and the hex is shown unchanged in tv_unsign.
        assertFalse(local.findViewById(R.id.ok).isEnabled());
        assertEquals(hex, ((TextView) local.findViewById(R.id.tv_unsign)).getText().toString());

        enter(local, PASSWORD);
        Screens.waitFor(local::isFinishing);
        String sign = shadowOf(local).getResultIntent().getStringExtra(DappLocalActivity.SIGN_KEY);
        // The signature is over the sha256 of the raw bytes; recovering the signer from it and
        // comparing with the decoded address proves the wallet's key signed.
        byte[] signer = ECKey.signatureToAddress(Hash.sha256(ByteArray.fromHexString(hex)), ByteArray.fromHexString(sign));
        assertArrayEquals(StringTronUtil.decodeFromBase58Check(address), signer);
        // Handing the result back to the web activity makes it answer the page with the signature
        // quoted in evaluated JavaScript.
        shadowOf(web).receiveResult(signing, Activity.RESULT_OK, shadowOf(local).getResultIntent());
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("\"" + sign + "\""));

        // A wrong password signs nothing and counts once: 7 more reach the limit of 8, which then
        // refuses even the right one.
        DappLocalActivity wrong = signScreen(hex);
        // This password differs from PASSWORD only in its last character.
        enter(wrong, "Aa12345677");
        // After a failed check ok is enabled again and the screen stays open for another try.
        Screens.waitFor(() -> wrong.findViewById(R.id.ok).isEnabled());
        assertFalse(wrong.isFinishing());
        // Seven more counted failures after the first reach the limit of 8; canPwdInput still
        // allows input before each of them.
        for (int i = 0; i < 7; i++) {
            assertTrue(PasswordInputUtils.canPwdInput(wrong, "main", 8));
            PasswordInputUtils.updatePwdInput(wrong, "main", 8);
        }
        // Once the limit is reached even the correct password sets no result and shows the
        // password_input_error toast.
        enter(wrong, PASSWORD);
        Screens.waitFor(() -> true);
        assertFalse(wrong.isFinishing());
        assertNull(shadowOf(wrong).getResultIntent());
        assertEquals(wrong.getString(R.string.password_input_error), ShadowToast.getTextOfLatestToast());
    }

    /** The cost that the confirm screen, opened by a DApp page's confirm, shows for the one contract. */
    private String confirmCost(Protocol.Transaction.Contract.ContractType type, Any parameter) throws Exception {
        String hex = ByteArray.toHexString(Protocol.Transaction.raw.newBuilder().addContract(
                Protocol.Transaction.Contract.newBuilder().setType(type).setParameter(parameter)).build().toByteArray());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivityV3.class)
                .putExtra("url", "http://127.0.0.1/dapp").putExtra("dapp", true);
        WebView webView = Robolectric.buildActivity(CommonWebActivityV3.class, open).setup().get().findViewById(R.id.web_view);
        ((DappJsBridge) shadowOf(webView).getJavascriptInterface(DappJsBridge.NAME)).confirm(hex, "", "", address);
        TextView cost = Screens.open(Screens.nextStarted()).findViewById(R.id.tv_cost2);
        // The cost is filled asynchronously, so the text is read only once it is non-empty.
        Screens.waitFor(() -> cost.length() > 0);
        return cost.getText().toString();
    }

    @Test
    public void theDappConfirmCostsATransfersAmountAndACallsValue() throws Exception {
        StubNode node = new StubNode();
        // The stub node must be running and SpAPI pointed at it before the confirm screen reads
        // the account.
        SpAPI.THIS.setIP(node.start());
        try {
            // The account gets 100_000_000, enough for both shown amounts; the confirm screen uses
            // the same address.
            node.createAccount(address, 100_000_000L);
            ByteString owner = ByteString.copyFrom(StringTronUtil.decodeFromBase58Check(address));
            // The transfer's 6_000_000 amount shows as "6 TRX", and the call's 2_500_000 call
            // value as "2.5 TRX", both scaled by 1,000,000.
            assertEquals("6 TRX", confirmCost(Protocol.Transaction.Contract.ContractType.TransferContract,
                    Any.pack(BalanceContract.TransferContract.newBuilder().setOwnerAddress(owner)
                            .setToAddress(owner).setAmount(6_000_000).build())));
            assertEquals("2.5 TRX", confirmCost(Protocol.Transaction.Contract.ContractType.TriggerSmartContract,
                    Any.pack(SmartContractOuterClass.TriggerSmartContract.newBuilder().setOwnerAddress(owner)
                            .setContractAddress(owner).setCallValue(2_500_000).build())));
        } finally {
            // Stopped in finally so a failed assertion still releases the node.
            node.stop();
        }
    }

    @Test
    public void cancelAnswersCancle() throws Exception {
        DappLocalActivity local = signScreen("0a02abcd");
        // Closing the sign screen finishes it with CANCLE_KEY set to true as its result rather
        // than a signature.
        Screens.click(local.findViewById(R.id.ll_close));
        assertTrue(local.isFinishing());
        assertTrue(shadowOf(local).getResultIntent().getBooleanExtra(DappLocalActivity.CANCLE_KEY, false));
    }
}
