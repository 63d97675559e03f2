/*
 * Drives the market tab of the main screen against a local stub backend seeded in setUp with three
 * pairs, then checks what the banner, the pair lists, the search screen and the network-change
 * toasts show. Each test reaches the market through openMarket, which builds a fresh
 * MainTabActivity and taps the market tab. The lists fill asynchronously from the backend, so the
 * tests poll with Screens.waitFor before asserting. The pairs stay fixed throughout: BTT at price
 * 5_000 and change -1%, TRX at 120_000 and +2%, JST at 30_000 and +5%. The sort and search
 * expectations below are traced from these values.
 */
package com.velrarex.wallet.business.tabmarket.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.stubs.backend.BackendServer;
import com.velrarex.tron_base.frame.utils.RxManager;
import com.velrarex.wallet.R;
import com.velrarex.wallet.Screens;
import com.velrarex.wallet.adapter.market.MarketBannerInnerAdapter;
import com.velrarex.wallet.adapter.token.TrcAdapter2;
import com.velrarex.wallet.bean.RowsBean;
import com.velrarex.wallet.business.maintab.MainTabActivity;
import com.velrarex.wallet.business.tabassets.web.CommonWebActivityV3;
import com.velrarex.wallet.business.tabmarket.search.SearchActivity;
import com.velrarex.wallet.config.TronConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The market tab: its banner, its pair lists with their sorting and favourites, and the search. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    /**
     * A fresh stub server per test, stopped in tearDown, so pairs and banners from one test never
     * show up in another.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
        // Added in the order BTT, TRX, JST, which is also the unsorted order the hot list shows
        // below.
        backend.addMarketPair("BTT", "TRX", 5_000, 9e12, -0.01);
        backend.addMarketPair("TRX", "USDT", 120_000, 5e12, 0.02);
        backend.addMarketPair("JST", "TRX", 30_000, 2e9, 0.05);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Looks the fragment up by the tag "tab2", which exists only after the tab click. Each call
     * builds a new activity, so a second call sees only what the first persisted, such as
     * favourites.
     */
    private static MarketFragmentV3 openMarket() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.appmarket));
        return (MarketFragmentV3) main.getSupportFragmentManager().findFragmentByTag("tab2");
    }

    /** The loaded list of a tab (1 favourites, 2 hot, 3 all), waiting for its first load. */
    private static MarketOptionFragment tab(MarketFragmentV3 home, int type) {
        // A one-element array lets the lambda hand its find out. The scan keeps the last fragment
        // whose type matches and whose list already has an adapter. Every child is cast, so a
        // child fragment of any other class would throw ClassCastException.
        MarketOptionFragment[] found = new MarketOptionFragment[1];
        Screens.waitFor(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (((MarketOptionFragment) f).getType() == type && f.getView() != null
                        && ((MarketOptionFragment) f).rlList.getAdapter() != null) found[0] = (MarketOptionFragment) f;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Reads the short names in adapter order rather than view order, so rows not yet laid out
     * still count. The list must use TrcAdapter2 or the cast throws.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (RowsBean row : ((TrcAdapter2) list.getAdapter()).getData()) names.add(row.getFShortName());
        return names;
    }

    /**
     * Scrolls so the holder can exist, then idles the main looper so the layout pass runs; until
     * that pass, findViewHolderForAdapterPosition has no holder to return.
     */
    private static RecyclerView.ViewHolder bannerAt(RecyclerView banner, int position) {
        banner.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return banner.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void bannerShowsTheBackendsBannersAndOpensTheirTargets() {
        // The backend text holds an escaped \n, which must reach the view as a real line break, as
        // the assertion below checks.
        backend.addBanner("Stake", "Earn\\nmore", "5%", "Stake now", "", "APY", "0", "http://127.0.0.1:1/stake");
        backend.addBanner("Vote", "For witnesses", "7%", "Vote now", "", "APY", "1", "");
        MarketFragmentV3 home = openMarket();
        Screens.waitFor(() -> home.bannerView.getAdapter() instanceof MarketBannerInnerAdapter);

        // With two banners, the large positions 2000 and 2001 land on the first and the second
        // banner respectively, as the asserted texts show.
        RecyclerView.ViewHolder stake = bannerAt(home.bannerView, 2000);
        assertTrue(Screens.texts(stake.itemView).containsAll(Arrays.asList("Stake", "Earn\nmore", "5%", "Stake now")));
        Screens.click(stake.itemView);
        Intent web = Screens.nextStarted();
        assertEquals(CommonWebActivityV3.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/stake", web.getStringExtra("url"));

        RecyclerView.ViewHolder vote = bannerAt(home.bannerView, 2001);
        assertTrue(Screens.texts(vote.itemView).contains("Vote now"));
        // The second banner, whose link is empty, opens the vote screen, named here by its class
        // string, instead of the web activity.
        Screens.click(vote.itemView);
        assertEquals("com.velrarex.wallet.business.tabassets.vote.VoteNewActivity",
                Screens.nextStarted().getComponent().getClassName());

        // A tap while the banners reload, before the list is laid out again, is ignored.
        home.onPullToRefresh();
        // The old holder loses its adapter position once the refreshed data invalidates it. A
        // click in that window must start no activity.
        Screens.waitFor(() -> vote.getAdapterPosition() == RecyclerView.NO_POSITION);
        Screens.click(vote.itemView);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void listShowsPairsWithPricesAndEachPriceTapFlipsTheOrder() {
        // Type 2 is the hot tab.
        MarketOptionFragment hot = tab(openMarket(), 2);
        Screens.waitFor(() -> names(hot.rlList).size() == 3);
        assertEquals(Arrays.asList("BTT", "TRX", "JST"), names(hot.rlList));
        shadowOf(Looper.getMainLooper()).idle();
        // BTT costs 0.005 TRX and TRX 0.12 USDT, so BTT is $0.0006.
        assertTrue(Screens.texts(hot.rlList).containsAll(Arrays.asList("BTT", "/TRX", "0.005", "$0.0006", "-1.00%", "+2.00%")));

        // The first price tap sorts ascending (5_000, 30_000, 120_000 gives BTT, JST, TRX) and the
        // second reverses that order. A tap on change then sorts by change ascending (-1%, +2%,
        // +5% gives BTT, TRX, JST).
        Screens.click(hot.tvPrice);
        assertEquals(Arrays.asList("BTT", "JST", "TRX"), names(hot.rlList));
        Screens.click(hot.tvPrice);
        assertEquals(Arrays.asList("TRX", "JST", "BTT"), names(hot.rlList));
        Screens.click(hot.tvChange);
        assertEquals(Arrays.asList("BTT", "TRX", "JST"), names(hot.rlList));
    }

    @Test
    public void aTappedPairJoinsTheFavouritesWhichThenOpenFirst() {
        MarketFragmentV3 home = openMarket();
        // While no favourites exist, the market opens on index 1, the hot tab.
        assertEquals(1, home.tabViewPager.getCurrentItem());
        MarketOptionFragment hot = tab(home, 2);
        Screens.waitFor(() -> names(hot.rlList).size() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping row 0, which holds BTT, adds it to the favourites that the fresh activity below
        // reads back.
        Screens.click(hot.rlList.findViewHolderForAdapterPosition(0).itemView);

        MarketFragmentV3 again = openMarket();
        // With a favourite saved, the new market opens on index 0, the favourites tab.
        assertEquals(0, again.tabViewPager.getCurrentItem());
        MarketOptionFragment favorites = tab(again, 1);
        Screens.waitFor(() -> names(favorites.rlList).equals(Arrays.asList("BTT")));
        assertEquals(View.GONE, again.ivSearch.getVisibility());
    }

    @Test
    public void searchNarrowsThePairsToTheKeyword() throws Exception {
        MarketFragmentV3 home = openMarket();
        Screens.click(home.ivSearch);
        Intent intent = Screens.nextStarted();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = Screens.open(intent);
        RecyclerView list = search.findViewById(R.id.rc_list);
        assertEquals(3, names(list).size());

        ((EditText) search.findViewById(R.id.et_search)).setText("bT");
        // Matching ignores case on the short name: "bT" matches only BTT, and "r" matches only
        // TRX, since neither BTT nor JST contains an r.
        assertEquals(Arrays.asList("BTT"), names(list));
        ((EditText) search.findViewById(R.id.et_search)).setText("r");
        assertEquals(Arrays.asList("TRX"), names(list));
    }

    /** The toasts that one NET_CHANGE event shows while the network is down. */
    private static int toastsOnNetLoss() {
        // Counts relative to the running toast total, so toasts from earlier steps don't matter.
        // hasNet is restored in finally so that a failing wait can't leave later code offline.
        int before = ShadowToast.shownToastCount();
        TronConfig.hasNet = false;
        try {
            new RxManager().post("NET_CHANGE", "");
            // The always-true condition serves only to let the posted event be handled before the
            // count is read.
            Screens.waitFor(() -> true);
        } finally {
            TronConfig.hasNet = true;
        }
        return ShadowToast.shownToastCount() - before;
    }

    @Test
    public void aClosedMarketNoLongerToastsOnANetworkChange() {
        // Keeps the controller, unlike openMarket, so the same activity can later be taken through
        // pause, stop and destroy.
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        Screens.click(main.get().findViewById(R.id.appmarket));
        int open = toastsOnNetLoss();
        main.pause().stop().destroy();
        // Destroying the activity must remove exactly one toast, the market's own NET_CHANGE
        // response, while every other listener still toasts as before.
        assertEquals(open - 1, toastsOnNetLoss());
    }
}
