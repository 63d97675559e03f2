/*
 * Feeds a RecyclerView with one row per token of an account. The constructor and notifyData store
 * the token list and a single fiat price per unit, taken in USD or CNY depending on the SpAPI
 * setting. onBindViewHolder first gives the row a background, height and inner alignment from its
 * position (only row, first, last or middle). It then fills in name, logo, count and approximate
 * fiat value by token type (0, 3 or other), with extra branches for the token whose id matches
 * ShieldBlcokManager's token id. notifyData either refreshes everything or dispatches a DiffUtil
 * result against oldData, and row clicks are forwarded with their bind-time position to the
 * listener set through setOnItemClickListener.
 */
package com.velrarex.wallet.adapter.asset;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.tron_base.frame.utils.LogUtils;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.asset.AssetsHomeData;
import com.velrarex.wallet.bean.token.TokenBean;
import com.velrarex.wallet.business.shieldwallet.ShieldBlcokManager;
import com.velrarex.wallet.config.TronConfig;
import com.velrarex.wallet.utils.BigDecimalUtils;
import com.velrarex.wallet.utils.DensityUtils;
import com.velrarex.wallet.utils.TouchDelegateUtils;
import com.velrarex.wallet.utils.UIUtils;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.velrarex.net.SpAPI;
import org.velrarex.protos.Protocol;
import org.velrarex.walletserver.StringTronUtil;

public class AssetsHomeInnerTokenAdapter extends
    RecyclerView.Adapter<AssetsHomeInnerTokenAdapter.ViewHolder> {

  private static final String TRX_STR = "TRX";
  private static final String TRZ_STR = "TRZ";
  private static final String USD_STR = "USD";
  private static final String CNY_STR = "CNY";
  private static final String APPROXIMATE = "≈";
  private static final String TAG = "AssetsHomeInnerTokenAda";
  /**
   * US-locale formatter capped at 6 fraction digits, e.g. 1234.5678901 becomes "1,234.56789" (the
   * rounded trailing zero is dropped).
   */
  private final NumberFormat mNumberFormat;
  /**
   * Token of the row currently being bound; it is a single adapter-wide field, reassigned from
   * mTokenList at each bind rather than kept per holder.
   */
  private TokenBean mToken;
  private List<TokenBean> mTokenList;
  private OnItemClickListener mOnItemClickListener;
  private Context context;
  /**
   * Snapshot that notifyData diffs against; while it is null, notifyData does a full refresh
   * instead.
   */
  private AssetsHomeData oldData;
  /**
   * Fiat price per unit used in every approximate-value line; it stays 0 when no price data was
   * supplied.
   */
  private double mPriceUsdOrCny;
  /**
   * When this is null, onBindViewHolder returns before touching the row.
   */
  protected Protocol.Account account;

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.mOnItemClickListener = onItemClickListener;
  }


  /**
   * A null assetsHomeData leaves mTokenList null, so getItemCount reports 0. The price is chosen
   * here from the current currency setting and is only refreshed later through notifyData.
   */
  public AssetsHomeInnerTokenAdapter(Protocol.Account account, AssetsHomeData oldData,
      AssetsHomeData assetsHomeData, Context context) {
    this.oldData = oldData;
    this.account = account;
    this.context = context;
    if (assetsHomeData != null) {
      mTokenList = assetsHomeData.token;

      if (assetsHomeData.price != null) {
        mPriceUsdOrCny = SpAPI.THIS.isUsdPrice() ? assetsHomeData.price.priceUSD
            : assetsHomeData.price.priceCny;
      }
    }

    mNumberFormat = NumberFormat.getNumberInstance(Locale.US);
    mNumberFormat.setMaximumFractionDigits(6);

    this.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
      }

      @Override
      public void onChanged() {
        super.onChanged();
      }
    });

  }


  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_assets_adapter, parent, false));
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, final int position) {
    // Keeps RecyclerView from putting this holder back into its recycled pool, so rows that scroll
    // away are not reused for other positions.
    holder.setIsRecyclable(false);
    if (account == null) {
      return;
    }

    // mToken is only reassigned when the list has entries; position is assumed to be within the
    // list.
    if (mTokenList != null && mTokenList.size() != 0) {
      mToken = mTokenList.get(position);
    }
    if (mToken == null) {
      return;
    }

    // Shape by position. For three tokens, position 0 gets shadow1 at 85dp high with a 28dp top
    // margin, position 1 gets shadow2 at 75dp centered vertically, and position 2 gets shadow3 at
    // 94dp with a 24dp top margin. A single token gets shadow0 at 100dp.
    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.innerLayout
        .getLayoutParams();
    ViewGroup.LayoutParams rllp = holder.rootView.getLayoutParams();
    int rootViewRes = R.drawable.ripple_shadow0;
    if (mTokenList.size() == 1) {

      rootViewRes = R.drawable.ripple_shadow0;
      lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      lp.topMargin = DensityUtils.dp2px(context, 28);
      rllp.height = DensityUtils.dp2px(context, 100);
    } else if (position == 0) {

      rootViewRes = R.drawable.ripple_shadow1;
      lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      lp.topMargin = DensityUtils.dp2px(context, 28);
      rllp.height = DensityUtils.dp2px(context, 85);
    } else if (position == mTokenList.size() - 1) {
      rootViewRes = R.drawable.ripple_shadow3;
      lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      lp.topMargin = DensityUtils.dp2px(context, 24);
      rllp.height = DensityUtils.dp2px(context, 94);
    } else {

      rootViewRes = R.drawable.ripple_shadow2;
      lp.addRule(RelativeLayout.CENTER_VERTICAL);
      lp.topMargin = DensityUtils.dp2px(context, 0);
      rllp.height = DensityUtils.dp2px(context, 75);
    }

    // The modified params are set back on the views so the new rule, margin and height take
    // effect.
    holder.innerLayout.setLayoutParams(lp);
    holder.rootView.setBackgroundResource(rootViewRes);
    holder.rootView.setLayoutParams(rllp);

    // The logo is requested through Fresco, decoded at a 28dp square. Passing the old controller
    // lets Fresco reuse it. The type branches below may still replace the image with a local
    // resource.
    if (!TextUtils.isEmpty(mToken.logoUrl)) {
      ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(mToken.logoUrl))
          .setResizeOptions(new ResizeOptions(DensityUtils.dp2px(context, 28),DensityUtils.dp2px(context, 28))).build();
      AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request)
          .setOldController(holder.ivLogo.getController()).build();
      holder.ivLogo.setController(controller);
    }

    // Type 0 shows TRX with a count of totalBalance and a value of totalBalance times
    // mPriceUsdOrCny, e.g. 100 at a price of 0.05 gives "≈USD" followed by formatNumber3(5.0).
    if (mToken.type == 0) {//trx
      setAssetPriceCountVisible(holder, View.VISIBLE);
      holder.llIeo.setVisibility(View.GONE);
      holder.assetsName.setVisibility(View.VISIBLE);
      holder.assetsName.setText(TRX_STR);
      holder.ivLogo.setImageResource(R.mipmap.trx);
      holder.assetsCount.setText(mNumberFormat.format(mToken.totalBalance));
      holder.assetsPrice.setVisibility(View.VISIBLE);
      holder.assetsPrice.setText(APPROXIMATE + (SpAPI.THIS.isUsdPrice() ? USD_STR : CNY_STR)
          + StringTronUtil.formatNumber3(mToken.totalBalance * mPriceUsdOrCny));

      // The shield token id is turned into a string by concatenation so it can be compared with
      // the String id.
      if (mToken != null && mToken.id != null && mToken.id
          .equals("" + ShieldBlcokManager.newInstance().getTokenId())) {//trz
        holder.assetsSubName.setVisibility(View.VISIBLE);
        holder.assetsName.setText(TRZ_STR);

        // A negative totalBalance is shown as "-  -" and its value line is hidden.
        if (mToken.totalBalance < 0) {
          holder.assetsPrice.setVisibility(View.GONE);
          holder.assetsCount.setText("-  -");
        } else {
          holder.assetsPrice.setVisibility(View.VISIBLE);
        }
      } else {
        holder.assetsSubName.setVisibility(View.GONE);
        holder.assetsPrice.setVisibility(View.VISIBLE);
      }
    } else if (mToken.type == 3) {//ieo
      // Type 3 hides the count and price and shows the llIeo block, with a countdown when time is
      // positive.
      setAssetPriceCountVisible(holder, View.GONE);
      holder.llIeo.setVisibility(View.VISIBLE);
      holder.assetsName.setVisibility(View.VISIBLE);
      holder.assetsName.setText(mToken.shortName);
      if (TextUtils.isEmpty(mToken.logoUrl)) {
        holder.ivLogo.setImageResource(R.mipmap.ic_token_default);
      } else {
        holder.ivLogo.setImageURI(mToken.logoUrl);
      }
      if (mToken.time > 0) {
        holder.ll1.setVisibility(View.VISIBLE);
        holder.ll2.setVisibility(View.GONE);
        String text = "";
        // The day part is parsed back to an int to pick the wording: 0 uses havetime3 with no
        // argument, 1 uses havetime, and anything more uses havetime2. For example, 90061 seconds
        // gives day 1 and "01", "01", "01" for hours, minutes and seconds.
        String[] times = toHhmmss(mToken.time);
        int day = Integer.parseInt(times[0]);
        if (day == 0) {
          text = String.format(context.getResources().getString(R.string.havetime3));
        } else if (day == 1) {
          text = String.format(context.getResources().getString(R.string.havetime), times[0]);
        } else {
          text = String.format(context.getResources().getString(R.string.havetime2), times[0]);
        }
        holder.tvJkq.setText(text);
        holder.tvH.setText(times[1]);
        holder.tvM.setText(times[2]);
        holder.tvS.setText(times[3]);

      } else {
        // When time is zero or negative, ll2 is shown in place of the countdown.
        holder.ll1.setVisibility(View.GONE);
        holder.ll2.setVisibility(View.VISIBLE);
      }
    } else {

      setAssetPriceCountVisible(holder, View.VISIBLE);
      holder.llIeo.setVisibility(View.GONE);
      holder.assetsName.setVisibility(View.VISIBLE);
      // An empty shortName falls back to the full name.
      holder.assetsName
          .setText(mToken.shortName.equals("") ? mToken.name : mToken.shortName);

      if (mToken != null && mToken.id != null && mToken.id
          .equals("" + ShieldBlcokManager.newInstance().getTokenId())) {//trz
        holder.assetsSubName.setVisibility(View.VISIBLE);
        holder.assetsName.setText(TRZ_STR);

        // In the shield-token branch, the value comes from trxCount rather than balance, and a
        // zero price hides the value and centers the count vertically.
        RelativeLayout.LayoutParams assetsCountPar = (RelativeLayout.LayoutParams) holder.assetsCount
            .getLayoutParams();
        if (BigDecimalUtils.equalsZero(mToken.price)) {
          holder.assetsPrice.setVisibility(View.GONE);
          assetsCountPar.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
          holder.assetsPrice.setVisibility(View.VISIBLE);
          holder.assetsPrice.setText(APPROXIMATE + (SpAPI.THIS.isUsdPrice() ? USD_STR : CNY_STR)
              + StringTronUtil.formatNumber3(mToken.trxCount * mPriceUsdOrCny));
        }
        // A negative totalBalance overrides the price branch above: it shows "-  -", hides the
        // value and centers the count.
        if (mToken.totalBalance < 0) {
          holder.assetsCount.setText("-  -");
          holder.assetsPrice.setVisibility(View.GONE);
          assetsCountPar.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
          holder.assetsCount.setText(mNumberFormat.format(mToken.totalBalance));
        }

        holder.ivLogo.setImageResource(R.mipmap.ic_trz);
      } else {
        holder.assetsSubName.setVisibility(View.GONE);
        holder.assetsPrice.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(mToken.logoUrl)) {
          holder.ivLogo.setImageResource(R.mipmap.ic_token_default);
        } else {
          holder.ivLogo.setImageURI(mToken.logoUrl);
        }

        // Ordinary tokens show balance, not totalBalance, as the count.
        holder.assetsCount.setText(mNumberFormat.format(mToken.balance));
        holder.assetsPrice.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams assetsCountPar = (RelativeLayout.LayoutParams) holder.assetsCount
            .getLayoutParams();
        // A price of exactly 0 hides the value and centers the count. Otherwise the count is
        // top-aligned and the value is trxCount times mPriceUsdOrCny, e.g. 200 at 0.05 gives
        // formatNumber3(10.0).
        if (mToken.price == 0) {
          holder.assetsPrice.setVisibility(View.GONE);
          assetsCountPar.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
          assetsCountPar.addRule(RelativeLayout.ALIGN_TOP);
          holder.assetsPrice.setVisibility(View.VISIBLE);
          holder.assetsPrice.setText(APPROXIMATE + (SpAPI.THIS.isUsdPrice() ? USD_STR : CNY_STR)
              + StringTronUtil.formatNumber3(mToken.trxCount * mPriceUsdOrCny));
        }
      }
    }
    // The renzhengView badge shows only when isOfficial equals 1.
    if (mToken != null && mToken.isOfficial == 1) {
      holder.renzhengView.setVisibility(View.VISIBLE);
    } else {
      holder.renzhengView.setVisibility(View.GONE);
    }

    //usdt昨日收益
    if (mToken != null) {

      // The earnings line needs both inActivity and TronConfig.hasNet. With precision 0 the raw
      // value is formatted; otherwise it is scaled down, e.g. 1500000 with precision 6 becomes
      // 1.5.
      if (mToken.inActivity && TronConfig.hasNet) {
        holder.llYearstodayEarning.setVisibility(View.VISIBLE);
        String textStr = "";
        if (mToken.precision == 0) {
          textStr = String
              .format(context.getResources().getString(R.string.usdt_yesterday_earnings),
                  mNumberFormat.format(mToken.yesterdayEarnings));
        } else {
          double d = mToken.yesterdayEarnings / Math.pow(10, mToken.precision);
          textStr = String
              .format(context.getResources().getString(R.string.usdt_yesterday_earnings),
                  StringTronUtil.formatNumber3(d));
        }
        holder.tvUsdtEarning.setText(textStr);

      } else {
        holder.llYearstodayEarning.setVisibility(View.GONE);
      }
      // For USDT, the how-to-get link is shown with its touch area widened by 10 on each side, and
      // tapping it opens UIUtils.toHowGetUsdt.
      if (mToken.isUsdt()) {
        holder.howGetLayout.setVisibility(View.VISIBLE);
        TouchDelegateUtils.expandViewTouchDelegate(holder.howGetLayout, 10, 10, 10, 10);
        holder.howGetLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            UIUtils.toHowGetUsdt(context);
          }
        });
      } else {
        holder.howGetLayout.setVisibility(View.GONE);
      }

      // The click reports the position captured at bind time, not the holder's current adapter
      // position.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          mOnItemClickListener.onItemClick(view, position);

        }
      });
    }

  }

  /**
   * Count and price visibility are always switched together.
   */
  private void setAssetPriceCountVisible(ViewHolder holder, int visibility) {
    holder.assetsCount.setVisibility(visibility);
    holder.assetsPrice.setVisibility(visibility);
  }

  @Override
  public int getItemCount() {

    // A null list counts as zero rows.
    return mTokenList == null ? 0 : mTokenList.size();

  }

  /**
   * The account is always replaced, while the price only changes when data carries a price. With
   * oldData null, the list is taken from data and every row is redrawn. oldData is not set on this
   * path, so later calls take it again. Otherwise the token lists are diffed, the updates are
   * dispatched, and then both the list and the snapshot become data.
   */
  public void notifyData(final Protocol.Account account, final AssetsHomeData data, int from) {
    this.account = account;

    if (data != null && data.price != null) {
      mPriceUsdOrCny = SpAPI.THIS.isUsdPrice() ? data.price.priceUSD : data.price.priceCny;
    }

    if (oldData == null) {
      LogUtils.w("whs", "InnerAdapter: oldData = null");
      if (data != null) {
        mTokenList = data.token;
      }
      notifyDataSetChanged();
    } else {
      AssetsDiffCallback callback = new AssetsDiffCallback();
      callback.setDataPair(oldData.token, data.token);
      DiffUtil.DiffResult diffResult = DiffUtil
          .calculateDiff(callback);
      diffResult.dispatchUpdatesTo(this);
      mTokenList = data.token;
      oldData = data;
    }
  }

  /**
   * Row view references, filled by id from the companion binding class and cleared again when it
   * unbinds.
   */
  static class ViewHolder extends BaseHolder {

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

    public ViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Receives the clicked row view and the position captured when the row was bound.
   */
  public interface OnItemClickListener {

    void onItemClick(View view, int position);

  }


  /**
   * Splits a second count into unpadded days, then hours, minutes and seconds each zero-padded to
   * two digits. For example, 3725 gives {"0", "01", "02", "05"}. Negative parts are left unpadded.
   */
  public String[] toHhmmss(int secondTime) {
    String timestr[] = new String[4];
    int second = secondTime;
    int day = 0;
    int hour = 0;
    int minute = 0;
    day = second / 86400;

    // Taking the remainder after whole days, then after whole hours, works because 86400 is a
    // multiple of 3600.
    hour = (second % 86400) / 3600;

    minute = (second % 3600) / 60;

    second = second % 60;

    String d = day + "";
    String h = hour + "";
    String m = minute + "";
    String s = second + "";

    if (hour >= 0 && hour < 10) {
      h = "0" + h;
    }

    if (minute >= 0 && minute < 10) {
      m = "0" + m;
    }

    if (second >= 0 && second < 10) {
      s = "0" + s;
    }

    timestr[0] = d;
    timestr[1] = h;
    timestr[2] = m;
    timestr[3] = s;
    return timestr;
  }

}
