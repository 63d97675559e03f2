/*
 * Covers the settings screens: choosing between a main and a side chain, reading a chain's node
 * settings, converting a mnemonic to its private key, the about screen's version check against the
 * stub backend, and choosing between two backend servers. Chains are injected straight into SpAPI
 * and servers through the IRequest preferences. Each test therefore sets its state before building
 * the activity it checks.
 */
package com.velrarex.wallet.business.tabmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velrarex.stubs.backend.BackendServer;
import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.wallet.R;
import com.velrarex.wallet.Screens;
import com.velrarex.wallet.bean.ChainBean;
import com.velrarex.wallet.business.tabmy.about.AboutActivity;
import com.velrarex.wallet.business.tabmy.myhome.ChainSettingActivity;
import com.velrarex.wallet.business.tabmy.myhome.settings.ServerSelectActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velrarex.common.utils.ByteArray;
import org.velrarex.net.SpAPI;
import org.velrarex.walletserver.Wallet;
import org.velrarex.walletserver.WalletPath;

/** Chains and their nodes, the server choice, about, and the mnemonic conversion. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds a chain entry by setting its public fields directly. fullNode and solidityNode are
     * host:port strings.
     */
    private static ChainBean chain(boolean main, String id, String full, String solidity) {
        ChainBean bean = new ChainBean();
        bean.isMainChain = main;
        bean.chainId = id;
        bean.fullNode = full;
        bean.solidityNode = solidity;
        return bean;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aChainsNodeSettingsShowItsHostAndPortAndChoosingItMovesTheNode() throws Exception {
        // The main chain has an empty id. The side chain's two nodes differ in port, so the split
        // into separate fields can be checked.
        SpAPI.THIS.setAllChainJson(Arrays.asList(chain(true, "", "127.0.0.1:50051", "127.0.0.1:50061"),
                chain(false, "41e209e4de650f0150788e8ec5caf7d4c4b5b6d8d4", "127.0.0.2:50052", "127.0.0.2:50062")));
        // The current node equals the main chain's full node, and that is what marks mainnet as
        // selected.
        SpAPI.THIS.setIP("127.0.0.1:50051");
        ChainSettingActivity chains = Robolectric.buildActivity(ChainSettingActivity.class).setup().get();
        assertTrue(chains.findViewById(R.id.iv_mainnet_select).isSelected());

        Screens.click(chains.findViewById(R.id.arrow_dappchain));
        Intent intent = Screens.nextStarted();
        // The node screen splits each host:port at the colon into its IP and port fields.
        NodeSettingActivity node = Screens.open(intent);
        assertEquals("127.0.0.2", text(node, R.id.et_fullip));
        assertEquals("50052", text(node, R.id.et_fullport));
        assertEquals("127.0.0.2", text(node, R.id.et_solip));
        assertEquals("50062", text(node, R.id.et_solport));
        assertEquals("41e209e4de650f0150788e8ec5caf7d4c4b5b6d8d4", text(node, R.id.et_chainid));

        // Tapping the side chain row moves the app's node to that chain's full node and swaps the
        // selection marks.
        Screens.click(chains.findViewById(R.id.rl_dappchain));
        assertEquals("127.0.0.2:50052", SpAPI.THIS.getIP());
        assertFalse(SpAPI.THIS.getCurIsMainChain());
        assertTrue(chains.findViewById(R.id.iv_dappchain_select).isSelected());
        assertFalse(chains.findViewById(R.id.iv_mainnet_select).isSelected());
    }

    @Test
    public void aMnemonicConvertsToItsPrivateKey() {
        String words = MyTabTest.WORDS1;
        ConvertMnemonicActivity convert = Robolectric.buildActivity(ConvertMnemonicActivity.class).setup().get();
        ((EditText) convert.findViewById(R.id.et_innertitle)).setText(" " + words.replace(" ", "  ") + "\n");
        Screens.click(convert.findViewById(R.id.bt_convert));
        String key = ByteArray.toHexString(new Wallet(words, WalletPath.createDefault()).getPrivateKey());
        assertEquals(key, text(convert, R.id.tv_privatekey));
        assertEquals(View.VISIBLE, convert.findViewById(R.id.ll_bottom).getVisibility());
        // Copy puts the shown key on the clipboard as the first clip item.
        Screens.click(convert.findViewById(R.id.copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(key, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aboutShowsTheVersionTheClientIdAndANewerVersion() {
        // 1.2.0 is newer than the app's 1.0, so opening the screen reports it. After the backend
        // switches to 0.9, the update button rechecks and reports the app as current.
        backend.setLatestVersion("1.2.0", "http://127.0.0.1/app.apk");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0", text(about, R.id.tv_version));
        assertEquals(SpAPI.THIS.getClientId(), text(about, R.id.tv_clientId));
        Screens.waitFor(() -> text(about, R.id.tv_newversion).equals("Version 1.2.0 is available"));
        backend.setLatestVersion("0.9", "");
        Screens.click(about.findViewById(R.id.update));
        Screens.waitFor(() -> text(about, R.id.tv_newversion).equals("This is the latest version"));
        // The back control is found by its "<" text, and a click on it finishes the activity.
        Screens.click(Screens.withText(about.getWindow().getDecorView(), "<"));
        assertTrue(about.isFinishing());
    }

    @Test
    public void eachServerShowsItsOwnDelayAndTheChosenOneTakesTheAppsCalls() throws Exception {
        // A second backend is stored as the base URL at index 1, the row with the sigapor_layout
        // id. The default backend is stopped, so its row can show no delay.
        BackendServer singapore = new BackendServer();
        RuntimeEnvironment.getApplication().getSharedPreferences(IRequest.PREFS, Context.MODE_PRIVATE).edit()
                .putString(IRequest.KEY_SERVER_BASE_URLS[1], singapore.start(0)).commit();
        singapore.setLatestVersion("1.2.0", "http://127.0.0.1/app.apk");
        backend.stop(); // the USA server, at the shared base URL
        try {
            ServerSelectActivity servers = Robolectric.buildActivity(ServerSelectActivity.class).setup().get();
            // The stopped server shows "-- ms" and the live one a measured number. The first row
            // stays selected until the second row is tapped.
            Screens.waitFor(() -> text(servers, R.id.delaytime1).equals("-- ms") && text(servers, R.id.delaytime2).matches("\\d+ ms"));
            assertTrue(servers.findViewById(R.id.iv_select1).isSelected());
            Screens.click(servers.findViewById(R.id.sigapor_layout));
            assertTrue(servers.findViewById(R.id.iv_select2).isSelected());
            assertFalse(servers.findViewById(R.id.iv_select1).isSelected());
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
            // A new AboutActivity can report 1.2.0 only from the second server, which shows that
            // the choice now routes the app's calls.
            Screens.waitFor(() -> text(about, R.id.tv_newversion).equals("Version 1.2.0 is available"));
        } finally {
            // Stopped in finally so a failing wait doesn't leave it running. The default backend
            // was already stopped above.
            singapore.stop();
        }
    }
}
