/*
 * Reads the selected wallet's address once in processData. The same string fills the text view,
 * the QR image and the copy action, so all three always match. The QR bitmap is made from
 * UIUtils.dip2px(200), so its size comes from a 200 dp value rather than raw pixels.
 */
package com.velrarex.wallet.business.tabassets.receive;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.utils.QrCodeUtils;
import com.velrarex.wallet.utils.UIUtils;

import org.velrarex.net.WalletUtils;

/** Shows the selected wallet's address as text and as a QR code to be paid to; copy puts it on the clipboard. */
public class ReceiveActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tv_address2)
    TextView address2;
    @BindView(R.id.qr)
    ImageView qr;
    @BindView(R.id.qr2)
    ImageView qr2;
    @BindView(R.id.copy)
    Button copy;
    @BindView(R.id.rl_copy)
    RelativeLayout rlCopy;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ReceiveActivity.class));
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_receive, 1);
    }

    @Override
    protected void processData() {
        setHeaderBar(getString(R.string.receive));
        String text = WalletUtils.getSelectedWallet().getAddress();
        address.setText(text);
        // The address text itself is encoded, with nothing added around it.
        qr.setImageBitmap(QrCodeUtils.create(text, UIUtils.dip2px(200)));
        // The lambda captures text, so copy always gives the address shown on this screen, even if
        // the selected wallet changes later.
        copy.setOnClickListener(v -> {
            UIUtils.copy(text);
            toast(getString(R.string.already_copy));
        });
    }
}
