/*
 * Lists tokens the user has not added yet, each row showing name, short name, logo, ID or contract
 * address and a selection switch. The adapter holds its own list of UnAddedTokenBean, replaced
 * through the notifyData overloads, and onBindViewHolder shapes each row by its position before
 * filling it from the bean. A switch tap flips isSelected on that row's bean and then calls the
 * registered ISwitchListener. A tap on the name wraps the bean in a TokenBean and opens
 * TokenDetailActivity.
 */
package com.velrarex.wallet.adapter.asset;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.tron_base.frame.base.BaseHolder;
import com.velrarex.tron_base.frame.utils.LogUtils;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.token.TokenBean;
import com.velrarex.wallet.bean.token.UnAddedTokenBean;
import com.velrarex.wallet.business.tabassets.transfer.TokenDetailActivity;
import com.velrarex.wallet.utils.DensityUtils;
import com.velrarex.wallet.utils.TouchDelegateUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.velrarex.protos.Protocol;

public class AddAssetsUnAddTokenAdapter
    extends RecyclerView.Adapter<AddAssetsUnAddTokenAdapter.ViewHolder> {

  protected Protocol.Account account;
  private static final String TAG = "AddAssetsUnAddTokenAdap";
  private final NumberFormat mNumberFormat;
  /**
   * Bean of the row bound last. It is overwritten on every bind, so the click listeners read their
   * bean from the view tag or from mTokenList instead.
   */
  private UnAddedTokenBean mToken;
  private Context mContext;
  private boolean mIsHideTokenCount;
  private List<UnAddedTokenBean> mTokenList = new ArrayList<>();
  /**
   * Optional; when it is null, a switch tap only updates the bean and the view.
   */
  private ISwitchListener mSwitchListener;

  public void setSwitchListener(ISwitchListener switchListener) {
    this.mSwitchListener = switchListener;
  }

  public void setHidenTokenCount() {
    this.mIsHideTokenCount = true;
  }

  public AddAssetsUnAddTokenAdapter(List<UnAddedTokenBean> tokenList, Context context) {
    // A null list leaves the adapter empty.
    if (tokenList != null) {
      mTokenList.clear();
      mTokenList.addAll(tokenList);
    }
    mContext = context;
    mNumberFormat = NumberFormat.getNumberInstance(Locale.US);
    mNumberFormat.setMaximumFractionDigits(6);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_unaddassets_adapter, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // Returns before touching any views when there are no tokens.
    if (mTokenList == null || mTokenList.size() == 0) {
      return;
    }
    mToken = mTokenList.get(position);
    if (mToken == null) {
      return;
    }
    int backgroundRes;

    RelativeLayout.LayoutParams innerLayoutParams =
        (RelativeLayout.LayoutParams) holder.innerLayout.getLayoutParams();
    ViewGroup.LayoutParams mainLayoutParams = holder.mainView.getLayoutParams();
    // Row shape by position: a single row uses shadow0 with a 28dp top margin, the first row
    // shadow1 with 38dp, and the last row shadow3 with 20dp, all 100dp tall and top-aligned.
    // Middle rows use shadow2, are vertically centred with no margin and are 85dp tall. For 3 rows
    // the heights are 100, 85 and 100dp.
    if (mTokenList.size() == 1) {
      backgroundRes = R.drawable.ripple_shadow0;
      innerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      innerLayoutParams.topMargin = DensityUtils.dp2px(mContext, 28);
      mainLayoutParams.height = DensityUtils.dp2px(mContext, 100);
    } else if (position == 0) {
      backgroundRes = R.drawable.ripple_shadow1;
      innerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      innerLayoutParams.topMargin = DensityUtils.dp2px(mContext, 38);
      mainLayoutParams.height = DensityUtils.dp2px(mContext, 100);
    } else if (position == mTokenList.size() - 1) {
      backgroundRes = R.drawable.ripple_shadow3;
      innerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      innerLayoutParams.topMargin = DensityUtils.dp2px(mContext, 20);
      mainLayoutParams.height = DensityUtils.dp2px(mContext, 100);
    } else {
      backgroundRes = R.drawable.ripple_shadow2;
      innerLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
      innerLayoutParams.topMargin = DensityUtils.dp2px(mContext, 0);
      mainLayoutParams.height = DensityUtils.dp2px(mContext, 85);
    }

    // Setting the params back makes the new margin, rule and height take effect in the next layout
    // pass.
    holder.innerLayout.setLayoutParams(innerLayoutParams);
    holder.mainView.setBackgroundResource(backgroundRes);
    holder.mainView.setLayoutParams(mainLayoutParams);
    // Keeps the holder out of the recycled pool. addRule only adds rules, so a reused holder moved
    // between a middle and an edge position would keep both ALIGN_PARENT_TOP and CENTER_VERTICAL.
    holder.setIsRecyclable(false);
    int type = mToken.type;
      if (TextUtils.isEmpty(mToken.getName())) {
        holder.assetsNameTv.setText("");
      } else {
        holder.assetsNameTv.setText(mToken.getName());
      }

      if (TextUtils.isEmpty(mToken.getShortName())) {
        holder.assetsSubNameTv.setText("");
      } else {
        holder.assetsSubNameTv.setText("(" + mToken.shortName + ")");
      }

      if (!TextUtils.isEmpty(mToken.getLogoUrl())) {
        holder.logoIv.setImageURI(mToken.getLogoUrl());
      } else {
        holder.logoIv.setImageResource(R.mipmap.ic_token_default);
      }

      // Type 1 shows the id after "ID " and type 2 shows the contract address; other types leave
      // assetIdTv unset here.
      if (type == 1) {
        if (TextUtils.isEmpty(mToken.getId())) {
          holder.assetIdTv.setText("");
        } else {
          holder.assetIdTv.setText("ID " + mToken.getId());
        }

      } else if (type == 2) {
        if (TextUtils.isEmpty(mToken.getContractAddress())) {
          holder.assetIdTv.setText("");
        } else {
          holder.assetIdTv.setText(mToken.getContractAddress());
        }
      }
      holder.switchIv.setSelected(mToken.isSelected);
      // The tag ties the switch to this row's bean, which the click listener toggles in place.
      holder.switchIv.setTag(mToken);
      RelativeLayout.LayoutParams switchLayoutParams =
          (RelativeLayout.LayoutParams) holder.switchIv.getLayoutParams();
      // Selected switches get a 7dp right margin and unselected ones 15dp, matching what the click
      // listener sets.
      if (mToken.isSelected) {
        switchLayoutParams.rightMargin = DensityUtils.dp2px(mContext, 7);
      } else {
        switchLayoutParams.rightMargin = DensityUtils.dp2px(mContext, 15);
      }
      holder.switchIv.setLayoutParams(switchLayoutParams);
      TouchDelegateUtils.expandViewTouchDelegate(holder.switchIv, 10, 10, 10, 10);
      holder.switchIv.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              UnAddedTokenBean token =
                  (UnAddedTokenBean) v.getTag();
              // The bean's flag is flipped before the listener runs, so onClickSwitch already sees
              // the new selection state.
              token.isSelected = !token.isSelected;
              if (token.isSelected) {
                holder.switchIv.setSelected(true);
              } else {
                holder.switchIv.setSelected(false);
              }
              if (mSwitchListener != null) {
                mSwitchListener.onClickSwitch();
              }

              RelativeLayout.LayoutParams layoutParams =
                  (RelativeLayout.LayoutParams) v.getLayoutParams();
              if (token.isSelected) {
                holder.switchIv.setSelected(true);
                layoutParams.rightMargin = DensityUtils.dp2px(mContext, 7);
              } else {
                holder.switchIv.setSelected(false);
                layoutParams.rightMargin = DensityUtils.dp2px(mContext, 15);
              }

              v.setLayoutParams(layoutParams);
            }
          });

      TouchDelegateUtils.expandViewTouchDelegate(holder.assetsNameTv, 20, 20, 20, 20);
      holder.assetsNameTv.setOnClickListener(
          v -> {
            // Builds a TokenBean from the unadded bean at the position captured at bind time and
            // opens its detail screen.
            TokenBean bean =
                new TokenBean(
                    mTokenList.get(
                        position));
            TokenDetailActivity.start(v.getContext(), bean);
          });
  }

  @Override
  public int getItemCount() {
    // notifyData(tokens, offset) stores an empty list for a null one, so this is only a guard.
    return mTokenList == null ? 0 : mTokenList.size();
  }

  /**
   * Replaces the rows and stores account. A null tokens list throws NullPointerException from
   * addAll after the old rows are cleared.
   */
  public void notifyData(Protocol.Account account, List<UnAddedTokenBean> tokens) {
    this.account = account;
    mTokenList.clear();
    mTokenList.addAll(tokens);
    notifyDataSetChanged();
  }

  /**
   * Same as above without account; tokens must not be null.
   */
  public void notifyData(List<UnAddedTokenBean> tokens) {
    mTokenList.clear();
    mTokenList.addAll(tokens);
    notifyDataSetChanged();
  }

  /**
   * Keeps a copy of the caller's list (the beans themselves are shared), so a later notifyData
   * clears only the copy. A null list yields zero items. offset is only logged.
   */
  public void notifyData(List<UnAddedTokenBean> tokens , int offset) {
    mTokenList = tokens == null ? new ArrayList<>() : new ArrayList<>(tokens);
    if (tokens != null){
      // The size is logged only when a list was given.
      LogUtils.d(TAG, "tokens.size()" +tokens.size());
    }
    LogUtils.d(TAG, "notifyItemInserted()" + "offsets:" + offset);
    // Every row is rebound, whatever actually changed.
    notifyDataSetChanged();
  }

  static class ViewHolder extends BaseHolder {

    @BindView(R.id.iv_logo)
    SimpleDraweeView logoIv;

    @BindView(R.id.assets_name)
    TextView assetsNameTv;
    @BindView(R.id.assets_subname)
    TextView assetsSubNameTv;
    @BindView(R.id.assets_id)
    TextView assetIdTv;
    @BindView(R.id.rl_main)
    View mainView;
    @BindView(R.id.iv_switch)
    ImageView switchIv;
    @BindView(R.id.rl_inner)
    View innerLayout;

    public ViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Called once per switch tap with no arguments; the receiver must read the isSelected flags from
   * the beans it passed in.
   */
  public interface ISwitchListener {
    void onClickSwitch();
  }
}
