package com.velrarex.wallet.business.tabassets.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabdapp.jsbridge.DappJsBridge;

/**
 * A web page under a title. A DApp page (dapp true) also gets the wallet's bridge, through which it
 * asks the wallet to sign; other pages get none. type is the kind of page the opener says it is.
 */
public class CommonWebActivityV3 extends BaseActivity<EmptyPresenter, EmptyModel> {
    @BindView(R.id.web_view)
    WebView webView;
    private DappJsBridge bridge;

    public static void start(Context context, String url, String title, int type, boolean dapp) {
        Intent intent = new Intent(context, CommonWebActivityV3.class).putExtra("url", url)
                .putExtra("title", title).putExtra("type", type).putExtra("dapp", dapp);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_common_web, 1);
        setHeaderBar(getIntent().getStringExtra("title"));
    }

    @Override
    protected void processData() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (getIntent().getBooleanExtra("dapp", false)) {
            bridge = new DappJsBridge(this, webView);
            webView.addJavascriptInterface(bridge, DappJsBridge.NAME);
        }
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (bridge != null) {
            bridge.onResult(requestCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
