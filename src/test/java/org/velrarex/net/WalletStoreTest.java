/*
 * Saves a wallet built from a fixed mnemonic under the name main with a password, then reads it
 * back three ways. By name alone it must give the same address and no private key. With the same
 * password it must give the same private key and mnemonic. With a password that differs only in
 * its last character it must throw CipherException.
 */
package org.velrarex.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velrarex.tron_base.frame.utils.AppContextUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velrarex.walletserver.Wallet;
import org.velrarex.walletserver.WalletPath;

/** A wallet saved with a password opens with that password only. */
@RunWith(RobolectricTestRunner.class)
public class WalletStoreTest {

    @Test
    public void opensWithTheRightPasswordOnly() throws Exception {
        // Done first, so every WalletUtils call below runs after AppContextUtil holds the
        // Robolectric application.
        AppContextUtil.init(RuntimeEnvironment.getApplication());
        Wallet wallet = new Wallet("legal winner thank year wave sausage worth useful legal winner thank yellow",
                WalletPath.createDefault());
        wallet.setWalletName("main");
        assertTrue(WalletUtils.saveWallet(wallet, "Aa12345678"));

        Wallet stored = WalletUtils.getWallet("main");
        assertEquals(wallet.getAddress(), stored.getAddress());
        assertNull(stored.getPrivateKey());

        Wallet opened = WalletUtils.getWallet("main", "Aa12345678");
        assertArrayEquals(wallet.getPrivateKey(), opened.getPrivateKey());
        assertEquals(wallet.getMnemonic(), opened.getMnemonic());
        try {
            WalletUtils.getWallet("main", "Aa12345679");
            fail("a wrong password opened the wallet");
        } catch (CipherException expected) {
            // the MAC does not match
        }
    }
}
