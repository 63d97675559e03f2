/*
 * Shows a web page in a WebView and, for DApp launches, ties it to the wallet. start packs url,
 * title, type, the dapp flag and the DApp (as Gson JSON) into the intent, and processData reads
 * them back. For a DApp with a selected wallet, processData also installs DappJsBridge, builds the
 * DApp record and asks the favourites store whether it already holds it. favorite, address and
 * dapp are shared by showFavorite and onRightButtonClick, and rxManager holds every subscription
 * until onDestroy.
 */
package com.velrarex.wallet.business.tabassets.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.google.gson.Gson;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.tron_base.frame.utils.RxManager;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabdapp.dapphistory.DAppFavoriteModel;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;
import com.velrarex.wallet.business.tabdapp.dapphistory.repository.DAppFavoriteController;
import com.velrarex.wallet.business.tabdapp.jsbridge.DappJsBridge;
import com.velrarex.wallet.config.Event;

import java.util.Collections;
import java.util.List;

import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.Wallet;

import rx.Observable;

/**
 * A web page under a title. A DApp page (dapp true) also gets the wallet's bridge, through which it
 * asks the wallet to sign, and a favourite toggle in its header for the selected wallet; other pages
 * get none. type is the kind of page the opener says it is.
 */
public class CommonWebActivityV3 extends BaseActivity<EmptyPresenter, EmptyModel> {
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Set only for DApp pages; while it is null, onActivityResult forwards nothing.
     */
    private DappJsBridge bridge;
    private final RxManager rxManager = new RxManager();
    /**
     * address and dapp are set only when a DApp page opens with a selected wallet, and stay null
     * otherwise; onRightButtonClick reads both.
     */
    private String address;
    private DAppDataBean dapp;
    /**
     * Mirrors the header button: true after the favourites list contained dapp or after a
     * successful add.
     */
    private boolean favorite;

    public static void start(Context context, String url, String title, int type, boolean dapp) {
        start(context, url, title, type, dapp, null);
    }

    /** As above; bean is the DApp the page is, which its header makes a favourite (else one of url and title). */
    public static void start(Context context, String url, String title, int type, boolean dapp, DAppDataBean bean) {
        // A null bean serialises to the JSON text null, which fromJson in processData turns back
        // into null, so the fallback bean is built from url and title.
        Intent intent = new Intent(context, CommonWebActivityV3.class).putExtra("url", url)
                .putExtra("title", title).putExtra("type", type).putExtra("dapp", dapp)
                .putExtra("bean", new Gson().toJson(bean));
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_common_web, 1);
        // The title alone at first; showFavorite later sets the header again, this time with a
        // right button.
        setHeaderBar(getIntent().getStringExtra("title"));
    }

    @Override
    protected void processData() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        if (getIntent().getBooleanExtra("dapp", false)) {
            bridge = new DappJsBridge(this, webView);
            // Added before loadUrl, so the bridge is already visible to scripts on the first page
            // load.
            webView.addJavascriptInterface(bridge, DappJsBridge.NAME);
            Wallet wallet = WalletUtils.getSelectedWallet();
            if (wallet != null) {
                address = wallet.getAddress();
                dapp = new Gson().fromJson(getIntent().getStringExtra("bean"), DAppDataBean.class);
                if (dapp == null) {
                    dapp = new DAppDataBean();
                    dapp.setName(getIntent().getStringExtra("title"));
                    dapp.setHomeUrl(getIntent().getStringExtra("url"));
                }
                // Fetches every favourite of the address (from 0, page size Integer.MAX_VALUE) and
                // tests membership with List.contains, which relies on DAppDataBean.equals. The
                // header stays title-only until this answers, or for good if it fails.
                rxManager.add(new DAppFavoriteModel().getDAppFavorites(address, 0, Integer.MAX_VALUE)
                        .subscribe(list -> showFavorite(list.contains(dapp)), Throwable::printStackTrace));
            }
        }
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Records the state and offers the opposite action: the unfavourite text when on, the
     * favourite text when off.
     */
    private void showFavorite(boolean on) {
        favorite = on;
        setHeaderBar(getIntent().getStringExtra("title"),
                getString(on ? R.string.dapp_unfavorite : R.string.dapp_favorite), getResources().getColor(R.color.blue_13));
    }

    /** Stores the page's DApp as a favourite of the address, or removes it, then tells the favourites tab. */
    @Override
    protected void onRightButtonClick() {
        // add is fixed before the async call, so the callback shows and posts the state that was
        // requested.
        boolean add = !favorite;
        List<DAppDataBean> one = Collections.singletonList(dapp);
        // Adding calls DAppFavoriteController.setData inside fromCallable, composed with io_main.
        // Removal uses the Observable from DAppFavoriteModel as returned.
        Observable<Boolean> done = add ? Observable.fromCallable(() -> DAppFavoriteController.getInstance()
                .setData(address, one)).compose(RxSchedulers.<Boolean, Boolean>io_main())
                : new DAppFavoriteModel().deleteDAppFavorites(address, one);
        // The header flips and the event posts on any emitted value, whatever ok holds. On error,
        // only the stack trace is printed and the button keeps its state.
        rxManager.add(done.subscribe(ok -> {
            showFavorite(add);
            rxManager.post(add ? Event.DAPP_SET_FAVORITE : Event.DAPP_REMOVE_FAVORITE, dapp);
        }, Throwable::printStackTrace));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (bridge != null) {
            bridge.onResult(requestCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears rxManager before the activity goes, so the favourite lookup and toggle
        // subscriptions end with the screen.
        rxManager.clear();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back walks the page's own history first; the activity closes only when the WebView has
        // nothing to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
