package com.velrarex.wallet.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.token.TokenBean;
import com.velrarex.wallet.business.shieldwallet.ShieldBlcokManager;
import com.velrarex.wallet.business.tabassets.assetshome.AssetsHomeModel;

import java.util.List;

import org.velrarex.walletserver.StringTronUtil;

/**
 * One token row of the asset home: logo, name, balance and its value in money (price is the TRX
 * price); while hidden, "****" stands in for balance and value.
 */
public class AssetsContentHolder extends BaseHolder {
    @BindView(R.id.iv_logo)
    SimpleDraweeView ivLogo;
    @BindView(R.id.assets_name)
    TextView assetsName;
    @BindView(R.id.assets_sub_name)
    TextView assetsSubName;
    @BindView(R.id.assets_count)
    TextView assetsCount;
    @BindView(R.id.assets_price)
    TextView assetsPrice;
    @BindView(R.id.assets_count_hidden_view)
    TextView assetsCountHiddenView;
    @BindView(R.id.assets_price_hidden_view)
    TextView assetsPriceHiddenView;
    @BindView(R.id.iv_renzheng)
    View renzhengView;
    @BindView(R.id.ll_ieo)
    LinearLayout llIeo;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_h)
    TextView tvH;
    @BindView(R.id.tv_m)
    TextView tvM;
    @BindView(R.id.tv_s)
    TextView tvS;
    @BindView(R.id.tv_jkq)
    TextView tvJkq;
    @BindView(R.id.tv_usdt_earning)
    TextView tvUsdtEarning;
    @BindView(R.id.ll_yearstoday_earning)
    LinearLayout llYearstodayEarning;
    @BindView(R.id.rl_main)
    View rootView;
    @BindView(R.id.rl_inner)
    View innerLayout;
    @BindView(R.id.ll_how_get)
    View howGetLayout;

    public AssetsContentHolder(Context context, View itemView, boolean isHidden) {
        super(itemView);
    }

    public void bindHolder(Context context, List<TokenBean> tokens, int index, double price, boolean hidden) {
        // An index outside the list leaves the row as it was last bound, instead of throwing.
        if (index < 0 || index >= tokens.size()) {
            return;
        }
        TokenBean t = tokens.get(index);
        // Turns the id from ShieldBlcokManager into a string and compares it with the token id; a
        // null t.id simply gives false.
        boolean trz = ("" + ShieldBlcokManager.newInstance().getTokenId()).equals(t.id);
        // Type 0 and the matched token show the full name on top. Other tokens prefer shortName
        // and fall back to name when shortName is empty.
        assetsName.setText(t.type == 0 || trz ? t.name : TextUtils.isEmpty(t.shortName) ? t.name : t.shortName);
        assetsSubName.setText(t.type == 0 || trz ? t.shortName : t.name);
        // Only type 0 hides the sub line; the matched token still shows it, with its shortName.
        assetsSubName.setVisibility(t.type == 0 ? View.GONE : View.VISIBLE);
        // Order matters: type 0 and the matched token get bundled images before logoUrl is looked
        // at, and an empty URL gets the default image.
        if (t.type == 0) {
            ivLogo.setImageResource(R.mipmap.trx);
        } else if (trz) {
            ivLogo.setImageResource(R.mipmap.ic_trz);
        } else if (TextUtils.isEmpty(t.logoUrl)) {
            ivLogo.setImageResource(R.mipmap.ic_token_default);
        } else {
            ivLogo.setImageURI(t.logoUrl);
        }
        renzhengView.setVisibility(t.isOfficial == 1 ? View.VISIBLE : View.GONE);
        assetsCount.setText(StringTronUtil.formatNumber6(t.balance));
        // Example: trxCount 20 at price 0.1 gives a value of 2 for fiat to format.
        assetsPrice.setText(AssetsHomeModel.fiat(t.trxCount * price));
        assetsCount.setVisibility(hidden ? View.GONE : View.VISIBLE);
        assetsPrice.setVisibility(hidden || t.trxCount * price == 0 ? View.GONE : View.VISIBLE);
        assetsCountHiddenView.setVisibility(hidden ? View.VISIBLE : View.GONE);
        assetsPriceHiddenView.setVisibility(hidden ? View.VISIBLE : View.GONE);
    }
}
