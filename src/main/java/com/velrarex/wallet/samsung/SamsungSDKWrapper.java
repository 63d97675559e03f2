/*
 * Wraps the ScwService singleton for two jobs. checkSeedHashEmpty reports whether a keystore
 * wallet exists. startSign hands transaction bytes to the keystore and turns its callback into
 * SignCallBack. Both treat a null ScwService as a device without the keystore.
 */
package com.velrarex.wallet.samsung;

import android.content.Context;

import com.samsung.android.sdk.coldwallet.ScwService;
import com.velrarex.wallet.utils.FailUtils;

/** The app's use of the Samsung Blockchain Keystore (ScwService): is it set up, and signing with it. */
public final class SamsungSDKWrapper {
    /** The TRON key's path in the keystore's HD wallet (BIP44, coin 195). */
    private static final String HD_PATH = "m/44'/195'/0'/0/0";

    /** The outcome of a signing request. */
    public interface SignCallBack {
        void onSignSuccess(byte[] signedBytes);

        void onFailure(String failureMessage);
    }

    private SamsungSDKWrapper() {
    }

    /**
     * The keystore's seed hash, "" when the device has no keystore or no wallet in it; then, with
     * showDialog, the keystore-unavailable dialog is shown.
     */
    public static String checkSeedHashEmpty(Context context, boolean showDialog) {
        ScwService service = ScwService.getInstance();
        String seedHash = service == null ? null : service.getSeedHash();
        // Null and empty are treated alike and both return "", so callers test the result with
        // isEmpty.
        if (seedHash == null || seedHash.isEmpty()) {
            if (showDialog) {
                FailUtils.showSamsungKeystoreUnAvailableDialog(context, 0);
            }
            return "";
        }
        return seedHash;
    }

    /** Signs a transaction (Protocol.Transaction bytes) of address on the keystore. */
    public static void startSign(Context context, String address, byte[] transaction, SignCallBack callBack) {
        ScwService service = ScwService.getInstance();
        // Without the service, the failure is reported at once, before startSign returns.
        // Otherwise the result arrives later through the keystore's callback.
        if (service == null) {
            callBack.onFailure("no Samsung Blockchain Keystore on this device");
            return;
        }
        service.signTrxTransaction(new ScwService.ScwSignTrxTransactionCallback() {
            @Override
            public void onSuccess(byte[] signedTransaction) {
                callBack.onSignSuccess(signedTransaction);
            }

            @Override
            public void onFailure(int errorCode) {
                // The keystore gives only a numeric code, which is passed on with the address in
                // the message.
                callBack.onFailure("keystore error " + errorCode + " signing for " + address);
            }
        }, transaction, HD_PATH);
    }
}
