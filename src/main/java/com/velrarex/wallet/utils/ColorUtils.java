/*
 * Keeps one shared map from wallet address to card colour. assigned rebuilds the map from the
 * wallet list and colorOf reads it. Both are synchronized on the single enum constant.
 */
package com.velrarex.wallet.utils;

import org.velrarex.walletserver.Wallet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The card colours of the wallets: each wallet, in list order, takes the next colour of a fixed
 * palette, starting again after the last.
 */
public enum ColorUtils {
    THIS;

    private static final int[] PALETTE = {0xFF2B5BE8, 0xFF1BA37E, 0xFF8E44D6, 0xFFE8782B, 0xFFD63F5E};
    private final Map<String, Integer> colors = new HashMap<>();

    /** Gives the wallets their colours in the order of the list. */
    public synchronized void assigned(List<Wallet> wallets) {
        colors.clear();
        for (int i = 0; i < wallets.size(); i++) {
            // The index wraps by the palette length, so the sixth wallet (i = 5) gets PALETTE[0]
            // again. A repeated address keeps the later colour.
            colors.put(wallets.get(i).getAddress(), PALETTE[i % PALETTE.length]);
        }
    }

    /** The colour given to the wallet at this address; the first colour when it has none. */
    public synchronized int colorOf(String address) {
        Integer color = colors.get(address);
        return color == null ? PALETTE[0] : color;
    }
}
