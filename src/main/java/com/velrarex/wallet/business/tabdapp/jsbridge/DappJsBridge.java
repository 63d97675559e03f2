/*
 * Bridges a DApp page in a WebView to the wallet's signing screens. Both page calls look up the
 * selected wallet, then either answer "" at once or start a signing screen. The host activity must
 * pass its onActivityResult to onResult, which turns the returned intent into a call back into the
 * page.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm.DappConfirmActivity;
import com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm.DappLocalActivity;

import org.json.JSONObject;
import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.Wallet;

/**
 * What a DApp page may ask of the wallet, as window.tronWallet: sign(hex) signs a transaction's raw
 * data with the selected wallet; confirm(hex, function, params, to) first shows the contract call
 * to confirm. The answer goes to the page's window.onTronSign(signature), "" when refused.
 */
public class DappJsBridge {
    public static final String NAME = "tronWallet";
    /**
     * Request code that DappConfirmActivity starts with and that onResult answers to.
     */
    public static final int REQUEST_SIGN = 2024;
    private final Activity activity;
    private final WebView webView;

    public DappJsBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void sign(String hex) {
        // Methods marked JavascriptInterface run on a WebView background thread, while the WebView
        // and new activities must be handled on the UI thread.
        activity.runOnUiThread(() -> {
            Wallet wallet = WalletUtils.getSelectedPublicWallet();
            if (wallet == null) {
                answer("");
            } else {
                // No confirm screen is shown on this path; the raw data goes straight to signing.
                DappLocalActivity.start(activity, hex, wallet.getWalletName());
            }
        });
    }

    @JavascriptInterface
    public void confirm(String hex, String function, String params, String to) {
        activity.runOnUiThread(() -> {
            Wallet wallet = WalletUtils.getSelectedPublicWallet();
            if (wallet == null) {
                answer("");
            } else {
                DappConfirmActivity.start(activity, hex, wallet.getWalletName(), webView.getUrl(),
                        webView.getTitle(), function, params, to);
            }
        });
    }

    /** Hands a signing screen's answer back to the page. */
    public void onResult(int requestCode, Intent data) {
        if (requestCode == REQUEST_SIGN) {
            // Null data or a missing signature, as after cancelling, answers "".
            String sign = data == null ? null : data.getStringExtra(DappLocalActivity.SIGN_KEY);
            answer(sign == null ? "" : sign);
        }
    }

    private void answer(String sign) {
        // JSONObject.quote turns the signature into a quoted, escaped JavaScript string, and the
        // && check skips the call when the page defines no onTronSign.
        webView.evaluateJavascript("window.onTronSign && window.onTronSign(" + JSONObject.quote(sign) + ")", null);
    }
}
