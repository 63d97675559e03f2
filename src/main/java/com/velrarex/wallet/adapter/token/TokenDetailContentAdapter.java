/*
 * Shows a token's transaction history as a BaseQuickAdapter list with one TransactionHistoryBean
 * per row. convert hands each bean and its adapter position to ViewHolder.bind, which shapes the
 * row as a single, first, middle or last card, draws a pending or failure badge, and writes the
 * counterparty, a signed scaled amount and a time. The sign and colour come from comparing the
 * wallet selected at construction with the bean's from and to. notifyData swaps the list and the
 * index and tokenKind settings and arms flag, which a later self-transfer row reads and clears.
 * bind also writes back into the beans: amount, mark, and sometimes from or to.
 */
package com.velrarex.wallet.adapter.token;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.token.TokenBean;
import com.velrarex.wallet.bean.token.TransactionHistoryBean;
import com.velrarex.wallet.customview.CustomLoadMoreView;
import com.velrarex.wallet.customview.LoadingView;
import com.velrarex.wallet.utils.DateUtils;
import com.velrarex.wallet.utils.DensityUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.velrarex.net.WalletUtils;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.Wallet;

public class TokenDetailContentAdapter extends BaseQuickAdapter<TransactionHistoryBean, TokenDetailContentAdapter.ViewHolder> {

    /**
     * Read once in the constructor; bind compares its address with each row's from and to, and
     * binds nothing while it is null.
     */
    private final Wallet selectedWallet;
    /**
     * Same list handed to the base adapter; bind uses its size to pick the card shape, so it must
     * match what the adapter shows.
     */
    protected List<TransactionHistoryBean> mList;
    private Context mContext;
    private NumberFormat numberFormat;
    /**
     * Set from first; the values 0 and 2 switch self-transfers to a plus sign, as bind shows.
     */
    private int index;
    private String tokenKind;
    private int mTotal;
    private TokenDetailContentAdapter.OnItemClickListener mItemClickListener;
    /**
     * Supplies the precision fallback when a row carries no decimals; it may be null.
     */
    private TokenBean mToken;

    /**
     * first is kept as index and, together with flag, decides the sign of self-transfers. tokenKind
     * is compared with "M_TRX", "M_TRC10", "M_TRC20" and "M_TRZ" to pick the amount scaling.
     */
    public TokenDetailContentAdapter(TokenBean token, List<TransactionHistoryBean> list, int total, String tokenKind, Context context, int first) {
        super(R.layout.item_trx_transfer, list);
        mList = list;
        mContext = context;
        selectedWallet = WalletUtils.getSelectedWallet();
        numberFormat = NumberFormat.getNumberInstance(Locale.US);
        numberFormat.setMaximumFractionDigits(7);
        index = first;
        this.tokenKind = tokenKind;
        mTotal = total;
        mToken = token;
        setLoadMoreView(new CustomLoadMoreView());
    }

    /**
     * Armed by notifyData and cleared by the first self-transfer row bound while index is 0, so
     * only that row gets the plus sign; with index 0 and flag false, self-transfers show a minus.
     */
    private boolean flag = false;

    /**
     * Replaces the data and settings together, and raises flag so the next self-transfer row bound
     * afterwards can read it.
     */
    public void notifyData(List<TransactionHistoryBean> list, int total, String tokenKind, int first) {
        flag = true;
        this.mList = list;
        this.tokenKind = tokenKind;
        this.index = first;
        this.mTotal = total;
        setNewData(list);
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
        // After attaching, load-more is turned off when the current rows don't fill the page, so a
        // short list does not ask for more.
        disableLoadMoreIfNotFullPage(recyclerView);
    }

    @Override
    protected void convert(ViewHolder holder, TransactionHistoryBean transactionHistoryBean) {
        // The position is the holder's adapter position at bind time; the click listener keeps
        // this value.
        holder.bind(transactionHistoryBean, holder.getAdapterPosition());
    }


    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.tv_count)
        TextView countTv;
        @BindView(R.id.root)
        View rootLayout;
        @BindView(R.id.rl_inner)
        View innerLayout;

        @BindView(R.id.tv_pending)
        TextView tvPending;
        @BindView(R.id.ll_pending)
        View llPending;
        @BindView(R.id.iv_pending)
        LoadingView loadingView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(TransactionHistoryBean item, int position) {
            // With no selected wallet or no rows, the holder keeps whatever it showed before.
            if (selectedWallet == null || mList == null || mList.size() == 0) {
                return;
            }
            // position is captured here, so a click reports the position from the last bind,
            // together with the whole row view.
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(itemView, position);
                    }
                }
            });
            // The layout params are changed in place and set back below; since holders are reused
            // across positions, every branch sets both margins and the height.
            RelativeLayout.LayoutParams innerLayoutLp = (RelativeLayout.LayoutParams) innerLayout.getLayoutParams();
            ViewGroup.LayoutParams rootLayoutLp = rootLayout.getLayoutParams();
            int backgroundRes;
            // Card shape by position: a lone row, the top row (115dp tall with a 5dp top margin),
            // the bottom row (15dp bottom margin) or a middle row. For a size of 3, position 0 is
            // the top, 2 the bottom and 1 the middle.
            if (mList.size() == 1) {
                backgroundRes = R.drawable.ripple_shadow00;
                innerLayoutLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                innerLayoutLp.topMargin = DensityUtils.dp2px(mContext, 0);
                innerLayoutLp.bottomMargin = DensityUtils.dp2px(mContext, 5);
                rootLayoutLp.height = DensityUtils.dp2px(mContext, 110);
            } else if (position == 0) {
                backgroundRes = R.drawable.ripple_shadow11;
                innerLayoutLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                innerLayoutLp.topMargin = DensityUtils.dp2px(mContext, 5);
                innerLayoutLp.bottomMargin = DensityUtils.dp2px(mContext, 0);
                rootLayoutLp.height = DensityUtils.dp2px(mContext, 115);
            } else if (position == mList.size() - 1) {
                backgroundRes = R.drawable.ripple_shadow33;
                innerLayoutLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                innerLayoutLp.topMargin = DensityUtils.dp2px(mContext, 0);
                innerLayoutLp.bottomMargin = DensityUtils.dp2px(mContext, 15);
                rootLayoutLp.height = DensityUtils.dp2px(mContext, 110);
            } else {
                backgroundRes = R.drawable.ripple_shadow22;
                // Middle rows centre the inner layout and drop the top alignment that a reused
                // holder may still carry from an edge position.
                innerLayoutLp.addRule(RelativeLayout.CENTER_VERTICAL);
                innerLayoutLp.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                innerLayoutLp.topMargin = DensityUtils.dp2px(mContext, 0);
                innerLayoutLp.bottomMargin = DensityUtils.dp2px(mContext, 5);
                rootLayoutLp.height = DensityUtils.dp2px(mContext, 110);
            }
            innerLayout.setLayoutParams(innerLayoutLp);
            rootLayout.setBackgroundResource(backgroundRes);
            rootLayout.setLayoutParams(rootLayoutLp);

            // TRC10, TRC20 and TRZ rows use the row's own decimals; a zero, including every M_TRX
            // row, falls back to the token precision, or to 6 with no token. M_TRX amounts are
            // divided by 1000000 below in any case.
            long decimals = 0;
            if (tokenKind.equals("M_TRC10") || tokenKind.equals("M_TRC20") || tokenKind.equals("M_TRZ")) {
                decimals = item.decimals;
            }
            if (decimals == 0) {
                if (mToken != null) {
                    decimals = mToken.getPrecision();
                } else {
                    decimals = 6;
                }
            }

            // Failure state

            boolean signFailure = false;


            String contract_ret = item.getContract_ret();
            int revert = item.getRevert();
            // Confirmed with a SUCCESS or empty result and revert 0 hides the badge; confirmed -1
            // shows a spinning pending badge; revert 1 or any other non-empty result marks a
            // failure. A confirmed row with SUCCESS and a revert other than 0 or 1 matches no
            // branch and keeps the badge as last bound.
            if (item.getConfirmed() != -1
                    && ("SUCCESS".equals(contract_ret) || StringTronUtil.isEmpty(contract_ret))
                    && revert == 0
            ) {
                //success
                llPending.setVisibility(View.GONE);
            } else if (item.getConfirmed() == -1) {
                llPending.setBackgroundResource(R.drawable.roundborder_0838c7_10);
                loadingView.updateState(LoadingView.State.LOADING);
                loadingView.setImageResource(R.mipmap.transfer_state_pending);
                tvPending.setText(R.string.pending);
                tvPending.setTextColor(mContext.getResources().getColor(R.color.blue_08));
                llPending.setVisibility(View.VISIBLE);
            } else if (revert == 1 || (!"SUCCESS".equals(contract_ret) && !StringTronUtil.isEmpty(contract_ret))) {
                llPending.setBackgroundResource(R.drawable.roundborder_999999_10);
                tvPending.setTextColor(mContext.getResources().getColor(R.color.gray_99));
                tvPending.setText(R.string.sign_failure);
                loadingView.updateState(LoadingView.State.GONE);
                llPending.setVisibility(View.VISIBLE);
                signFailure = true;
            }

            // A successful transfer from an address to itself is shown as zero, and the row's
            // amount is overwritten with "0"; failed self-transfers skip this and take the normal
            // path below.
            if (!signFailure && !TextUtils.isEmpty(item.from) && TextUtils.equals(item.from, item.to)) {
                item.amount = "0";
                // Reads as (index == 0 && flag) || index == 2: index 2 always shows "+ 0", while
                // index 0 does so only on the first such row after notifyData.
                if (index == 0 && flag || index == 2) {
                    countTv.setText("+ " + 0);
                    item.setMark("+");
                    countTv.setTextColor(mContext.getResources().getColor(R.color.green_23));
                    if (flag) {
                        flag = false;
                    }
                } else {
                    countTv.setText("- 0");
                    item.setMark("-");
                    countTv.setTextColor(mContext.getResources().getColor(R.color.red_EF27));
                }
                address.setText(item.from);
                // block_timestamp is used unless it is 0, in which case timestamp is shown.
                time.setText(DateUtils.diffLanguageDate(item.block_timestamp == 0 ? item.timestamp : item.block_timestamp));
                return;
            }

            // The wallet sent this one, so the row shows the recipient and a red minus amount.
            if (selectedWallet.getAddress().equals(item.from)) {
                String addressText;
                if (item.to != null && !item.to.equals("")) {
                    addressText = item.to;
                } else {
                    // With no recipient, a non-shielded contract type shows the system-contract
                    // label; a shielded or null type writes the shielded-address label into the
                    // row's to field.
                    if (item.getContract_type() != null && !item.getContract_type().equals("ShieldedTransferContract")) {
                        addressText = mContext.getResources().getString(R.string.system_contract);
                    } else {
                        item.to = mContext.getString(R.string.shielded_address);
                        addressText = item.to;
                    }
                }
                item.setMark("-");
                address.setText(addressText);
                String countText;
                // Status 1 or 2 shows the amount as stored, unscaled; other statuses go through
                // the scaling below.
                if (item.status == 1 || item.status == 2) {
                    countText = "" + item.getMark() + item.amount;
                    countTv.setText(countText);
                } else {
                    // An amount of "1234567" with decimals 6 becomes 1.234567 before
                    // formatNumber6Truncate. A non-numeric amount makes new BigDecimal throw
                    // NumberFormatException.
                    countText =
                            "" +
                                    item.getMark() +
                                    (
                                            ("M_TRX".equals(tokenKind)) ?
                                                    StringTronUtil.formatNumber6Truncate(new BigDecimal(item.amount).divide(new BigDecimal(1000000)))
                                                    :
                                                    StringTronUtil.formatNumber6Truncate(new BigDecimal(item.amount).divide(new BigDecimal(Math.pow(10, decimals))))
                                    );
                    countTv.setText(countText);
                }
                countTv.setTextColor(mContext.getResources().getColor(R.color.red_EF27));
            } else if (selectedWallet.getAddress().equals(item.to)) {
                String addressText;
                if (item.from != null && !item.from.equals("")) {
                    addressText = item.from;
                } else {
                    // Same fallback as the outgoing case, written into from instead of to.
                    if (item.getContract_type() != null && !item.getContract_type().equals("ShieldedTransferContract")) {
                        addressText = mContext.getResources().getString(R.string.system_contract);
                    } else {
                        item.from = mContext.getString(R.string.shielded_address);
                        addressText = item.from;
                    }
                }
                item.setMark("+");
                address.setText(addressText);

                String countText =
                        "" +
                                item.getMark() +
                                (
                                        ("M_TRX".equals(tokenKind)) ?
                                                StringTronUtil.formatNumber6Truncate(new BigDecimal(item.amount).divide(new BigDecimal(1000000)))
                                                :
                                                StringTronUtil.formatNumber6Truncate(new BigDecimal(item.amount).divide(new BigDecimal(Math.pow(10, decimals))))
                                );
                countTv.setTextColor(mContext.getResources().getColor(R.color.green_23));
                countTv.setText(countText);
            } else {
                // Neither side is the selected wallet, so the contract address is shown with a red
                // minus amount.
                item.setMark("-");
                address.setText(item.contract_address);
                String countText =
                        "" +
                                item.getMark() +
                                (
                                        ("M_TRX".equals(tokenKind)) ?
                                                StringTronUtil.formatNumber6Truncate(new BigDecimal(item.amount).divide(new BigDecimal(1000000)))
                                                :
                                                StringTronUtil.formatNumber6Truncate(new BigDecimal(item.amount).divide(new BigDecimal(Math.pow(10, decimals))))
                                );
                countTv.setTextColor(mContext.getResources().getColor(R.color.red_EF27));
                countTv.setText(countText);

            }

            // A failed row keeps its sign, but its amount turns gray, overriding the red or green
            // set above.
            if (signFailure) {
                countTv.setTextColor(Color.parseColor("#999999"));
            }

            time.setText(DateUtils.diffLanguageDate(item.block_timestamp == 0 ? item.timestamp : item.block_timestamp));
        }
    }

    /**
     * Only one listener is kept; null turns clicks off, since bind checks it before each call.
     */
    public void setItemClickListener(TokenDetailContentAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Receives the whole row view and the adapter position captured at bind.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
