/*
 * Stands in for the Samsung Blockchain Keystore SDK (com.samsung.android.sdk.coldwallet), a
 * keystore built into some Samsung devices. This device has none: getInstance() returns null, as
 * the SDK does where the keystore is not available, so the app's own fallback runs.
 */
package com.samsung.android.sdk.coldwallet;

/** The keystore proxy; only the calls that the app makes. */
public final class ScwService {

    /** Answers a signing request. */
    public abstract static class ScwSignTrxTransactionCallback {
        public abstract void onSuccess(byte[] signedTransaction);

        public abstract void onFailure(int errorCode);
    }

    private ScwService() {
    }

    /** The keystore, or null where the device has none (always, here). */
    public static ScwService getInstance() {
        return null;
    }

    /** "" when no wallet is set up in the keystore. */
    public String getSeedHash() {
        return "";
    }

    /** Signs a transaction with the key at hdPath. */
    public void signTrxTransaction(ScwSignTrxTransactionCallback callback, byte[] unsignedTransaction, String hdPath) {
        // Never signs: it always reports failure code -1, while the SDK's method returns the
        // signed transaction on success.
        callback.onFailure(-1);
    }
}
