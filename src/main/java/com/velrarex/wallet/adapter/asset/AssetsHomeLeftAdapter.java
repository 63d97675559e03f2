/*
 * Lists an account's assets in a RecyclerView: position 0 shows the TRX balance, and each later
 * position shows one token from tokens, offset by one. A token's count is its amount scaled down
 * by its precision. Its approximate value multiplies that count by the TRC10 price entry whose
 * first_token_id matches the token id, and by the current TRX price from PriceUpdater. The value
 * line is hidden when no usable price is found. notifyData swaps all three inputs and redraws
 * every row, and fields such as balance, token, trc10price and pow are scratch values rewritten on
 * each bind.
 */
package com.velrarex.wallet.adapter.asset;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.token.TRC10PriceOutput;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.velrarex.net.SpAPI;
import org.velrarex.net.task.PriceUpdater;
import org.velrarex.protos.Protocol;
import org.velrarex.walletserver.Price;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.Token;

public class AssetsHomeLeftAdapter extends RecyclerView.Adapter<AssetsHomeLeftAdapter.ViewHolder> {

    private List<Token> tokens;
    private List<TRC10PriceOutput.DataBean> tRC10PriceOutputList;
    protected Protocol.Account account;
    /**
     * Holds the price matched for the token being bound; 0 means no entry matched or parsing
     * failed.
     */
    private double trc10price;
    private Price trx_price;
    private double balance;
    private Token token;
    private double pow;
    /**
     * numberFormat uses the US locale with up to 7 fraction digits for the balances shown. nf uses
     * the US locale too, with 6 fraction digits and no grouping, and only rounds a TRC10 price
     * before it is parsed back.
     */
    private final NumberFormat numberFormat;
    private final NumberFormat nf;

    public AssetsHomeLeftAdapter(Protocol.Account account, List<Token> tokens, List<TRC10PriceOutput.DataBean> tRC10PriceOutputList) {
        this.account = account;
        this.tokens = tokens;
        this.tRC10PriceOutputList = tRC10PriceOutputList;
        numberFormat = NumberFormat.getNumberInstance(Locale.US);
        numberFormat.setMaximumFractionDigits(7);
        nf = NumberFormat.getInstance(Locale.US);
        nf.setMaximumFractionDigits(6);
        nf.setGroupingUsed(false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assets_left, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The TRX price is read again on every bind, so rebinding shows the latest value.
        trx_price = PriceUpdater.getTRX_price();
        // Without an account nothing is written to the row.
        if (account == null) {
            return;
        }
        if (position == 0) {
            // The raw balance is divided by one million, so 2500000 becomes 2.5 TRX.
            balance = account.getBalance() / 1000000.0d;
            holder.assetsName.setText("TRX");
            holder.ivLogo.setImageResource(R.mipmap.trx);
            holder.assetsCount.setText(numberFormat.format(balance));
            // Without a positive TRX price there is no value to show, so the price row is hidden.
            holder.assetsPrice.setVisibility(trx_price.getPrice() > 0 ? View.VISIBLE : View.GONE);
            if (trx_price.getPrice() > 0) {
                // The currency sign follows the SpAPI setting: "$" for USD, otherwise "￥".
                holder.assetsPrice.setText("≈" + (SpAPI.THIS.isUsdPrice() ? "$" : "￥") + StringTronUtil.formatNumber3(balance * trx_price.getPrice()));
            }
        } else {
            if (tokens == null || tokens.size() == 0) {
                return;
            }
            // Position 0 is the TRX row, so token i is shown at position i + 1.
            token = tokens.get(position - 1);
            if (tRC10PriceOutputList != null && tRC10PriceOutputList.size() != 0) {
                for (TRC10PriceOutput.DataBean priceData :
                        tRC10PriceOutputList) {
                    // Resetting inside the loop leaves 0 after a full pass with no match, while
                    // break keeps the value parsed for a match.
                    trc10price = 0.0d;
                    if (("" + token.getId()).equals(priceData.first_token_id)) {
                        try {
                            // nf rounds to six fraction digits without grouping so the text parses
                            // back, e.g. 0.12345678 becomes 0.123457; a failed parse leaves 0,
                            // which hides the value.
                            trc10price = Double.valueOf(nf.format(priceData.price));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }

                if (trc10price == 0.0) {
                    holder.assetsPrice.setVisibility(View.GONE);
                } else {
                    holder.assetsPrice.setVisibility(View.VISIBLE);
                    if (token.getPrecision() == 0) {
                        holder.assetsPrice.setText("≈" + (SpAPI.THIS.isUsdPrice() ? "$" : "￥") + StringTronUtil.formatNumber3(token.getAmount() * trc10price * trx_price.getPrice()));
                    } else {
                        // Precision 6 gives pow 1,000,000, so an amount of 1500000 counts as 1.5
                        // and is valued as 1.5 × trc10price × TRX price.
                        pow = Math.pow(10, token.getPrecision());
                        holder.assetsPrice.setText("≈" + (SpAPI.THIS.isUsdPrice() ? "$" : "￥") + StringTronUtil.formatNumber3(token.getAmount() / pow * trc10price * trx_price.getPrice()));
                    }
                }
            } else {
                holder.assetsPrice.setVisibility(View.GONE);
            }
            holder.ivLogo.setImageResource(R.mipmap.ic_token_default);
            holder.assetsName.setText(token.getName());
            if (token.getPrecision() == 0) {
                // With no precision the raw amount is shown, grouped by numberFormat, e.g. 12000
                // shows as "12,000".
                holder.assetsCount.setText(numberFormat.format(token.getAmount()));
            } else {
                pow = Math.pow(10, token.getPrecision());
                holder.assetsCount.setText(numberFormat.format(token.getAmount() / pow));
            }
        }
        // The divider is hidden only on the last row, position tokens.size(); when tokens is null
        // or empty the divider is not touched.
        if (tokens != null && tokens.size() != 0) {
            if (position == tokens.size()) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One TRX row plus one row per token; with null tokens only the TRX row remains.
        return tokens != null ? 1 + tokens.size() : 1;
    }

    public void notifyData(Protocol.Account account, List<Token> tokens, List<TRC10PriceOutput.DataBean> tRC10PriceOutputList) {
        this.account = account;
        this.tokens = tokens;
        this.tRC10PriceOutputList = tRC10PriceOutputList;
        notifyDataSetChanged();
    }


    static class ViewHolder extends BaseHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.assets_name)
        TextView assetsName;
        @BindView(R.id.assets_count)
        TextView assetsCount;
        @BindView(R.id.assets_price)
        TextView assetsPrice;
        @BindView(R.id.line)
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
