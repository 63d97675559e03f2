package com.velrarex.wallet.business.tabswap;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.velrarex.stubs.backend.BackendServer;
import com.velrarex.stubs.node.StubNode;
import com.velrarex.wallet.R;
import com.velrarex.wallet.Screens;
import com.velrarex.wallet.business.tabmy.MyTabTest;
import com.velrarex.wallet.customview.xtablayout.XTabLayout;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.velrarex.net.SpAPI;
import org.velrarex.walletserver.Wallet;

/** The swap's token tabs: TRX and the backend's white list, with the wallet's balances from the node. */
@RunWith(RobolectricTestRunner.class)
public class SwapMainFragmentTest {
    private BackendServer backend;
    private StubNode node;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
        node = new StubNode();
        SpAPI.THIS.setIP(node.start());
    }

    @After
    public void tearDown() {
        node.stop();
        backend.stop();
    }

    @Test
    public void tokenTabsShowTheBalancesTheNodeHolds() {
        Wallet wallet = MyTabTest.save("first", MyTabTest.WORDS1);
        node.createAccount(wallet.getAddress(), 5_000_000);
        String token = node.deployTrc20(null, "JustToken", "JST", 6,
                Collections.singletonMap(wallet.getAddress(), BigInteger.valueOf(2_500_000)));
        backend.addTrc20Token(token, "JustToken", "JST", 6, "", 0, true);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SwapMainFragment()).commitNow();
        ViewPager pager = host.findViewById(R.id.viewpager_main);
        XTabLayout tabs = host.findViewById(R.id.tablayout);
        Screens.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("JST", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        Screens.waitFor(() -> Screens.texts(pager).containsAll(Arrays.asList(
                "TRX\nT9yD14Nj9j7xAB4dbGeiX9h8unkKHxuWwb\nBalance 5", "JustToken\n" + token + "\nBalance 2.5")));
    }
}
