/*
 * Shows TRC20 token rows with an icon, a name, a balance and an approximate fiat value, and opens
 * the token detail screen on tap. Rows whose token is not selected are collapsed to zero size
 * rather than removed, so positions still match list indices. notifyData swaps in a new list and
 * redraws every row.
 */
package com.velrarex.wallet.adapter.asset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.token.TRC20Output;
import com.velrarex.wallet.business.tabassets.transfer.TokenDetailActivity;
import com.velrarex.wallet.utils.NoDoubleClickListener;
import com.velrarex.wallet.utils.UIUtils;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.velrarex.net.SpAPI;
import org.velrarex.net.task.PriceUpdater;
import org.velrarex.walletserver.Price;
import org.velrarex.walletserver.StringTronUtil;

public class AssetsHomeCenterAdapter extends RecyclerView.Adapter<AssetsHomeCenterAdapter.ViewHolder> {

  private List<TRC20Output> trcLists;
  /**
   * Scratch values for the row being bound. Every bind overwrites them, so the click handler
   * reloads its token from the list.
   */
  private TRC20Output token;
  private Price trx_price;
  private double pow;
  private Context mContext;
  private Double priceTrx;
  private final NumberFormat numberFormat;

  public AssetsHomeCenterAdapter(Context mContext, List<TRC20Output> trcLists) {
    this.trcLists = trcLists;
    this.mContext = mContext;
    // The US locale gives a dot as the decimal separator, and at most 7 fraction digits are shown.
    numberFormat = NumberFormat.getNumberInstance(Locale.US);
    numberFormat.setMaximumFractionDigits(7);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assets_left, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {

    if (trcLists != null && trcLists.size() != 0) {
      token = trcLists.get(position);
      if(token.isSelected){
          holder.setVisibility(true);

      }else{
        holder.setVisibility(false);
        return;
      }
      // Remote icons are loaded unless the URL is empty or ends in svg; those rows get the default
      // icon.
      if (!StringTronUtil.isEmpty(token.icon_url)
          && !token.icon_url.endsWith("svg")
      ) {
        holder.ivLogo.setImageURI(token.icon_url);
      } else {
        holder.ivLogo.setImageResource(R.mipmap.ic_token_default);
      }
      if (StringTronUtil.isEmpty(token.symbol)) {
        holder.assetsName.setText(token.name);
      } else {
        holder.assetsName.setText(token.symbol);
      }
      // The raw amount is scaled by 10^decimals, so an amount of 1500000 with 6 decimals shows
      // 1.5; an amount of 0 or less shows 0.
      pow = Math.pow(10, token.decimals);
      if (token.amount <= 0) {
        holder.assetsCount.setText("0");
      } else {
        holder.assetsCount.setText(numberFormat.format(token.amount / pow));
      }
      // The divider under the last row is hidden only when there are more than 5 rows.
      if (position == trcLists.size() - 1 && trcLists.size() > 5) {
        holder.line.setVisibility(View.GONE);
      } else {
        holder.line.setVisibility(View.VISIBLE);
      }
      trx_price = PriceUpdater.getTRX_price();
      // Value = price_trx / 1,000,000 × scaled amount × TRX price; price_trx 2000000, amount 1.5
      // and TRX price 0.1 give 0.3. Any exception here, such as from a null price_trx or TRX
      // price, hides the value instead.
      try {
        priceTrx = token.price_trx;
        // A zero amount or a zero price hides the value.
        if (token.amount == 0 || priceTrx.doubleValue() == 0) {
          holder.assetsPrice.setVisibility(View.GONE);
        } else {
          holder.assetsPrice.setVisibility(View.VISIBLE);
          holder.assetsPrice.setText("\u2248" + (SpAPI.THIS.isUsdPrice() ? "$"
              : "\uffe5") + StringTronUtil.formatNumber3(priceTrx.doubleValue() / 1000000 * (token.amount / pow)
              * trx_price
              .getPrice()));
        }
      } catch (Exception e) {
        holder.assetsPrice.setVisibility(View.GONE);
      }

    }
    // The listener reads trcLists at click time using the bound position, because the shared token
    // field may belong to another row by then.
    holder.itemView.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        token = trcLists.get(position);
        String assetsName;
        if (!StringTronUtil.isEmpty(token.symbol)) {
          assetsName = token.symbol;
        } else {
          assetsName = token.name;
        }

        Bundle bundle = new Bundle();
        bundle.putString("event", assetsName);
        FirebaseAnalytics.getInstance(mContext).logEvent("Click_Token", bundle);
        Intent intent = new Intent(mContext, TokenDetailActivity.class);
        // The extras mark the token as TRC20 and pass the title and the token object to the detail
        // screen.
        intent.putExtra("isTRX", "M_TRC20");
        intent.putExtra("TITLE", assetsName);
        intent.putExtra("TRC20", token);
        mContext.startActivity(intent);
      }
    });
  }

  @Override
  public int getItemCount() {
    return trcLists == null ? 0 : trcLists.size();
  }

  static class ViewHolder extends BaseHolder {
    @BindView(R.id.iv_logo)
    SimpleDraweeView ivLogo;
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

    /**
     * Hidden rows get GONE plus zero width and height so they take no space; shown rows get a
     * fixed 75dp height and full width.
     */
    public void setVisibility(boolean visibility){

      RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
      if(visibility){
        layoutParams.height = UIUtils.dip2px(75.0F);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        itemView.setVisibility(View.VISIBLE);
      }else {
        itemView.setVisibility(View.GONE);
        layoutParams.height = 0;
        layoutParams.width = 0;
      }
      itemView.setLayoutParams(layoutParams);
    }
  }

  public void notifyData(List<TRC20Output> trcLists) {
    this.trcLists = trcLists;
    notifyDataSetChanged();
  }

}
