/*
 * Rebuilds the TokenBean from the JSON string that start put in the intent, then fills the rows
 * that depend on its type: 0 for TRX, 1 for a token with an id, 2 for a token with a contract.
 * Rows that TokenBean has no data for are hidden in one loop. For type 2 only, the total supply is
 * read off the main thread through a constant contract call and its row appears when the value
 * arrives. onViewClicked handles the copy buttons, closing the scam banner and opening the token's
 * link.
 */
package com.velrarex.wallet.business.tabassets.tokendetail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.tron_base.frame.view.IToast;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.token.TokenBean;
import com.velrarex.wallet.business.tabassets.assetshome.AssetsHomeModel;
import com.velrarex.wallet.business.tabassets.web.CommonWebActivityV3;
import com.velrarex.wallet.customview.TronRatingBar;
import com.velrarex.wallet.utils.GsonUtils;
import com.velrarex.wallet.utils.UIUtils;

import java.math.BigInteger;

import org.velrarex.net.SpAPI;
import org.velrarex.net.TronAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.net.input.TriggerContractRequest;
import org.velrarex.walletserver.StringTronUtil;

import rx.Observable;

/**
 * A token's facts: logo, name, kind, TRC10 id or TRC20 contract (each with a copy button), decimals,
 * price, and for a TRC20 its total supply read from the node. Facts the wallet does not know stay
 * hidden.
 */
public class ProjectIntroductionActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    @BindView(R.id.img_token)
    SimpleDraweeView imgToken;
    @BindView(R.id.token_name)
    TextView tokenName;
    @BindView(R.id.token_type)
    TextView tokenType;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.token_id)
    TextView tokenId;
    @BindView(R.id.token_url)
    TextView tokenUrl;
    @BindView(R.id.contract_address)
    TextView contractAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.token_publisher)
    TextView tokenPublisher;
    @BindView(R.id.accuracy)
    TextView accuracy;
    @BindView(R.id.ll_accuracy)
    LinearLayout llAccuracy;
    @BindView(R.id.ratingbar)
    TronRatingBar ratingbar;
    @BindView(R.id.ll_rating)
    LinearLayout llRating;
    @BindView(R.id.token_describe)
    TextView tokenDescribe;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.ll_endtime)
    LinearLayout llEndtime;
    @BindView(R.id.total_circulation)
    TextView totalCirculation;
    @BindView(R.id.ll_project_name)
    LinearLayout llProjectName;
    @BindView(R.id.ll_id)
    LinearLayout llId;
    @BindView(R.id.ll_token_url)
    LinearLayout llTokenUrl;
    @BindView(R.id.ll_publisher)
    LinearLayout llPublisher;
    @BindView(R.id.ll_describe)
    LinearLayout llDescribe;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_total_circulation)
    LinearLayout llTotalCirculation;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_market)
    TextView tvMarket;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.rl_scam)
    RelativeLayout rlScam;
    @BindView(R.id.iv_scam_close)
    ImageView ivScamClose;

    public static void start(Context context, TokenBean token) {
        // The token goes into the intent as a GsonUtils JSON string and is parsed back with Gson
        // in processData, so both sides depend on the same field names.
        context.startActivity(new Intent(context, ProjectIntroductionActivity.class)
                .putExtra("TOKEN", GsonUtils.toGsonString(token)));
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_project_introduction, 1);
    }

    @Override
    protected void processData() {
        TokenBean token = new Gson().fromJson(getIntent().getStringExtra("TOKEN"), TokenBean.class);
        setHeaderBar(getString(R.string.nft_project_intro));
        // TRX always uses the bundled icon; any other token keeps the layout's image when logoUrl
        // is empty.
        if (token.type == 0) {
            imgToken.setImageResource(R.mipmap.trx);
        } else if (!TextUtils.isEmpty(token.logoUrl)) {
            imgToken.setImageURI(token.logoUrl);
        }
        tokenName.setText(token.type == 0 ? "TRX" : token.name);
        // Any type other than 0 and 2 is labelled TRC10.
        tokenType.setText(token.type == 0 ? "TRX" : token.type == 2 ? "TRC20" : "TRC10");
        tokenId.setText(token.id);
        contractAddress.setText(token.contractAddress);
        tokenUrl.setText(token.url);
        // TRX is fixed at 6 decimals. The "" + turns the number into text, because setText with an
        // int would treat it as a resource id.
        accuracy.setText("" + (token.type == 0 ? 6 : token.precision));
        // The price is shown in TRX, then multiplied by SpAPI.THIS.getPrice and passed to
        // AssetsHomeModel.fiat. For example, a price of 0.5 at a rate of 0.1 passes 0.05.
        tvPrice.setText(StringTronUtil.formatNumber6(token.price) + " TRX " + AssetsHomeModel.fiat(token.price * SpAPI.THIS.getPrice()));
        // The id row shows only for type 1 and the contract row only for type 2, which matches
        // what the copy buttons copy.
        llId.setVisibility(token.type == 1 ? View.VISIBLE : View.GONE);
        llAddress.setVisibility(token.type == 2 ? View.VISIBLE : View.GONE);
        llPrice.setVisibility(token.type == 0 ? View.GONE : View.VISIBLE);
        llTokenUrl.setVisibility(TextUtils.isEmpty(token.url) ? View.GONE : View.VISIBLE);
        // These rows, the scam banner and the market link are hidden for every token.
        for (View v : new View[]{rlScam, llRating, llProjectName, llPublisher, llDescribe,
                llStartTime, llEndtime, llTotalCirculation, tvMarket}) {
            v.setVisibility(View.GONE);
        }
        if (token.type == 2) {
            // The node call blocks, so it runs through io_main. A failure is only printed and the
            // supply row stays hidden.
            mPresenter.mRxManager.add(Observable.fromCallable(() -> totalSupply(token.contractAddress))
                    .compose(RxSchedulers.<BigInteger, BigInteger>io_main()).subscribe(supply -> {
                        // The raw supply is scaled by the token's precision with
                        // AssetsHomeModel.scale, then formatted by truncation to at most 6 places.
                        totalCirculation.setText(StringTronUtil.formatNumber6Truncate(AssetsHomeModel.scale(supply, token.precision)));
                        llTotalCirculation.setVisibility(View.VISIBLE);
                    }, Throwable::printStackTrace));
        }
    }

    /**
     * Calls the contract's totalSupply() with no arguments and parses the returned hex string in
     * base 16, so "3e8" gives 1000. Text that is not hex throws NumberFormatException, which
     * reaches the error callback.
     */
    private static BigInteger totalSupply(String contract) throws Exception {
        TriggerContractRequest request = new TriggerContractRequest();
        request.setMethodStr("totalSupply()");
        request.setArgsStr("");
        request.setContractAddrStr(contract);
        // The caller is the selected wallet, given in its Base58Check-decoded form.
        request.setOwner(StringTronUtil.decodeFromBase58Check(WalletUtils.getSelectedWallet().getAddress()));
        return new BigInteger(TronAPI.triggerCallConstant(request), 16);
    }

    /** Copies the contract (iv_copy) or the id (iv_id_copy); closes the scam warning; opens the token's page. */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_scam_close) {
            rlScam.setVisibility(View.GONE);
        } else if (id == R.id.iv_copy || id == R.id.iv_id_copy) {
            // Copies the text now shown, which processData set from the bean's contractAddress or
            // id.
            UIUtils.copy((id == R.id.iv_copy ? contractAddress : tokenId).getText().toString());
            IToast.getIToast().show(R.string.already_copy);
        } else if (id == R.id.token_url) {
            // Opens the URL that is shown, with the token's displayed name as the page title.
            CommonWebActivityV3.start(this, tokenUrl.getText().toString(), tokenName.getText().toString(), -2, false);
        }
    }
}
