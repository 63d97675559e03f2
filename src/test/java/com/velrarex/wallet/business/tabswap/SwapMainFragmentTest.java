/*
 * Drives the swap screen end to end, from the main tab's header button to balances read back from
 * the stub node. setUp starts a stub backend and a stub node and points SpAPI at the node. The
 * test deploys a token and an exchange, then picks tokens on the tab pager and checks the labels.
 * swap() types an amount, waits for the quote, and signs on the confirm screen. After each swap
 * the test compares the node's TRX and token balances and the count of records on the backend.
 */
package com.velrarex.wallet.business.tabswap;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velrarex.stubs.backend.BackendServer;
import com.velrarex.stubs.node.StubNode;
import com.velrarex.wallet.R;
import com.velrarex.wallet.Screens;
import com.velrarex.wallet.business.maintab.MainTabActivity;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabmy.MyTabTest;
import com.velrarex.wallet.customview.xtablayout.XTabLayout;

import java.math.BigInteger;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.velrarex.net.SpAPI;
import org.velrarex.walletserver.Wallet;

/** The swap screen from the asset header: tokens with balances, quotes, swaps through the confirm screen. */
@RunWith(RobolectricTestRunner.class)
public class SwapMainFragmentTest {
    /**
     * Both stubs are created fresh in setUp and stopped in tearDown, so every test runs against a
     * new backend and node.
     */
    private BackendServer backend;
    private StubNode node;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
        node = new StubNode();
        // node.start() returns the address the stub listens on. Setting it on SpAPI sends the
        // app's node calls there, so it must happen before any screen opens.
        SpAPI.THIS.setIP(node.start());
    }

    @After
    public void tearDown() {
        node.stop();
        backend.stop();
    }

    /**
     * Reads a view's text as a String. The id must belong to a TextView or the cast fails.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Enters the amount, checks the quote, swaps and signs on the confirm screen. */
    private void swap(View screen, String amount, String quote) throws Exception {
        ((EditText) screen.findViewById(R.id.et_amount)).setText(amount);
        // Waiting for the exact quote shows the quote was worked out from the typed amount before
        // the swap button is pressed.
        Screens.waitFor(() -> text(screen, R.id.tv_quote).equals(quote));
        Screens.click(screen.findViewById(R.id.bt_swap));
        ConfirmTransactionNewActivity confirm = Screens.open(Screens.nextStarted());
        Screens.waitFor(() -> confirm.findViewById(R.id.bt_next) != null);
        // bt_next is looked up inside container_top, so only the button in that container is
        // clicked.
        Screens.click(confirm.findViewById(R.id.container_top).findViewById(R.id.bt_next));
        View page = confirm.findViewById(R.id.confirm);
        Screens.waitFor(() -> page.findViewById(R.id.bt_send) != null);
        ((EditText) page.findViewById(R.id.et_new_password)).setText("Aa12345678");
        Screens.click(page.findViewById(R.id.bt_send));
        // Waiting until the confirm screen finishes lets the broadcast end before callers read
        // balances from the node.
        Screens.waitFor(confirm::isFinishing);
    }

    @Test
    public void theHeadersSwapButtonOpensTheSwapWhichTradesTrxForATokenAndBack() throws Exception {
        // MyTabTest.save stores and selects a wallet. Its address gets 100_000_000 units, which
        // the from label shows as balance 100 at six decimals.
        Wallet wallet = MyTabTest.save("first", MyTabTest.WORDS1);
        String me = wallet.getAddress();
        node.createAccount(me, 100_000_000);
        String factory = node.deployExchangeFactory("TXk8rQSAvPvBBNtqSoY6nCfsXWCSSpTVQF");
        node.deployBalanceReader("THgDb8WqH6qsWaze838m4Y154fZNTvQp22");
        // The wallet starts with 2_500_000 JST units, shown as balance 2.5.
        String token = node.deployTrc20(null, "JustToken", "JST", 6,
                Collections.singletonMap(me, BigInteger.valueOf(2_500_000)));
        // The reserves are 1_000_000_000 TRX units and 4_000_000_000 JST units, that is 1000 TRX
        // against 4000 JST, about four JST per TRX. The order is the one readsAnExchangesReserves
        // checks.
        node.deployExchange(factory, null, token, 1_000_000_000L, BigInteger.valueOf(4_000_000_000L));
        // NOC is listed by the backend but never deployed on the node, so there is no contract to
        // read its balance from.
        backend.addTrc20Token("TTnSHzUoho1CU6zFYVzVSCKq8EX8ZddkVv", "NoContract", "NOC", 6, "", 0, true);
        backend.addTrc20Token(token, "JustToken", "JST", 6, "", 0, true);

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        Screens.waitFor(() -> main.findViewById(R.id.rl_just_swap) != null);
        Screens.click(main.findViewById(R.id.rl_just_swap));
        View screen = Screens.open(Screens.nextStarted()).getWindow().getDecorView();
        Screens.waitFor(() -> screen.findViewById(R.id.tablayout) != null
                && ((XTabLayout) screen.findViewById(R.id.tablayout)).getTabCount() == 3);
        // Tab 1 holds NOC, between the two tabs used for JST and TRX.
        assertEquals("NOC", ((TextView) ((XTabLayout) screen.findViewById(R.id.tablayout)).getTabAt(1).getCustomView())
                .getText().toString());
        // The token with no contract, listed between two others, shows no balance and keeps none from them.
        ViewPager pager = screen.findViewById(R.id.viewpager_main);
        pager.setCurrentItem(2);
        Screens.click(screen.findViewById(R.id.tv_token_to));
        Screens.waitFor(() -> text(screen, R.id.tv_token_from).equals("From TRX (balance 100)")
                && text(screen, R.id.tv_token_to).equals(" to JST (balance 2.5)"));
        pager.setCurrentItem(1);
        Screens.click(screen.findViewById(R.id.tv_token_to));
        assertEquals(" to NOC (balance -)", text(screen, R.id.tv_token_to));
        pager.setCurrentItem(2);
        Screens.click(screen.findViewById(R.id.tv_token_to));

        // Paying 10 TRX leaves 90_000_000 units. The 39_486_321 JST units credited (39.486321 JST)
        // lie above the quoted minimum of 39.288889.
        swap(screen, "10", "You get at least 39.288889 JST");
        assertEquals(90_000_000L, node.getAccount(me).getBalance());
        assertEquals(BigInteger.valueOf(2_500_000 + 39_486_321), node.trc20BalanceOf(token, me));
        // The record can arrive after the confirm screen has closed, so the count is polled.
        Screens.waitFor(() -> backend.getDappRecords().size() == 1);

        // These clicks make JST the source and TRX the target, as the TRX quote in the next swap
        // shows.
        Screens.click(screen.findViewById(R.id.tv_token_from));
        pager.setCurrentItem(0);
        Screens.click(screen.findViewById(R.id.tv_token_to));
        swap(screen, "20", "You get at least 5.034276 TRX");
        // Selling 20 JST (20_000_000 units) raises the balance from 90_000_000 to 95_059_574. That
        // is 5.059574 TRX, above the quoted 5.034276.
        assertEquals(95_059_574L, node.getAccount(me).getBalance());
        assertEquals(BigInteger.valueOf(2_500_000 + 39_486_321 - 20_000_000), node.trc20BalanceOf(token, me));
        Screens.waitFor(() -> backend.getDappRecords().size() == 2);
        // The second record carries the wallet's address.
        assertEquals(me, backend.getDappRecords().get(1).get("address").getAsString());
    }
}
