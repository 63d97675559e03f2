/*
 * Puts the web_view view into CommonWebActivityV3.webView on bind and nulls it on unbind;
 * findRequiredViewAsType fails if the layout lacks a WebView with that id.
 */
package com.velrarex.wallet.business.tabassets.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

/** Binds CommonWebActivityV3's web view. */
public class CommonWebActivityV3_ViewBinding implements Unbinder {
    private CommonWebActivityV3 target;

    public CommonWebActivityV3_ViewBinding(CommonWebActivityV3 target, View source) {
        this.target = target;
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        CommonWebActivityV3 target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.webView = null;
    }
}
