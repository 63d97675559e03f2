/*
 * Fills market-pair rows with names, 24h volume, price, a fiat price and a gain badge, and
 * highlights a search keyword in the first token's short name. The base adapter's data comes from
 * the constructor, notifyData2 or notifyData3. The fiat line depends on the TRX price PriceUpdater
 * holds and on the SpAPI currency setting. keyword persists between calls until notifyData3
 * changes it.
 */
package com.velrarex.wallet.adapter.token;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.RowsBean;
import com.velrarex.wallet.bean.token.TRC10MarketListBean;
import com.velrarex.wallet.customview.CustomLoadMoreView;

import java.util.List;

import org.velrarex.net.SpAPI;
import org.velrarex.net.task.PriceUpdater;
import org.velrarex.walletserver.Price;
import org.velrarex.walletserver.StringTronUtil;

/**
 * Market-pair list. Prices and volumes arrive scaled by 1E06, and the search keyword is
 * highlighted in the first token's name.
 */
public class TrcAdapter2 extends BaseQuickAdapter<RowsBean, TrcAdapter2.ViewHolder> {


    private List<RowsBean> mlistsTwo;
    private List<TRC10MarketListBean> mLists;

    private String keyword = "";

    private final CustomLoadMoreView loadMoreView = new CustomLoadMoreView();

    public TrcAdapter2(List<RowsBean> mlistsTwo) {
        super(R.layout.item_market, mlistsTwo);
        setLoadMoreView(loadMoreView);
    }

    /**
     * Refreshed from PriceUpdater on every convert; the field only holds the latest read.
     */
    private Price trx_price;

    @Override
    protected void convert(TrcAdapter2.ViewHolder holder, RowsBean item) {
        String fShortName = item.getFShortName();
        holder.tvTopName.setText(fShortName);
        holder.tvBottomName.setText("/" + item.getSShortName());

        // Volume is divided by 1E06 and then shortened by formatNum, so 2500000000000 becomes
        // 2500000 and then "2.50M".
        holder.tvVolume.setText(formatNum(item.getVolume24h() / 1E06));

        holder.tvPrice.setText(StringTronUtil.formatNumber6(item.getPrice() / 1E06));
        trx_price = PriceUpdater.getTRX_price();
        // Without a positive TRX price the fiat line is hidden.
        if (trx_price == null || trx_price.getPrice() <= 0) {
            holder.tvUsdPrice.setVisibility(View.GONE);
        } else {
            holder.tvUsdPrice.setVisibility(View.VISIBLE);
            // Pairs quoted in TRX multiply the price by the TRX price; other quotes show the price
            // as is in dollar mode, or times usdToRmb in yen mode.
            if (TextUtils.equals(item.getSShortName(), "TRX")) {
                holder.tvUsdPrice.setText(Html.fromHtml(SpAPI.THIS.isUsdPrice() ? "$" : "&yen;") + StringTronUtil.formatNumber6(item.getPrice() / 1E06 * trx_price.getPrice()));
            } else {
                if (SpAPI.THIS.isUsdPrice()) {
                    holder.tvUsdPrice.setText(Html.fromHtml("$") + StringTronUtil.formatNumber6(item.getPrice() / 1E06));
                } else {
                    holder.tvUsdPrice.setText(Html.fromHtml("&yen;") + StringTronUtil.formatNumber6(item.getPrice() / 1E06 * trx_price.usdToRmb));
                }
            }
        }
        // Gain is a fraction string: "0.0523" gives 5.23 and "+5.23%", and zero also gets a plus
        // sign. A null or non-numeric gain makes parseDouble throw.
        double gainPercent = Double.parseDouble(item.getGain()) * 100;
        if(gainPercent < 0){
            holder.tvStatue.setText(String.format("%.2f", gainPercent) + "%");
            holder.tvStatue.setBackground(mContext.getDrawable(R.drawable.roundborder_ef2745));

        }else{
            holder.tvStatue.setText("+"+String.format("%.2f", gainPercent) + "%");
            holder.tvStatue.setBackground(mContext.getDrawable(R.drawable.roundborder_239e6c));
        }
        // Highlight the search keyword in the token name
        if (!keyword.isEmpty() && fShortName.toLowerCase().contains(keyword.toLowerCase())) {
            int start = fShortName.toLowerCase().indexOf(keyword.toLowerCase());
            int end = start + keyword.length();
            SpannableString spannableString = new SpannableString(fShortName);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#EEB023"));
            spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvTopName.setText(spannableString);
        }
    }

    /**
     * Gives two decimals with a K, M or B suffix: 999.5 gives "999.50", 1500 gives "1.50K" and
     * 2000000000 gives "2.00B". Negative values take the first branch with no suffix.
     */
    public String formatNum(double i) {
        String bfStr = "";
        if (i < 1000) {
            bfStr = String.format("%.2f", i);
        } else if (1000 <= i && i < 1000000) {
            double thousands = i / 1000.0;
            bfStr = String.format("%.2f", thousands) + "K";
        } else if (1000000 <= i && i < 1000000000) {
            double millions = i / 1000000;
            bfStr = String.format("%.2f", millions) + "M";
        } else {
            double billions = i / 1000000000;
            bfStr = String.format("%.2f", billions) + "B";
        }
        return bfStr;
    }


    static class ViewHolder extends BaseViewHolder {


        @BindView(R.id.tv_top_name)
        TextView tvTopName;
        @BindView(R.id.tv_bottom_name)
        TextView tvBottomName;
        @BindView(R.id.tv_volume)
        TextView tvVolume;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_statue)
        TextView tvStatue;
        @BindView(R.id.tv_usd_price)
        TextView tvUsdPrice;

        public ViewHolder(View view) {
            super(view);
            // A null view skips binding and leaves every field null.
            if (view != null) {
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Stores the list in mLists and redraws; convert reads only the base adapter's data, not
     * mLists.
     */
    public void notifyData(List<TRC10MarketListBean> list) {
        this.mLists = list;
        this.notifyDataSetChanged();
    }

    public void notifyData2(List<RowsBean> rowsBeans) {
        // Announces removal of the previous rows before setNewData installs the new list.
        if (mlistsTwo != null) {
            notifyItemRangeRemoved(0, mlistsTwo.size());
        }
        this.mlistsTwo = rowsBeans;
        setNewData(mlistsTwo);
    }

    /**
     * keyword must not be null, since convert calls isEmpty on it. An empty string turns highlighting
     * off.
     */
    public void notifyData3(List<RowsBean> rowsBeans, String keyword) {

        this.mlistsTwo = rowsBeans;
        this.keyword = keyword;
        setNewData(mlistsTwo);
    }

    /**
     * With true, the footer shown after the last page is hidden.
     */
    public void setLoadMoreViewGone(boolean gone) {
        loadMoreView.setLoadMoreEndGone(gone);
    }

}
