/*
 * Carries the header's flipped hide switch to the screen that stores it.
 */
package com.velrarex.wallet.business.tabassets.assetshome.listener;

/** Told when the asset home's hide-balances switch is flipped. */
public interface HiddenSwitchListener {
    void onHiddenSwitch(boolean hidden);
}
