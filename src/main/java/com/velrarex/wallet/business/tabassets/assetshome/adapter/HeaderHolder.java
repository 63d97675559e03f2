/*
 * Binds the asset home's header row and wires its buttons: the constructor sets the listeners
 * once, and bindHolder redraws from the wallet, the shown tokens and the account resource each
 * time data comes. The hide switch keeps its own flag, flips it on tap and reports it through
 * HiddenSwitchListener; the host stores the flag and passes it back in the next bindHolder. The
 * TRX value is the sum of the tokens' trxCount, turned into money at the current price.
 */
package com.velrarex.wallet.business.tabassets.assetshome.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.tron_base.frame.view.IToast;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.transfer.transferinner.TransferActivity;
import com.velrarex.wallet.business.tabassets.receive.ReceiveActivity;
import com.velrarex.wallet.bean.asset.AssetsHomeData;
import com.velrarex.wallet.bean.token.TokenBean;
import com.velrarex.wallet.business.tabassets.addassets2.MyAllAssetsActivity;
import com.velrarex.wallet.business.tabassets.assetshome.AssetsHomeModel;
import com.velrarex.wallet.business.tabassets.assetshome.listener.HiddenSwitchListener;
import com.velrarex.wallet.business.tabassets.tronpower.TronPowerActivity;
import com.velrarex.wallet.business.tabvote.vote.BatchVoteActivity;
import com.velrarex.wallet.customview.WhiteEnergyProgressView;
import com.velrarex.wallet.utils.UIUtils;

import org.velrarex.api.GrpcAPI;
import org.velrarex.net.SpAPI;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.Wallet;

/**
 * The asset home header: the wallet's value in TRX and in money ("****" while hidden), its address
 * with a copy button, its energy and bandwidth left, and the hide-balances switch. A tap on the
 * value opens all the wallet's assets; send, receive, freeze/unfreeze and vote open their screens. Its fields are public:
 * the holder package binds them too.
 */
public class HeaderHolder extends BaseHolder {
    /**
     * Replaces both values while balances are hidden.
     */
    public static final String HIDDEN = "****";

    @BindView(R.id.tv_trx_value)
    public TextView mTrxValueTv;
    @BindView(R.id.tv_money_value)
    public TextView mMoneyValueTv;
    @BindView(R.id.rl_watch)
    public RelativeLayout rl_watch;
    @BindView(R.id.tv_watch_tag)
    public TextView tvWatchTag;
    @BindView(R.id.tv_energy_progress)
    public TextView mEnergyProgressTv;
    @BindView(R.id.tv_bandwidth_progress)
    public TextView mBrandWidthProgressTv;
    @BindView(R.id.progress_energy)
    public WhiteEnergyProgressView mEnergyProgressView;
    @BindView(R.id.progress_brandwidth)
    public WhiteEnergyProgressView mBrandWidthProgressView;
    @BindView(R.id.rl_bandwidth)
    public View mBrandWidthView;
    @BindView(R.id.rl_receive)
    public View mReceiveView;
    @BindView(R.id.rl_send)
    public View mSendView;
    @BindView(R.id.ll_do_menu)
    public View mDoMenu;
    @BindView(R.id.rl_freeze_unfreeze)
    public View mDoFreezeView;
    @BindView(R.id.rl_just_swap)
    public View mSwap;
    @BindView(R.id.rl_vote)
    public View mVoteView;
    @BindView(R.id.vote_right_view)
    public View voteRightView;
    @BindView(R.id.vote_left_view)
    public View voteLeftView;
    @BindView(R.id.just_swap_left_view)
    public View justSwapLeftView;
    @BindView(R.id.iv_loading)
    public View ivLoading;
    @BindView(R.id.asset_status)
    public ImageView ivAssetStatusSwitch;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.iv_copy)
    public ImageView ivCopy;

    protected final Context mContext;
    private final HiddenSwitchListener hiddenSwitchListener;
    /**
     * The hide flag as last bound or tapped; bindHolder overwrites it with the caller's value.
     */
    private boolean hidden;

    public HeaderHolder(View itemView, Context context, HiddenSwitchListener listener, boolean hidden) {
        super(itemView);
        this.mContext = context;
        this.hiddenSwitchListener = listener;
        this.hidden = hidden;
        // A tap only flips the icon and tells the listener; the values change when the host binds
        // again with the new flag.
        ivAssetStatusSwitch.setOnClickListener(v -> {
            this.hidden = !this.hidden;
            ivAssetStatusSwitch.setSelected(this.hidden);
            if (hiddenSwitchListener != null) {
                hiddenSwitchListener.onHiddenSwitch(this.hidden);
            }
        });
        mTrxValueTv.setOnClickListener(v -> MyAllAssetsActivity.start(mContext));
        mSendView.setOnClickListener(v -> TransferActivity.start(mContext, null));
        mReceiveView.setOnClickListener(v -> ReceiveActivity.start(mContext));
        mDoFreezeView.setOnClickListener(v -> TronPowerActivity.start(mContext));
        mVoteView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, BatchVoteActivity.class)));
    }

    /** "left/limit" of a resource, e.g. "4,500/5,000". */
    public static String resourceText(long used, long limit) {
        return StringTronUtil.formatNumber3(limit - used) + "/" + StringTronUtil.formatNumber3(limit);
    }

    public void bindHolder(Wallet wallet, AssetsHomeData data, GrpcAPI.AccountResourceMessage resource, boolean hidden) {
        this.hidden = hidden;
        ivAssetStatusSwitch.setSelected(hidden);
        tvAddress.setText(wallet.getAddress());
        // Watch-only wallets show the watch tag; shielded wallets hide the send, receive, freeze
        // and vote menu.
        rl_watch.setVisibility(wallet.isWatchOnly() ? View.VISIBLE : View.GONE);
        mDoMenu.setVisibility(wallet.isShieldedWallet() ? View.GONE : View.VISIBLE);
        // The sum runs over data.token as given, so only the tokens the caller left in count: TRX
        // with trxCount 10 plus a token worth 2.5 give 12.5 before formatNumber6.
        double trx = 0;
        if (data != null && data.token != null) {
            for (TokenBean t : data.token) {
                trx += t.trxCount;
            }
        }
        mTrxValueTv.setText(hidden ? HIDDEN : StringTronUtil.formatNumber6(trx) + " TRX");
        // Without data or its price, the stored SpAPI price is used; otherwise USD or CNY, by the
        // currency setting. Example: 12.5 TRX at 0.1 gives fiat(1.25).
        double price = data == null || data.price == null ? SpAPI.THIS.getPrice()
                : SpAPI.THIS.isUsdPrice() ? data.price.priceUSD : data.price.priceCny;
        mMoneyValueTv.setText(hidden ? HIDDEN : AssetsHomeModel.fiat(trx * price));
        // A null resource, which a shielded wallet's load leaves, keeps the bars and text as they
        // were.
        if (resource != null) {
            long energyLimit = resource.getEnergyLimit();
            // Bandwidth adds the free allowance to the staked one, for both used and limit.
            long netLimit = resource.getFreeNetLimit() + resource.getNetLimit();
            long netUsed = resource.getFreeNetUsed() + resource.getNetUsed();
            mEnergyProgressTv.setText(resourceText(resource.getEnergyUsed(), energyLimit));
            mBrandWidthProgressTv.setText(resourceText(netUsed, netLimit));
            // The bars show the share left: 1000 used of 4000 gives 0.75. A limit of 0 shows an
            // empty bar instead of dividing by zero.
            mEnergyProgressView.setProgress(energyLimit == 0 ? 0 : 1f - (float) resource.getEnergyUsed() / energyLimit);
            mBrandWidthProgressView.setProgress(netLimit == 0 ? 0 : 1f - (float) netUsed / netLimit);
        }
    }

    public void showPriceLoading(boolean loading) {
        ivLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** The copy icon copies the address; energy and bandwidth open the frozen TRX screen. */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_copy) {
            UIUtils.copy(tvAddress.getText().toString());
            IToast.getIToast().show(R.string.already_copy);
        } else {
            TronPowerActivity.start(mContext);
        }
    }
}
