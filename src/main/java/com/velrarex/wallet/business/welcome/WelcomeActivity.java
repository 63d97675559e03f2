/*
 * Shows the splash and starts two backend fetches through the presenter, then leaves when the
 * presenter calls goNext. processData fires the node fetch and the splash fetch together. The
 * splash reply, or its failure, is what triggers goNext, so the screen stays up about as long as
 * that request. The gone flag makes the move run only once.
 */
package com.velrarex.wallet.business.welcome;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.create.creatimport.EmptyWalletActivity;
import com.velrarex.wallet.business.maintab.MainTabActivity;

import org.velrarex.net.SpAPI;
import org.velrarex.net.WalletUtils;

import java.util.Locale;

/**
 * The launcher's splash. It asks the backend for the splash image and the node lists, then opens the
 * guide on first run, the create/import screen when there is no wallet, else the main tabs.
 */
public class WelcomeActivity extends BaseActivity<WelcomePresenter, WelcomeModel> implements WelcomeContract.View {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.simple_drawee_view)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.tv_slogan)
    TextView sloganTextView;

    /**
     * Set by the first goNext; later calls return at once, so the next screen never starts twice.
     */
    private boolean gone;

    @Override
    protected void setLayout() {
        setView(R.layout.ac_welcome, 0);
    }

    @Override
    protected void processData() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mPresenter.getNodes();
        // The ratio is sent as the text of width over height as a double. For example, 1080 by
        // 2340 gives "0.46153846153846156".
        mPresenter.getSplashPage(Locale.getDefault().getLanguage(), String.valueOf((double) dm.widthPixels / dm.heightPixels));
    }

    @Override
    public void showSplash(String imageUrl, String slogan) {
        // A null or empty value leaves the layout's own image or slogan in place.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            simpleDraweeView.setImageURI(imageUrl);
        }
        if (slogan != null && !slogan.isEmpty()) {
            sloganTextView.setText(slogan);
        }
    }

    @Override
    public void goNext() {
        if (gone) {
            return;
        }
        gone = true;
        Class<?> next;
        // The first-run check comes before the wallet check. Otherwise, having no selected wallet
        // leads to create or import.
        if (SpAPI.THIS.isFirst()) {
            next = GuideActivity.class;
        } else if (WalletUtils.getSelectedWallet() == null) {
            next = EmptyWalletActivity.class;
        } else {
            next = MainTabActivity.class;
        }
        startActivity(new Intent(this, next));
        // finish removes the splash, so Back from the next screen does not return to it.
        finish();
    }
}
