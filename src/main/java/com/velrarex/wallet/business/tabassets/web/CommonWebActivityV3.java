package com.velrarex.wallet.business.tabassets.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;

/**
 * A web page inside the app, under a header bar with its title; links open in the same view.
 */
public class CommonWebActivityV3 extends BaseActivity<EmptyPresenter, EmptyModel> {
    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";

    /** type and the flag are the caller's kind of page; this plain screen shows every kind alike. */
    public static void start(Context context, String url, String title, int type, boolean flag) {
        context.startActivity(new Intent(context, CommonWebActivityV3.class)
                .putExtra(KEY_URL, url).putExtra(KEY_TITLE, title));
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_common_web, 1);
    }

    @Override
    protected void processData() {
        setHeaderBar(getIntent().getStringExtra(KEY_TITLE));
        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }
}
