/*
 * Shows a wallet's tokens as rows in a RecyclerView. The adapter keeps its own list of TokenBean
 * entries, refilled by notifyData, and onBindViewHolder fills each row from one bean. A row's look
 * depends on its position (first, last or middle shadow and margins) and on the bean's type. Type
 * 0 is drawn as a fixed TRX row; other types show name, logo, ID or contract address, balance and
 * a selection switch. Tapping the switch flips isSelected on the bean itself, and tapping the name
 * opens TokenDetailActivity for that row's bean.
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
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.token.TokenBean;
import com.velrarex.wallet.business.tabassets.transfer.TokenDetailActivity;
import com.velrarex.wallet.utils.DensityUtils;
import com.velrarex.wallet.utils.TouchDelegateUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.velrarex.protos.Protocol;
import org.velrarex.walletserver.StringTronUtil;

public class AddAssetsTokenAdapter extends RecyclerView.Adapter<AddAssetsTokenAdapter.ViewHolder> {

    /**
     * US-locale format capped at six fraction digits and used only for the TRX balance; for
     * example, 1234.5 prints as 1,234.5.
     */
    private final NumberFormat mNumberFormat;
    protected Protocol.Account account;
    /**
     * List owned by the adapter. The constructor and notifyData copy references into it, so later
     * changes to the caller's list don't show until the next notifyData, while the beans
     * themselves are shared.
     */
    private List<TokenBean> mTokenList = new ArrayList<>();
    private Context mContext;

    public AddAssetsTokenAdapter(List<TokenBean> tokenList, Context context) {
        if (tokenList != null) {
            mTokenList.clear();
            mTokenList.addAll(tokenList);
        }
        mNumberFormat = NumberFormat.getNumberInstance(Locale.US);
        mNumberFormat.setMaximumFractionDigits(6);
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_addassets_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TokenBean tokenBean = mTokenList.get(position);
        if (tokenBean == null) {
            return;
        }
        int type = tokenBean.type;
        // Keeps this holder out of the recycled pool. The top and bottom margins set below are
        // never reset, so a reused holder would carry them to other positions.
        holder.setIsRecyclable(false);
        // Position 0 keeps this shadow, and later branches overwrite it for last and middle rows.
        // For a list of 3, rows get shadow1 with a 15dp top margin, then shadow2, then shadow3
        // with an 18dp bottom margin. With one item only the position-0 branch runs, so no bottom
        // margin is added.
        holder.mainView.setBackground(mContext.getDrawable(R.drawable.ripple_shadow1));
        RelativeLayout.LayoutParams innerLayoutParams =
                (RelativeLayout.LayoutParams) holder.innerLayout.getLayoutParams();
        if (position == 0) {
            innerLayoutParams.topMargin = DensityUtils.dp2px(mContext, 15);
        } else if (position == mTokenList.size() - 1) { //最后一条
            innerLayoutParams.bottomMargin = DensityUtils.dp2px(mContext, 18);
            holder.mainView.setBackground(mContext.getDrawable(R.drawable.ripple_shadow3));
        } else {
            holder.mainView.setBackground(mContext.getDrawable(R.drawable.ripple_shadow2));
        }
        // Type 0 is drawn as TRX with a fixed name and bundled logo, and its balance goes through
        // mNumberFormat. It has no ID and no switch, so it cannot be selected here.
        if (type == 0) { //是trx，特殊处理
            holder.assetsNameTv.setText("TRX");
            holder.assetsSubNameTv.setText("");

            holder.logoIv.setImageResource(R.mipmap.trx);

            holder.assetsCountTv.setText(mNumberFormat.format(tokenBean.balance));

            holder.assetIdTv.setText("");
            holder.switchIv.setVisibility(View.GONE);
        } else {

            if (TextUtils.isEmpty(tokenBean.getName())) {
                holder.assetsNameTv.setText("");
            } else {
                holder.assetsNameTv.setText(tokenBean.getName());
            }
            if (TextUtils.isEmpty(tokenBean.getShortName())) {
                holder.assetsSubNameTv.setText("");
            } else {
                holder.assetsSubNameTv.setText("(" + tokenBean.shortName + ")");
            }

            if (!TextUtils.isEmpty(tokenBean.getLogoUrl())) {
                holder.logoIv.setImageURI(tokenBean.getLogoUrl());
            } else {
                holder.logoIv.setImageResource(R.mipmap.ic_token_default);
            }

            // Type 1 shows "ID " followed by the id, and type 2 shows the contract address; for
            // any other type this method does not set assetIdTv.
            if (type == 1) {
                if (TextUtils.isEmpty(tokenBean.getId())) {
                    holder.assetIdTv.setText("");
                } else {
                    holder.assetIdTv.setText("ID " + tokenBean.getId());
                }
            } else if (type == 2) {
                if (TextUtils.isEmpty(tokenBean.getContractAddress())) {
                    holder.assetIdTv.setText("");
                } else {
                    holder.assetIdTv.setText(tokenBean.getContractAddress());
                }
            }

            // A bean with top == 1 gets no switch, so it can't be toggled from this row.
            if (tokenBean.top == 1) {
                holder.switchIv.setVisibility(View.GONE);
            } else {
                holder.switchIv.setVisibility(View.VISIBLE);
            }

            // new BigDecimal throws NumberFormatException if balanceStr is not a plain number; an
            // empty or null string shows "0".
            if (!TextUtils.isEmpty(tokenBean.balanceStr)) {
                holder.assetsCountTv.setText(StringTronUtil
                        .formatNumber6Truncate(new BigDecimal(tokenBean.balanceStr)));
            } else {
                holder.assetsCountTv.setText("0");
            }

            holder.switchIv.setSelected(tokenBean.isSelected);
            RelativeLayout.LayoutParams switchLayoutParams
                    = (RelativeLayout.LayoutParams) holder.switchIv.getLayoutParams();
            // Selected switches sit 7dp from the right edge and unselected ones 15dp; the click
            // listener below applies the same rule.
            if (tokenBean.isSelected) {
                switchLayoutParams.rightMargin = DensityUtils.dp2px(mContext, 7);
            } else {
                switchLayoutParams.rightMargin = DensityUtils.dp2px(mContext, 15);
            }
            holder.switchIv.setLayoutParams(switchLayoutParams);
            TouchDelegateUtils.expandViewTouchDelegate(holder.switchIv, 10, 10, 10, 10);
            // The bean is kept as the view's tag so the listener toggles this row's bean. Because
            // the beans are shared, the caller sees the new isSelected value.
            holder.switchIv.setTag(tokenBean);
            // Updates the switch and its margin directly without notifying the adapter, so a tap
            // causes no rebind.
            holder.switchIv.setOnClickListener(v -> {
                TokenBean bean = (TokenBean) v.getTag();
                bean.isSelected = !bean.isSelected;
                RelativeLayout.LayoutParams layoutParams
                        = (RelativeLayout.LayoutParams) v.getLayoutParams();
                if (bean.isSelected) {
                    holder.switchIv.setSelected(true);
                    layoutParams.rightMargin = DensityUtils.dp2px(mContext, 7);
                } else {
                    holder.switchIv.setSelected(false);
                    layoutParams.rightMargin = DensityUtils.dp2px(mContext, 15);
                }

                v.setLayoutParams(layoutParams);
            });
        }
        TouchDelegateUtils.expandViewTouchDelegate(holder.assetsNameTv, 10, 10, 10, 10);
        // Reads mTokenList at the position captured when the row was bound, so it opens whatever
        // bean is at that index at the time of the tap.
        holder.assetsNameTv.setOnClickListener(v -> {
            TokenDetailActivity.start(v.getContext(), mTokenList.get(position));
        });
    }

    @Override
    public int getItemCount() {
        // mTokenList is set at declaration and only cleared and refilled, so the null branch never
        // runs.
        return mTokenList == null ? 0 : mTokenList.size();
    }

    /**
     * Replaces all rows and stores account. A null tokens list makes addAll throw
     * NullPointerException after the old rows are already cleared.
     */
    public void notifyData(Protocol.Account account, List<TokenBean> tokens) {
        this.account = account;
        mTokenList.clear();
        mTokenList.addAll(tokens);
        notifyDataSetChanged();
    }

    public void notifyData(List<TokenBean> tokens) {
        mTokenList.clear();
        mTokenList.addAll(tokens);
        notifyDataSetChanged();
    }

    /**
     * Row view fields, assigned by id in the matching ViewBinding class.
     */
    static class ViewHolder extends BaseHolder {

        @BindView(R.id.iv_logo)
        SimpleDraweeView logoIv;

        @BindView(R.id.assets_name)
        TextView assetsNameTv;
        @BindView(R.id.assets_subname)
        TextView assetsSubNameTv;
        @BindView(R.id.assets_count)
        TextView assetsCountTv;
        @BindView(R.id.assets_id)
        TextView assetIdTv;


        @BindView(R.id.iv_switch)
        ImageView switchIv;
        @BindView(R.id.rl_main)
        View mainView;
        @BindView(R.id.rl_inner)
        View innerLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
