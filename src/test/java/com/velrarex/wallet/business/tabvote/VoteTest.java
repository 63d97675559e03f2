/*
 * Exercises freezing, unfreezing, batch voting, cancelling votes, the witness list's sort and
 * search, and the vote list's reward, all through the screens. setUp saves and selects a wallet
 * from a fixed mnemonic. It funds the wallet with 100 TRX and freezes 10 TRX for energy. It also
 * registers three witnesses on both the stub node and the stub backend. Helpers find rows by text
 * in fully laid-out lists, open the screen a click starts, and sign on the confirm screen with
 * PASSWORD. Each test then checks the node's balances and witness votes, or the state of the
 * screen.
 */
package com.velrarex.wallet.business.tabvote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrarex.stubs.backend.BackendServer;
import com.velrarex.stubs.node.StubNode;
import com.velrarex.wallet.R;
import com.velrarex.wallet.Screens;
import com.velrarex.wallet.business.maintab.MainTabActivity;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.tronpower.TronPowerActivity;
import com.velrarex.wallet.business.tabassets.vote.VoteNewActivity;
import com.velrarex.wallet.business.tabvote.vote.BatchVoteActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.velrarex.common.crypto.ECKey;
import org.velrarex.common.utils.TransactionUtils;
import org.velrarex.net.SpAPI;
import org.velrarex.net.TronAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.protos.Protocol;
import org.velrarex.protos.contract.Common;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.Wallet;
import org.velrarex.walletserver.WalletPath;

/** Unfreezing, batch votes, cancelling them, the witness list and search, through the screens. */
@RunWith(RobolectricTestRunner.class)
public class VoteTest {
    private static final String PASSWORD = "Aa12345678";
    /**
     * Units in one TRX as the node counts balances; every amount below is a multiple of it.
     */
    private static final long TRX = 1_000_000L;
    private static final String[] NAMES = {"Alpha", "Beta", "Gamma"};
    /**
     * Filled by setUp, indexed like NAMES.
     */
    private final String[] witnesses = new String[3];
    private BackendServer backend;
    private StubNode node;
    private Wallet wallet;
    private String me;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
        node = new StubNode();
        SpAPI.THIS.setIP(node.start());
        // A fixed mnemonic keeps me the same on every run. The wallet is saved under PASSWORD and
        // selected, so the screens and signing use it.
        wallet = new Wallet("legal winner thank year wave sausage worth useful legal winner thank yellow", WalletPath.createDefault());
        wallet.setWalletName("main");
        WalletUtils.saveWallet(wallet, PASSWORD);
        WalletUtils.setSelectedWallet("main");
        me = wallet.getAddress();
        node.createAccount(me, 100 * TRX);
        // The 10 TRX frozen for energy, due a day later, give the 10 votes the vote tests rely on.
        // A count of 11 is refused.
        node.freeze(me, null, 10 * TRX, Common.ResourceCode.ENERGY, System.currentTimeMillis() + 86_400_000L);
        for (int i = 0; i < 3; i++) {
            // Each address comes from private key 1, 2 or 3, so the three are distinct and the
            // same on every run.
            witnesses[i] = StringTronUtil.encode58Check(ECKey.fromPrivate(new byte[]{(byte) (i + 1)}).getAddress());
            node.addWitness(witnesses[i]);
            // Both the node and the backend must know every witness. The fourth argument falls
            // (3000, 2000, 1000) and the last rises (5, 6, 7). witnessesAreSearchedAndSorted
            // expects Alpha before Gamma at first, and Gamma first after sorting by APR.
            backend.addWitness(witnesses[i], NAMES[i], "", 1000 * (3 - i), 0, 5 + i);
        }
    }

    @After
    public void tearDown() {
        backend.stop();
        node.stop();
    }

    /** The texts under a view laid out tall enough for all its rows. */
    private static List<String> texts(View view) {
        // A list binds only the rows that fit its height. Measuring 1080 wide and up to 20000
        // tall, then laying out at the measured height, makes every row exist before the texts are
        // collected.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return Screens.texts(view);
    }

    /** The first view under root holding text, once there is one. */
    private static View find(View root, String text) {
        // texts lays the view out again on each poll, so rows bound after the data arrives are
        // seen. The search then runs once more to return the match.
        Screens.waitFor(() -> !texts(root).isEmpty() && findIn(root, text) != null);
        return findIn(root, text);
    }

    /**
     * Searches depth-first with children in order and matches by prefix, so a name finds a row
     * text such as Alpha, a line break and an address. It returns null when nothing matches.
     */
    private static TextView findIn(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findIn(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The vote box of a witness's row in the batch vote list. */
    private static EditText box(Activity screen, String name) {
        // The name's TextView sits in its row beside et_vote, so the row (its parent) is searched
        // for the box.
        return ((View) find(screen.findViewById(R.id.rc_list), name).getParent()).findViewById(R.id.et_vote);
    }

    /** Clicks a view of the asset home header and opens the screen it starts. */
    private static <T extends Activity> T fromHeader(int id) throws Exception {
        // Each call builds a fresh MainTabActivity. The clicked view must start a screen, which is
        // opened and returned as T.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        Screens.waitFor(() -> main.findViewById(id) != null);
        Screens.click(main.findViewById(id));
        return Screens.open(Screens.nextStarted());
    }

    private static BatchVoteActivity voteScreen() {
        // Built directly rather than from the header, so the screen gets no intent extras.
        return Robolectric.buildActivity(BatchVoteActivity.class).setup().get();
    }

    /** Signs on the confirm screen that was started and waits for the broadcast. */
    private static void sign() throws Exception {
        sign(Screens.open(Screens.nextStarted()));
    }

    /**
     * The password must match the one setUp saved. Waiting until the confirm screen finishes lets
     * the broadcast end before the node is read.
     */
    private static void sign(ConfirmTransactionNewActivity confirm) {
        View page = confirm.findViewById(R.id.confirm);
        Screens.waitFor(() -> page.findViewById(R.id.bt_send) != null);
        ((EditText) page.findViewById(R.id.et_new_password)).setText(PASSWORD);
        Screens.click(page.findViewById(R.id.bt_send));
        Screens.waitFor(confirm::isFinishing);
    }

    private static View confirmButton() {
        // Callers must first make sure a dialog has been shown, as the wait in the unfreeze test
        // does.
        return findIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm");
    }

    @Test
    public void unfreezingADueBalanceReturnsItToTheAccount() throws Exception {
        // Due one second ago, this bandwidth freeze can be unfrozen at once, unlike the energy
        // freeze from setUp.
        node.freeze(me, null, 10 * TRX, Common.ResourceCode.BANDWIDTH, System.currentTimeMillis() - 1000);
        Activity power = fromHeader(R.id.rl_freeze_unfreeze);
        Screens.waitFor(() -> power.findViewById(R.id.rv_unfreeze) != null);
        // The clicked row is the parent of the text that shows the account's address.
        Screens.click((View) find(power.findViewById(R.id.rv_unfreeze), me).getParent());
        Screens.click(power.findViewById(R.id.bt_unfreeze));
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && confirmButton() != null);
        Screens.click(confirmButton());
        sign();
        // 100 TRX plus the 10 TRX released makes 110 TRX.
        assertEquals(110 * TRX, node.getAccount(me).getBalance());
        Screens.waitFor(() -> power.findViewById(R.id.tv_no_resource).getVisibility() == View.VISIBLE);
    }

    /** Freezes an amount from the freeze form; the confirm screen opens on its summary page. */
    private static ConfirmTransactionNewActivity freeze(Activity power, String amount) throws Exception {
        ((EditText) power.findViewById(R.id.et_amount)).setText(amount);
        Screens.click(power.findViewById(R.id.bt_freeze));
        ConfirmTransactionNewActivity confirm = Screens.open(Screens.nextStarted());
        Screens.waitFor(() -> confirm.findViewById(R.id.bt_next) != null);
        // bt_next moves the confirm screen to its signing page, where sign(confirm) takes over.
        Screens.click(confirm.findViewById(R.id.bt_next));
        return confirm;
    }

    @Test
    public void freezingForBandwidthAndEnergyMovesTheBalance() throws Exception {
        Activity power = fromHeader(R.id.rl_freeze_unfreeze);
        Screens.waitFor(() -> power.findViewById(R.id.rv_unfreeze) != null);
        ((EditText) power.findViewById(R.id.et_amount)).setText("101");
        Screens.click(power.findViewById(R.id.bt_freeze));
        assertTrue(texts(power.findViewById(R.id.eet_amount)).contains(power.getString(R.string.balance_not_enough)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The first freeze uses the form's initial resource, which the frozen list checked below
        // shows to be bandwidth.
        sign(freeze(power, "5"));
        Screens.click(power.findViewById(R.id.rb_energy));
        // 7 TRX for energy, on top of the 10 frozen in setUp.
        sign(freeze(power, "7"));
        // the screen reads the account again after the broadcast: let that end before the node stops
        Screens.waitFor(() -> ((TronPowerActivity) power).getAccount().getBalance() == 88 * TRX);
        Protocol.Account account = node.getAccount(me);
        // 100 - 5 - 7 leaves 88 TRX, and the energy frozen is 10 + 7 = 17 TRX.
        assertEquals(88 * TRX, account.getBalance());
        assertEquals(5 * TRX, account.getFrozen(0).getFrozenBalance());
        assertEquals(17 * TRX, account.getAccountResource().getFrozenBalanceForEnergy().getFrozenBalance());
    }

    @Test
    public void votesForTwoWitnessesAreAppliedAndShown() throws Exception {
        BatchVoteActivity screen = fromHeader(R.id.rl_vote);
        box(screen, "Alpha").setText("3");
        box(screen, "Beta").setText("2");
        // The total is the sum of the boxes, 3 + 2.
        assertEquals("5", ((TextView) screen.findViewById(R.id.tv_total_vote_count)).getText().toString());
        Screens.click(screen.findViewById(R.id.btn_batch_vote));
        Activity confirm = Screens.open(Screens.nextStarted());
        // The confirm list shows each witness as its name, a line break, then its address.
        assertTrue(texts(confirm.findViewById(R.id.rv_content)).contains("Alpha\n" + witnesses[0]));
        Screens.click(confirm.findViewById(R.id.bt_go));
        sign();
        assertEquals(3L, node.getWitnessVotes(witnesses[0]));
        assertEquals(2L, node.getWitnessVotes(witnesses[1]));
        // A fresh screen fills the boxes from the votes now held on the node.
        BatchVoteActivity again = voteScreen();
        Screens.waitFor(() -> "3".equals(box(again, "Alpha").getText().toString()));
        assertEquals("2", box(again, "Beta").getText().toString());
    }

    @Test
    public void cancelAllTakesEveryVoteBack() throws Exception {
        Map<String, Long> votes = new HashMap<>();
        votes.put(witnesses[0], 4L);
        votes.put(witnesses[2], 6L);
        // The votes, 4 for Alpha and 6 for Gamma, are cast through TronAPI before the screen
        // opens.
        assertTrue(TronAPI.broadcastTransaction2(TransactionUtils.sign(TronAPI.createVoteWitnessTransaction(
                StringTronUtil.decode58Check(me), votes).getTransaction(), wallet.getECKey())).getResult());
        BatchVoteActivity screen = voteScreen();
        // Waits for the list to load before the cancel button is used.
        box(screen, "Alpha");
        Screens.click(screen.findViewById(R.id.tv_cancel_all_vote));
        Activity cancel = Screens.open(Screens.nextStarted());
        // 4 + 6 = 10 votes to take back.
        assertEquals("10", ((TextView) cancel.findViewById(R.id.tv_voted)).getText().toString());
        Screens.click(cancel.findViewById(R.id.bt_go));
        sign();
        assertEquals(0L, node.getWitnessVotes(witnesses[0]));
        // Both the witness's count and the account's vote list drop to zero.
        assertEquals(0, node.getAccount(me).getVotesCount());
    }

    @Test
    public void witnessesAreSearchedAndSorted() throws Exception {
        BatchVoteActivity screen = voteScreen();
        View list = screen.findViewById(R.id.rc_list);
        // Waiting for Gamma, the last witness, makes sure all rows exist before their positions
        // are compared.
        find(list, "Gamma");
        assertTrue(order(list, "Alpha") < order(list, "Gamma"));
        Screens.click(screen.findViewById(R.id.iv_sort));
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.click(findIn(sort.getContentView(), screen.getString(R.string.uikit_sort_by_apr)));
        Screens.waitFor(() -> order(list, "Gamma") < order(list, "Alpha"));
        Screens.click(screen.findViewById(R.id.iv_search));
        ((EditText) screen.findViewById(R.id.et_search_SR)).setText("bet");
        // Moving the main looper's clock on by a second runs any work the search field has posted
        // with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The lowercase query bet keeps Beta and drops Alpha, so the match ignores case.
        Screens.waitFor(() -> findIn(list, "Alpha") == null);
        assertTrue(texts(list).stream().anyMatch(t -> t.startsWith("Beta")));
    }

    private static int order(View list, String name) {
        // findIn gives the row's full text, and its index among the laid-out texts is the row's
        // position. The name must be present, or findIn returns null.
        return texts(list).indexOf(findIn(list, name).getText().toString());
    }

    @Test
    public void votesAboveTheAvailableCountAreRefused() {
        BatchVoteActivity screen = voteScreen();
        // 11 exceeds the 10 votes that the 10 frozen TRX give.
        box(screen, "Alpha").setText("11");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.not_enough).getVisibility());
        assertFalse(screen.findViewById(R.id.btn_batch_vote).isEnabled());
        box(screen, "Alpha").setText("10");
        assertTrue(screen.findViewById(R.id.btn_batch_vote).isEnabled());
        // The button is never clicked, so no screen may have started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theVoteListShowsWitnessesAndTheReward() throws Exception {
        // 2_500_000 units is 2.5 TRX, the figure expected in the vote_reward text.
        backend.setReward(me, 2_500_000L);
        Activity list = Robolectric.buildActivity(VoteNewActivity.class).setup().get();
        find(list.findViewById(R.id.rc_list), "Gamma");
        Screens.waitFor(() -> texts(list.findViewById(R.id.tv_vote_role)).contains(me + "\n"
                + list.getString(R.string.vote_reward, "2.5")));
        Screens.click(list.findViewById(R.id.rl_vote));
        Intent next = Screens.nextStarted();
        assertEquals(BatchVoteActivity.class.getName(), next.getComponent().getClassName());
        // The header passes the wallet's address on to the batch vote screen.
        assertEquals(me, next.getStringExtra(BatchVoteActivity.KEY_ADDRESS));
    }
}
