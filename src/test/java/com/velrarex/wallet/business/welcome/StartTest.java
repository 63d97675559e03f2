/*
 * Tests the app's start: the splash screen, the guide pages and the main tab bar. The splash picks
 * the guide, the empty wallet screen or the main tabs, depending on SpAPI's first-run flag and
 * whether a wallet is saved. It also stores the chains and the node address it loads from the stub
 * backend. The guide tests walk the pager's three fragments, including after a recreate. The last
 * test switches tabs by click and by an RESET_TAB event.
 */
package com.velrarex.wallet.business.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velrarex.stubs.backend.BackendServer;
import com.velrarex.wallet.R;
import com.velrarex.wallet.Screens;
import com.velrarex.wallet.business.create.creatimport.EmptyWalletActivity;
import com.velrarex.wallet.business.maintab.MainTabActivity;
import com.velrarex.wallet.business.importwallet.ImportWalletModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.velrarex.common.utils.ByteArray;
import org.velrarex.net.SpAPI;
import org.velrarex.walletserver.Wallet;
import org.velrarex.walletserver.WalletPath;

import java.util.List;

/** The start: the splash's three ways on, the guide, and the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void splashOpensTheGuideOnFirstRunAndKeepsTheNodes() {
        // One main chain with one full node, which the splash stores through SpAPI.
        backend.addChain("MainChain", "", true, "");
        backend.addFullNode("MainChain", "127.0.0.1:50051");
        // The splash text, Hello wallet, is what the slogan must show.
        backend.addSplash("en", 0.5625, "http://127.0.0.1/splash.png", "", "Hello wallet", 0, Long.MAX_VALUE);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The first-run flag is still untouched here, so the splash starts the guide.
        Intent next = Screens.nextStarted();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Hello wallet", welcome.sloganTextView.getText().toString());
        // The chain list and node address are filled after the splash has opened, so both are
        // polled.
        Screens.waitFor(() -> !SpAPI.THIS.getIP().isEmpty() && !SpAPI.THIS.getAllChainJson().isEmpty());
        assertEquals("127.0.0.1:50051", SpAPI.THIS.getIP());
        assertTrue(SpAPI.THIS.getAllChainJson().get(0).isMainChain);
    }

    @Test
    public void splashOpensTheEmptyWalletScreenOrTheMainTabs() {
        // Marks the first run as done, so the guide is skipped. With no wallet saved, the empty
        // wallet screen starts.
        SpAPI.THIS.setIsFirst(false);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(EmptyWalletActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        Wallet wallet = new Wallet("abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about",
                WalletPath.createDefault());
        // Saving from the private key in hex through ImportWalletModel gives the splash a wallet,
        // so the next launch goes to the main tabs.
        assertTrue(new ImportWalletModel().saveWallet(false, "main", "Aa12345678",
                ByteArray.toHexString(wallet.getPrivateKey()), Wallet.CREATE_TYPE_MNEMONIC));
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(MainTabActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void guidePagesShowTheirTextsAndTheLastOneLeaves() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i, false);
            Screens.waitFor(() -> true);
            // instantiateItem returns the fragment for page i, whose view holds that page's texts.
            View page = ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
            List<String> texts = Screens.texts(page);
            // texts.toString() is the failure message, listing what the page did show.
            assertTrue(texts.toString(), texts.contains(guide.getString(guide.resTitle[i])));
            assertTrue(texts.toString(), texts.contains(guide.getString(guide.resInnerTitle[i])));
            // Only the last page, index 2, shows the button.
            assertEquals(i == 2, page.findViewById(R.id.bt).getVisibility() == View.VISIBLE);
        }
        View last = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();
        Screens.click(last.findViewById(R.id.bt));
        assertEquals(EmptyWalletActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // Leaving the guide clears the first-run flag.
        assertFalse(SpAPI.THIS.isFirst());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aRecreatedGuideKeepsTheLastPagesTextsAndButton() {
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.vp_guide)).setCurrentItem(2, false);
        // The recreated activity rebuilds its pages from saved state. The last page must come back
        // with its title and its visible button.
        GuideActivity guide = controller.recreate().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        View last = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();
        assertTrue(Screens.texts(last).toString(), Screens.texts(last).contains(guide.getString(guide.resTitle[2])));
        assertEquals(View.VISIBLE, last.findViewById(R.id.bt).getVisibility());
    }

    @Test
    public void mainTabsSwitchAndResetToAssets() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The assets tab is selected at start.
        assertTrue(main.findViewById(R.id.assets).isSelected());
        Screens.click(main.findViewById(R.id.my));
        assertEquals(MainTabActivity.TAB_MY, main.getCurrentTab());
        assertTrue(main.findViewById(R.id.my).isSelected());
        assertFalse(main.findViewById(R.id.assets).isSelected());
        // An RESET_TAB event posted through the presenter's RxManager switches back to assets. The
        // switch happens later, so it is polled.
        main.mPresenter.mRxManager.post("RESET_TAB", "111");
        Screens.waitFor(() -> main.getCurrentTab() == MainTabActivity.TAB_ASSETS);
        assertTrue(main.findViewById(R.id.assets).isSelected());
    }
}
