/*
 * Holds the request and result codes that ChooseAddressActivity.onActivityResult checks together
 * before it reads a chosen address.
 */
package com.velrarex.wallet.business.importwallet.mnemonic.changeaddress.common;

/** Request and result codes of the change-address screen. */
public final class CommonKey {
    public static final int REQUEST_CODE_CHANGE_ADDRESS = 1001;
    public static final int RESULT_CODE_CHANGE_ADDRESS = 1002;

    private CommonKey() {
    }
}
