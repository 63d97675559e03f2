package com.velrarex.wallet.business.tabassets.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;

/** A web page under a title bar; a DApp page (isDapp) runs its scripts. from: the opener's mark. */
public class CommonWebActivityV3 extends BaseActivity<EmptyPresenter, EmptyModel> {

    public static void start(Context context, String url, String title, int from, boolean isDapp) {
        context.startActivity(new Intent(context, CommonWebActivityV3.class).putExtra("url", url)
                .putExtra("title", title).putExtra("from", from).putExtra("isDapp", isDapp));
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_common_web, 1);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void processData() {
        setHeaderBar(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(getIntent().getBooleanExtra("isDapp", false));
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
