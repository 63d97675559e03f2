package com.velrarex.wallet.business.shieldwallet;

/**
 * Facts of the shielded token that the shielded wallets hold: its amounts are whole units with
 * six decimal places.
 */
public class ShieldBlcokManager {
    private static final ShieldBlcokManager INSTANCE = new ShieldBlcokManager();

    public static ShieldBlcokManager newInstance() {
        return INSTANCE;
    }

    /** The decimal places of the shielded token's amounts. */
    public int getSixIntPrecision() {
        return 6;
    }
}
