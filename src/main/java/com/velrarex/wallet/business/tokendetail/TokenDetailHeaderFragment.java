/*
 * Builds the header of a token's detail page from fragment arguments. newInstance packs the token
 * JSON, its kind string and the TRX price into a Bundle under fixed keys. processData, called by
 * the base fragment once the views are bound, reads those keys back, fills the views and hides the
 * loading image. The host may call setFrozen later to fill the frozen amount; it does nothing
 * while that view field is still null.
 */
package com.velrarex.wallet.business.tokendetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.token.TokenBean;
import com.velrarex.wallet.business.tabassets.assetshome.AssetsHomeModel;
import com.velrarex.wallet.business.tabassets.notedetail.NoteDetailActivity;
import com.velrarex.wallet.business.tabassets.tokendetail.ProjectIntroductionActivity;

import java.math.BigDecimal;

import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.StringTronUtil;

/**
 * The head of a token's page: logo (a tap shows the token's facts), balance and its value, the price
 * per token in money and in TRX, the TRX frozen, and for the shielded token a link to its notes.
 */
public class TokenDetailHeaderFragment extends BaseFragment<EmptyPresenter, EmptyModel> {
    /**
     * Each field is bound by ButterKnife to a view in fg_token_detail_header, so every id must
     * exist in that layout.
     */
    @BindView(R.id.trx)
    SimpleDraweeView trx;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_note_detail)
    TextView tvNoteDetail;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tv_price_trx)
    TextView trxPrice;
    @BindView(R.id.ll_price)
    LinearLayout llHorPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_freeze_amout)
    TextView tvFreezeAmout;
    @BindView(R.id.rl_price_trx)
    ViewGroup mPriceTrxSpanLayout;
    @BindView(R.id.tv_yearnings)
    TextView tvYearnings;
    @BindView(R.id.tv_sumearnings)
    TextView tvSearnings;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.token_header_root)
    LinearLayout liHeadRoot;
    @BindView(R.id.rl_scam)
    RelativeLayout rlScam;
    @BindView(R.id.iv_scam_close)
    ImageView ivScamClose;

    @Override
    protected int setLayout() {
        return R.layout.fg_token_detail_header;
    }

    /** The token (JSON of a TokenBean), its kind (M_TRX, M_TRC10, M_TRC20, M_TRZ) and the TRX price. */
    public static TokenDetailHeaderFragment newInstance(String tokenJson, String tokenKind, double trxPrice) {
        TokenDetailHeaderFragment fragment = new TokenDetailHeaderFragment();
        Bundle args = new Bundle();
        args.putString("TOKEN", tokenJson);
        args.putString("isTRX", tokenKind);
        args.putDouble("PRICE", trxPrice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void processData() {
        // The scam banner and both earnings rows always start hidden. For the earnings rows it is
        // the parent that is hidden, so each label and its value go together.
        rlScam.setVisibility(View.GONE);
        ((View) tvYearnings.getParent()).setVisibility(View.GONE);
        ((View) tvSearnings.getParent()).setVisibility(View.GONE);
        TokenBean token = new Gson().fromJson(getArguments().getString("TOKEN"), TokenBean.class);
        String tokenKind = getArguments().getString("isTRX");
        double trxPriceNow = getArguments().getDouble("PRICE");
        // Only M_TRX and M_TRZ are checked by name, so M_TRC10 and M_TRC20 both reach the logo URL
        // branch.
        boolean isTrxToken = "M_TRX".equals(tokenKind);
        boolean trz = "M_TRZ".equals(tokenKind);
        // Logo choice runs in this order: the built-in TRX icon, then the shielded icon, then the
        // default icon when logoUrl is null or empty, else the URL is loaded into the Fresco view.
        if (isTrxToken) {
            trx.setImageResource(R.mipmap.trx);
        } else if (trz) {
            trx.setImageResource(R.mipmap.ic_trz);
        } else if (TextUtils.isEmpty(token.logoUrl)) {
            trx.setImageResource(R.mipmap.ic_token_default);
        } else {
            trx.setImageURI(token.logoUrl);
        }
        // The lambda captures this token, so a tap on the logo opens the introduction page for it.
        trx.setOnClickListener(v -> ProjectIntroductionActivity.start(mContext, token));
        // balanceStr wins when present; otherwise the numeric balance is turned into text, so a
        // balance of 12.5 gives "12.5" before formatting. The same formatted text goes to both the
        // count and the balance views.
        String balance = StringTronUtil.formatNumber6Truncate(new BigDecimal(
                token.balanceStr == null ? "" + token.balance : token.balanceStr));
        tvCount.setText(balance);
        tvBalance.setText(balance);
        // Both money values are TRX amounts multiplied by the TRX price passed in. For example,
        // trxCount 100 at a price of 0.08 gives fiat(8.0), and a token priced at 0.5 TRX gives
        // fiat(0.04) per token.
        price.setText(AssetsHomeModel.fiat(token.trxCount * trxPriceNow));
        tvPrice.setText(AssetsHomeModel.fiat(token.price * trxPriceNow));
        trxPrice.setText(StringTronUtil.formatNumber6(token.price) + " TRX");
        // The TRX-price row is shown only for tokens other than TRX, and the frozen row only for
        // TRX.
        mPriceTrxSpanLayout.setVisibility(isTrxToken ? View.GONE : View.VISIBLE);
        ((View) tvFreezeAmout.getParent()).setVisibility(isTrxToken ? View.VISIBLE : View.GONE);
        // The note link shows only for M_TRZ. The listener is set in every case, but a GONE view
        // takes no taps.
        tvNoteDetail.setVisibility(trz ? View.VISIBLE : View.GONE);
        // The selected wallet's name is read when the link is tapped, not when the header is
        // built.
        tvNoteDetail.setOnClickListener(v ->
                NoteDetailActivity.start(mContext, WalletUtils.getSelectedWallet().getWalletName()));
        ivLoading.setVisibility(View.GONE);
    }

    /** The TRX the wallet froze, in sun. */
    public void setFrozen(long sun) {
        // The field is null until the views are bound, and a call made before then is dropped.
        if (tvFreezeAmout != null) {
            // Sun are divided by 1e6 to get TRX, so 2,500,000 sun becomes 2.5 before formatNumber6
            // formats it.
            tvFreezeAmout.setText(StringTronUtil.formatNumber6(sun / 1e6) + " TRX");
        }
    }
}
